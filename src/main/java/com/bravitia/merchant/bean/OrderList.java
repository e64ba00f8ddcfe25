/*
 * Pairs an order item id with the quantity submitted for an after-sales request. Both are Strings,
 * so any numeric check or conversion falls to the caller.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 申请售后时提交的一件商品及数量
 */
public class OrderList implements Serializable {

    private String orderInfoId;
    private String amount;

    public String getOrderInfoId() {
        return orderInfoId;
    }

    public void setOrderInfoId(String orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
