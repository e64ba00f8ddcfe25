/*
 * Callbacks the refund-application presenter uses to deliver the order list, the intervention
 * check, an uploaded image URL with its duoxuan value, and error text to the screen.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu.shenqingshouhouweixiutuikuan;

import com.bravitia.merchant.bean.GetActivistOrderList;
import com.bravitia.merchant.bean.GetIsNeedIntervene;

import quaralix.esaisj.basic_core.base.BaseView;

public interface ShenqingshouweixiutuikuanView extends BaseView {

    void getActivistOrderList(GetActivistOrderList getActivistOrderList);

    void getIsNeedIntervene(GetIsNeedIntervene getIsNeedIntervene);

    void goodsImg(String url,String duoxuan);

    void showError(String message);
}
