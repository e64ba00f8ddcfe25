/*
 * Single required callback passing a list of OptimalCombinCoupons.DataBean items plus a string,
 * jiner.
 */
package com.bravitia.merchant.router;

import com.bravitia.merchant.bean.OptimalCombinCoupons;

import java.util.List;

public interface YouhuijuanJiner {
    void youhuijuanJiner(List<OptimalCombinCoupons.DataBean> dataBeans,String jiner);
}
