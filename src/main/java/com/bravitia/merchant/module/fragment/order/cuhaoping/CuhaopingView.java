/*
 * Receives the responses from CuhaopingPresenter on the main thread, with one callback for each
 * request type. Each is called only with a non-null body while the view is attached.
 */
package com.bravitia.merchant.module.fragment.order.cuhaoping;

import com.bravitia.merchant.bean.GetOrderPromoteInfo;
import com.bravitia.merchant.bean.PromoteHighOpinionNoPass;
import com.bravitia.merchant.bean.PromoteHighOpinionPass;

import quaralix.esaisj.basic_core.base.BaseView;

public interface CuhaopingView extends BaseView {

    void getOrderPromoteInfo(GetOrderPromoteInfo getOrderPromoteInfo);

    void promoteHighOpinionNoPass(PromoteHighOpinionNoPass promoteHighOpinionNoPass);

    void promoteHighOpinionPass(PromoteHighOpinionPass promoteHighOpinionPass);
}
