/*
 * Wraps one flag inside a payload object; both the payload and its flag can be null.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 订单是否为预约（指定师傅）订单
 */
public class IsAppointmentBean extends BaseBean {

    /**
     * Has no accessor, so other classes cannot read this value.
     */
    private String responseAt;
    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {
        /**
         * A boxed Boolean; write Boolean.TRUE.equals(getAppointment()) to treat null as false
         * without unboxing.
         */
        private Boolean appointment;

        public Boolean getAppointment() {
            return appointment;
        }

        public void setAppointment(Boolean appointment) {
            this.appointment = appointment;
        }
    }
}
