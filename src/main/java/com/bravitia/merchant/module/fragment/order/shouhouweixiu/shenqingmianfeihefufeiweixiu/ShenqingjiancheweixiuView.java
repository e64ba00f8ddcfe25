/*
 * Callback contract the presenter uses to deliver loaded orders, each uploaded image, the submit
 * result and error messages to the screen.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu.shenqingmianfeihefufeiweixiu;

import com.bravitia.merchant.bean.AddCustomerService;
import com.bravitia.merchant.bean.GetActivistOrderList;
import com.bravitia.merchant.bean.GoodsImg;

import quaralix.esaisj.basic_core.base.BaseView;

public interface ShenqingjiancheweixiuView extends BaseView {
    void getError(String s);
    void getActivistOrderList(GetActivistOrderList bean);
    void UploadFile(GoodsImg goodsImg);
    void AddCustomerService(AddCustomerService mAddCustomerService);
}
