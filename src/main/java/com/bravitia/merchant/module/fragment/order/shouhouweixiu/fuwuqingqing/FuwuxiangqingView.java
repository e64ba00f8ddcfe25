/*
 * Callbacks the Fwuwuxiangqing presenter uses to deliver results: an error message string, plus
 * one method per parsed response for details, arbitration, undo, confirmation code and order
 * confirmation.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu.fuwuqingqing;

import com.bravitia.merchant.bean.ConfirmOrder;
import com.bravitia.merchant.bean.CustomerServiceApplyArbitration;
import com.bravitia.merchant.bean.GetConfirmCode;
import com.bravitia.merchant.bean.GetCustomerServiceDetails;
import com.bravitia.merchant.bean.UndoCustomerServiceApply;

import quaralix.esaisj.basic_core.base.BaseView;

public interface FuwuxiangqingView extends BaseView {


    void getError(String error);

    void getCustomerServiceDetails(GetCustomerServiceDetails getCustomerServiceDetains);
    void customerServiceApplyArbitration(CustomerServiceApplyArbitration customerServiceApplyArbitration);

    void UndoCustomerServiceApply(UndoCustomerServiceApply getClaimApply);
    void getConfirmCode(GetConfirmCode getConfirmCode);
    void confirmOrder(ConfirmOrder confirmOrder);

}
