/*
 * Declares the callbacks for the expedite request screen: the fee limits, the result of submitting
 * an expedite, and whether its fee is already paid.
 */
package com.bravitia.merchant.module.fragment.order.jiajifei;

import com.bravitia.merchant.bean.FactoryUrgent;
import com.bravitia.merchant.bean.FeeQuotaBean;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseView;

/**
 * 申请加急：加急费上下限、提交加急和加急费是否已支付的结果。
 */
public interface ShenqingjiajiView extends BaseView {

    void ongetExpeditedFeeQuota(FeeQuotaBean feeQuotaBean);

    void FactoryUrgent(FactoryUrgent factoryUrgent);

    void onExtensionPaid(boolean isExtensionPaidBean);

    /**
     * Receives the error bean itself rather than a message string.
     */
    void showMsg(BaseErrorBean baseErrorBean);
}
