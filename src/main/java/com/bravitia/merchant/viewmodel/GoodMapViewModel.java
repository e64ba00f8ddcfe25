/*
 * Fetches and manages goods photos: system default photos by an id string, merchant photos page by
 * page, and deletion of merchant images by an id list. Each call goes to GoodMapRepository and
 * returns that repository's BaseLiveData. onCreated also prepares mapLiveData with a loading
 * wrapper around an empty GoodMapBean. However, getMerchantPhotos returns its own LiveData instead
 * of filling that field.
 */
package com.bravitia.merchant.viewmodel;

import com.bravitia.merchant.base.mvvm.BaseLiveData;
import com.bravitia.merchant.base.mvvm.BaseLiveDataWrapper;
import com.bravitia.merchant.base.mvvm.BaseViewModel;
import com.bravitia.merchant.bean.DeletePicBean;
import com.bravitia.merchant.bean.GoodMapBean;
import com.bravitia.merchant.bean.SystemPicBean;
import com.bravitia.merchant.repository.GoodMapRepository;

import java.util.List;

public class GoodMapViewModel extends BaseViewModel<GoodMapRepository> {
    public BaseLiveData<BaseLiveDataWrapper<GoodMapBean>> mapLiveData;
    @Override
    protected GoodMapRepository initRepository() {
        return new GoodMapRepository(mLifecycleOwner.getLifecycle());
    }

    @Override
    protected void onCreated() {
        initData();
    }
    private void initData() {
        mapLiveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new GoodMapBean()), true);
    }
    /**
     * The ids string is passed unchanged; its format is left to the repository.
     */
    public BaseLiveData<BaseLiveDataWrapper<SystemPicBean>> getSysDefaultGoodsPhoto(String  ids) {
        return mRepository.getSysDefaultGoodsPhoto(ids);
    }

    /**
     * Page number and size are forwarded without range checks.
     */
    public BaseLiveData<BaseLiveDataWrapper<GoodMapBean>> getMerchantPhotos(int pageNum, int pageSize) {
        return mRepository.getMerchantPhotos(pageNum, pageSize);
    }
    /**
     * The id list is forwarded as given; an empty list is not filtered out here.
     */
    public BaseLiveData<BaseLiveDataWrapper<DeletePicBean>> deleteMerchantImageById(List<String> ids) {
        return mRepository.deleteMerchantImageById(ids);
    }
}
