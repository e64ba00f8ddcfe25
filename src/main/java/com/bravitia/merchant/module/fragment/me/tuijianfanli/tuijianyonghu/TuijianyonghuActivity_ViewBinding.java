/*
 * Ties each view field of TuijianyonghuActivity to the view with its id, found under a root view,
 * and routes clicks on the link to onViewClicked. The constructor does all of the lookups. unbind
 * clears every field and the listener, and can run only once per binding.
 */
package com.bravitia.merchant.module.fragment.me.tuijianfanli.tuijianyonghu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

public class TuijianyonghuActivity_ViewBinding implements Unbinder {
  private TuijianyonghuActivity target;

  private View tvChakanwodetuijianView;

  public TuijianyonghuActivity_ViewBinding(TuijianyonghuActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, or the
    // required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public TuijianyonghuActivity_ViewBinding(final TuijianyonghuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view is not the expected
    // class.
    target.tvTuiijan0 = Utils.findRequiredViewAsType(source, R.id.tv_tuiijan0, "field 'tvTuiijan0'", TextView.class);
    target.tvTuiijan3 = Utils.findRequiredViewAsType(source, R.id.tv_tuiijan3, "field 'tvTuiijan3'", TextView.class);
    target.tv_tishi1 = Utils.findRequiredViewAsType(source, R.id.tv_tishi1, "field 'tv_tishi1'", TextView.class);
    target.tv_tishi2 = Utils.findRequiredViewAsType(source, R.id.tv_tishi2, "field 'tv_tishi2'", TextView.class);
    target.tv_fencheng = Utils.findRequiredViewAsType(source, R.id.tv_fencheng, "field 'tv_fencheng'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_chakanwodetuijian, "field 'tv_chakanwodetuijian' and method 'onViewClicked'");
    target.tv_chakanwodetuijian = Utils.castView(view, R.id.tv_chakanwodetuijian, "field 'tv_chakanwodetuijian'", TextView.class);
    // The link view is kept so that unbind can remove its click listener.
    tvChakanwodetuijianView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TuijianyonghuActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTuiijan0 = null;
    target.tvTuiijan3 = null;
    target.tv_tishi1 = null;
    target.tv_tishi2 = null;
    target.tv_fencheng = null;
    target.tv_chakanwodetuijian = null;
    target.rv = null;

    // Removing the listener breaks the view's reference back to the activity through the anonymous
    // class.
    tvChakanwodetuijianView.setOnClickListener(null);
    tvChakanwodetuijianView = null;
  }
}
