/*
 * Shows one payment record whose id comes from the paymentInfoId intent extra. loadData requests
 * it through IAccountApiService.getPaymentDetail on the io scheduler and handles the reply on the
 * main thread. There, show copies six payload fields into the text views found in initView, so
 * initView must have run before the reply arrives. The loading dialog is closed in onError and
 * onComplete; onSuccess only fills the views.
 */
package com.bravitia.merchant.module.fragment.wall.zhanghumingxin.zhanghuxiangqing;

import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.PaymentInfoBean;
import com.bravitia.merchant.service.IAccountApiService;
import com.bravitia.merchant.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;

/**
 * 账户详情：one payment record, looked up by the "paymentInfoId" extra
 * (paycenter/fundAccountLog/paymentDetail).
 */
public class ZhanghuxiangqingActivity extends BaseActivity {

    /**
     * Set by initView and written to only by show.
     */
    private TextView tvZhuangtai;
    private TextView tvJiner;
    private TextView tvFangshi;
    private TextView tvShijian;
    private TextView tvLiushuihao;
    private TextView tvBeizhu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhanghuxiangqing;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarLightMode(this, true);
        tvZhuangtai = findViewById(R.id.tv_zhuangtai);
        tvJiner = findViewById(R.id.tv_jiner);
        tvFangshi = findViewById(R.id.tv_fangshi);
        tvShijian = findViewById(R.id.tv_shijian);
        tvLiushuihao = findViewById(R.id.tv_liushuihao);
        tvBeizhu = findViewById(R.id.tv_beizhu);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {
        String paymentInfoId = getIntent().getStringExtra("paymentInfoId");
        // A null or empty id ends here: no request is made, no dialog is shown, and the views keep
        // their layout text.
        if (!TextUtil.textNotEmpty(paymentInfoId)) {
            return;
        }
        showLoadingDialog();
        RetrofitUtils.INSTANCE.create(IAccountApiService.class)
                .getPaymentDetail(paymentInfoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PaymentInfoBean>() {
                    @Override
                    public void onSuccess(PaymentInfoBean bean) {
                        // A reply without a payload leaves every view unchanged rather than
                        // clearing it.
                        if (bean != null && bean.payload != null) {
                            show(bean.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        // The toast is skipped for a null error object, but the dialog is still
                        // dismissed.
                        if (baseErrorBean != null) {
                            ToastUtils.show(baseErrorBean.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    private void show(PaymentInfoBean.PayloadBean payload) {
        // Each value is shown exactly as received, including amount and dateEnd, with no
        // formatting; a null field becomes empty text.
        tvZhuangtai.setText(nonNull(payload.payStatus));
        tvJiner.setText(nonNull(payload.amount));
        tvFangshi.setText(nonNull(payload.paymentType));
        tvShijian.setText(nonNull(payload.dateEnd));
        tvLiushuihao.setText(nonNull(payload.legacyTransactionId));
        tvBeizhu.setText(nonNull(payload.remark));
    }

    /**
     * Maps null to the empty string and returns any other text unchanged.
     */
    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
