/*
 * Single required callback passing a CouponUnreceivedBean payload item and its int position.
 */
package com.bravitia.merchant.router;

import com.bravitia.merchant.bean.CouponUnreceivedBean;

public interface Weilingyouhuiquan {
    void lijilingqu(CouponUnreceivedBean.PayloadBean item, int position);
}
