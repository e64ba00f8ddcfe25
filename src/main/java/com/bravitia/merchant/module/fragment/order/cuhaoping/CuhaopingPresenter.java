/*
 * Sends the three requests behind CuhaopingView. The first loads an order's promotion info, the
 * second rejects it with a reason, and the third approves it. Each method shows the loading
 * dialog, puts the order id under "payOrderID", and calls IOrderApiService through RetrofitUtils.
 * The network call runs on the io scheduler and results arrive on the Android main thread. A
 * non-null result is passed to the matching view callback only while the view is still attached.
 * The dialog is hidden again on error or on completion.
 */
package com.bravitia.merchant.module.fragment.order.cuhaoping;

import com.bravitia.merchant.bean.GetOrderPromoteInfo;
import com.bravitia.merchant.bean.PromoteHighOpinionNoPass;
import com.bravitia.merchant.bean.PromoteHighOpinionPass;
import com.bravitia.merchant.service.IOrderApiService;
import com.bravitia.merchant.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

public class CuhaopingPresenter extends BasePresenter<CuhaopingView> {

    /**
     * Unlike the other two methods, a failure here only closes the dialog and shows no message.
     */
    public void GetOrderPromoteInfo(String id) {
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("payOrderID", id);

        // Results are observed on the main thread so the view callbacks can update widgets
        // directly.
        RetrofitUtils.create(IOrderApiService.class).getOrderPromoteInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetOrderPromoteInfo>() {
                    @Override
                    public void onSuccess(GetOrderPromoteInfo getOrderPromoteInfo) {
                        // The view may have detached while the request was running, and calling
                        // getBaseView then is skipped. A null body is also dropped without telling
                        // the view.
                        if (isAttach() && getOrderPromoteInfo != null) {
                            getBaseView().getOrderPromoteInfo(getOrderPromoteInfo);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // The dialog is dismissed on both the error path and the completion path,
                        // so it closes however the request ends.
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
     * The free-text reason is sent next to the order id under the key "reason".
     */
    public void PromoteHighOpinionNoPass(String id, String reason) {
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("payOrderID", id);
        map.put("reason", reason);

        RetrofitUtils.create(IOrderApiService.class).promoteHighOpinionNoPass(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PromoteHighOpinionNoPass>() {
                    @Override
                    public void onSuccess(PromoteHighOpinionNoPass promoteHighOpinionNoPass) {
                        if (isAttach() && promoteHighOpinionNoPass != null) {
                            getBaseView().promoteHighOpinionNoPass(promoteHighOpinionNoPass);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        // Shows the message carried by the error object for the failed rejection.
                        ToastUtils.show(baseErrorBean.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * Approval sends only the order id, with no reason field.
     */
    public void PromoteHighOpinionPass(String id) {
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("payOrderID", id);

        RetrofitUtils.create(IOrderApiService.class).promoteHighOpinionPass(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PromoteHighOpinionPass>() {
                    @Override
                    public void onSuccess(PromoteHighOpinionPass promoteHighOpinionPass) {
                        if (isAttach() && promoteHighOpinionPass != null) {
                            getBaseView().promoteHighOpinionPass(promoteHighOpinionPass);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        // Shows the message carried by the error object for the failed approval.
                        ToastUtils.show(baseErrorBean.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

}
