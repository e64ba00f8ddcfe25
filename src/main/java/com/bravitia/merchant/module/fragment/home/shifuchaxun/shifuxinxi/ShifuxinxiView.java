/*
 * Receives the worker-info presenter's results, one method per request. The presenter calls each
 * method only while the view is attached.
 */
package com.bravitia.merchant.module.fragment.home.shifuchaxun.shifuxinxi;

import com.bravitia.merchant.bean.Detail;
import com.bravitia.merchant.bean.EvaluateCountBean;
import com.bravitia.merchant.bean.EvaluateLabelsBean;
import com.bravitia.merchant.bean.ShiFuPingjiaBean;
import com.bravitia.merchant.bean.WorkerServiceInfoBean;

import quaralix.esaisj.basic_core.base.BaseView;

public interface ShifuxinxiView extends BaseView {
    void getDetail(Detail detail);

    /**
     * plBean is null when the request failed, and skipCount is then the page that failed.
     */
    void getOrderEvaluationListPage(ShiFuPingjiaBean plBean, int skipCount);

    void getEvaluateCount(EvaluateCountBean evaluateCountBean);

    /**
     * 根据用户选择更新用户与工人的关系
     */
    void updateWorkerRelationshipStatus(String message);

    /**
     * 获取工人的关系状态
     */
    void getWorkerRelationshipStatus(boolean isFavorite, boolean isBlock);

    void getEvaluateLabels(EvaluateLabelsBean evaluateLabelsBean);

    void getWorkerServiceInfo(WorkerServiceInfoBean workerServiceInfoBean);
}
