package com.bravitia.merchant.module.fragment.home.shifuchaxun;

import com.bravitia.merchant.bean.GetServicers;

import quaralix.esaisj.basic_core.base.BaseView;

/**
 * Receives the provider-search results, each tagged with its page, or an error message.
 */
public interface ShifuchaxunView extends BaseView {
    void getError(String msg);

    void getServicers(GetServicers getServicers, int mCurrentPage);
}
