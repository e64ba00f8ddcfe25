/*
 * Holds a success flag and a nested ResultBean with two balance figures, main balance and balance,
 * as mutable fields set and read through accessors. Both classes are Serializable, so an instance
 * and its result can be written out together.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 钱包账户
 */
public class GetFinanceAccount implements Serializable {

    private boolean success;
    /**
     * Null until setResult is called, so a reader must check it before reading either balance.
     */
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private double mainBalance;
        private double balance;

        public double getMainBalance() {
            return mainBalance;
        }

        public void setMainBalance(double mainBalance) {
            this.mainBalance = mainBalance;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }
    }
}
