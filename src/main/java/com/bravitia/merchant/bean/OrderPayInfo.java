/*
 * Holds the three values a payment dialog needs, plus the code, message and success status
 * inherited from BaseBean. OrderPayInfoBean.transToOrderPayInfo fills all of these when converting
 * its response.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 支付弹窗用的金额信息：应付总额、余额、是否已设置支付密码。
 * 旧接口 api/OrderCenter/getPayInfo、ExtensionGetPayInfo 直接返回这几个字段；
 * 其它支付信息（平安、加价、商家欠款）也转换成它交给支付弹窗。
 */
public class OrderPayInfo extends BaseBean {

    private double totalPrice;
    private double balance;
    /**
     * Boxed Boolean, so a null stays null, and unboxing it throws NullPointerException.
     */
    private Boolean setWithpassword;

    public OrderPayInfo() {
    }

    /**
     * Parameter order is totalPrice, setWithpassword, balance, which differs from the field order,
     * so check which double goes first.
     */
    public OrderPayInfo(double totalPrice, Boolean setWithpassword, double balance) {
        this.totalPrice = totalPrice;
        this.setWithpassword = setWithpassword;
        this.balance = balance;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public Boolean getSetWithpassword() {
        return setWithpassword;
    }

    public void setSetWithpassword(Boolean setWithpassword) {
        this.setWithpassword = setWithpassword;
    }
}
