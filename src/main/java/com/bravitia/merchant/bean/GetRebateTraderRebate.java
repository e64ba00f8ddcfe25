/*
 * Holds a paged response of indirectly referred users: a code, a message, and a data page with a
 * total and a list of rows. Each row carries a nickname, a monthly deal amount and a creation
 * time. Every member is a plain field with a getter and setter, so data and rows stay null until
 * set.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 间接推荐的用户（分页）
 */
public class GetRebateTraderRebate implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Stored separately from rows; nothing here keeps it equal to rows.size(), so a page may
         * hold fewer rows than total.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean implements Serializable {

            private String nickName;
            /**
             * Kept as a double exactly as set; no rounding or currency handling is done here.
             */
            private double monthDeal;
            /**
             * Kept as text; this class never parses or formats it.
             */
            private String createTime;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public double getMonthDeal() {
                return monthDeal;
            }

            public void setMonthDeal(double monthDeal) {
                this.monthDeal = monthDeal;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
