/*
 * Loads paged compensation coupons through an RxJava Retrofit service, fetches coupon counts and
 * unreceived coupons through EasyHttp GET requests, and claims a coupon by posting a JSON body.
 * Every callback checks isAttach before calling the PeichangquanView, so results that arrive after
 * the view is detached are dropped. skipCount is the one piece of state shared between calls:
 * getCoupons resets it to 1 or advances it before each request, rolls it back when a load-more
 * fails, and hands it to the view so the view can tell a fresh first page from an appended one.
 */
package com.bravitia.merchant.module.fragment.me.peichangquan;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.CouponPageBean;
import com.bravitia.merchant.bean.CouponPostResponse;
import com.bravitia.merchant.bean.CouponStatisticsBean;
import com.bravitia.merchant.bean.CouponUnreceivedBean;
import com.bravitia.merchant.service.ICouponApiService;
import com.bravitia.merchant.utils.GsonUtil;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

public class PeichangquanPresenter extends BasePresenter<PeichangquanView> {
    /**
     * 1-based page index sent to the paging call; shared by every getCoupons call on this
     * presenter.
     */
    private int skipCount = 1;

    //拉取优惠券
    public void getCoupons(int used, boolean first) {
        // A first load restarts at page 1; otherwise the counter advances before the request, e.g.
        // with pages 1 and 2 loaded, a load-more asks for page 3.
        if (first) {
            skipCount = 1;
        } else {
            skipCount++;
        }

        // Asks for COMPENSATION coupons, 10 per page, filtered by the used flag; the request runs
        // on the io scheduler and callbacks run on the Android main thread.
        RetrofitUtils.create(ICouponApiService.class).getFindCouponPaging("COMPENSATION", skipCount, 10, used)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CouponPageBean>() {
                    @Override
                    public void onSuccess(CouponPageBean data) {
                        // The view may have detached while the request was in flight, so the
                        // result is discarded.
                        if (!isAttach()) {
                            return;
                        }
                        // The page number goes with the data so the view replaces its list on page
                        // 1 and appends on any later page.
                        getBaseView().getCoupons(data, skipCount);
                    }

                    @Override
                    public void onError(BaseErrorBean errorBean) {
                        // The loading dialog is dismissed in both onError and onComplete, so it
                        // closes whichever way the request ends.
                        dismissLoadingDialog();
                        // Undo the increment for a failed load-more so a retry asks for the same
                        // page: page 3 fails, skipCount drops back to 2, and the next load-more
                        // asks for page 3 again.
                        if (!first) {
                            skipCount--;
                        }
                        if (isAttach()) {
                            getBaseView().getCouponsError(errorBean.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    public void getCouponStatistics(String type) {
        // The request carries a Bearer token from SettingsUtil and the coupon type as a query
        // parameter.
        EasyHttp.get("/UserCouponServices/GetCouponCount")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("couponType", type)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isAttach()) {
                            // On failure the view gets an empty CouponStatisticsBean rather than
                            // an error, so it always receives a bean to display.
                            getBaseView().onCouponStatistics(new CouponStatisticsBean());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The raw response string is parsed into the bean before the attach check.
                        CouponStatisticsBean bean = GsonUtil.json2Bean(s, CouponStatisticsBean.class);
                        if (isAttach()) {
                            getBaseView().onCouponStatistics(bean);
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void getUnreceivedCoupon() {
        EasyHttp.get("/product/couponReceivedService/findUnreceivedCouponList").execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                isAttach();
            }

            @Override
            public void onSuccess(String s) {
                // The string body is parsed into CouponUnreceivedBean and passed to the view only
                // while attached.
                CouponUnreceivedBean bean = GsonUtil.json2Bean(s, CouponUnreceivedBean.class);
                if (isAttach()) {
                    getBaseView().getUnreceivedCoupon(bean);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * index is not used in the request; it is returned unchanged to the view with the response so
     * the caller can update that list position.
     */
    public void postReceivedCoupon(Long couponActivityParticipationId, int index) {
        Map<String, Object> params = new HashMap<>();
        params.put("couponActivityParticipationId", couponActivityParticipationId);
        // The body is a JSON object with the single key couponActivityParticipationId.
        EasyHttp.post("/product/couponReceivedService/receivedCoupon")
                .headers("Content-Type", "application/json")
                .upJson(GsonUtils.toJson(params))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isAttach()) {
                            // An error code of 409 gets its own failure message; every other error
                            // code gets the shorter one.
                            if (e.getCode() == 409) {
                                getBaseView().getCouponsError("优惠券领取失败");
                            } else {
                                getBaseView().getCouponsError("领取失败");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        CouponPostResponse response = GsonUtil.json2Bean(s, CouponPostResponse.class);
                        if (isAttach()) {
                            // Only code "0" can succeed; "11001" and any other code report a claim
                            // failure.
                            if (response.getCode().equals("11001")) {
                                getBaseView().getCouponsError("优惠券领取失败");
                            } else if (response.getCode().equals("0")) {
                                // TextUtils.isEmpty treats both null and "" as missing, so success
                                // also needs a non-empty participation id in the payload.
                                if (!TextUtils.isEmpty(response.getPayload().getCouponActivityParticipationId())) {
                                    getBaseView().postReceivedCoupon(response, index);
                                } else {
                                    getBaseView().getCouponsError("优惠券领取失败");
                                }
                            } else {
                                getBaseView().getCouponsError("优惠券领取失败");
                            }
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
