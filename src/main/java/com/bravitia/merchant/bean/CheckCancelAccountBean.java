/*
 * Holds the pre-cancellation check in the BaseBean response form: responseAt and a payload. The
 * payload tells whether the account can be closed, and gives the in-progress order ids and the
 * account and rebate balances.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 注销账号前的检查
 */
public class CheckCancelAccountBean extends BaseBean {

    private String responseAt;
    private PayloadBean payload;

    public String getResponseAt() {
        return responseAt;
    }

    public void setResponseAt(String responseAt) {
        this.responseAt = responseAt;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean implements Serializable {

        /**
         * The payload fields are public as well as reachable through getters. canBeClosed is a
         * primitive, so it reads false when absent.
         */
        public boolean canBeClosed;
        /**
         * This list may be null when absent, so check it before iterating.
         */
        public List<String> inProgressOrderIds;
        /**
         * Both balances stay strings as received; parse them before doing arithmetic.
         */
        public String accountBalance;
        public String rebateBalance;

        public boolean getCanBeClosed() {
            return canBeClosed;
        }

        public void setCanBeClosed(boolean canBeClosed) {
            this.canBeClosed = canBeClosed;
        }

        public List<String> getInProgressOrderIds() {
            return inProgressOrderIds;
        }

        public void setInProgressOrderIds(List<String> inProgressOrderIds) {
            this.inProgressOrderIds = inProgressOrderIds;
        }

        public String getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }

        public String getRebateBalance() {
            return rebateBalance;
        }

        public void setRebateBalance(String rebateBalance) {
            this.rebateBalance = rebateBalance;
        }
    }
}
