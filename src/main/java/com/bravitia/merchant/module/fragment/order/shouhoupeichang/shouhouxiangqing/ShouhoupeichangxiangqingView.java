/*
 * Callbacks the presenter uses to hand request results and errors to the claim details screen.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shouhouxiangqing;

import com.bravitia.merchant.bean.DelClaimApply;
import com.bravitia.merchant.bean.GetClaimApply;
import com.bravitia.merchant.bean.OrderAfterSaleClaimInfo;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseView;

/**
 * 用途：售后赔偿详情
 */
public interface ShouhoupeichangxiangqingView extends BaseView {

    void getClaimInfo( OrderAfterSaleClaimInfo orderAfterSaleClaimInfo);

    void delClaimApply(DelClaimApply delClaimApply);

    void getClaimApply( GetClaimApply getClaimApply);

    void getError(String apiException);

    /**
     * Empty default, so implementers only override it when they handle structured server errors.
     */
    default void getError(BaseErrorBean baseErrorBean) {
    }
}
