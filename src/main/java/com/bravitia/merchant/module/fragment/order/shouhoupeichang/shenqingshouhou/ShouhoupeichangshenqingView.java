/*
 * Defines the callbacks the claim presenter calls: claim info and reasons, one upload slot per
 * type label, error messages, and the submit result, which is null when submission failed.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou;

import com.bravitia.merchant.bean.AddClaimApply;
import com.bravitia.merchant.bean.ClaimApplyInfo;
import com.bravitia.merchant.bean.GetClaimApplyReasons;
import com.bravitia.merchant.bean.GoodsImg;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseView;

public interface ShouhoupeichangshenqingView extends BaseView {
    void getClaimApplyInfo(ClaimApplyInfo claimApplyInfo);

    void getClaimApplyReasons(List<GetClaimApplyReasons> getClaimApplyReasons);

    void uploadImage1(GoodsImg goodsImg);

    void uploadImage2(GoodsImg goodsImg);

    void uploadImage3(GoodsImg goodsImg);

    void showError(String error);

    void addClaimApply(AddClaimApply addClaimApply);
}
