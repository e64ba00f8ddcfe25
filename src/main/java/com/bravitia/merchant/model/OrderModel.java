/*
 * Submits the chosen quote for a pay order. selectQuoted packs the order ID, quote ID and coupon
 * list into a map, turns the map into the request body with the inherited convertParamsByJson, and
 * runs the call through rxjava with the caller's observer.
 */
package com.bravitia.merchant.model;

import androidx.fragment.app.FragmentActivity;

import com.bravitia.merchant.service.IOrderApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseModel;
import quaralix.esaisj.basic_core.base.BaseObserver;

public class OrderModel extends BaseModel<IOrderApiService> implements IOrderModel {

    public OrderModel(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void selectQuoted(String payOrderId, String quotedId, List<String> couponsList, BaseObserver<BaseBean> callback) {

        Map<String,Object> map = new HashMap<>();
        map.put("payOrderId",payOrderId);
        map.put("quotedId",quotedId);
        map.put("couponsList",couponsList);

        rxjava(apiService().selectQuoted(convertParamsByJson(map)), callback);
    }
}
