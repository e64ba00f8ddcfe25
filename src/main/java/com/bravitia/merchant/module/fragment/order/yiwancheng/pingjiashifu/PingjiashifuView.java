/*
 * Defines the main-thread callbacks the evaluation presenter uses: submit success, fetched labels,
 * and error messages.
 */
package com.bravitia.merchant.module.fragment.order.yiwancheng.pingjiashifu;

import com.bravitia.merchant.bean.EvaluateLabelBean;

import quaralix.esaisj.basic_core.base.BaseView;

public interface PingjiashifuView extends BaseView {
    void postEvaluateToService();

    void getEvaluateLabel(EvaluateLabelBean bean);

    void getError(String error);

}
