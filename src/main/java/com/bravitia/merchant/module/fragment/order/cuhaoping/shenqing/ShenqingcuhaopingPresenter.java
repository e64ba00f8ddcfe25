/*
 * Sends a request to the order API's promoteHighOpinion endpoint with a pay order ID and a cost,
 * and hands the parsed result to the attached ShenqingcuhaopingView. The network call runs on an
 * IO thread and its callbacks run on the main thread. A loading dialog is shown before the request
 * and dismissed on either ending path.
 */
package com.bravitia.merchant.module.fragment.order.cuhaoping.shenqing;

import com.bravitia.merchant.bean.PromoteHighOpinion;
import com.bravitia.merchant.service.IOrderApiService;
import com.bravitia.merchant.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

public class ShenqingcuhaopingPresenter extends BasePresenter<ShenqingcuhaopingView> {


    /**
     * Both values are sent as strings in a map under the keys "payOrderID" and "cost". Nothing is
     * returned; the outcome reaches the caller only through the view callback or a toast.
     */
    public void PromoteHighOpinion(String payOrderID, String cost) {
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("payOrderID", payOrderID);
        map.put("cost", cost);
        RetrofitUtils.create(IOrderApiService.class)
                .promoteHighOpinion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PromoteHighOpinion>() {
                    @Override
                    public void onSuccess(PromoteHighOpinion orderAdditionalDetail) {
                        // If the view has been detached by the time the reply arrives, the result
                        // is dropped rather than delivered to a dead view.
                        if (isAttach())
                            getBaseView().PromoteHighOpinion(orderAdditionalDetail);
                    }
                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // The dialog is dismissed here as well as in onComplete, so the error path
                        // also clears it before the server message is toasted.
                        dismissLoadingDialog();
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
