/*
 * Serves the message centre: category summaries, a message list filtered by a parameter map,
 * marking messages as read, and checking whether a payment order has closed. Each method forwards
 * to MsgRespository and returns its BaseLiveData. The view model holds no fields, and onCreated
 * does nothing.
 */
package com.bravitia.merchant.viewmodel;

import com.bravitia.merchant.base.mvvm.BaseLiveData;
import com.bravitia.merchant.base.mvvm.BaseLiveDataWrapper;
import com.bravitia.merchant.base.mvvm.BaseViewModel;
import com.bravitia.merchant.bean.BooleanBean;
import com.bravitia.merchant.bean.IntegeBean;
import com.bravitia.merchant.bean.MsgListBean;
import com.bravitia.merchant.bean.MsgListInfoBean;
import com.bravitia.merchant.repository.MsgRespository;

import java.util.HashMap;

public class MsgViewModel extends BaseViewModel<MsgRespository> {
    @Override
    protected MsgRespository initRepository() {
        return new MsgRespository(mLifecycleOwner.getLifecycle());
    }

    @Override
    protected void onCreated() {

    }
    public BaseLiveData<BaseLiveDataWrapper<MsgListInfoBean>> getMessageCategoriesInfo() {
        return mRepository.getMessageCategoriesInfo();
    }

    /**
     * The map's keys and values go to the repository unchanged, so paging and filters are whatever
     * the caller puts in.
     */
    public BaseLiveData<BaseLiveDataWrapper<MsgListBean>> getMessageInfos(HashMap<String, Object> map) {
        return mRepository.getMessageInfos(map);
    }

    /**
     * The count of affected messages, or whatever IntegeBean carries, comes back on the returned
     * LiveData.
     */
    public BaseLiveData<BaseLiveDataWrapper<IntegeBean>> setMessageToRead(HashMap<String, Object> map) {
        return mRepository.setMessageToRead(map);
    }
    /**
     * The order id is forwarded as is, and the closed state comes back as a BooleanBean.
     */
    public BaseLiveData<BaseLiveDataWrapper<BooleanBean>> orderHasClosed(String payOrderId) {
        return mRepository.orderHasClosed(payOrderId);
    }
}
