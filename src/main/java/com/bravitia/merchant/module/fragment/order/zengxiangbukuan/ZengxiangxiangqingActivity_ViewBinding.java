/*
 * Binds the views of ZengxiangxiangqingActivity into its fields and routes clicks on six of them
 * to target.onViewClicked through ButterKnife's debouncing listeners. The constructor does all
 * lookups at once and fails fast if a required view is missing or has the wrong type. The binding
 * keeps the activity and the six clickable views until unbind runs. unbind clears the activity's
 * fields and detaches the listeners. unbind may run only once; a second call throws.
 */
package com.bravitia.merchant.module.fragment.order.zengxiangbukuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tuikit.tuiconversation.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ZengxiangxiangqingActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor. Becoming null in unbind is what marks the bindings as cleared.
   */
  private ZengxiangxiangqingActivity target;

  /**
   * Raw views whose listeners were set. They are held here, apart from the activity's fields, so
   * unbind can still detach the listeners after it has nulled those fields.
   */
  private View linDianhuaClickable;

  private View tvShenqingkefujieruClickable;

  private View linXiesanglishiClickable;

  private View tvWoyaoliuyanClickable;

  private View tvJujueukuanClickable;

  private View tvTongyibukuanClickable;

  public ZengxiangxiangqingActivity_ViewBinding(ZengxiangxiangqingActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already hold
    // every required id or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ZengxiangxiangqingActivity_ViewBinding(final ZengxiangxiangqingActivity target, View source) {
    this.target = target;

    View view;
    // The abc id comes from the R class imported at the top, while every other lookup names the
    // merchant R in full. The quoted string appears only in the exception raised when the view is
    // absent or of another type.
    target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ActionBarCommon.class);
    target.tvDianhua = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    // Lookup and cast are split so the same untyped view can be cast into the field and also kept
    // for its listener. The message names both the field and the method.
    view = Utils.findRequiredView(source, com.bravitia.merchant.R.id.lin_dianhua, "field 'linDianhua' and method 'onViewClicked'");
    target.linDianhua = Utils.castView(view, com.bravitia.merchant.R.id.lin_dianhua, "field 'linDianhua'", LinearLayout.class);
    linDianhuaClickable = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onViewClicked must tell the six sources apart by the
        // view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Same lookup, cast and listener pattern as linDianhua, again sending clicks to the shared
    // onViewClicked.
    view = Utils.findRequiredView(source, com.bravitia.merchant.R.id.tv_shenqingkefujieru, "field 'tvShenqingkefujieru' and method 'onViewClicked'");
    target.tvShenqingkefujieru = Utils.castView(view, com.bravitia.merchant.R.id.tv_shenqingkefujieru, "field 'tvShenqingkefujieru'", TextView.class);
    tvShenqingkefujieruClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: bound into fields with no listener, so nothing here needs to be undone
    // in unbind.
    target.tvMingcheng = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_mingcheng, "field 'tvMingcheng'", TextView.class);
    target.tvZhuangtai = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_zhuangtai, "field 'tvZhuangtai'", TextView.class);
    target.tvShijan = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_shijan, "field 'tvShijan'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvKongpaifeiyifujiner = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_kongpaifeiyifujiner, "field 'tvKongpaifeiyifujiner'", TextView.class);
    target.linYifukuan = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.lin_yifukuan, "field 'linYifukuan'", LinearLayout.class);
    // Clickable LinearLayout bound with the same pattern; its raw view is kept so its listener can
    // be detached later.
    view = Utils.findRequiredView(source, com.bravitia.merchant.R.id.lin_xiesanglishi, "field 'linXiesanglishi' and method 'onViewClicked'");
    target.linXiesanglishi = Utils.castView(view, com.bravitia.merchant.R.id.lin_xiesanglishi, "field 'linXiesanglishi'", LinearLayout.class);
    linXiesanglishiClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKongpaofei = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_kongpaofei, "field 'tvKongpaofei'", TextView.class);
    target.tvKongpaifeijiner = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_kongpaifeijiner, "field 'tvKongpaifeijiner'", TextView.class);
    target.linHeji = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.lin_heji, "field 'linHeji'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.bravitia.merchant.R.id.tv_woyaoliuyan, "field 'tvWoyaoliuyan' and method 'onViewClicked'");
    target.tvWoyaoliuyan = Utils.castView(view, com.bravitia.merchant.R.id.tv_woyaoliuyan, "field 'tvWoyaoliuyan'", TextView.class);
    tvWoyaoliuyanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bravitia.merchant.R.id.tv_jujueukuan, "field 'tvJujueukuan' and method 'onViewClicked'");
    target.tvJujueukuan = Utils.castView(view, com.bravitia.merchant.R.id.tv_jujueukuan, "field 'tvJujueukuan'", TextView.class);
    tvJujueukuanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of the six clickable views; each one has a matching Clickable field that
    // unbind clears.
    view = Utils.findRequiredView(source, com.bravitia.merchant.R.id.tv_tongyibukuan, "field 'tvTongyibukuan' and method 'onViewClicked'");
    target.tvTongyibukuan = Utils.castView(view, com.bravitia.merchant.R.id.tv_tongyibukuan, "field 'tvTongyibukuan'", TextView.class);
    tvTongyibukuanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Remaining plain bindings; the two RecyclerViews are bound without adapters, which the
    // activity must set.
    target.linDibu = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.lin_dibu, "field 'linDibu'", LinearLayout.class);
    target.tvShenqingyuanyin = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.tv_shenqingyuanyin, "field 'tvShenqingyuanyin'", TextView.class);
    target.rvTupian = Utils.findRequiredViewAsType(source, com.bravitia.merchant.R.id.rv_tupian, "field 'rvTupian'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZengxiangxiangqingActivity target = this.target;
    // Guards against a second unbind; there is nothing left to clear by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means any later unbind hits the guard above.
    this.target = null;

    // Nulls every bound field so the binding no longer points the activity at its views; activity
    // code run after unbind sees null here.
    target.abc = null;
    target.tvDianhua = null;
    target.linDianhua = null;
    target.tvShenqingkefujieru = null;
    target.tvMingcheng = null;
    target.tvZhuangtai = null;
    target.tvShijan = null;
    target.rv = null;
    target.tvKongpaifeiyifujiner = null;
    target.linYifukuan = null;
    target.linXiesanglishi = null;
    target.tvKongpaofei = null;
    target.tvKongpaifeijiner = null;
    target.linHeji = null;
    target.tvWoyaoliuyan = null;
    target.tvJujueukuan = null;
    target.tvTongyibukuan = null;
    target.linDibu = null;
    target.tvShenqingyuanyin = null;
    target.rvTupian = null;

    // Listeners are removed through the kept raw views, because the activity's matching fields
    // were nulled above.
    linDianhuaClickable.setOnClickListener(null);
    linDianhuaClickable = null;
    tvShenqingkefujieruClickable.setOnClickListener(null);
    tvShenqingkefujieruClickable = null;
    linXiesanglishiClickable.setOnClickListener(null);
    linXiesanglishiClickable = null;
    tvWoyaoliuyanClickable.setOnClickListener(null);
    tvWoyaoliuyanClickable = null;
    tvJujueukuanClickable.setOnClickListener(null);
    tvJujueukuanClickable = null;
    tvTongyibukuanClickable.setOnClickListener(null);
    tvTongyibukuanClickable = null;
  }
}
