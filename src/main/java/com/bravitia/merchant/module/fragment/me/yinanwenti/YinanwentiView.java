/*
 * Declares the callbacks the presenter uses to deliver fetched text or a parsed SolutionBean. Both
 * default to no-ops, so an implementer overrides only the ones it displays.
 */
package com.bravitia.merchant.module.fragment.me.yinanwenti;

import com.bravitia.merchant.bean.SolutionBean;

import quaralix.esaisj.basic_core.base.BaseView;

public interface YinanwentiView extends BaseView {
    default void onPrivacyDataCallback(String json) {
    }

    default void onSolutionDataCallback(SolutionBean bean) {
    }

}
