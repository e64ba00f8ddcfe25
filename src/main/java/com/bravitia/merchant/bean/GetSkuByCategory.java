/*
 * Holds a two-level tree of goods under a category: a code, a message and a result list of nodes.
 * Each node has a label, a value and a list of children, and each child has only a label and a
 * value. The list sits in the field result, not data as in sibling response beans.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 类目下的商品（两级：label 为名称，value 为 id）
 */
public class GetSkuByCategory implements Serializable {

    private int code;
    private String msg;
    /**
     * Named result rather than data, so accessors and mapping must use this name.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private String label;
        private String value;
        /**
         * May be null or empty; a child has no children field, so the tree never goes deeper than
         * two levels.
         */
        private List<ChildrenBean> children;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean implements Serializable {

            /**
             * Children carry only label and value, without their own nested list.
             */
            private String label;
            private String value;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
