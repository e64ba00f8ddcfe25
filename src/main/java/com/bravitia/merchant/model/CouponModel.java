/*
 * Builds coupon requests for a pay order and quote. Each method puts its arguments into a fresh
 * map, has the inherited convertParamsByJson turn that map into the request body, and passes the
 * service call with the caller's observer to rxjava.
 */
package com.bravitia.merchant.model;

import androidx.fragment.app.FragmentActivity;

import com.bravitia.merchant.bean.OptimalCombineCouponBean;
import com.bravitia.merchant.service.ICouponApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseModel;
import quaralix.esaisj.basic_core.base.BaseObserver;

public class CouponModel extends BaseModel<ICouponApiService> implements ICouponModel {

    public CouponModel(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void optimalCombineCoupons(String payOrderId, String quotedId, BaseObserver<OptimalCombineCouponBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("payOrderId",payOrderId);
        map.put("quotedId",quotedId);
        rxjava(apiService().optimalCombineCoupons(convertParamsByJson(map)), callback);
    }

    @Override
    public void isCouponsAvailable(String payOrderId, String quotedId, List<String> couponsList, BaseObserver<OptimalCombineCouponBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("payOrderId", payOrderId);
        map.put("quotedId", quotedId);
        // Unlike optimalCombineCoupons, this request also carries the caller's chosen coupon IDs,
        // stored as the list object itself under couponsList.
        map.put("couponsList", couponsList);
        rxjava(apiService().isCouponsAvailable(convertParamsByJson(map)), callback);
    }
}
