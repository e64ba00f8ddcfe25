/*
 * Wires the withdrawal screen's views and click handlers into YuertixianActivity and undoes that
 * wiring on unbind. The constructor looks up eight views by id and stores them in the activity's
 * fields. It also attaches one click listener to each of four views, and every listener forwards
 * to the activity's single onViewClicked. unbind nulls those fields and detaches the listeners,
 * and it may be called only once per binding.
 */
package com.bravitia.merchant.module.fragment.wall.yuertixian;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

import quaralix.esaisj.basic_utils.MoneyEditText;

public class YuertixianActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null on unbind, which is how a second unbind call is
   * detected.
   */
  private YuertixianActivity target;

  /**
   * The four clickable views are kept here only so that unbind can remove their listeners.
   */
  private View linZhifubao;
  private View reTijiaoshenqing;
  private View linWeixin;
  private View tvQuanbutixian;

  public YuertixianActivity_ViewBinding(YuertixianActivity target) {
    // Uses the window's decor view as the root, so every id below is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public YuertixianActivity_ViewBinding(final YuertixianActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.bindTixianjiner = Utils.findRequiredViewAsType(source, R.id.bind_tixianjiner, "field 'bindTixianjiner'", MoneyEditText.class);
    target.tv_ketixianjiner = Utils.findRequiredViewAsType(source, R.id.tv_ketixianjiner, "field 'tv_ketixianjiner'", TextView.class);
    target.tv_tixiancishu = Utils.findRequiredViewAsType(source, R.id.tv_tixiancishu, "field 'tv_tixiancishu'", TextView.class);
    target.tv_bangdingzhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhifubaobangdingzhuangtai, "field 'tv_bangdingzhuangtai'", TextView.class);
    target.tv_weixinbangdingzhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_weixinbangdingzhuangtai, "field 'tv_weixinbangdingzhuangtai'", TextView.class);
    target.tv_wenxintishi = Utils.findRequiredViewAsType(source, R.id.tv_wenxintishi, "field 'tv_wenxintishi'", TextView.class);
    target.tv_chaoguocishu = Utils.findRequiredViewAsType(source, R.id.tv_chaoguocishu, "field 'tv_chaoguocishu'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    View view;
    // All four clickable views share onViewClicked, so the activity must branch on the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.lin_zhifubao, "method 'onViewClicked'");
    linZhifubao = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_tijiaoshenqing, "method 'onViewClicked'");
    reTijiaoshenqing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_weixin, "method 'onViewClicked'");
    linWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quanbutixian, "method 'onViewClicked'");
    tvQuanbutixian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YuertixianActivity target = this.target;
    // A second unbind fails fast instead of silently clearing fields a new binding might own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindTixianjiner = null;
    target.tv_ketixianjiner = null;
    target.tv_tixiancishu = null;
    target.tv_bangdingzhuangtai = null;
    target.tv_weixinbangdingzhuangtai = null;
    target.tv_wenxintishi = null;
    target.tv_chaoguocishu = null;
    target.srl = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so the views no
    // longer reference the activity.
    linZhifubao.setOnClickListener(null);
    linZhifubao = null;
    reTijiaoshenqing.setOnClickListener(null);
    reTijiaoshenqing = null;
    linWeixin.setOnClickListener(null);
    linWeixin = null;
    tvQuanbutixian.setOnClickListener(null);
    tvQuanbutixian = null;
  }
}
