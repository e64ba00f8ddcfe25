/*
 * Lists the service types offered for order filtering as a bare list payload. Each item has a type
 * id, a name and a primitive int order count that reads 0 when not filled.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 订单筛选用的服务类型及各自订单数
 */
public class OrderItemServiceListBean extends BaseBean {

    public String responseAt;
    public List<OrderItemServiceBean> payload;

    public static class OrderItemServiceBean implements Serializable {

        public String serviceTypeId;
        public String serviceTypeName;
        public int serviceTypeOrderCount;
    }
}
