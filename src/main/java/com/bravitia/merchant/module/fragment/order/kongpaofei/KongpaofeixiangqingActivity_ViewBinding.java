/*
 * Binds the detail screen's views into the activity's fields and routes six clickable views to the
 * activity's single onViewClicked handler. The constructor looks up each view id under a root
 * view; the lookups fail with an exception if a view is missing or has the wrong type. References
 * to the six clickable views are kept so that unbind can detach their listeners. unbind clears
 * every field it set on the activity and can run only once per binding.
 */
package com.bravitia.merchant.module.fragment.order.kongpaofei;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public class KongpaofeixiangqingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null means the bindings were already
   * cleared.
   */
  private KongpaofeixiangqingActivity target;

  /**
   * The six view references below exist only so that unbind can remove their click listeners. For
   * lin_dianhua and lin_xiesanglishi these are the only references, because the activity gets no
   * field for them.
   */
  private View woyaoliuyanView;

  private View jujueukuanView;

  private View shenqingkefujieruView;

  private View tongyibukuanView;

  private View dianhuaView;

  private View xiesanglishiView;

  public KongpaofeixiangqingActivity_ViewBinding(KongpaofeixiangqingActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window; the
    // activity's layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public KongpaofeixiangqingActivity_ViewBinding(final KongpaofeixiangqingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
    target.tvDianhua = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    target.tvMingcheng = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_mingcheng, "field 'tvMingcheng'", TextView.class);
    target.tvZhuangtai = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_zhuangtai, "field 'tvZhuangtai'", TextView.class);
    target.tvShijan = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_shijan, "field 'tvShijan'", TextView.class);
    target.tvKongpaozhuangtai = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_kongpaozhuangtai, "field 'tvKongpaozhuangtai'", TextView.class);
    target.tabLayoutTupianpingzheng = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tabLayout_tupianpingzheng, "field 'tabLayoutTupianpingzheng'", TagFlowLayout.class);
    target.tvKongpaofei = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_kongpaofei, "field 'tvKongpaofei'", TextView.class);
    target.tvKongpaifeijiner = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_kongpaifeijiner, "field 'tvKongpaifeijiner'", TextView.class);
    // Views that are both fields and click targets are looked up once, cast separately, and then
    // given a listener, so the field and the listener share one view instance.
    view = Utils.findRequiredView(source, com.bravitia.merchant.R.id.tv_woyaoliuyan, "field 'tvWoyaoliuyan' and method 'onViewClicked'");
    target.tvWoyaoliuyan = Utils.castView(view, com.bravitia.merchant.R.id.tv_woyaoliuyan, "field 'tvWoyaoliuyan'", TextView.class);
    woyaoliuyanView = view;
    // The debouncing listener drops further clicks that arrive in quick succession, which keeps a
    // double tap from running the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, so onViewClicked has to tell the sources apart
        // from the clicked view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bravitia.merchant.R.id.tv_jujueukuan, "field 'tvJujueukuan' and method 'onViewClicked'");
    target.tvJujueukuan = Utils.castView(view, com.bravitia.merchant.R.id.tv_jujueukuan, "field 'tvJujueukuan'", TextView.class);
    jujueukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bravitia.merchant.R.id.tv_shenqingkefujieru, "field 'tv_shenqingkefujieru' and method 'onViewClicked'");
    target.tv_shenqingkefujieru = Utils.castView(view, com.bravitia.merchant.R.id.tv_shenqingkefujieru, "field 'tv_shenqingkefujieru'", TextView.class);
    shenqingkefujieruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_kongpaifeiyifujiner = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_kongpaifeiyifujiner, "field 'tv_kongpaifeiyifujiner'", TextView.class);
    view = Utils.findRequiredView(source, com.bravitia.merchant.R.id.tv_tongyibukuan, "field 'tvTongyibukuan' and method 'onViewClicked'");
    target.tvTongyibukuan = Utils.castView(view, com.bravitia.merchant.R.id.tv_tongyibukuan, "field 'tvTongyibukuan'", TextView.class);
    tongyibukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_heji = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.lin_heji, "field 'lin_heji'", LinearLayout.class);
    target.lin_dibu = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.lin_dibu, "field 'lin_dibu'", LinearLayout.class);
    target.lin_yifukuan = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.lin_yifukuan, "field 'lin_yifukuan'", LinearLayout.class);
    target.view_yifukuan = Utils.findRequiredView(source, com.bravitia.merchant.R.id.view_yifukuan, "field 'view_yifukuan'");
    // Bound only for clicks: the activity has no field for this view and reaches it only through
    // onViewClicked.
    view = Utils.findRequiredView(source, com.bravitia.merchant.R.id.lin_dianhua, "method 'onViewClicked'");
    dianhuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bravitia.merchant.R.id.lin_xiesanglishi, "method 'onViewClicked'");
    xiesanglishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KongpaofeixiangqingActivity target = this.target;
    // A second unbind on the same binding throws here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated call is detected.
    this.target = null;

    target.abc = null;
    target.tvDianhua = null;
    target.tvMingcheng = null;
    target.tvZhuangtai = null;
    target.tvShijan = null;
    target.tvKongpaozhuangtai = null;
    target.tabLayoutTupianpingzheng = null;
    target.tvKongpaofei = null;
    target.tvKongpaifeijiner = null;
    target.tvWoyaoliuyan = null;
    target.tvJujueukuan = null;
    target.tv_shenqingkefujieru = null;
    target.tv_kongpaifeiyifujiner = null;
    target.tvTongyibukuan = null;
    target.lin_heji = null;
    target.lin_dibu = null;
    target.lin_yifukuan = null;
    target.view_yifukuan = null;

    // Removing each listener drops the anonymous listener that refers to the activity; after that
    // the view reference is cleared.
    woyaoliuyanView.setOnClickListener(null);
    woyaoliuyanView = null;
    jujueukuanView.setOnClickListener(null);
    jujueukuanView = null;
    shenqingkefujieruView.setOnClickListener(null);
    shenqingkefujieruView = null;
    tongyibukuanView.setOnClickListener(null);
    tongyibukuanView = null;
    dianhuaView.setOnClickListener(null);
    dianhuaView = null;
    xiesanglishiView.setOnClickListener(null);
    xiesanglishiView = null;
  }
}
