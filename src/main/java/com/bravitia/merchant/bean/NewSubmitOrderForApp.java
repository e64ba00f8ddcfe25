/*
 * Uses the result and error shape with a single ids string in result. Like InitIndex it implements
 * Serializable, so every field type must stay serializable for Java serialization.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 旧版下单提交（api/OrderCenter/NewSubmitOrderForApp，result 格式）
 */
public class NewSubmitOrderForApp extends BaseBean implements Serializable {

    private ResultBean result;
    /**
     * Declared as Object, so serialization works only when the runtime value is itself
     * serializable.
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

    public static class ResultBean implements Serializable {
        /**
         * 新订单的 id（多个时以逗号分隔）
         */
        private String ids;

        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }
    }
}
