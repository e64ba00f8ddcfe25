package com.bravitia.merchant.router;

/**
 * The only method defaults to empty, so unoverridden implementers ignore search results.
 */
public interface PushOrderSearchRouter {
    /**
     * 搜索成功后的回调
     *
     * @param json 搜索出来的订单
     */
    default void onSearchCallback(String json) {

    }
}
