/*
 * Receives the two parsed responses from ZengxiangbukuanqingxiangPresenter: the order's added
 * repair items and the information awaiting customer review.
 */
package com.bravitia.merchant.module.fragment.order.zengxiangbukuan;

import com.bravitia.merchant.bean.GetAddItemDetail;
import com.bravitia.merchant.bean.RunningFeeWaitCheck;

import quaralix.esaisj.basic_core.base.BaseView;

public interface ZengxiangbukuanxiangqingView extends BaseView {
    void getAddItemDetail(GetAddItemDetail getAddItemDetail);
    void runningFeeWaitCheck(RunningFeeWaitCheck RunFeeWaitCheck);
}
