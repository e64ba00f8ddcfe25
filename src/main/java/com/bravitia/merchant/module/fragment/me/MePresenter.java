/*
 * Runs four network calls (mall account info, finance account, logout and user coupon info), each
 * created through RetrofitUtils, subscribed on the IO scheduler and observed on the Android main
 * thread. Results go to the attached MeView. Every onSuccess checks isAttach first, since a
 * response can arrive after the view has left. Loading dialogs are shown by some calls and closed
 * in onError, onComplete or onSuccess, depending on the call.
 */
package com.bravitia.merchant.module.fragment.me;

import com.bravitia.merchant.bean.GetFinanceAccount;
import com.bravitia.merchant.bean.GetMallApiAccountInfo;
import com.bravitia.merchant.bean.UserCouponInfo;
import com.bravitia.merchant.service.IAccountApiService;
import com.bravitia.merchant.service.ICouponApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

public class MePresenter extends BasePresenter<MeView> {

    /**
     * showLoading decides whether the dialog opens, and it is also passed back to
     * onMallApiAccountInfo, so the view knows whether this request showed one. onSuccess leaves
     * dismissal to onError or onComplete.
     */
    public void getMallApiAccountInfo(boolean showLoading) {

        if (showLoading) {
            showLoadingDialog();
        }

        RetrofitUtils.create(IAccountApiService.class).getMallAccountInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GetMallApiAccountInfo>() {
            @Override
            public void onSuccess(GetMallApiAccountInfo bean) {

                if (!isAttach()) {
                    return;
                }

                getBaseView().onMallApiAccountInfo(bean, showLoading);
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                // Dismissed before the attach check, so the dialog closes even when the view is
                // gone.
                dismissLoadingDialog();
                if (!isAttach()) {
                    return;
                }
                getBaseView().onErrorToast(baseErrorBean.getMsg());
            }

            @Override
            public void onComplete() {

                // Called whether or not showLoading was true, then BaseObserver's own completion
                // runs.
                dismissLoadingDialog();
                super.onComplete();
            }
        });
    }

    /**
     * Shows no dialog of its own. A null bean or null result is dropped without telling the view.
     */
    public void getFinanceAccount() {


        RetrofitUtils.create(IAccountApiService.class).getFinanceAccount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GetFinanceAccount>() {
            @Override
            public void onSuccess(GetFinanceAccount bean) {

                if (!isAttach()) {
                    return;
                }

                if (bean != null && bean.getResult() != null) {
                    getBaseView().onFinanceAccount(bean);
                }


            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                dismissLoadingDialog();
                if (!isAttach()) {
                    return;
                }
                getBaseView().onErrorToast(baseErrorBean.getMsg());
            }

            @Override
            public void onComplete() {

                dismissLoadingDialog();
                super.onComplete();
            }
        });
    }

    /**
     * view.logout runs after both success and error, so the screen logs out locally even when the
     * server call fails. A detached view receives neither.
     */
    public void logout() {

        showLoadingDialog();
        RetrofitUtils.create(IAccountApiService.class).Logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {

                if (!isAttach()) {
                    return;
                }

                getBaseView().logout();

            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                dismissLoadingDialog();
                if (!isAttach()) {
                    return;
                }
                getBaseView().logout();
            }

            @Override
            public void onComplete() {

                dismissLoadingDialog();
                super.onComplete();
            }
        });
    }

    /**
     * Always shows the dialog and closes it inside onSuccess. Only a non-null payload reaches the
     * view, and errors only close the dialog.
     */
    public void getUserCouponInfo(String activityCode) {

        showLoadingDialog();
        RetrofitUtils.create(ICouponApiService.class).getUserCouponInfo(activityCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UserCouponInfo>() {
            @Override
            public void onSuccess(UserCouponInfo bean) {
                dismissLoadingDialog();
                if (!isAttach()) {
                    return;
                }
                if (bean != null && bean.payload != null){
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
}
