/*
 * Declares youhuijuanJiner3, not youhuijuanJiner2; it takes CheckIsExistTraderCoupon data beans, a
 * string and a double.
 */
package com.bravitia.merchant.router;

import com.bravitia.merchant.bean.CheckIsExistTraderCoupon;

import java.util.List;

public interface YouhuijuanJiner2 {
    void youhuijuanJiner3(List<CheckIsExistTraderCoupon.DataBean> dataBeans,String jiner,double m);

}
