/*
 * Runs the coupon availability check through CouponModel and shows a loading dialog while the
 * request is in flight. A successful reply goes to the attached view's onOptimalCombineCoupons; if
 * the view has detached, the reply is dropped. Both onComplete and onError dismiss the dialog, so
 * it closes whether the request ends normally or fails.
 */
package com.bravitia.merchant.module.fragment.order.daiguyong.baojiayouhuijuan;

import androidx.fragment.app.FragmentActivity;

import com.bravitia.merchant.bean.OptimalCombineCouponBean;
import com.bravitia.merchant.model.CouponModel;
import com.bravitia.merchant.model.ICouponModel;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;

public class BaojiadaijinjuanPresenter extends BasePresenter<BaojiadaijinjuanView> {
    private ICouponModel couponModel;
    public BaojiadaijinjuanPresenter(FragmentActivity context) {
        couponModel = new CouponModel(context);
    }
    public void isCouponsAvailable(String OrderId,String quotedId, List<String> earListNo){
        //显示等待框
        showLoadingDialog();
        couponModel.isCouponsAvailable(OrderId,quotedId,earListNo, new BaseObserver<OptimalCombineCouponBean>() {
            @Override
            public void onSuccess(OptimalCombineCouponBean optimalCombineCoupons) {
                // Keeps the reply from reaching a view that has already been detached, such as a
                // closed screen.
                if (isAttach()) {
                    getBaseView().onOptimalCombineCoupons(optimalCombineCoupons);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                //隐藏等待框
                dismissLoadingDialog();
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                super.onError(baseErrorBean);
                //隐藏等待框
                dismissLoadingDialog();
            }
        });

    }



}
