/*
 * Converts picture records from two other response types into OrderListBean.RowsBean.OrderPic,
 * giving both sources one common element type. Each method builds and returns a new list in input
 * order and reads no instance state. The orderPic field is only storage that callers fill
 * themselves.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PicVideoBean implements Serializable {
    public List<OrderListBean.RowsBean.OrderPic> orderPic;

    /**
     * The list must not be null, since the for-each loop dereferences it; an empty list gives an
     * empty result. Copies orderInfoId, processType, src and url one to one.
     */
    public List<OrderListBean.RowsBean.OrderPic> transId(List<GetMallOrdertail.OrderPicBean> orderPic) {
        List<OrderListBean.RowsBean.OrderPic> orderPics = new ArrayList<>();
        for (GetMallOrdertail.OrderPicBean pic : orderPic) {
            OrderListBean.RowsBean.OrderPic orderPic1 = new OrderListBean.RowsBean.OrderPic();
            orderPic1.orderInfoID = pic.getOrderInfoId();
            orderPic1.processType = pic.getProcessType();
            orderPic1.src = pic.getSrc();
            orderPic1.url = pic.getUrl();
            orderPics.add(orderPic1);
        }
        return orderPics;
    }

    /**
     * Unlike transId, src and url both take the record's url, and orderInfoID stays at its default
     * because the source type offers no value for it.
     */
    public List<OrderListBean.RowsBean.OrderPic> transIdByShouhou(List<GetCustomerServiceDetails.DataBean.AftersalesPicList> orderPic) {
        List<OrderListBean.RowsBean.OrderPic> orderPics = new ArrayList<>();
        for (GetCustomerServiceDetails.DataBean.AftersalesPicList pic : orderPic) {
            OrderListBean.RowsBean.OrderPic orderPic1 = new OrderListBean.RowsBean.OrderPic();
            orderPic1.processType = pic.getProcessType();
            orderPic1.src = pic.getUrl();
            orderPic1.url = pic.getUrl();
            orderPics.add(orderPic1);
        }
        return orderPics;
    }

}
