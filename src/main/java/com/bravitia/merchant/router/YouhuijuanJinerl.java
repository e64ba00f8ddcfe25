/*
 * Declares youhuijuanJiner2, with the same parameters as youhuijuanJiner3 in YouhuijuanJiner2.
 */
package com.bravitia.merchant.router;

import com.bravitia.merchant.bean.CheckIsExistTraderCoupon;

import java.util.List;

public interface YouhuijuanJinerl {
    void youhuijuanJiner2(List<CheckIsExistTraderCoupon.DataBean> dataBeans,String jiner,double m);
}
