/*
 * Wraps the message endpoints of IChatApiService: marking messages read, loading message details
 * and category info, and checking whether a pay order is closed. Each method seeds a BaseLiveData
 * with a loading wrapper around an empty bean, starts the request and returns the live data. The
 * observer then sets success for any non-null response, or an error otherwise. Parameters are
 * built by the caller, and the map-taking methods forward the map unchanged.
 */
package com.bravitia.merchant.repository;

import androidx.lifecycle.Lifecycle;

import com.bravitia.merchant.base.mvvm.BaseLiveData;
import com.bravitia.merchant.base.mvvm.BaseLiveDataWrapper;
import com.bravitia.merchant.base.mvvm.BaseRepository;
import com.bravitia.merchant.bean.BooleanBean;
import com.bravitia.merchant.bean.IntegeBean;
import com.bravitia.merchant.bean.MsgListBean;
import com.bravitia.merchant.bean.MsgListInfoBean;
import com.bravitia.merchant.service.IChatApiService;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;

/**
 * No flag setters are called on any live data here, so loading and error toast behaviour come from
 * the defaults.
 */
public class MsgRespository extends BaseRepository<IChatApiService> {

    public MsgRespository(Lifecycle lifecycle) {
        super(lifecycle);
    }

    /**
     * 设置消息为已读
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<IntegeBean>> setMessageToRead(HashMap<String, Object> params) {
        // The caller's map goes to the service as given; this method adds no keys and checks none.
        BaseLiveData<BaseLiveDataWrapper<IntegeBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new IntegeBean()),true);
        // The three message queries use the plain rxjava helper, while orderHasClosed below uses
        // rxjavaWithLoading.
        rxjava(apiService().setMessageToRead(params),  new BaseObserver<IntegeBean>() {
            @Override
            public void onSuccess(IntegeBean integeBean) {
                // Any non-null bean is a success, and its contents are not read here.
                if (integeBean != null) {
                    liveData.setValue(success(integeBean));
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
     * 查询消息详情
     * @param params
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<MsgListBean>> getMessageInfos(HashMap<String, Object> params) {
        // Same seeded loading value and null check as setMessageToRead; only the bean type and
        // endpoint differ.
        BaseLiveData<BaseLiveDataWrapper<MsgListBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new MsgListBean()),true);
        rxjava(apiService().getMessageInfos(params),  new BaseObserver<MsgListBean>() {
            @Override
            public void onSuccess(MsgListBean msgListBean) {
                if (msgListBean != null) {
                    liveData.setValue(success(msgListBean));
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
     * 查询消息分类信息
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<MsgListInfoBean>> getMessageCategoriesInfo() {
        // Takes no parameters, so the category request carries nothing from the caller.
        BaseLiveData<BaseLiveDataWrapper<MsgListInfoBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new MsgListInfoBean()),true);
        rxjava(apiService().getMessageCategoriesInfo(),  new BaseObserver<MsgListInfoBean>() {
            @Override
            public void onSuccess(MsgListInfoBean msgListInfoBean) {
                if (msgListInfoBean != null) {
                    liveData.setValue(success(msgListInfoBean));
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
     * 通过订单id判断订单是否已关闭
     * @param payOrderId
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<BooleanBean>> orderHasClosed(String payOrderId){
        // The order id string goes straight to the service; a null or empty id is not rejected
        // here.
        BaseLiveData<BaseLiveDataWrapper<BooleanBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new BooleanBean()),true);
        rxjavaWithLoading(apiService().orderHasClosed(payOrderId), new BaseObserver<BooleanBean>() {
            @Override
            public void onSuccess(BooleanBean booleanBean) {
                // The success value carries the bean unread, so the observer must inspect it to
                // learn the order's state.
                if (booleanBean != null) {
                    liveData.setValue(success(booleanBean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                // Failures reaching the observer are forwarded unchanged as an error value.
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }
}
