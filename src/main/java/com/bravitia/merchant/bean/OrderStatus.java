/*
 * Three node states, declared in the order COMPLETED, ACTIVE, INACTIVE, which fixes their
 * ordinal() and compareTo order.
 */
package com.bravitia.merchant.bean;

/**
 * 时间轴节点的状态
 */
public enum OrderStatus {
    COMPLETED,
    ACTIVE,
    INACTIVE
}
