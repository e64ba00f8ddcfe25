/*
 * Issues the three network requests behind the urgent-fee screen and reports the results back to
 * ShenqingjiajiView. Each call shows the loading dialog, runs the Retrofit call on the io
 * scheduler and delivers results on the Android main thread. It dismisses the dialog in both
 * onError and onComplete, so the dialog closes on either outcome. The quota call supplies the
 * input bounds, and the submit call returns the data used to start payment. The paid check
 * confirms an extension payment when the screen resumes.
 */
package com.bravitia.merchant.module.fragment.order.jiajifei;

import com.bravitia.merchant.bean.FactoryUrgent;
import com.bravitia.merchant.bean.FeeQuotaBean;
import com.bravitia.merchant.bean.IsExtensionPaidBean;
import com.bravitia.merchant.service.IGoodsApiService;
import com.bravitia.merchant.service.IOrderApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

public class ShenqingjiajiPresenter extends BasePresenter<ShenqingjiajiView> {

    //加急费上下限
    public void getExpeditedFeeQuota() {
        showLoadingDialog();
        RetrofitUtils.create(IGoodsApiService.class).getExpeditedFeeQuota()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FeeQuotaBean>() {
                    @Override
                    public void onSuccess(FeeQuotaBean feeQuotaBean) {
                        if (isAttach()) {
                            if (feeQuotaBean != null && feeQuotaBean.payload!=null) {
                                getBaseView().ongetExpeditedFeeQuota(feeQuotaBean);
                            }
                        }
                    }


                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * urgentMoney is sent as the raw trimmed text from the input, e.g. "25" or "25.50", not as a
     * parsed number. The view picks the payment path from the returned code and data.
     */
    public void FactoryUrgent(String payOrderID, String urgentMoney) {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("payOrderID", payOrderID);
        params.put("urgentMoney", urgentMoney);
        RetrofitUtils.create(IOrderApiService.class).FactoryUrgent(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FactoryUrgent>() {
                    @Override
                    public void onSuccess(FactoryUrgent factoryUrgent) {
                        if (isAttach()) {
                            getBaseView().FactoryUrgent(factoryUrgent);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        // Errors are passed to showMsg, which shows the error text in a toast.
                        getBaseView().showMsg(baseErrorBean);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * data is the string returned by FactoryUrgent.getData(). A network error is reported as
     * onExtensionPaid(false), so the view shows the failure toast and also stops querying on
     * resume.
     */
    public void isExtensionPaid(String data) {
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).isExtensionPaid(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IsExtensionPaidBean>() {
                    @Override
                    public void onSuccess(IsExtensionPaidBean isExtensionPaidBean) {
                        getBaseView().onExtensionPaid(isExtensionPaidBean.payload);
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        getBaseView().onExtensionPaid(false);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }
}
