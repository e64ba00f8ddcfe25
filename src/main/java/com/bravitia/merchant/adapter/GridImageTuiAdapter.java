/*
 * RecyclerView adapter for an image picker grid backed by LocalMedia items. getItemCount and
 * getItemViewType agree on one extra trailing cell, which is bound as the add button and calls the
 * listener. Every other cell loads its compressed or original path with Glide and has a delete
 * handle that calls onDelete with the holder's current position. The host owns the list and the
 * limit and notifies after changing them; this adapter never edits the list itself.
 */
package com.bravitia.merchant.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.router.Sangpinmoban;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid for messages and applications: the chosen images, then the add-image cell while
 * fewer than selectMax are chosen. Deleting an image goes through the Sangpinmoban router, so the
 * hosting screen removes it from its own list and updates this adapter.
 */
public class GridImageTuiAdapter extends RecyclerView.Adapter<GridImageTuiAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;

    public static final int TYPE_PICTURE = 2;

    /**
     * Starts as an empty list so that counts work before setList is called.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private final LayoutInflater mInflater;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * Default limit of nine; the add cell disappears once this many images are set.
     */
    private int selectMax = 9;

    public GridImageTuiAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The list is kept by reference, so the host's later changes show after a notify call.
     */
    public void setList(List<LocalMedia> list) {
        // A null argument is replaced by a new empty list, so later size calls have a list to
        // read.
        this.list = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getItemCount() {
        // For example, a limit of 9 with 3 images gives 4 cells, the last being the add cell; with
        // 9 images there are 9 cells and no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This must stay in step with getItemCount: only the position just past the images is the
        // add cell, and only while under the limit.
        if (position == list.size() && list.size() < selectMax) {
            return TYPE_CAMERA;
        }
        return TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Both view types share one cell layout, and binding decides what each cell shows.
        View view = mInflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.drawable.ic_add_pic);
            viewHolder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // The add cell hides the delete handle with INVISIBLE, which keeps its space, and
            // removes the duration label.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
            viewHolder.tv_duration.setVisibility(View.GONE);
            return;
        }
        LocalMedia media = list.get(position);
        // The compressed file is used when one exists; otherwise the original path is used.
        String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(10)));
        Glide.with(viewHolder.itemView.getContext())
                .load(path)
                .apply(options)
                .into(viewHolder.mImg);
        // Clears any add-cell listener left on a recycled view, so tapping an image does nothing.
        viewHolder.mImg.setOnClickListener(null);
        viewHolder.tv_duration.setVisibility(View.GONE);
        viewHolder.ll_del.setVisibility(View.VISIBLE);
        viewHolder.ll_del.setOnClickListener(v -> {
            // The position is read at tap time instead of the bound one, because earlier deletions
            // can shift rows without a rebind. NO_POSITION means the row is being removed, and the
            // tap is ignored.
            int adapterPosition = viewHolder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onDelete(adapterPosition);
            }
        });
    }

    /**
     * Hands the deleted position to the hosting screen through the router this grid reports to.
     */
    protected void onDelete(int position) {
        // Subclasses override this one method to send the position to a different receiver; the
        // base class sends it to the Sangpinmoban receiver.
        Router.instance().getReceiver(Sangpinmoban.class).sangpinmoban(position);
    }

    /**
     * Holds the image, delete handle and duration label, looked up once per inflated cell.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_duration;
        ImageView mImg;
        LinearLayout ll_del;//删除按钮

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
            tv_duration = view.findViewById(R.id.tv_duration);
        }
    }

    /**
     * Listener for the add cell; subclasses extend it so callers can use the subclass's name.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
