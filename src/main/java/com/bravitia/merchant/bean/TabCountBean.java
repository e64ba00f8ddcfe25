/*
 * Response holder for per-tab order counts, with msg and code beside a nested DataBean.
 */
package com.bravitia.merchant.bean;

import com.bravitia.merchant.base.mvvm.BaseVO;

import java.io.Serializable;

public class TabCountBean extends BaseVO implements Serializable {

    public String msg;
    public int code;
    public DataBean data;

    /**
     * Every count here is a primitive int, so a count that was never set reads as 0 rather than
     * null.
     */
    public static class DataBean implements Serializable {
        public int abnormalOrderCount;
        public int completedOrderCount;
        public int waitHireCount;
        public int workingOrderCount;
        public int refundedOrderCount;
        public int refundingOrderCount;
        public int waitPayOrderCount;
        public int addItemCount;
        public int extensionPayAuditCount;
        // 返空
        public int emptyfeeCount;
        public int repairOrderCount;
    }
}
