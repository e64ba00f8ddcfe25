/*
 * Callbacks the recommendation presenter uses to deliver parsed rebate, trader and reference data,
 * plus request error messages, to the screen.
 */
package com.bravitia.merchant.module.fragment.me.tuijianfanli.wodetuijian;

import com.bravitia.merchant.bean.GetRebateTraderRebate;
import com.bravitia.merchant.bean.GetRebateTraders;
import com.bravitia.merchant.bean.ReferenceInfo;

import quaralix.esaisj.basic_core.base.BaseView;

public interface WodetuijianView extends BaseView {

    /**
     * The int is the page number that was requested.
     */
    void getRebateTraderRebate(GetRebateTraderRebate order, int skipCount);

    void getRebateTraders(GetRebateTraders information, int v);

    void referenceInfo(ReferenceInfo information);
    void getError(String message);
}
