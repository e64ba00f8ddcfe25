/*
 * Callbacks a list screen implements so ShouhouguanliPresenter can hand it a loaded page, an error
 * message, or a status-update result.
 */
package com.bravitia.merchant.module.fragment.me.shouhouguanli;

import com.bravitia.merchant.bean.CustomerServiceListPage;
import com.bravitia.merchant.bean.UpdateCustomerServiceStatus;

import quaralix.esaisj.basic_core.base.BaseView;

public interface ShoushouguanliView extends BaseView {
    /**
     * skipCount is the page number that was requested; 1 means the first page.
     */
    void customerServiceListPage(CustomerServiceListPage claimApplyPageListForApp, int skipCount);

    void getError(String message);

    void updateCustomerServiceStatus(UpdateCustomerServiceStatus updateCustomerServiceStatus);
}
