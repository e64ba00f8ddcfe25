package com.bravitia.merchant.module.fragment.order.kongpaofei;

import com.bravitia.merchant.bean.GetRunningFeeDetail;
import com.bravitia.merchant.bean.RunningFeeWaitCheck;

import quaralix.esaisj.basic_core.base.BaseView;

/**
 * Receives parsed running-fee detail and customer-service check results, and only while attached.
 */
public interface KongpaofeixiangqingView extends BaseView {
    void getRunningFeeDetail(GetRunningFeeDetail getRunningFeeDetail);
    void runningFeeWaitCheck(RunningFeeWaitCheck runningFeeWaitCheck);
    void getError(String error);
}
