/*
 * Runs the wallet screen's three network calls through RetrofitUtils, subscribing on the io
 * scheduler and delivering on the main thread, and passes the results to WallView. Each call shows
 * the loading dialog first but closes it at a different point. A successful finance account fetch
 * closes it in onComplete; the other paths close it in onSuccess or onError. The view is called
 * back only while isAttach() is true.
 */
package com.bravitia.merchant.module.fragment.wall;

import com.bravitia.merchant.bean.BooleanBean;
import com.bravitia.merchant.bean.GetFinanceAccount;
import com.bravitia.merchant.bean.UserCouponInfo;
import com.bravitia.merchant.service.IAccountApiService;
import com.bravitia.merchant.service.ICouponApiService;
import com.bravitia.merchant.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

public class WallPresenter extends BasePresenter<WallView> {
    /**
     * While the view is attached, every outcome becomes onFinanceAccount or onFinanceAccountError,
     * which is how the activity's pull-to-refresh ends.
     */
    public void getFinanceAccount() {
        showLoadingDialog();
        RetrofitUtils.create(IAccountApiService.class).getFinanceAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<GetFinanceAccount>() {
                @Override
                public void onSuccess(GetFinanceAccount bean) {
                    if (!isAttach()) return;
                    // A null bean or result is reported to the view as an error, so the refresh
                    // indicator still ends in that case.
                    if (bean != null && bean.getResult()!=null) {
                        getBaseView().onFinanceAccount(bean);
                    } else {
                        getBaseView().onFinanceAccountError("");
                    }

                }

                @Override
                public void onError(BaseErrorBean baseErrorBean) {
                    if (!isAttach()) return;
                    dismissLoadingDialog();
                    // The server message goes to the view, which only ends the refresh with
                    // fail().
                    getBaseView().onFinanceAccountError(baseErrorBean.getMsg());
                }

                @Override
                public void onComplete() {
                    // Closes the dialog on the success path, because onSuccess here does not.
                    dismissLoadingDialog();
                    super.onComplete();
                }
            });
    }

    /**
     * Errors are not reported to the view, so the coupon views keep their previous state after a
     * failure.
     */
    public void getUserCouponInfo(String activityCode) {
        showLoadingDialog();
        RetrofitUtils.create(ICouponApiService.class).getUserCouponInfo(activityCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserCouponInfo>() {
                    @Override
                    public void onSuccess(UserCouponInfo bean) {
                        // Closed before the isAttach check so the dialog goes away even when the
                        // view has detached.
                        dismissLoadingDialog();
                        if (!isAttach()) return;
                        // A null bean or payload sends nothing to the view.
                        if (bean != null && bean.payload != null) {
                            getBaseView().onUserCouponInfo(bean.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    public void validateWithdrawalsCondition() {
        showLoadingDialog();
        // Sends an empty map as the request argument.
        RetrofitUtils.create(IAccountApiService.class).validateWithdrawalsCondition(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BooleanBean>() {
                    @Override
                    public void onSuccess(BooleanBean bean) {
                        dismissLoadingDialog();
                        if (!isAttach()) return;
                        if (bean != null && bean.payload != null) {
                            // Only a non-null payload is passed on, and the activity unboxes it.
                            getBaseView().onValidateWithdrawalsCondition(bean.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        // A failure is only shown as a toast: the view gets no callback and no
                        // screen opens.
                        ToastUtils.show(baseErrorBean.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
