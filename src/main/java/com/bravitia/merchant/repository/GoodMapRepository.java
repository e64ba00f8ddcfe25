/*
 * Loads system default photos and merchant photos, and deletes merchant photos, through
 * IGoodsApiService. Each method creates an empty BaseLiveData, starts the request with
 * rxjavaWithLoading and returns the live data. The observer later sets success when the response
 * has a non-null payload, or a generic error otherwise. Request failures are forwarded unchanged.
 */
package com.bravitia.merchant.repository;

import androidx.lifecycle.Lifecycle;

import com.bravitia.merchant.base.mvvm.BaseLiveData;
import com.bravitia.merchant.base.mvvm.BaseLiveDataWrapper;
import com.bravitia.merchant.base.mvvm.BaseRepository;
import com.bravitia.merchant.bean.DeletePicBean;
import com.bravitia.merchant.bean.GoodMapBean;
import com.bravitia.merchant.bean.SystemPicBean;
import com.bravitia.merchant.service.IGoodsApiService;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.GsonUtil;

/**
 * Every call uses the two-argument rxjavaWithLoading and sets no flags on the live data, so the
 * defaults of BaseLiveData and BaseRepository apply.
 */
public class GoodMapRepository extends BaseRepository<IGoodsApiService> {
    public GoodMapRepository(Lifecycle lifecycle) {
        super(lifecycle);
    }

    /**
     * 加载系统默认图
     *
     * @param id
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<SystemPicBean>> getSysDefaultGoodsPhoto(String id) {
        BaseLiveData<BaseLiveDataWrapper<SystemPicBean>> liveData = new BaseLiveData<>();
        rxjavaWithLoading(apiService().getSysDefaultGoodsPhoto(id), new BaseObserver<SystemPicBean>() {
            @Override
            public void onSuccess(SystemPicBean systemPicBean) {
                // Success depends only on payload; a response with a null payload becomes an error
                // with an empty BaseErrorBean.
                if (systemPicBean.payload != null) {
                    liveData.setValue(success(systemPicBean));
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
     * 获取商户的图片
     * @param page
     * @param pagesize
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<GoodMapBean>> getMerchantPhotos(int page,int pagesize) {
        BaseLiveData<BaseLiveDataWrapper<GoodMapBean>> liveData = new BaseLiveData<>();
        // page and pagesize reach the service without range checks, so a zero or negative value is
        // sent as given.
        rxjavaWithLoading(apiService().getMerchantPhotos(page,pagesize), new BaseObserver<GoodMapBean>() {
            @Override
            public void onSuccess(GoodMapBean goodMapBean) {
                if (goodMapBean.payload != null) {
                    liveData.setValue(success(goodMapBean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                // Failures from the paging request are forwarded as the same bean the base
                // observer received.
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }

    public BaseLiveData<BaseLiveDataWrapper<DeletePicBean>> deleteMerchantImageById(List<String> id) {
        BaseLiveData<BaseLiveDataWrapper<DeletePicBean>> liveData = new BaseLiveData<>();
        // The whole id list is serialized by GsonUtil and sent as one JSON body, so deleting three
        // images is one request, not three. An empty list still sends a request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJson(id));
        rxjavaWithLoading(apiService().deleteMerchantImageById(body), new BaseObserver<DeletePicBean>() {
            @Override
            public void onSuccess(DeletePicBean deletePicBean) {
                // Deletion is reported as successful only when the response carries a payload.
                if (deletePicBean.payload != null) {
                    liveData.setValue(success(deletePicBean));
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
}
