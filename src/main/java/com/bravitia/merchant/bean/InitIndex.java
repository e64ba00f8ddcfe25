/*
 * Uses the result and error shape, with result holding a nickname and a main balance. The outer
 * class and every nested type implement Serializable, because Java serialization requires every
 * non-transient field's class to be serializable. Without an explicit serialVersionUID the runtime
 * derives one from each class's structure, so adding or removing fields can make previously stored
 * copies fail to deserialize with InvalidClassException.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 首页初始化信息（api/Home/InitIndex，result 格式）：账号信息和资金账户。
 * 整个对象会被 SPUtils.setObject 缓存，所以各层都可序列化。
 */
public class InitIndex extends BaseBean implements Serializable {

    private ResultBean result;
    /**
     * Declared as Object, so Java serialization succeeds only if the runtime value stored here is
     * itself serializable; otherwise writing fails with NotSerializableException.
     */
    private Object error;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    /**
     * Either account object can be null when the response omits it, so check each one before
     * reading the nickname or the balance.
     */
    public static class ResultBean implements Serializable {
        private AccountInfoBean accountInfo;
        private FinanceAccountBean financeAccount;

        public AccountInfoBean getAccountInfo() {
            return accountInfo;
        }

        public void setAccountInfo(AccountInfoBean accountInfo) {
            this.accountInfo = accountInfo;
        }

        public FinanceAccountBean getFinanceAccount() {
            return financeAccount;
        }

        public void setFinanceAccount(FinanceAccountBean financeAccount) {
            this.financeAccount = financeAccount;
        }

        public static class AccountInfoBean implements Serializable {
            private String nickname;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

        /**
         * The balance is a primitive double, so a missing value reads as 0.0 and cannot be told
         * apart from an empty account.
         */
        public static class FinanceAccountBean implements Serializable {
            /**
             * 主账户余额
             */
            private double mainBalance;

            public double getMainBalance() {
                return mainBalance;
            }

            public void setMainBalance(double mainBalance) {
                this.mainBalance = mainBalance;
            }
        }
    }
}
