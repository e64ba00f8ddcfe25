/*
 * Callbacks through which a presenter hands claim results and errors to the screen; the page
 * argument lets the implementer tell a first page (1) from a later one.
 */
package com.bravitia.merchant.module.fragment.me.shouhoupeichang;

import com.bravitia.merchant.bean.ClaimApplyPageListForApp;
import com.bravitia.merchant.bean.ClaimListData;
import com.bravitia.merchant.bean.DelClaimApply;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseView;

public interface ShoushoupeichangView extends BaseView {
    /**
     * A no-op by default, so an implementer handles structured errors only if it overrides this.
     */
    default void getError(BaseErrorBean baseErrorBean) {

    }

    void getError(String error);

    void getClaimList(ClaimListData claimListData, int skipCount);

    void delClaimApply(DelClaimApply delClaimApply);

    void claimApplyPageListForApp(ClaimApplyPageListForApp claimApplyPageListForApp, int skipCount);
}
