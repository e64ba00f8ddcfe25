/*
 * Mutable holder for three strings and one selection flag, reached only through getters and
 * setters that do no validation.
 */
package com.bravitia.merchant.bean;

public class Qiwangshijian {
    private String dangqianjishi;
    private String jishi;
    private String shijian;
    /**
     * Defaults to false. The accessors follow boolean bean naming (isCheck/setCheck), so bean
     * tooling sees a property named check.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getDangqianjishi() {
        return dangqianjishi;
    }

    public void setDangqianjishi(String dangqianjishi) {
        this.dangqianjishi = dangqianjishi;
    }

    public String getJishi() {
        return jishi;
    }

    public void setJishi(String jishi) {
        this.jishi = jishi;
    }

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }
}
