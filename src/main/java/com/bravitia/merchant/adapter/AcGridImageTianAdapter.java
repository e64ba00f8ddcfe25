/*
 * Shows one grid of media for a single goods entry, in this order: goods pictures, an add-picture
 * cell while fewer than selectMax pictures exist, one video cell, install-environment pictures,
 * and an add-environment cell while that list is under selectMax. getItemCount and getItemViewType
 * work out these slots from the sizes of list and evnList, and onBindViewHolder binds each slot by
 * its type. Adds and clicks go out through the listeners passed in, and image deletes go through
 * Router receivers keyed by mPosition. The adapter never removes a picture itself, so the owner
 * must push new data through setList and refresh.
 */
package com.bravitia.merchant.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.module.activity.video.JZVideoActivity;
import com.bravitia.merchant.module.fragment.placeorder.AddGoodsActivity;
import com.bravitia.merchant.module.fragment.placeorder.AddVideoActivity;
import com.bravitia.merchant.module.fragment.placeorder.UploadVideoActivity;
import com.bravitia.merchant.router.TemplateRouter;
import com.bravitia.merchant.router.Tianjiasangpin;
import com.bravitia.merchant.router.Tianjiasangpin2;
import com.bravitia.merchant.utils.VideoUtils;
import com.bravitia.merchant.widget.BottomSheetDialogUtil;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.TextUtil;

public class AcGridImageTianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType; TYPE_CAMERA is the add-picture cell.
     */
    public static final int TYPE_CAMERA = 1;

    public static final int TYPE_PICTURE = 2;

    public static final int TYPE_VIDEO = 3;

    public static final int TYPE_QA = 5;

    public static final int TYPE_PICTURE_INSTALL = 5;

    /**
     * TYPE_EVN is the add-environment cell, while TYPE_QA marks a bound environment picture.
     */
    public static final int TYPE_EVN = 4;


    /**
     * setList stores the caller's list reference itself, so the caller's later changes show after
     * a refresh.
     */
    private List<String> list = new ArrayList<>();
    private final LayoutInflater mInflater;
    private final GridImageTianAdapter.onAddPicClickListener mOnAddPicClickListener;
    /**
     * Cap for each section, 9 by default. Once a section reaches it, that section's add cell
     * disappears and every index after it shifts down by one.
     */
    private int selectMax = 9;
    private final Activity context;
    /**
     * Index of this grid within its owner, passed back on every add, delete and video callback so
     * the owner knows which goods entry changed.
     */
    private final int mPosition;
    /**
     * Empty means no video yet: the video cell shows the add icon and opens the add flow.
     * Otherwise it shows the check icon and a delete button, and a tap plays the video.
     */
    String installVideo = "";
    protected GridImageTianAdapter.OnItemClickListener mItemClickListener;
    /**
     * Only chooses which add-picture icon is drawn; nothing here blocks on it.
     */
    boolean mustSelectPicture = true;
    private List<String> evnList = new ArrayList<>();//安装环境图

    private final InstallPicAdapter.onInstallPicClickListener onInstallPicClickListener;

    boolean isFromTemplate = false;

    /**
     * Set when no install listener is given; getItemCount then counts one cell fewer in every
     * case.
     */
    public boolean isHideEvn=false;

    public AcGridImageTianAdapter(Activity context, GridImageTianAdapter.onAddPicClickListener onAddPicClickListener
            , InstallPicAdapter.onInstallPicClickListener onInstall, int postion) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
        this.mPosition = postion;
        this.onInstallPicClickListener = onInstall;
        if (onInstall==null){
            isHideEvn=true;
        }
    }

    public void setFromTemplate(boolean fromTemplate) {
        isFromTemplate = fromTemplate;
    }


    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * A null evnList keeps the previous environment list instead of clearing it. No notify call is
     * made here, so new data appears only after the caller refreshes the adapter.
     */
    public void setList(List<String> list, String installVideo, List<String> evnList) {
        this.installVideo = installVideo;
        this.list = list;
        if (evnList != null) {
            this.evnList = evnList;
        }
    }

    public void isMustSelectPicture(boolean mustSelectPicture) {
        this.mustSelectPicture = mustSelectPicture;
    }

    /**
     * Counts goods pictures only, unlike getItemCount.
     */
    public int getCount() {
        return this.list.size();
    }

    /**
     * Adds both list sizes, one slot for each add cell still open, and one for the video cell.
     * With selectMax 9: 2 pictures and 1 environment picture give 2+1+3 = 6. 9 pictures and no
     * environment pictures give 9+0+2 = 11, because the add-picture cell is gone.
     */
    @Override
    public int getItemCount() {
        // Same cases with one slot fewer each: 2 pictures and no environment pictures give 4
        // cells, namely two pictures, add-picture and video.
        if (isHideEvn){
            if (list.size() < selectMax) {
                if (evnList.size()< selectMax){
                    return list.size() + evnList.size() + 2;
                }
                return list.size() + evnList.size() + 1;
            }
            if (evnList.size()< selectMax){
                return list.size() + evnList.size() + 1;
            }
            return list.size() + evnList.size() ;
        }

        if (list.size() < selectMax) {//商品图区域未满的时候
            if (evnList.size()< selectMax){//环境图未满
                return list.size() + evnList.size() + 3;

            }
            return list.size() + evnList.size() + 2;
        }
        if (evnList.size()< selectMax){//环境图未满
            return list.size() + evnList.size() + 2;
        }
        return list.size() + evnList.size() + 1;
    }

    /**
     * Checks run in order and the first match wins, so the add and video slots are claimed before
     * the picture ranges are tested. Trace with selectMax 9, 2 pictures and 1 environment picture:
     * 0 and 1 are TYPE_PICTURE, 2 is TYPE_CAMERA, 3 TYPE_VIDEO, 4 TYPE_QA, 5 TYPE_EVN.
     */
    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {//显示添加图片按钮
            return TYPE_CAMERA;
        }
        // The video slot comes right after the pictures when the list is full, or right after the
        // add-picture cell otherwise.
        if ((list.size() == position && list.size()>=selectMax)||
                position==list.size()+1&&list.size()<selectMax) {//显示添加视频
            return TYPE_VIDEO;
        }
        // The add-environment slot is last, after the environment pictures, and exists only while
        // evnList is below selectMax.
        if ((list.size() + 1+evnList.size() == position&&list.size()>=selectMax&&evnList.size()<selectMax)||
        position==list.size()+2+evnList.size()&&list.size()<selectMax&&evnList.size()<selectMax) {//显示环境图
            return TYPE_EVN;
        }
        if (list.size() > 0 && list.size()-1 >= position) {
            return TYPE_PICTURE;
        }
        // Positions left over here fall in the environment-picture range; with isHideEvn set they
        // fall through to TYPE_PICTURE instead.
        if (evnList.size()>0 && !isHideEvn){
            return TYPE_QA;
        }
        return TYPE_PICTURE;
    }

    /**
     * TYPE_CAMERA, TYPE_PICTURE and TYPE_QA all share the gv_filter_image layout and ViewHolder,
     * which is why onBindViewHolder can cast all three to ViewHolder.
     */
    @SuppressLint("InflateParams")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        if (viewType == TYPE_VIDEO) {
            View view = mInflater.inflate(R.layout.acgrid_video_layout, viewGroup, false);
            return new VideoViewHolder(view);
        } else if (viewType == TYPE_EVN) {
            View view = mInflater.inflate(R.layout.item_install_image, viewGroup, false);
            return new InstallViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.gv_filter_image, viewGroup, false);
            return new ViewHolder(view);
        }
    }

    /**
     * 判断当前item是否显示为  “添加图片”
     *
     * @param position 位置
     * @return true or false
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        // The add cell sits right after the last picture and only while the count is below
        // selectMax; with 3 pictures and selectMax 9 it is position 3.
        if (list.size() > selectMax) {
            return false;
        } else {
            return position == list.size() && list.size() != selectMax;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) { //绑定view的同时绑定数据
        // Center crop followed by 10-pixel rounded corners, used by both picture branches.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        options.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(10)));

        if (getItemViewType(position) == TYPE_CAMERA) {
            if (mustSelectPicture) {
                ((ViewHolder) viewHolder).mImg.setImageResource(R.mipmap.add_pic);
            } else {
                ((ViewHolder) viewHolder).mImg.setImageResource(R.mipmap.add_pic_no_select);
            }

            ViewHolder vh = (ViewHolder) viewHolder;
            // Reports mPosition rather than the cell index, so the owner knows which grid wants a
            // picture.
            vh.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick(mPosition));

            vh.ll_del.setVisibility(View.INVISIBLE);
        } else if (getItemViewType(position) == TYPE_VIDEO) {
            if (TextUtils.isEmpty(installVideo)) {
                VideoViewHolder vh = (VideoViewHolder) viewHolder;
                vh.addVideoView.setImageResource(R.mipmap.add_video);
                vh.deleteVideoView.setVisibility(View.GONE);
                vh.deleteVideoView.setOnClickListener(null);
            } else {
                VideoViewHolder vh = (VideoViewHolder) viewHolder;
                vh.deleteVideoView.setVisibility(View.VISIBLE);
                vh.addVideoView.setImageResource(R.mipmap.check_video);
                vh.deleteVideoView.setOnClickListener(v -> {
                    TipDialog.with(context).message("确定删除视频吗?").onYes(v1 -> {
                        // Re-reads the holder's position when the user confirms and skips the
                        // delete if the holder is no longer laid out.
                        int adapterPosition = viewHolder.getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            // Clears the local video before the rebind so the cell shows the add
                            // icon again, then tells the receiver to drop the video from its own
                            // data.
                            installVideo="";
                            notifyItemChanged(position);
                            Router.instance().getReceiver(Tianjiasangpin2.class).deleteVideo(mPosition,adapterPosition);
                        }


                    }).show();
                });
            }
            VideoViewHolder vh = (VideoViewHolder) viewHolder;
            vh.video_layout.setOnClickListener(v -> {
                // An existing video plays on tap: links that VideoUtils recognizes open
                // AddVideoActivity with type "1" and the link as src, and all others play in
                // JZVideoActivity.
                if (TextUtil.textNotEmpty(installVideo)) {
                    if (VideoUtils.isQQVideo(installVideo)) {
                        Intent intent1 = new Intent(context, AddVideoActivity.class);
                        intent1.putExtra("type", "1");
                        intent1.putExtra("src", installVideo);
                        context.startActivity(intent1);

                    } else {

                        JZVideoActivity.startActivity(context, installVideo);
                    }
                } else {

                    // With no video, the only option is adding a link, unless the host is an
                    // AddGoodsActivity that allows uploads. A single option skips the sheet and
                    // opens AddVideoActivity directly, and every path returns to the host under
                    // request code 101.
                    String[] strings = new String[]{"添加视频链接"};
                    if (context instanceof AddGoodsActivity){
                        if (((AddGoodsActivity)context).isShowUploadVideo()) {
                            strings = new String[]{"添加视频链接", "上传视频"};
                        }
                    }
                    if (strings.length == 1) {
                        Intent intent = new Intent(context, AddVideoActivity.class);
                        intent.putExtra("type", "0");
                        context.startActivityForResult(intent, 101);
                    } else {
                        BottomSheetDialogUtil.init(context, strings, "", (dialog, which) -> {
                            if (which == 0) {
                                Intent intent = new Intent(context, AddVideoActivity.class);
                                intent.putExtra("type", "0");
                                context.startActivityForResult(intent, 101);
                            } else {
                                Intent intent = new Intent(context, UploadVideoActivity.class);
                                context.startActivityForResult(intent, 101);
                            }

                        }).show();
                    }
                    //记录添加视频
                    Router.instance().getReceiver(Tianjiasangpin.class).tianjiashipin(mPosition);
                }
            });
        } else if (getItemViewType(position) == TYPE_EVN) {
            InstallViewHolder vh = (InstallViewHolder) viewHolder;
            vh.mImg.setImageResource(R.mipmap.install_env);
            // Taps on the add-environment cell go to the install listener, carrying mPosition.
            vh.mImg.setOnClickListener(v -> onInstallPicClickListener.onInstallPicClick(mPosition));

            vh.ll_del.setVisibility(View.INVISIBLE);
            // The question button opens a one-button help dialog about the picture, video and
            // install-environment limits.
            vh.iv_qa.setOnClickListener(v -> {

                String installTemp = "1. 商品图片可上传 9张，支持jpg/jpeg/png格式; 上传清晰的图片，方便师傅接单和服务。\n\n" +
                        "2. 有效的辅导视频，可更好地指导师傅完成安装或其他服务，降低售后压力。\n\n" +
                        "3. 上传安装环境图 (限 9张)，可提高师傅安装效率，降低售后成本";

                TipDialog.with(context).title("").message(
                        installTemp).singleYesBtn().yesText("知道了").onYes(v1 -> {
                }).show(3);
            });


        } else if (getItemViewType(position) == TYPE_PICTURE) {
            // Guard so a TYPE_PICTURE position past the goods list is left unbound.
            if (list.size() > position) {
                Glide.with(viewHolder.itemView.getContext())
                        .load(list.get(position))
                        .apply(options)
                        .into(((ViewHolder) viewHolder).mImg);
                ViewHolder vh = (ViewHolder) viewHolder;
                vh.ll_del.setVisibility(View.VISIBLE);
                // Deletes pass section code 1 for goods pictures (environment pictures use 2
                // below) and the live adapter position. That position equals the picture index
                // because pictures come first. Template screens go to TemplateRouter instead.
                vh.ll_del.setOnClickListener(v -> {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        if (isFromTemplate) {
                            Router.instance().getReceiver(TemplateRouter.class).deleteImage(mPosition, 1, adapterPosition);
                        } else {
                            Router.instance().getReceiver(Tianjiasangpin2.class).deleteImage(mPosition, 1, adapterPosition);
                        }

                    }
                });
                // Item clicks are wired only if a listener was set before this bind; they pass the
                // adapter position.
                if (mItemClickListener != null) {
                    viewHolder.itemView.setOnClickListener(v -> {
                        int adapterPosition = viewHolder.getAdapterPosition();

                        mItemClickListener.onItemClick(adapterPosition, v);

                    });
                }
            }
        } else if (getItemViewType(position) == TYPE_QA) {
            // Maps the cell index back into evnList by subtracting the pictures and the cells
            // before the environment section. That is the video cell alone when the goods list is
            // full, or also the add-picture cell otherwise. With 2 pictures, position 4 gives
            // 4-2-2 = 0.
            int realPosition;
            if (list.size()>=selectMax){
                realPosition= position - list.size() - 1;
            }else {
                realPosition= position - list.size() - 2;
            }
            Glide.with(viewHolder.itemView.getContext())
                    .load(evnList.get(realPosition))
                    .apply(options)
                    .into(((ViewHolder) viewHolder).mImg);

            // Captured at bind time, so delete and click report the environment index from this
            // bind instead of re-reading the holder position.
            final int finalRealPosition = realPosition;
            ViewHolder vh = (ViewHolder) viewHolder;
            vh.ll_del.setVisibility(View.VISIBLE);
            vh.ll_del.setOnClickListener(v -> {
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Section 2 addresses evnList and passes the environment index, not the
                    // adapter position as the picture branch does. It always goes through
                    // Tianjiasangpin2, even when isFromTemplate is set.
                    Router.instance().getReceiver(Tianjiasangpin2.class).deleteImage(mPosition, 2, finalRealPosition);
                }
            });
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(v -> {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    mItemClickListener.onInstallItemClick(finalRealPosition, v);
                });
            }
        }
    }


    /**
     * Holder for the add-picture, goods-picture and environment-picture cells.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_duration;//视频播放时常
        ImageView mImg;
        LinearLayout ll_del;//删除按钮

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
            tv_duration = view.findViewById(R.id.tv_duration);

        }
    }

    public class InstallViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;//安装环境图
        LinearLayout ll_del;//删除按钮
        ImageView iv_qa;//？号按钮

        public InstallViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
            iv_qa = view.findViewById(R.id.iv_qa);

        }
    }

    /**
     * Holder for the single video cell: video_layout takes the add or play tap, and
     * img_video_delete takes the delete tap.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView addVideoView;
        ImageView deleteVideoView;
        RelativeLayout video_layout;

        public VideoViewHolder(@NonNull View view) {
            super(view);
            addVideoView = view.findViewById(R.id.addVideoView);
            deleteVideoView = view.findViewById(R.id.img_video_delete);
            video_layout = view.findViewById(R.id.video_layout);
        }
    }

    /**
     * The constructor and setOnItemClickListener take GridImageTianAdapter's listener types, not
     * these nested ones.
     */
    public interface onAddPicClickListener {
        void onAddPicClick(int postion);
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onInstallItemClick(int position, View v);
    }


    public void setOnItemClickListener(GridImageTianAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
