/*
 * Holds a current balance and income and expense totals for four periods, all as strings inside
 * one payload.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 收支统计
 */
public class FundLogBean extends BaseBean {

    public String responseAt;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        /**
         * Text values; convert before any arithmetic.
         */
        public String currentBalance;
        public String today;
        public String thisWeek;
        public String thisMonth;
        public String lastMonth;
    }
}
