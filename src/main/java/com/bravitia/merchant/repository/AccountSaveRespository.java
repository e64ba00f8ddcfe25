/*
 * Serves the account screens with one pattern per method. Each method builds a BaseLiveData and
 * passes it, with the IAccountApiService request and an observer, to the inherited rxjava helper
 * (rxjavaCustomer for logout). It then returns the LiveData at once, so the caller observes the
 * later result. Both observer callbacks write into that same LiveData, so a caller gets the
 * loading seed and then the outcome. The boolean given to each BaseLiveData is true only for
 * account info and logout, and setShowErrorToast(false) is applied to the coupon statistics and
 * logout only.
 */
package com.bravitia.merchant.repository;

import androidx.lifecycle.Lifecycle;

import com.bravitia.merchant.base.mvvm.BaseLiveData;
import com.bravitia.merchant.base.mvvm.BaseLiveDataWrapper;
import com.bravitia.merchant.base.mvvm.BaseRepository;
import com.bravitia.merchant.bean.FavourableStatisticsBean;
import com.bravitia.merchant.bean.FundLogBean;
import com.bravitia.merchant.bean.FundLogDetail;
import com.bravitia.merchant.bean.GetAuthorizationBindingList;
import com.bravitia.merchant.bean.GetMallApiAccountInfo;
import com.bravitia.merchant.bean.MerchantCertificationBean;
import com.bravitia.merchant.service.IAccountApiService;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;

/**
 * Account and security calls (also the fund centre statistics): each returns a BaseLiveData seeded in
 * the loading state with an empty bean, later set to success or error. A null reply becomes an error
 * with an empty BaseErrorBean.
 */
public class AccountSaveRespository extends BaseRepository<IAccountApiService> {

    /**
     * The Lifecycle goes to BaseRepository unchanged; every method here relies on that base for
     * apiService() and the rxjava helpers.
     */
    public AccountSaveRespository(Lifecycle lifecycle) {
        super(lifecycle);
    }

    /**
     * 资金中心-查询资金列表
     * @param map 查询参数
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<FundLogDetail>> getFundLogInAndOutDetail(HashMap<String, String> map) {
        // The list has its own refresh indicator, so no loading dialog is shown.
        BaseLiveData<BaseLiveDataWrapper<FundLogDetail>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new FundLogDetail()), false);
        // The query map is passed to the service untouched, so its keys and values are entirely
        // the caller's.
        rxjava(liveData, apiService().getFundLogInAndOutDetail(map), new BaseObserver<FundLogDetail>() {
            @Override
            public void onSuccess(FundLogDetail fundLogDetail) {
                // This check means a success wrapper never carries null data, so observers can
                // read the bean without a null check.
                if (fundLogDetail != null) {
                    liveData.setValue(success(fundLogDetail));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        // Returned while still in the loading state; the result is set later by the observer, so
        // callers must observe it rather than read the value once.
        return liveData;
    }

    /**
     * 资金中心-统计
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<FundLogBean>> getFundLogStatistics() {
        // Takes no parameters; like the fund list, it starts with an empty FundLogBean and a false
        // flag.
        BaseLiveData<BaseLiveDataWrapper<FundLogBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new FundLogBean()), false);
        rxjava(liveData, apiService().getFundLogStatistics(), new BaseObserver<FundLogBean>() {
            @Override
            public void onSuccess(FundLogBean fundLogBean) {
                if (fundLogBean != null) {
                    liveData.setValue(success(fundLogBean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }

    /**
     * 优惠券统计
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<FavourableStatisticsBean>> getFavourableStatistics() {
        // Calls getStatisticsDetail on the service; the method name differs from the endpoint
        // name, which matters when searching for the request.
        BaseLiveData<BaseLiveDataWrapper<FavourableStatisticsBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new FavourableStatisticsBean()), false);
        // Failures stay quiet: the screen keeps its figures from the fund statistics.
        liveData.setShowErrorToast(false);
        rxjava(liveData, apiService().getStatisticsDetail(), new BaseObserver<FavourableStatisticsBean>() {
            @Override
            public void onSuccess(FavourableStatisticsBean bean) {
                if (bean != null) {
                    liveData.setValue(success(bean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }

    /**
     * 查询商家认证信息
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<MerchantCertificationBean>> getMerchantCertification() {
        // Same flow as the others: an empty MerchantCertificationBean is the loading placeholder
        // until the reply replaces it.
        BaseLiveData<BaseLiveDataWrapper<MerchantCertificationBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new MerchantCertificationBean()), false);
        rxjava(liveData, apiService().getMerchantCertification(), new BaseObserver<MerchantCertificationBean>() {
            @Override
            public void onSuccess(MerchantCertificationBean bean) {
                if (bean != null) {
                    liveData.setValue(success(bean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }

    /**
     * 查询账户信息（登录手机号、登录/支付密码是否设置）
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<GetMallApiAccountInfo>> getMallApiAccountInfo() {
        // One of only two calls here that pass true to BaseLiveData; the other is logout.
        BaseLiveData<BaseLiveDataWrapper<GetMallApiAccountInfo>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new GetMallApiAccountInfo()), true);
        rxjava(liveData, apiService().getMallApiAccountInfo(), new BaseObserver<GetMallApiAccountInfo>() {
            @Override
            public void onSuccess(GetMallApiAccountInfo bean) {
                if (bean != null) {
                    liveData.setValue(success(bean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }

    /**
     * 查询授权绑定列表
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<GetAuthorizationBindingList>> getAuthorizationBindingList() {
        // Uses the same success/error mapping; the reply bean is delivered as returned, with no
        // filtering of the binding list.
        BaseLiveData<BaseLiveDataWrapper<GetAuthorizationBindingList>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new GetAuthorizationBindingList()), false);
        rxjava(liveData, apiService().getAuthorizationBindingList(), new BaseObserver<GetAuthorizationBindingList>() {
            @Override
            public void onSuccess(GetAuthorizationBindingList bean) {
                if (bean != null) {
                    liveData.setValue(success(bean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }

    /**
     * 退出登录
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<BaseBean>> logout() {
        // Uses the plain BaseBean type, so a caller can only tell success from error here and
        // cannot read fields specific to logout.
        BaseLiveData<BaseLiveDataWrapper<BaseBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new BaseBean()), true);
        // The caller signs out locally on any error, so no error text is shown here.
        liveData.setShowErrorToast(false);
        // The only call in this class sent through rxjavaCustomer instead of rxjava; the results
        // are mapped into the LiveData the same way.
        rxjavaCustomer(liveData, apiService().Logout(), new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean != null) {
                    liveData.setValue(success(baseBean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                // Errors still reach observers even though the toast is off, so the caller decides
                // what a failure means.
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }
}
