/*
 * Fetches chat-related data from the server: the IM user signature, the service-notice info and
 * three unread-message counts. Every method follows one pattern: it calls a no-argument endpoint
 * on the IChatApiService supplied by the base class and passes that call, with the caller's
 * observer, to the inherited rxjava helper. Results therefore reach the observer instead of being
 * returned, and the class keeps no fields of its own.
 */
package com.bravitia.merchant.model;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tuikit.tuichat.ui.view.bean.IMUserBean;
import com.bravitia.merchant.bean.IMUnReadCountBean;
import com.bravitia.merchant.bean.IntegeBean;
import com.bravitia.merchant.bean.ServiceNoticeBean;
import com.bravitia.merchant.service.IChatApiService;

import quaralix.esaisj.basic_core.base.BaseModel;
import quaralix.esaisj.basic_core.base.BaseObserver;

public class ChatModel extends BaseModel<IChatApiService> implements IChatModel {

    public ChatModel(FragmentActivity activity) {
        super(activity);
    }


    @Override
    public void getImUserSig(BaseObserver<IMUserBean> baseObserver) {
        rxjava(apiService().getImUserSig(), baseObserver);
    }

    @Override
    public void getServiceNoticeInfo(BaseObserver<ServiceNoticeBean> serviceNoticeBean) {
        rxjava(apiService().getServiceNoticeInfo(), serviceNoticeBean);
    }

    @Override
    public void getServiceNoticeUnReadMessageCount(BaseObserver<IntegeBean> bean) {
        rxjava(apiService().getUnReadMessageCount(), bean);
    }

    @Override
    public void getIMUnReadMessageCount(BaseObserver<IMUnReadCountBean> bean) {
        rxjava(apiService().getIMUnReadMessageCount(), bean);
    }

    @Override
    public void getAllUnReadMessageCount(BaseObserver<IntegeBean> bean) {
        rxjava(apiService().getAllUnReadMessageCount(), bean);
    }


}
