/*
 * Callbacks that PushPresenter uses to deliver parsed responses and error messages; each has an
 * empty default, so an implementer overrides only the ones it needs.
 */
package com.bravitia.merchant.module.fragment.pushorder;

import com.bravitia.merchant.bean.GetCategories;
import com.bravitia.merchant.bean.GetPayInfo;
import com.bravitia.merchant.bean.InitIndex;

import quaralix.esaisj.basic_core.base.BaseView;

public interface PushView extends BaseView {
    default void onCategoriesCallback(GetCategories getCategories){};

    default void onExtensionGetPayInfoCallback(GetPayInfo getPayInfo){};

    default void onIndexDataCallback(InitIndex initIndex){};

    default void onErrorCallback(String message){};
}
