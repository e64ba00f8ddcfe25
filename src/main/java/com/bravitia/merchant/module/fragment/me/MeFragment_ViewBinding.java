/*
 * Connects the MeFragment layout to its fragment. The constructor looks up each required view by
 * id under the inflated source and stores typed references in the fragment's fields. It also
 * attaches a debounced click listener to each clickable view, and every one of those listeners
 * forwards to the single target.onViewClicked method. Clickable views are also kept in this
 * binding's own fields so that unbind can later detach their listeners. The constructor must run
 * once after inflation, and unbind once before the views are dropped; a second unbind throws.
 */
package com.bravitia.merchant.module.fragment.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bravitia.merchant.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MeFragment target;

  /**
   * Each View field from here down holds one clickable view found in the constructor, kept only so
   * unbind can remove its listener. For example, llCompensationView holds the view with id
   * ll_compensation.
   */
  private View llCompensationView;

  private View linHelpCenterView;

  private View llAccountSaveView;

  private View linShouhouguanliView;

  private View linShouhoupeichangView;

  private View llWorkerManagementView;

  private View reZhanghaoxinxiView;

  private View remarkLayoutView;

  private View llOrderMarkView;

  private View llOrderNotificationView;

  private View llLoginOtherView;

  private View linDaijinjuanView;

  private View linSangpinmobanView;

  private View linPingjiaguanliView;

  private View linZaixiankefuView;

  private View linHezuorexianView;

  private View linYijianfankuiView;

  private View linWoyaojiedanView;

  private View reTuichudengluView;

  private View linZizhanghaoView;

  private View linQiehuanzhanghaoView;

  private View reZhanghuyuerView;

  /**
   * Holds the view with id tv_logout; unlike the other fields, its name does not follow its id.
   */
  private View unnamedClickView1;

  private View tvLogoffView;

  private View lltAboutView;

  /**
   * source is the root the ids are searched under. Any id missing from source, or a view of the
   * wrong class, makes ButterKnife's Utils throw an IllegalStateException quoting the field or
   * method text given here. The layout and this list therefore have to stay in step.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Display-only views are looked up and cast in one step with no listener, so unbind only has
    // to null the fragment field.
    target.tvNicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tvNicheng'", TextView.class);
    target.tvYonghuleixing = Utils.findRequiredViewAsType(source, R.id.tv_yonghuleixing, "field 'tvYonghuleixing'", TextView.class);
    target.tvZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tvZhanghao'", TextView.class);
    target.tv_zhanghuyuer = Utils.findRequiredViewAsType(source, R.id.tv_zhanghuyuer, "field 'tv_zhanghuyuer'", TextView.class);
    // vRed is taken as a plain View with no cast, so any view class under v_youhuiquan_red is
    // accepted.
    target.vRed = Utils.findRequiredView(source, R.id.v_youhuiquan_red, "field 'vRed'");
    target.tv_coupon_num = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_coupon_num'", TextView.class);
    target.aiv_coupon = Utils.findRequiredViewAsType(source, R.id.aiv_coupon, "field 'aiv_coupon'", AppCompatImageView.class);
    target.v_compensation = Utils.findRequiredView(source, R.id.v_compensation, "field 'v_compensation'");
    // Reused holder: each lookup below assigns it just before its listener is attached, so its
    // value only matters between those two steps.
    View view;
    // The assignment inside the call keeps the uncast View for llCompensationView, while castView
    // checks that it is a LinearLayout for the fragment field. The message names both the field
    // and onViewClicked because both depend on this id.
    target.ll_compensation = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_compensation, "field 'll_compensation' and method 'onViewClicked'"),R.id.ll_compensation,"field 'll_compensation'",LinearLayout.class);
    llCompensationView = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives before the re-enable posted
    // by an earlier tap on any such listener has run. Fast double taps therefore reach the handler
    // once.
    llCompensationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same handler with itself as p0, so the fragment has to
        // tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.tv_compensation_num = Utils.findRequiredViewAsType(source, R.id.tv_compensation_num, "field 'tv_compensation_num'", TextView.class);
    target.lin_help_center = Utils.castView(view = Utils.findRequiredView(source, R.id.lin_help_center, "field 'lin_help_center' and method 'onViewClicked'"),R.id.lin_help_center,"field 'lin_help_center'",LinearLayout.class);
    linHelpCenterView = view;
    linHelpCenterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_account_save = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_account_save, "field 'll_account_save' and method 'onViewClicked'"),R.id.ll_account_save,"field 'll_account_save'",LinearLayout.class);
    llAccountSaveView = view;
    llAccountSaveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layout containers are bound for the fragment to use directly; none of them gets a listener
    // here.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.lin_shouhouguanli = Utils.castView(view = Utils.findRequiredView(source, R.id.lin_shouhouguanli, "field 'lin_shouhouguanli' and method 'onViewClicked'"),R.id.lin_shouhouguanli,"field 'lin_shouhouguanli'",LinearLayout.class);
    linShouhouguanliView = view;
    linShouhouguanliView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_shouhoupeichang = Utils.castView(view = Utils.findRequiredView(source, R.id.lin_shouhoupeichang, "field 'lin_shouhoupeichang' and method 'onViewClicked'"),R.id.lin_shouhoupeichang,"field 'lin_shouhoupeichang'",LinearLayout.class);
    linShouhoupeichangView = view;
    linShouhoupeichangView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_worker_management = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_worker_management, "field 'll_worker_management' and method 'onViewClicked'"),R.id.ll_worker_management,"field 'll_worker_management'",LinearLayout.class);
    llWorkerManagementView = view;
    llWorkerManagementView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the others, but cast to RelativeLayout. Changing the element type for
    // re_zhanghaoxinxi in the layout means changing this line too, or castView throws.
    target.re_zhanghaoxinxi = Utils.castView(view = Utils.findRequiredView(source, R.id.re_zhanghaoxinxi, "field 're_zhanghaoxinxi' and method 'onViewClicked'"),R.id.re_zhanghaoxinxi,"field 're_zhanghaoxinxi'",RelativeLayout.class);
    reZhanghaoxinxiView = view;
    reZhanghaoxinxiView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remark_layout = Utils.castView(view = Utils.findRequiredView(source, R.id.remark_layout, "field 'remark_layout' and method 'onViewClicked'"),R.id.remark_layout,"field 'remark_layout'",LinearLayout.class);
    remarkLayoutView = view;
    remarkLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_order_mark = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_order_mark, "field 'll_order_mark' and method 'onViewClicked'"),R.id.ll_order_mark,"field 'll_order_mark'",LinearLayout.class);
    llOrderMarkView = view;
    llOrderMarkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_order_notification = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_order_notification, "field 'll_order_notification' and method 'onViewClicked'"),R.id.ll_order_notification,"field 'll_order_notification'",LinearLayout.class);
    llOrderNotificationView = view;
    llOrderNotificationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_login_other = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_login_other, "field 'll_login_other' and method 'onViewClicked'"),R.id.ll_login_other,"field 'll_login_other'",LinearLayout.class);
    llLoginOtherView = view;
    llLoginOtherView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_account_save_tips is display-only like the first group, even though it sits among the
    // clickable views.
    target.tv_account_save_tips = Utils.findRequiredViewAsType(source, R.id.tv_account_save_tips, "field 'tv_account_save_tips'", TextView.class);
    target.lin_daijinjuan = Utils.castView(view = Utils.findRequiredView(source, R.id.lin_daijinjuan, "field 'lin_daijinjuan' and method 'onViewClicked'"),R.id.lin_daijinjuan,"field 'lin_daijinjuan'",LinearLayout.class);
    linDaijinjuanView = view;
    linDaijinjuanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views have no fragment field. findRequiredView is used alone with no cast, so
    // any View class is accepted, and the reference lives only in this binding for unbind.
    view = Utils.findRequiredView(source, R.id.lin_sangpinmoban, "method 'onViewClicked'");
    linSangpinmobanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_pingjiaguanli, "method 'onViewClicked'");
    linPingjiaguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zaixiankefu, "method 'onViewClicked'");
    linZaixiankefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_hezuorexian, "method 'onViewClicked'");
    linHezuorexianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yijianfankui, "method 'onViewClicked'");
    linYijianfankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_woyaojiedan, "method 'onViewClicked'");
    linWoyaojiedanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // re_tuichudenglu and tv_logout further down are separate views, each with its own listener
    // into the same handler.
    view = Utils.findRequiredView(source, R.id.re_tuichudenglu, "method 'onViewClicked'");
    reTuichudengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zizhanghao, "method 'onViewClicked'");
    linZizhanghaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_qiehuanzhanghao, "method 'onViewClicked'");
    linQiehuanzhanghaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_zhanghuyuer, "method 'onViewClicked'");
    reZhanghuyuerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_logout is stored in unnamedClickView1, and unbind clears it under that name.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    unnamedClickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logoff, "method 'onViewClicked'");
    tvLogoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding. A new clickable view needs a field, a block like this one and two matching
    // lines in unbind, or its listener is never removed.
    view = Utils.findRequiredView(source, R.id.llt_about, "method 'onViewClicked'");
    lltAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works in three stages: detaches the target, nulls every view field that the constructor set on
   * the fragment, then removes each click listener and drops the kept view. Afterwards the
   * fragment's view fields are null and must not be read.
   */
  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so any later call hits the check above even if a step below throws
    // part way.
    this.target = null;

    // Only fields the constructor assigned on the fragment are reset here; click-only views such
    // as lin_sangpinmoban have no fragment field.
    target.tvNicheng = null;
    target.tvYonghuleixing = null;
    target.tvZhanghao = null;
    target.tv_zhanghuyuer = null;
    target.vRed = null;
    target.tv_coupon_num = null;
    target.aiv_coupon = null;
    target.v_compensation = null;
    target.ll_compensation = null;
    target.tv_compensation_num = null;
    target.lin_help_center = null;
    target.ll_account_save = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;
    target.nsv = null;
    target.lin_shouhouguanli = null;
    target.lin_shouhoupeichang = null;
    target.ll_worker_management = null;
    target.re_zhanghaoxinxi = null;
    target.remark_layout = null;
    target.ll_order_mark = null;
    target.ll_order_notification = null;
    target.ll_login_other = null;
    target.tv_account_save_tips = null;
    target.lin_daijinjuan = null;

    // Each anonymous listener holds target, so removing it stops the views from keeping the
    // fragment reachable through it.
    llCompensationView.setOnClickListener(null);
    llCompensationView = null;
    linHelpCenterView.setOnClickListener(null);
    linHelpCenterView = null;
    llAccountSaveView.setOnClickListener(null);
    llAccountSaveView = null;
    linShouhouguanliView.setOnClickListener(null);
    linShouhouguanliView = null;
    linShouhoupeichangView.setOnClickListener(null);
    linShouhoupeichangView = null;
    llWorkerManagementView.setOnClickListener(null);
    llWorkerManagementView = null;
    reZhanghaoxinxiView.setOnClickListener(null);
    reZhanghaoxinxiView = null;
    remarkLayoutView.setOnClickListener(null);
    remarkLayoutView = null;
    llOrderMarkView.setOnClickListener(null);
    llOrderMarkView = null;
    llOrderNotificationView.setOnClickListener(null);
    llOrderNotificationView = null;
    llLoginOtherView.setOnClickListener(null);
    llLoginOtherView = null;
    linDaijinjuanView.setOnClickListener(null);
    linDaijinjuanView = null;
    linSangpinmobanView.setOnClickListener(null);
    linSangpinmobanView = null;
    linPingjiaguanliView.setOnClickListener(null);
    linPingjiaguanliView = null;
    linZaixiankefuView.setOnClickListener(null);
    linZaixiankefuView = null;
    linHezuorexianView.setOnClickListener(null);
    linHezuorexianView = null;
    linYijianfankuiView.setOnClickListener(null);
    linYijianfankuiView = null;
    linWoyaojiedanView.setOnClickListener(null);
    linWoyaojiedanView = null;
    reTuichudengluView.setOnClickListener(null);
    reTuichudengluView = null;
    linZizhanghaoView.setOnClickListener(null);
    linZizhanghaoView = null;
    linQiehuanzhanghaoView.setOnClickListener(null);
    linQiehuanzhanghaoView = null;
    reZhanghuyuerView.setOnClickListener(null);
    reZhanghuyuerView = null;
    // unnamedClickView1 is the tv_logout view.
    unnamedClickView1.setOnClickListener(null);
    unnamedClickView1 = null;
    tvLogoffView.setOnClickListener(null);
    tvLogoffView = null;
    lltAboutView.setOnClickListener(null);
    lltAboutView = null;
  }
}
