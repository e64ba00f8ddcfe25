/*
 * Callback interface for referral results; both methods default to doing nothing, so an
 * implementer overrides only the results it displays.
 */
package com.bravitia.merchant.module.fragment.me.tuijianfanli;

import com.bravitia.merchant.bean.GetReferenceCode;
import com.bravitia.merchant.bean.ReferenceTraderCount;

import quaralix.esaisj.basic_core.base.BaseView;

public interface TuijianView  extends BaseView {
    default void getReferenceCode(GetReferenceCode getReferenceCode){

    };

    default void referenceTraderCount(ReferenceTraderCount referenceTraderCount){

    };
}
