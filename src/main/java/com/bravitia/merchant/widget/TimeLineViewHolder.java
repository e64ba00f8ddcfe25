/*
 * Holds the views of one timeline row in a RecyclerView, with its fields filled by ButterKnife
 * from the row layout. The constructor binds the views first and then sets up the marker's line
 * for the given view type.
 */
package com.bravitia.merchant.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;
import com.bravitia.merchant.R;

public class TimeLineViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_timeline_date)
    public TextView mDate;
    @BindView(R.id.text_timeline_date_hms)
    public TextView mDate_hms;
    @BindView(R.id.text_timeline_title)
    public TextView mMessage;
    @BindView(R.id.text_timeline_title2)
    public TextView mMessage2;
    @BindView(R.id.time_marker)
    public TimelineView mTimelineView;
    @BindView(R.id.v_line)
    public View vLine;

    public TimeLineViewHolder(View itemView, int viewType) {
        super(itemView);
        // Must run before initLine, because mTimelineView stays null until it is bound.
        ButterKnife.bind(this, itemView);
        // Passes the row's view type to the marker, which uses it to set up its line for this row.
        mTimelineView.initLine(viewType);
    }
}
