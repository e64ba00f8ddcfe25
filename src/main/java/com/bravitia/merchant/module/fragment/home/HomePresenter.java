/*
 * Drives the merchant home screen by fetching its data and handing each result to the attached
 * HomeView. Each public method creates a Retrofit service proxy and sends one request through
 * RxJava. Most requests use RxSchedulersHelper's thread transformer, and one sets the io and
 * Android main-thread schedulers directly. Requests share no state beyond the base presenter's
 * view reference and loading dialog, so callers may fire them in any order. Most handlers check
 * isAttach() first, so a response that arrives after the view detaches is dropped instead of
 * reaching it. Several methods open the loading dialog only when a flag asks for it, yet their
 * handlers dismiss it unconditionally.
 */
package com.bravitia.merchant.module.fragment.home;

import android.text.TextUtils;

import com.bravitia.merchant.bean.BannerListBean;
import com.bravitia.merchant.bean.CouponDoubleBean;
import com.bravitia.merchant.bean.CouponPostResponse;
import com.bravitia.merchant.bean.CouponUnreceivedBean;
import com.bravitia.merchant.bean.InitIndex;
import com.bravitia.merchant.bean.OrderCompletedCount;
import com.bravitia.merchant.bean.OrderTotalNumBean;
import com.bravitia.merchant.bean.PayloadBooleanBean;
import com.bravitia.merchant.bean.PendingOrderCountBean;
import com.bravitia.merchant.bean.QuickOrderListBean;
import com.bravitia.merchant.bean.UserCouponInfo;
import com.bravitia.merchant.bean.UserInfoBean;
import com.bravitia.merchant.service.IAccountApiService;
import com.bravitia.merchant.service.ICouponApiService;
import com.bravitia.merchant.service.IOrderApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

/**
 * Each request method builds its own anonymous BaseObserver, and its handlers call back into the
 * view returned by getBaseView().
 */
public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Only this request ties the dialog to the subscription itself. doOnSubscribe shows the dialog
     * when loading is true, and doFinally dismisses it whatever the outcome. The as(...) step
     * hands the stream to the view's auto-dispose binding.
     */
    public void initIndex(boolean loading) {
        RetrofitUtils.create(IAccountApiService.class).initIndex()
                .compose(RxSchedulersHelper.schedulerThread())
                .doOnSubscribe(disposable -> {
                    if (loading) {
                        showLoadingDialog();
                    }
                })
                .doFinally(() -> {
                    dismissLoadingDialog();
                })
                .as(getBaseView().bindAutoDispose())
                .subscribe(new BaseObserver<InitIndex>() {
                    @Override
                    public void onSuccess(InitIndex result) {
                        // A response can arrive after the view is gone, so it is dropped here
                        // rather than passed to a detached view.
                        if (!isAttach()) {
                            return;
                        }
                        getBaseView().getInitIndex(result);
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) {
                            return;
                        }
                        // Only the message text reaches the view, not the whole error bean.
                        getBaseView().getError(baseErrorBean.getMsg());
                    }
                });
    }

    /**
     * Shows no dialog and has no flag, so it can refresh the completed-order count quietly.
     */
    public void getMerchantCompletedOrderCount() {
        RetrofitUtils.create(IOrderApiService.class).getMerchantCompletedOrderCount()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<OrderCompletedCount>() {
                    @Override
                    public void onSuccess(OrderCompletedCount result) {
                        if (!isAttach()) {
                            return;
                        }
                        // A missing body or payload is still reported to the view, as null. For
                        // example, a response with a null payload leads to
                        // onMerchantCompletedOrderCount(null) rather than no call at all.
                        if (result != null && result.getPayload() != null) {
                            getBaseView().onMerchantCompletedOrderCount(result.getPayload().getOrderNumber());
                        } else {
                            getBaseView().onMerchantCompletedOrderCount(null);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) {
                            return;
                        }
                        // The whole error bean goes to a dedicated callback, so the view can tell
                        // a failed count apart from a count of zero.
                        getBaseView().onMerchantCompletedOrderCountError(baseErrorBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * The dialog opens synchronously, before the request is even built, when isShowDialog is true.
     * onError or onComplete closes it.
     */
    public void getUserCouponInfo(String code, boolean isShowDialog) {
        if (isShowDialog) showLoadingDialog();
        RetrofitUtils.create(ICouponApiService.class)
                .getUserCouponInfo(code)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<UserCouponInfo>() {
                    @Override
                    public void onSuccess(UserCouponInfo result) {
                        if (!isAttach()) {
                            return;
                        }

                        // A null body or payload produces no view callback at all, so the view
                        // keeps whatever it last showed.
                        if (result != null && result.payload != null) {
                            getBaseView().onUserCouponInfo(result.payload);
                        }
                    }

                    // Only the dialog is touched here, which is why no isAttach() check precedes
                    // it.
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
     * Opens no dialog, although onError still calls dismissLoadingDialog().
     */
    public void getUnreceivedCoupon() {
        RetrofitUtils.create(ICouponApiService.class)
                .getUnreceivedCoupon()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<CouponUnreceivedBean>() {
                    @Override
                    public void onSuccess(CouponUnreceivedBean result) {
                        if (!isAttach()) {
                            return;
                        }
                        if (result != null) {
                            // The whole response object goes to the view, not just its payload.
                            getBaseView().getUnreceivedCoupon(result);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Claims one coupon. The id is sent as a JSON body of the form
     * {"couponActivityParticipationId": id}, built by convertParams with a UTF-8 JSON media type.
     */
    public void postReceivedCoupon(String couponActivityParticipationId) {
        // A raw Map is used, so any value type would be accepted at compile time.
        Map map = new HashMap<>();
        map.put("couponActivityParticipationId", couponActivityParticipationId);
        RetrofitUtils.create(ICouponApiService.class)
                .postReceivedCoupon(
                        RetrofitUtils.convertParams(map, MediaType.parse("application/json;charset=utf-8")))
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<CouponPostResponse>() {
                    @Override
                    public void onSuccess(CouponPostResponse bean) {
                        if (!isAttach()) {
                            return;
                        }
                        // The result code selects the outcome. "11001", and any code other than
                        // "0", give the failure toast. "0" counts as success only when the payload
                        // carries a non-empty participation id. For example, code "0" with id ""
                        // gives the failure toast, while code "0" with a real id shows the success
                        // toast and then calls postReceivedCoupon(bean).
                        if (bean.getCode().equals("11001")) {
                            getBaseView().toastError("优惠券领取失败");
                        } else if (bean.getCode().equals("0")){
                            if (!TextUtils.isEmpty(bean.getPayload().getCouponActivityParticipationId())) {
                                getBaseView().toastError("优惠券领取成功");
                                // This runs after the toast, so the view's handler runs with the
                                // message already shown.
                                getBaseView().postReceivedCoupon(bean);
                            } else {
                                getBaseView().toastError("优惠券领取失败");
                            }
                        }
                        else {
                            getBaseView().toastError("优惠券领取失败");
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        // Here super.onComplete() runs before the dialog is dismissed, the reverse
                        // of the order in the other handlers.
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * The dialog opens only when isLoading is true. onError or onComplete closes it.
     */
    public void getPendingOrderCount(boolean isLoading) {
        if (isLoading) {
            showLoadingDialog();
        }
        RetrofitUtils.create(IOrderApiService.class).getPendingOrderCount()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<PendingOrderCountBean>() {
                    @Override
                    public void onSuccess(PendingOrderCountBean result) {
                        if (!isAttach()) {
                            return;
                        }
                        // A null payload is skipped silently, so the view keeps its previous
                        // pending count.
                        if (result != null && result.payload != null) {
                            getBaseView().getPendingOrderCount(result.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // While detached, this returns before the dismiss, so the dialog is closed
                        // here only while the view is attached.
                        if (!isAttach()) {
                            return;
                        }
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
     * Always requests with the fixed arguments 1 and 16, and keeps no paging state between calls.
     */
    public void getQuickOrderList(boolean isShowDialog) {
        if (isShowDialog) {
            showLoadingDialog();
        }
        RetrofitUtils.create(IOrderApiService.class).getQuickOrderList(1, 16)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<QuickOrderListBean>() {
                    @Override
                    public void onSuccess(QuickOrderListBean result) {
                        if (!isAttach()) {
                            return;
                        }
                        if (result != null && result.payload != null) {
                            getBaseView().getQuickOrderList(result.payload);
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
     * Always opens the dialog, whatever the caller wants. The ids go in a JSON body under the
     * exact key "Ids", and position is echoed back to the view unchanged with the result.
     */
    public void deleteTradeOrderSkuRecords(List<String> Ids,int position){
        showLoadingDialog();
        HashMap map = new HashMap<String,List<String>>();
        map.put("Ids",Ids);
        RetrofitUtils.create(IOrderApiService.class)
                .deleteTradeOrderSkuRecords(RetrofitUtils.convertParams(map,  MediaType.parse("application/json;charset=utf-8")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayloadBooleanBean>() {
                    @Override
                    public void onSuccess(PayloadBooleanBean result) {
                        if (!isAttach()) {
                            return;
                        }
                        // Only a truthy payload notifies the view. A false result triggers no
                        // callback, and the only visible effect is the dialog closing.
                        if (result != null && result.payload){
                            getBaseView().deleteTradeOrderSkuRecords(result,position);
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
     * No dialog is opened for the banner fetch, but both handlers still call
     * dismissLoadingDialog().
     */
    public void getMobileBanner() {
        RetrofitUtils.create(IAccountApiService.class).getMobileBanner()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<BannerListBean>() {
                    @Override
                    public void onSuccess(BannerListBean result) {
                        if (!isAttach()) {
                            return;
                        }
                        // The view receives only the payload, and nothing when the body or payload
                        // is null.
                        if (result != null && result.payload != null) {
                            getBaseView().getMobileBanner(result.payload);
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
     * Always opens the dialog and queries the configuration under the fixed key
     * "merchantRegister".
     */
    public void findDoubleSendCouponsConfigure() {
        showLoadingDialog();
        RetrofitUtils.create(ICouponApiService.class).findDoubleSendCouponsConfigure("merchantRegister")
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<CouponDoubleBean>() {
                    @Override
                    public void onSuccess(CouponDoubleBean result) {
                        if (!isAttach()) {
                            return;
                        }
                        if (result != null && result.payload != null) {
                            getBaseView().onDoubleSendCouponsConfigure(result.payload);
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
     * Unlike getMerchantCompletedOrderCount, a missing total is never forwarded as null.
     */
    public void getMerchantTotalOrderCount(boolean isShowDialog){
        if (isShowDialog) {
            showLoadingDialog();
        }
        RetrofitUtils.create(IOrderApiService.class).getMerchantTotalOrderCount()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<OrderTotalNumBean>() {
                    @Override
                    public void onSuccess(OrderTotalNumBean result) {
                        if (!isAttach()){
                            return;
                        }
                        // Any missing link (body, payload or order number) ends the handler with
                        // no callback. For example, a payload whose order number is null leaves
                        // the view's total unchanged.
                        if (!isAttach() || result == null || result.getPayload() == null || result.getPayload().getOrderNumber() == null) {
                            return;
                        }
                        getBaseView().onMerchantTotalOrderCount(result.getPayload().getOrderNumber());
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // Returning here while detached leaves the dialog opened at the start of
                        // this method untouched.
                        if (!isAttach()) {
                            return;
                        }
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
     * Opens no dialog and reports only successes. A failed or empty response produces no view
     * callback.
     */
    public void getUserInfo() {
        RetrofitUtils.create(IAccountApiService.class).getUserInfo()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean result) {
                        if (!isAttach()) {
                            return;
                        }
                        if (result != null && result.payload != null) {
                            // The payload is passed as is, and any further checks are left to the
                            // view.
                            getBaseView().onGetUserInfo(result.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
