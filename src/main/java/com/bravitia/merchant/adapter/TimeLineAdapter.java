/*
 * Feeds a list of order-status steps to a RecyclerView as a vertical timeline. onCreateViewHolder
 * inflates item_timeline and caches the parent's context, which onBindViewHolder uses for every
 * drawable and color lookup, so a holder must be created before any bind. Each bind picks a grey
 * marker by status, shows or hides the two date texts and resets colors to grey, and the row at
 * position 0 is then repainted in the primary color as the current state.
 */
package com.bravitia.merchant.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.OrderStatus;
import com.bravitia.merchant.bean.TimeLineModel;
import com.bravitia.merchant.utils.VectorDrawableUtils;
import com.bravitia.merchant.widget.TimeLineViewHolder;

import java.util.List;

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineViewHolder> {
    private List<TimeLineModel> mFeedList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private View view;

    public TimeLineAdapter(List<TimeLineModel> feedList) {
        mFeedList = feedList;
    }

    @Override
    public int getItemViewType(int position) {
        // The library picks the type from the row's place in the list: with 3 items, position 0
        // gets the start type, 2 the end type and 1 the normal type, and the holder receives it in
        // its constructor.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        view = mLayoutInflater.inflate(R.layout.item_timeline, parent, false);
        return new TimeLineViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, int position) {


        if (position == mFeedList.size() - 1) {
            // Hides the connector line on the final row so the timeline ends at the last marker.
            holder.vLine.setVisibility(View.INVISIBLE);
        }

        TimeLineModel timeLineModel = mFeedList.get(position);

        holder.mTimelineView.setLineSize(0);
        // INACTIVE and ACTIVE both produce the same grey inactive marker; any other status uses
        // ic_marker tinted grey.
        if (timeLineModel.getStatus() == OrderStatus.INACTIVE) {
            holder.mTimelineView.setMarker(VectorDrawableUtils.getDrawable(mContext, R.drawable.ic_marker_inactive, R.color.hui_BFBFBF));
        } else if (timeLineModel.getStatus() == OrderStatus.ACTIVE) {
            holder.mTimelineView.setMarker(VectorDrawableUtils.getDrawable(mContext, R.drawable.ic_marker_inactive, R.color.hui_BFBFBF));
        } else {
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(mContext, R.drawable.ic_marker), ContextCompat.getColor(mContext, R.color.hui_BFBFBF));
        }
        // getmMessage2() and getDate() must not be null, since isEmpty() is called on them; an
        // empty value hides its text view with GONE so it takes no space.
        if (!timeLineModel.getmMessage2().isEmpty()) {
            holder.mDate.setVisibility(View.VISIBLE);
            holder.mDate.setText(timeLineModel.getmMessage2());
        } else holder.mDate.setVisibility(View.GONE);

        if (!timeLineModel.getDate().isEmpty()) {
            holder.mDate_hms.setVisibility(View.VISIBLE);
            holder.mDate_hms.setText(timeLineModel.getDate());
        } else holder.mDate_hms.setVisibility(View.GONE);

        holder.mMessage.setText(timeLineModel.getMessage());
        holder.mMessage2.setText("");
        // Colors are reset to grey on every bind so a recycled holder that last showed position 0
        // loses its highlight.
        holder.mDate.setTextColor(mContext.getResources().getColor(R.color.default_gray));
        holder.mMessage.setTextColor(mContext.getResources().getColor(R.color.default_gray));
        // 第一条为当前状态，使用主题色高亮
        if (position == 0) {
            // Replaces the status marker chosen above, so the first row is themed whatever its
            // status.
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(mContext, R.drawable.ic_marker_theme), ContextCompat.getColor(mContext, R.color.colorPrimary));
            holder.mDate.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.mMessage.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

            Drawable draw = mContext.getResources().getDrawable(R.drawable.ic_marker_theme);


            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // from its minimum size first; without them the icon would not appear.
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            holder.mMessage.setCompoundDrawables(draw, null, null, null);
            holder.mDate_hms.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }


    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return (mFeedList != null ? mFeedList.size() : 0);
    }
}
