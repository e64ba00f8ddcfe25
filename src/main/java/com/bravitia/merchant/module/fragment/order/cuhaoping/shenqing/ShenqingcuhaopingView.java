/*
 * Callback the presenter uses to deliver a successful promoteHighOpinion result to its screen.
 */
package com.bravitia.merchant.module.fragment.order.cuhaoping.shenqing;

import com.bravitia.merchant.bean.PromoteHighOpinion;

import quaralix.esaisj.basic_core.base.BaseView;

public interface ShenqingcuhaopingView extends BaseView {
    void PromoteHighOpinion(PromoteHighOpinion orderAdditionalDetail);
}
