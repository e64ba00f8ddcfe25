/*
 * Butter Knife binder for XiugaikehuxinxiActivity. Its constructor looks up each required view in
 * the source tree, assigns it to the matching field on the activity, and gives every clickable
 * view a debouncing listener that forwards to target.onViewClicked. unbind undoes this: it sets
 * the activity's fields to null, then removes each listener and drops the binder's own view
 * references. The binder's private View fields exist only so that unbind can reach views whose
 * listeners it must remove, including three views that have no field on the activity.
 */
package com.bravitia.merchant.module.fragment.order.xiugaikehuxinxi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravitia.merchant.R;
import com.bravitia.merchant.widget.AmountView;

public class XiugaikehuxinxiActivity_ViewBinding implements Unbinder {
    private XiugaikehuxinxiActivity target;

    /**
     * Each of these holds a view that got a click listener, kept so unbind can call
     * setOnClickListener(null) on it.
     */
    private View bindShangmenshijianView;
    private View imgQiwangshangmenshijianView;
    private View linQiwangshangmenshijianView;
    private View bindWuliugongshiView;
    private View imgGuanbiwuliudanhaoView;
    private View linWuliugongshiView;
    private View vBeizhushuomingView;
    private View ivExtensionPhoneView;
    private View ivExtensionQuestionView;

    /**
     * Binds against the window's decor view, so it must run after setContentView; otherwise the
     * required lookups throw.
     */
    @UiThread
    public XiugaikehuxinxiActivity_ViewBinding(XiugaikehuxinxiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XiugaikehuxinxiActivity_ViewBinding(final XiugaikehuxinxiActivity target, View source) {
        this.target = target;

        // Plain field bindings like this one attach no listener and are only nulled again in
        // unbind.
        target.addZhinengdizhi = Utils.findRequiredViewAsType(source, R.id.add_zhinengdizhi, "field 'addZhinengdizhi'", EditText.class);
        target.bindKehuxingming = Utils.findRequiredViewAsType(source, R.id.bind_kehuxingming, "field 'bindKehuxingming'", EditText.class);
        target.bindKehushouji = Utils.findRequiredViewAsType(source, R.id.bind_kehushouji, "field 'bindKehushouji'", EditText.class);
        target.bindXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.bind_xiangxidizhi, "field 'bindXiangxidizhi'", EditText.class);
        // findRequiredView and castView split the work that findRequiredViewAsType does in one
        // call, because the untyped View is also needed to attach the listener and to store in the
        // binder field.
        View bindShangmenshijianView = Utils.findRequiredView(source, R.id.bind_shangmenshijian, "field 'bindShangmenshijian' and method 'onViewClicked'");
        target.bindShangmenshijian = Utils.castView(bindShangmenshijianView, R.id.bind_shangmenshijian, "field 'bindShangmenshijian'", TextView.class);
        this.bindShangmenshijianView = bindShangmenshijianView;
        // DebouncingOnClickListener drops a click that arrives before its reset from the previous
        // click has run, so two quick taps on any of these views reach onViewClicked once. Every
        // listener in this class calls the same method, so onViewClicked must tell views apart by
        // the View it receives, usually by its id.
        bindShangmenshijianView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View imgQiwangshangmenshijianView = Utils.findRequiredView(source, R.id.img_qiwangshangmenshijian, "field 'imgQiwangshangmenshijian' and method 'onViewClicked'");
        target.imgQiwangshangmenshijian = Utils.castView(imgQiwangshangmenshijianView, R.id.img_qiwangshangmenshijian, "field 'imgQiwangshangmenshijian'", AppCompatImageView.class);
        this.imgQiwangshangmenshijianView = imgQiwangshangmenshijianView;
        imgQiwangshangmenshijianView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View linQiwangshangmenshijianView = Utils.findRequiredView(source, R.id.lin_qiwangshangmenshijian, "field 'linQiwangshangmenshijian' and method 'onViewClicked'");
        target.linQiwangshangmenshijian = Utils.castView(linQiwangshangmenshijianView, R.id.lin_qiwangshangmenshijian, "field 'linQiwangshangmenshijian'", LinearLayout.class);
        this.linQiwangshangmenshijianView = linQiwangshangmenshijianView;
        linQiwangshangmenshijianView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View bindWuliugongshiView = Utils.findRequiredView(source, R.id.bind_wuliugongshi, "field 'bindWuliugongshi' and method 'onViewClicked'");
        target.bindWuliugongshi = Utils.castView(bindWuliugongshiView, R.id.bind_wuliugongshi, "field 'bindWuliugongshi'", TextView.class);
        this.bindWuliugongshiView = bindWuliugongshiView;
        bindWuliugongshiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A field binding with no listener; lin_kehudizhi below carries the click for the address
        // row.
        target.bind_kehudizhi = Utils.findRequiredViewAsType(source, R.id.bind_kehudizhi, "field 'bind_kehudizhi'", TextView.class);
        View imgGuanbiwuliudanhaoView = Utils.findRequiredView(source, R.id.img_guanbiwuliudanhao, "field 'imgGuanbiwuliudanhao' and method 'onViewClicked'");
        target.imgGuanbiwuliudanhao = Utils.castView(imgGuanbiwuliudanhaoView, R.id.img_guanbiwuliudanhao, "field 'imgGuanbiwuliudanhao'", AppCompatImageView.class);
        this.imgGuanbiwuliudanhaoView = imgGuanbiwuliudanhaoView;
        imgGuanbiwuliudanhaoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View linWuliugongshiView = Utils.findRequiredView(source, R.id.lin_wuliugongshi, "field 'linWuliugongshi' and method 'onViewClicked'");
        target.linWuliugongshi = Utils.castView(linWuliugongshiView, R.id.lin_wuliugongshi, "field 'linWuliugongshi'", LinearLayout.class);
        this.linWuliugongshiView = linWuliugongshiView;
        linWuliugongshiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bindWuliudanhao = Utils.findRequiredViewAsType(source, R.id.bind_wuliudanhao, "field 'bindWuliudanhao'", EditText.class);
        target.linWuliudanhao = Utils.findRequiredViewAsType(source, R.id.lin_wuliudanhao, "field 'linWuliudanhao'", LinearLayout.class);
        target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
        target.linBaoguoshuliang = Utils.findRequiredViewAsType(source, R.id.lin_baoguoshuliang, "field 'linBaoguoshuliang'", LinearLayout.class);
        target.addBeizhushuoming = Utils.findRequiredViewAsType(source, R.id.add_beizhushuoming, "field 'addBeizhushuoming'", EditText.class);
        // Kept as a plain View, so any view type at that id is accepted and no cast is checked.
        target.view_wuliu = Utils.findRequiredView(source, R.id.view_wuliu, "field 'view_wuliu'");
        // Also left uncast: the same View object is stored both on the activity and in the binder
        // field, and it gets a click listener.
        View vBeizhushuomingView = Utils.findRequiredView(source, R.id.v_beizhushuoming, "field 'vBeizhushuoming' and method 'onViewClicked'");
        target.vBeizhushuoming = vBeizhushuomingView;
        this.vBeizhushuomingView = vBeizhushuomingView;
        vBeizhushuomingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBeizhuCount = Utils.findRequiredViewAsType(source, R.id.tv_beizhu_count, "field 'tvBeizhuCount'", TextView.class);
        target.tvKehuxinxiCount = Utils.findRequiredViewAsType(source, R.id.tv_kehuxinxi_count, "field 'tvKehuxinxiCount'", TextView.class);
        // The extension phone text field is bound without a listener, while the icon next to it
        // below is clickable.
        target.etExtensionPhone = Utils.findRequiredViewAsType(source, R.id.et_extension_phone, "field 'etExtensionPhone'", EditText.class);

        View ivExtensionPhoneView = Utils.findRequiredView(source, R.id.iv_extension_phone, "field 'ivExtensionPhone' and method 'onViewClicked'");
        target.ivExtensionPhone = Utils.castView(ivExtensionPhoneView, R.id.iv_extension_phone, "field 'ivExtensionPhone'", ImageView.class);
        this.ivExtensionPhoneView = ivExtensionPhoneView;
        ivExtensionPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View ivExtensionQuestionView = Utils.findRequiredView(source, R.id.iv_extension_question, "field 'ivExtensionQuestion' and method 'onViewClicked'");
        target.ivExtensionQuestion = Utils.castView(ivExtensionQuestionView, R.id.iv_extension_question, "field 'ivExtensionQuestion'", ImageView.class);
        this.ivExtensionQuestionView = ivExtensionQuestionView;
        ivExtensionQuestionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The remaining plain bindings are nulled in unbind like the others; the two remark
        // containers get no listener here.
        target.tv_virturl_tip = Utils.findRequiredViewAsType(source, R.id.tv_virturl_tip, "field 'tv_virturl_tip'", TextView.class);

        target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
        target.rl_remark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rl_remark'", RelativeLayout.class);
        // rl_back, lin_kehudizhi and re_dibu are bound only for their click handler: the activity
        // gets no field for them, and the references live only in the binder fields declared at
        // the end of the class.
        onClickView1 = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        onClickView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // Its click goes to the same onViewClicked, separate from the bind_kehudizhi text field
        // bound above.
        linKehudizhiView = Utils.findRequiredView(source, R.id.lin_kehudizhi, "method 'onViewClicked'");
        linKehudizhiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        reDibuView = Utils.findRequiredView(source, R.id.re_dibu, "method 'onViewClicked'");
        reDibuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        XiugaikehuxinxiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled first; every one of them is nulled, including
        // those with no listener.
        target.addZhinengdizhi = null;
        target.bindKehuxingming = null;
        target.bindKehushouji = null;
        target.bindXiangxidizhi = null;
        target.bindShangmenshijian = null;
        target.imgQiwangshangmenshijian = null;
        target.linQiwangshangmenshijian = null;
        target.bindWuliugongshi = null;
        target.bind_kehudizhi = null;
        target.imgGuanbiwuliudanhao = null;
        target.linWuliugongshi = null;
        target.bindWuliudanhao = null;
        target.linWuliudanhao = null;
        target.amountView = null;
        target.linBaoguoshuliang = null;
        target.addBeizhushuoming = null;
        target.view_wuliu = null;
        target.vBeizhushuoming = null;
        target.tvBeizhuCount = null;
        target.tvKehuxinxiCount = null;
        target.etExtensionPhone = null;
        target.ivExtensionPhone = null;
        target.ivExtensionQuestion = null;
        target.tv_virturl_tip = null;
        target.ll_remark = null;
        target.rl_remark = null;
        // Each listener is removed before its reference is dropped. Otherwise a view that outlives
        // the binding would keep the anonymous listener, and through it the activity, reachable.
        bindShangmenshijianView.setOnClickListener(null);
        bindShangmenshijianView = null;
        imgQiwangshangmenshijianView.setOnClickListener(null);
        imgQiwangshangmenshijianView = null;
        linQiwangshangmenshijianView.setOnClickListener(null);
        linQiwangshangmenshijianView = null;
        bindWuliugongshiView.setOnClickListener(null);
        bindWuliugongshiView = null;
        imgGuanbiwuliudanhaoView.setOnClickListener(null);
        imgGuanbiwuliudanhaoView = null;
        linWuliugongshiView.setOnClickListener(null);
        linWuliugongshiView = null;
        vBeizhushuomingView.setOnClickListener(null);
        vBeizhushuomingView = null;
        ivExtensionPhoneView.setOnClickListener(null);
        ivExtensionPhoneView = null;


        ivExtensionQuestionView.setOnClickListener(null);
        ivExtensionQuestionView = null;


        // The three views bound only for clicks are cleared the same way as the others.
        onClickView1.setOnClickListener(null);
        onClickView1 = null;


        linKehudizhiView.setOnClickListener(null);
        linKehudizhiView = null;

        reDibuView.setOnClickListener(null);
        reDibuView = null;
    }

    /**
     * Declared after the methods but set in the constructor like the other binder fields; they
     * hold the only references this class keeps to these three views.
     */
    private View onClickView1;
    private View linKehudizhiView;
    private View reDibuView;
}
