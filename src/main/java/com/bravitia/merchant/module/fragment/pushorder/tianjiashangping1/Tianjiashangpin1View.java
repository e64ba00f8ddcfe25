/*
 * Callbacks the presenter uses to deliver parsed replies; both default to doing nothing, so an
 * implementer overrides only the replies it handles.
 */
package com.bravitia.merchant.module.fragment.pushorder.tianjiashangping1;

import com.bravitia.merchant.bean.GetCategories;
import com.bravitia.merchant.bean.GetGoodsInfoByPayOrderId;

import quaralix.esaisj.basic_core.base.BaseView;

public interface Tianjiashangpin1View extends BaseView {

    default void onGoodsInfoByPayOrderIdCallback(GetGoodsInfoByPayOrderId getGoodsInfoByPayOrderId) {
    }

    default void onCategoriesCallback(GetCategories getCategories) {
    }
}
