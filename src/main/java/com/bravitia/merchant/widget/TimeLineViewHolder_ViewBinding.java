/*
 * Fills and clears the annotated view fields of a TimeLineViewHolder. The constructor finds each
 * view by id in the source view and assigns it to its field. unbind sets the same fields back to
 * null, and it can run only once.
 */
package com.bravitia.merchant.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;
import com.bravitia.merchant.R;

public class TimeLineViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private TimeLineViewHolder target;

  @UiThread
  public TimeLineViewHolder_ViewBinding(TimeLineViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error message.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.text_timeline_date, "field 'mDate'", TextView.class);
    target.mDate_hms = Utils.findRequiredViewAsType(source, R.id.text_timeline_date_hms, "field 'mDate_hms'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.text_timeline_title, "field 'mMessage'", TextView.class);
    target.mMessage2 = Utils.findRequiredViewAsType(source, R.id.text_timeline_title2, "field 'mMessage2'", TextView.class);
    target.mTimelineView = Utils.findRequiredViewAsType(source, R.id.time_marker, "field 'mTimelineView'", TimelineView.class);
    // vLine is a plain View, so no type check is made.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLineViewHolder target = this.target;
    // A second call to unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the view fields, so any later call fails at the check above.
    this.target = null;

    // Setting the fields to null drops the holder's references to the row views.
    target.mDate = null;
    target.mDate_hms = null;
    target.mMessage = null;
    target.mMessage2 = null;
    target.mTimelineView = null;
    target.vLine = null;
  }
}
