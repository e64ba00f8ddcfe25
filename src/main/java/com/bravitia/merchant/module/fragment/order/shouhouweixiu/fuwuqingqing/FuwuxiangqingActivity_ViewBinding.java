/*
 * Binds the views of a FuwuxiangqingActivity layout to its fields and routes clicks on seven of
 * them to the activity's onViewClicked, then undoes all of that in unbind. The constructor looks
 * up each id under a source view, casts the view to the field's type and stores it on the target.
 * Clickable views are also kept in fields of this class so their listeners can be removed later.
 * unbind clears the target's fields and these listeners in one pass, and it may be called only
 * once.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu.fuwuqingqing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class FuwuxiangqingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private FuwuxiangqingActivity target;

  /**
   * This and the following View fields hold the clickable views, so unbind can clear their
   * listeners without looking them up again.
   */
  private View tvWoyaoliuyanView;

  private View tvWangongyanzhengmaView;

  private View tvQurenyanshouView;

  private View tvShenqingkefujieruView;

  private View tvJujueukuanView;

  private View tvTongyibukuanView;

  private View linDianhuaView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set, or the required lookups fail.
   */
  public FuwuxiangqingActivity_ViewBinding(FuwuxiangqingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws, naming the quoted field, if the id is missing or, for the typed
   * variants, if the view has another type. A layout change that drops or retypes one of these ids
   * therefore fails here at bind time rather than later.
   */
  public FuwuxiangqingActivity_ViewBinding(final FuwuxiangqingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the target field, kept in
    // this class's own field and given a listener.
    View view;
    target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    target.tvZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tvZhuangtai'", TextView.class);
    target.tvShijan = Utils.findRequiredViewAsType(source, R.id.tv_shijan, "field 'tvShijan'", TextView.class);
    target.linShifouyishangmen = Utils.findRequiredViewAsType(source, R.id.lin_shifouyishangmen, "field 'linShifouyishangmen'", LinearLayout.class);
    target.tvDiyihangtishi = Utils.findRequiredViewAsType(source, R.id.tv_diyihangtishi, "field 'tvDiyihangtishi'", TextView.class);
    target.tvDierhangtishi = Utils.findRequiredViewAsType(source, R.id.tv_dierhangtishi, "field 'tvDierhangtishi'", TextView.class);
    target.tvDisihangtishi = Utils.findRequiredViewAsType(source, R.id.tv_disihangtishi, "field 'tvDisihangtishi'", TextView.class);
    target.tvDiwuhangtishi = Utils.findRequiredViewAsType(source, R.id.tv_diwuhangtishi, "field 'tvDiwuhangtishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_woyaoliuyan, "field 'tvWoyaoliuyan' and method 'onViewClicked'");
    target.tvWoyaoliuyan = Utils.castView(view, R.id.tv_woyaoliuyan, "field 'tvWoyaoliuyan'", TextView.class);
    tvWoyaoliuyanView = view;
    // The debouncing listener drops clicks that come in quick succession. All seven listeners call
    // the same onViewClicked, which receives the clicked view so it can tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wangongyanzhengma, "field 'tv_wangongyanzhengma' and method 'onViewClicked'");
    target.tv_wangongyanzhengma = Utils.castView(view, R.id.tv_wangongyanzhengma, "field 'tv_wangongyanzhengma'", TextView.class);
    tvWangongyanzhengmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qurenyanshou, "field 'tv_qurenyanshou' and method 'onViewClicked'");
    target.tv_qurenyanshou = Utils.castView(view, R.id.tv_qurenyanshou, "field 'tv_qurenyanshou'", TextView.class);
    tvQurenyanshouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru, "field 'tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru' and method 'onViewClicked'");
    target.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru = Utils.castView(view, R.id.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru, "field 'tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru'", TextView.class);
    tvShenqingkefujieruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvWeixiufei = Utils.findRequiredViewAsType(source, R.id.tv_weixiufei, "field 'tvWeixiufei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jujueukuan, "field 'tv_jujueukuan' and method 'onViewClicked'");
    target.tv_jujueukuan = Utils.castView(view, R.id.tv_jujueukuan, "field 'tv_jujueukuan'", TextView.class);
    tvJujueukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tongyibukuan, "field 'tv_tongyibukuan' and method 'onViewClicked'");
    target.tv_tongyibukuan = Utils.castView(view, R.id.tv_tongyibukuan, "field 'tv_tongyibukuan'", TextView.class);
    tvTongyibukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJiner = Utils.findRequiredViewAsType(source, R.id.tv_jiner, "field 'tvJiner'", TextView.class);
    target.linHeji = Utils.findRequiredViewAsType(source, R.id.lin_heji, "field 'linHeji'", LinearLayout.class);
    target.linDibu = Utils.findRequiredViewAsType(source, R.id.lin_dibu, "field 'linDibu'", LinearLayout.class);
    // lin_dianhua is bound as a LinearLayout rather than a TextView, so the whole row takes the
    // click.
    view = Utils.findRequiredView(source, R.id.lin_dianhua, "field 'lin_dianhua' and method 'onViewClicked'");
    target.lin_dianhua = Utils.castView(view, R.id.lin_dianhua, "field 'lin_dianhua'", LinearLayout.class);
    linDianhuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.abc, "field 'actionBar'", ActionBarCommon.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local first lets the field be nulled while the target's own fields
    // are still reachable.
    FuwuxiangqingActivity target = this.target;
    // A second call finds target null and throws, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDianhua = null;
    target.tvZhuangtai = null;
    target.tvShijan = null;
    target.linShifouyishangmen = null;
    target.tvDiyihangtishi = null;
    target.tvDierhangtishi = null;
    target.tvDisihangtishi = null;
    target.tvDiwuhangtishi = null;
    target.tvWoyaoliuyan = null;
    target.tv_wangongyanzhengma = null;
    target.tv_qurenyanshou = null;
    target.tv_chexiaoshenqing_shenqingshouhou_shenqingkefujieru = null;
    target.recyclerView = null;
    target.tvWeixiufei = null;
    target.tv_jujueukuan = null;
    target.tv_tongyibukuan = null;
    target.tvJiner = null;
    target.linHeji = null;
    target.linDibu = null;
    target.lin_dianhua = null;
    target.actionBar = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they
    // captured as the final target. The views are then released from this class too.
    tvWoyaoliuyanView.setOnClickListener(null);
    tvWoyaoliuyanView = null;
    tvWangongyanzhengmaView.setOnClickListener(null);
    tvWangongyanzhengmaView = null;
    tvQurenyanshouView.setOnClickListener(null);
    tvQurenyanshouView = null;
    tvShenqingkefujieruView.setOnClickListener(null);
    tvShenqingkefujieruView = null;
    tvJujueukuanView.setOnClickListener(null);
    tvJujueukuanView = null;
    tvTongyibukuanView.setOnClickListener(null);
    tvTongyibukuanView = null;
    linDianhuaView.setOnClickListener(null);
    linDianhuaView = null;
  }
}
