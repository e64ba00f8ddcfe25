/*
 * Paged reviews held in a result wrapper: total is the overall count and rows holds the current
 * page of entries. Each row has the reviewer's nickname, the text, a boxed score and a
 * creation-time string. Everything is plain getter/setter state with no paging logic.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 师傅收到的评价（分页 rows/total，result 格式）
 */
public class ShiFuPingjiaBean extends BaseBean {

    /**
     * Null until set, so check it before reading total or rows.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        /**
         * A primitive int, so a missing total reads 0 and cannot be told apart from an empty
         * result.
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

            private String nickname;
            private String content;
            /**
             * A boxed Integer, so a row without a score keeps null; unboxing it without a check
             * throws NullPointerException.
             */
            private Integer score;
            private String creationTime;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public Integer getScore() {
                return score;
            }

            public void setScore(Integer score) {
                this.score = score;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }
        }
    }
}
