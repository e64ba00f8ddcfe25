/*
 * Callbacks through which the hire presenter returns its results. onMallOrderDetail has an empty
 * default body, so an implementer only overrides it if it uses the order detail.
 */
package com.bravitia.merchant.module.fragment.order.daiguyong.guyongshifu;

import com.bravitia.merchant.bean.GetMallOrdertail;
import com.bravitia.merchant.bean.OptimalCombinCoupons;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseView;

public interface GuyongshifuView extends BaseView {

    void onSelectQuoted(BaseBean bean);

    void onOptimalCombineCoupons(List<OptimalCombinCoupons.DataBean> payload);

    void showError(BaseErrorBean baseBean);

    default void onMallOrderDetail(GetMallOrdertail getMallOrdertail) {
    }
}
