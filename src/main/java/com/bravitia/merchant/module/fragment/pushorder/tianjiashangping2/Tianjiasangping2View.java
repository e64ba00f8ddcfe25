/*
 * Receives the results of Tianjiasangping2Presenter's requests and its image-upload progress.
 * Every method has an empty default body, so an implementing screen overrides only the callbacks
 * it needs and the rest do nothing.
 */
package com.bravitia.merchant.module.fragment.pushorder.tianjiashangping2;

import com.bravitia.merchant.bean.CmlGoodsImg;
import com.bravitia.merchant.bean.GetCategories;
import com.bravitia.merchant.bean.GetGoodsInfoByPayOrderId;
import com.bravitia.merchant.bean.GetSkuByCategory;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseView;

public interface Tianjiasangping2View extends BaseView {

    default void onCategoriesCallback(GetCategories getCategories) {

    }

    default void onSkuByCategoryCallback(GetSkuByCategory getSkuByCategory) {

    }

    default void showImgLoading() {

    }

    default void hideImgLoading() {

    }

    default void onImageUploadedCallback(List<CmlGoodsImg> cmlGoodsImgList) {

    }

    default void onGoodsInfoByPayOrderIdCallback(GetGoodsInfoByPayOrderId getGoodsInfoByPayOrderId) {

    }

    default void onGoodsTemplatesPicsCallback(List<String> data, String categoryId) {

    }
}
