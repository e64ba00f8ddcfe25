/*
 * Callbacks for the worker-quote presenter. It returns a quote page with the page number that was
 * used, the relationship status it looked up, and the outcome of a successful favourite or block
 * change.
 */
package com.bravitia.merchant.module.fragment.order.daiguyong.shifubaojia;

import com.bravitia.merchant.bean.GetLockQuotedInfo;
import com.bravitia.merchant.bean.WorkerRelationshipStatusData;

import quaralix.esaisj.basic_core.base.BaseView;

public interface ShifubaojiaView extends BaseView {
    void getError(String baseBean);

    void getLockQuotedInfo(GetLockQuotedInfo bean, int sk);

    void getWorkerRelationshipStatus(WorkerRelationshipStatusData workerRelationshipStatusData);

    /**
     * description is one of four fixed messages, chosen by whichever presenter change succeeded.
     */
    void updateWorkerRelationshipStatus(String legacyId, String description);
}
