/*
 * Presenter for the claim details screen, making two requests. The claim info request is a GET
 * through EasyHttp with payOrderId, and its raw JSON is parsed with Gson. The withdrawal is a
 * Retrofit call run on the io scheduler and observed on the main thread. Both requests show a
 * loading dialog while running and pass results to the view only while isAttach holds.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shouhouxiangqing;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.DelClaimApply;
import com.bravitia.merchant.bean.OrderAfterSaleClaimInfo;
import com.bravitia.merchant.service.IOrderApiService;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

/**
 * 用途：售后赔偿详情
 */
public class ShouhoupeichangxiangqingPresenter extends BasePresenter<ShouhoupeichangxiangqingView> {

    public void getOrderAfterSaleClaimInfo(String payOrderId) {
        GetRequest getRequest = EasyHttp.get("/transaction/order/afterSaleClaimService/getOrderAfterSaleClaimInfo")

                .params("payOrderId", payOrderId);

        // onStart shows the loading dialog and onCompleted closes it.
        getRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                showLoadingDialog();


            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {

                getBaseView().getError(e.getMessage());

            }

            @Override
            public void onSuccess(String Json) {

                // A body that parses to null or has no payload is reported to getError(String) as
                // "暂无数据" rather than reaching getClaimInfo.
                OrderAfterSaleClaimInfo homeTopBean = GsonUtils.fromJson(Json, OrderAfterSaleClaimInfo.class);

                if (isAttach()) {
                    if (homeTopBean != null&&homeTopBean.getPayload()!=null) {
                        getBaseView().getClaimInfo(homeTopBean);
                    } else {
                        getBaseView().getError("暂无数据");
                    }
                }

            }
        });
    }

    public void delClaimApply(String Id){
        showLoadingDialog();

        // The server expects the id under the key "claimApplyId".
        HashMap<String, Object> map = new HashMap<>();

        map.put("claimApplyId",Id);

        RetrofitUtils.create(IOrderApiService.class)
                .DelClaimApply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DelClaimApply>() {
                    @Override
                    public void onSuccess(DelClaimApply getClaimApply) {
                        if (isAttach()) {
                            getBaseView().delClaimApply(getClaimApply);
                        }

                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // In RxJava a stream ends with either onError or onComplete, never both,
                        // so the dialog is closed on each of these paths.
                        dismissLoadingDialog();
                        if (isAttach()) {
                            getBaseView().getError(baseErrorBean);
                        }

                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }
}
