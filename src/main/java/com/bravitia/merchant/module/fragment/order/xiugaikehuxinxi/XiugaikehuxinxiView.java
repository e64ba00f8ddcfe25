/*
 * Callbacks through which a presenter hands results to a screen extending BaseView: one method
 * each for the AnalyzeAdressV2, GetBrAreaInfo2, GetOrderCustomerInfo and EditOrderCustomerInfo
 * response beans.
 */
package com.bravitia.merchant.module.fragment.order.xiugaikehuxinxi;

import com.bravitia.merchant.bean.AnalyzeAdressV2;
import com.bravitia.merchant.bean.EditOrderCustomerInfo;
import com.bravitia.merchant.bean.GetBrAreaInfo2;
import com.bravitia.merchant.bean.GetOrderCustomerInfo;

import quaralix.esaisj.basic_core.base.BaseView;

public interface XiugaikehuxinxiView extends BaseView {
    void getAnalyzeAdressV2(AnalyzeAdressV2 analyzeAdressV2);
    void getBrAreaInfo2(GetBrAreaInfo2 getBrAreaInfo2);
    void getOrderCustomerInfo(GetOrderCustomerInfo getOrderCustomerInfo);
    void editOrderCustomerInfo(EditOrderCustomerInfo editOrderCustomerInfo);
}
