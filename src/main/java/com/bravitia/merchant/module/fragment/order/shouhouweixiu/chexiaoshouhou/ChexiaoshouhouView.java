/*
 * Callbacks the Chexiaoshouhou presenter uses to report back: a plain error message for the reason
 * fetch, the parsed reason bean, the undo result, and a BaseErrorBean when the undo fails.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu.chexiaoshouhou;

import com.bravitia.merchant.bean.GetUndoCustomerServiceApplyReason;
import com.bravitia.merchant.bean.UndoCustomerServiceApply;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseView;

public interface ChexiaoshouhouView extends BaseView {
    void getError(String error);

    void getUndoCustomerServiceApplyReason(GetUndoCustomerServiceApplyReason getUndoCustomerServiceApplyReason);

    void UndoCustomerServiceApply(UndoCustomerServiceApply getClaimApply);
    void errorServiceApply(BaseErrorBean baseErrorBean);
}
