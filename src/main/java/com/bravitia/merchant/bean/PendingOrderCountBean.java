/*
 * Holds a response of pending-order counters: payload groups the counts beside a responseAt
 * string, on top of the fields BaseBean supplies.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class PendingOrderCountBean extends BaseBean {

    public PayloadBean payload;
    public String responseAt;

    /**
     * Every counter is a boxed Integer, so a count never set stays null and needs a null check
     * before unboxing.
     */
    public static class PayloadBean {
        public Integer addItemCount;
        public Integer extensionPayAuditCount;
        public Integer repairOrderCount;
        public Integer waitPayCount;
        public Integer pendingOrderTotal;
        public Integer waitHireCount;
        public Integer abnormalOrderCount;
        public Integer pendingOrderTotalNew;
    }
}
