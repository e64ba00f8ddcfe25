/*
 * Links one orderId to a list of order dynamic detail ids.
 */
package com.bravitia.merchant.bean;

import java.util.List;

public class OrderDetails {

    public String orderId;
    public List<String > orderDynamicDetailIds;
}
