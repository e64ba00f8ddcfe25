/*
 * Serves the account screens by forwarding each request to an AccountSaveRespository: fund log
 * detail and statistics, favourable statistics, merchant certification, mall API account info,
 * authorization bindings and logout. Each method returns the repository's BaseLiveData as is. The
 * view model keeps no fields of its own, so observers must hold on to the returned objects.
 */
package com.bravitia.merchant.viewmodel;

import com.bravitia.merchant.base.mvvm.BaseLiveData;
import com.bravitia.merchant.base.mvvm.BaseLiveDataWrapper;
import com.bravitia.merchant.base.mvvm.BaseViewModel;
import com.bravitia.merchant.bean.FavourableStatisticsBean;
import com.bravitia.merchant.bean.FundLogBean;
import com.bravitia.merchant.bean.FundLogDetail;
import com.bravitia.merchant.bean.GetAuthorizationBindingList;
import com.bravitia.merchant.bean.GetMallApiAccountInfo;
import com.bravitia.merchant.bean.MerchantCertificationBean;
import com.bravitia.merchant.repository.AccountSaveRespository;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseBean;

public class AccountSaveViewModel extends BaseViewModel<AccountSaveRespository> {
    @Override
    protected AccountSaveRespository initRepository() {
        // The repository is tied to the lifecycle of mLifecycleOwner, so the owner must already be
        // set when initRepository runs.
        return new AccountSaveRespository(mLifecycleOwner.getLifecycle());
    }

    /**
     * No setup is needed here because the class holds no LiveData fields.
     */
    @Override
    protected void onCreated() {

    }

    /**
     * The map is handed over unchanged; its keys are whatever the repository's request expects.
     */
    public BaseLiveData<BaseLiveDataWrapper<FundLogDetail>> getFundLogInAndOutDetail(HashMap<String, String> map){
        return mRepository.getFundLogInAndOutDetail(map);
    }

    public BaseLiveData<BaseLiveDataWrapper<FundLogBean>> getFundLogStatistics(){
        return mRepository.getFundLogStatistics();
    }

    public BaseLiveData<BaseLiveDataWrapper<FavourableStatisticsBean>> getFavourableStatistics(){
        return mRepository.getFavourableStatistics();
    }

    public BaseLiveData<BaseLiveDataWrapper<MerchantCertificationBean>> getMerchantCertification(){
        return mRepository.getMerchantCertification();
    }

    public BaseLiveData<BaseLiveDataWrapper<GetMallApiAccountInfo>> getMallApiAccountInfo(){
        return mRepository.getMallApiAccountInfo();
    }
    public BaseLiveData<BaseLiveDataWrapper<GetAuthorizationBindingList>> getAuthorizationBindingList(){
        return mRepository.getAuthorizationBindingList();
    }

    public BaseLiveData<BaseLiveDataWrapper<BaseBean>> logout(){
        return mRepository.logout();
    }
}
