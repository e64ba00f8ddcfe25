/*
 * Declares the chat data requests a caller can make, each taking only a BaseObserver typed to the
 * result bean it receives.
 */
package com.bravitia.merchant.model;

import com.tencent.qcloud.tuikit.tuichat.ui.view.bean.IMUserBean;
import com.bravitia.merchant.bean.IMUnReadCountBean;
import com.bravitia.merchant.bean.IntegeBean;
import com.bravitia.merchant.bean.ServiceNoticeBean;

import quaralix.esaisj.basic_core.base.BaseObserver;

public interface IChatModel {
    void getImUserSig(BaseObserver<IMUserBean> baseObserver);

    void getServiceNoticeInfo(BaseObserver<ServiceNoticeBean> serviceNoticeBean);

    /**
     * Delivers an IntegeBean, the same result type that getAllUnReadMessageCount uses.
     */
    void getServiceNoticeUnReadMessageCount(BaseObserver<IntegeBean> bean);

    void getIMUnReadMessageCount(BaseObserver<IMUnReadCountBean> bean);

    void getAllUnReadMessageCount(BaseObserver<IntegeBean> bean);

}
