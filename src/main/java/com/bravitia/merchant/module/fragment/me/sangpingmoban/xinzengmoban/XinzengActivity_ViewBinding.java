/*
 * Connects XinzengActivity's fields and its onViewClicked handler to views in a layout. The
 * constructor looks up each view by id, assigns it to the target field, and attaches a
 * DebouncingOnClickListener that forwards taps to onViewClicked. Views that only carry a click
 * handler are kept in private fields so unbind can detach their listeners. unbind clears the
 * target fields and listeners and may run only once.
 */
package com.bravitia.merchant.module.fragment.me.sangpingmoban.xinzengmoban;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class XinzengActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then treats null as already unbound.
   */
  private XinzengActivity target;

  private View viewBindFuwuleimu;

  private View viewBindSangpinleibie;

  private View viewReWancheng;

  private View viewLinSangpinleibie;

  private View viewSecondary;

  public XinzengActivity_ViewBinding(XinzengActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public XinzengActivity_ViewBinding(final XinzengActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field if the id is absent from the
    // layout.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.bindMobanmingcheng = Utils.findRequiredViewAsType(source, R.id.bind_mobanmingcheng, "field 'bindMobanmingcheng'", EditText.class);
    // bindFuwuleimu is both a field and a click source, so it is found once, cast to TextView, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.bind_fuwuleimu, "field 'bindFuwuleimu' and method 'onViewClicked'");
    target.bindFuwuleimu = Utils.castView(view, R.id.bind_fuwuleimu, "field 'bindFuwuleimu'", TextView.class);
    viewBindFuwuleimu = view;
    // The debouncing base class filters quick repeated taps before forwarding to the shared
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_sangpinleibie, "field 'bindSangpinleibie' and method 'onViewClicked'");
    target.bindSangpinleibie = Utils.castView(view, R.id.bind_sangpinleibie, "field 'bindSangpinleibie'", TextView.class);
    viewBindSangpinleibie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindSangpinguige = Utils.findRequiredViewAsType(source, R.id.bind_sangpinguige, "field 'bindSangpinguige'", EditText.class);
    target.addContent = Utils.findRequiredViewAsType(source, R.id.add_content, "field 'addContent'", EditText.class);
    // abc is looked up with an id from another module's R class, the same one the activity's
    // annotation names.
    target.abc = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tuikit.tuiconversation.R.id.abc, "field 'abc'", ActionBarCommon.class);
    // re_wancheng, lin_sangpinleibie and secondary have no field on the target; only their
    // listener and a saved reference for unbind are set up.
    view = Utils.findRequiredView(source, R.id.re_wancheng, "method 'onViewClicked'");
    viewReWancheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sangpinleibie, "method 'onViewClicked'");
    viewLinSangpinleibie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondary, "method 'onViewClicked'");
    viewSecondary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XinzengActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.bindMobanmingcheng = null;
    target.bindFuwuleimu = null;
    target.bindSangpinleibie = null;
    target.bindSangpinguige = null;
    target.addContent = null;
    target.abc = null;

    // Removing the listeners drops the references to the activity held by the anonymous listener
    // objects.
    viewBindFuwuleimu.setOnClickListener(null);
    viewBindFuwuleimu = null;
    viewBindSangpinleibie.setOnClickListener(null);
    viewBindSangpinleibie = null;
    viewReWancheng.setOnClickListener(null);
    viewReWancheng = null;
    viewLinSangpinleibie.setOnClickListener(null);
    viewLinSangpinleibie = null;
    viewSecondary.setOnClickListener(null);
    viewSecondary = null;
  }
}
