/*
 * Sends the order detail screen's requests for one order and hands each result back to the
 * attached DingdanxiangqingView. Four calls go through the private post helper, which POSTs one
 * form field through EasyHttp with a Bearer token and parses the raw JSON string into the
 * requested bean. The other calls use Retrofit services from RetrofitUtils, subscribed on the io
 * scheduler and observed on the main thread. Every callback that reaches getBaseView() first
 * checks isAttach(), so answers that arrive after the view detaches are dropped. getOrderMark,
 * getWorkerTimUserId and getImUserSig run without a loading dialog.
 */
package com.bravitia.merchant.module.fragment.order.dingdanxiangqing;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.qcloud.tuikit.tuichat.ui.view.bean.IMUserBean;
import com.bravitia.merchant.bean.ConfirmOrder;
import com.bravitia.merchant.bean.DeleteOrderByPayOrderId;
import com.bravitia.merchant.bean.GetConfirmCode;
import com.bravitia.merchant.bean.GetMallOrdertail;
import com.bravitia.merchant.bean.IMMasterBean;
import com.bravitia.merchant.bean.OrderMarkBean;
import com.bravitia.merchant.bean.UrgeProviderToService;
import com.bravitia.merchant.bean.urgerBean;
import com.bravitia.merchant.model.ChatModel;
import com.bravitia.merchant.service.IChatApiService;
import com.bravitia.merchant.service.IOrderApiService;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

/**
 * 订单详情的请求：商品与图片、订单标记、取消订单、完工验证码、确认验收、催单、联系师傅的 IM 账号。
 * EasyHttp 请求手动带上 token；回调前都先判断 isAttach()。
 */
public class DingdanxiangqingPresenter extends BasePresenter<DingdanxiangqingView> {

    /**
     * 催单场景：催促师傅上门服务
     */
    public static final int URGE_SCENE_SERVICE = 1;

    /**
     * 订单商品、订单图片、师傅电话
     */
    public void getMallOrdertail(String payOrderId) {
        // Sends the id under the key PayOrderId. The parsed GetMallOrdertail reaches the view only
        // when it is non-null and the view is still attached.
        post("api/MallOrderdetail/GetMallOrdertail?_c=1", "PayOrderId", payOrderId, GetMallOrdertail.class,
                result -> getBaseView().getMallOrdertail(result));
    }

    /**
     * 订单标记（颜色 + 备注）
     */
    public void getOrderMark(String payOrderId) {
        RetrofitUtils.create(IOrderApiService.class).getTradeOrderTagByOrderId(payOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderMarkBean>() {
                    @Override
                    public void onSuccess(OrderMarkBean bean) {
                        // Only a non-null bean is forwarded, but its payload is passed on without
                        // a null check.
                        if (isAttach() && bean != null) {
                            getBaseView().getOrderMark(bean.payload);
                        }
                    }

                    // 没有标记时不提示
                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                    }
                });
    }

    /**
     * 取消订单
     */
    public void deleteOrderByPayOrderId(String payOrderId) {
        // The single id is sent under the plural key PayOrderIds, unlike the other order calls in
        // this class.
        post("api/OrderManage/DeleteOrderByPayOrderId?_c=1", "PayOrderIds", payOrderId, DeleteOrderByPayOrderId.class,
                result -> getBaseView().deleteOrderByPayOrderId(result));
    }

    /**
     * 完工验证码
     */
    public void getConfirmCode(String payOrderId) {
        post("api/OrderManage/GetConfirmCode?_c=1", "payOrderId", payOrderId, GetConfirmCode.class,
                result -> getBaseView().getConfirmCode(result));
    }

    /**
     * 商家确认验收
     */
    public void confirmOrder(String payOrderId) {
        // Like getConfirmCode, this sends the key as lowercase payOrderId. Parameter names differ
        // by endpoint, so changing their case changes what the server receives.
        post("api/OrderManage/ConfirmOrder?_c=1", "payOrderId", payOrderId, ConfirmOrder.class,
                result -> getBaseView().confirmOrder(result));
    }

    /**
     * 催促师傅上门服务，scene 原样回传给页面
     */
    public void urgeProviderToService(String payOrderId, int scene) {
        Map<String, Object> params = new HashMap<>();
        params.put("PayOrderId", payOrderId);
        // scene goes out as a string, so URGE_SCENE_SERVICE is sent as "1".
        params.put("scene", String.valueOf(scene));
        // The dialog opens before subscribing. Both onSuccess and onError dismiss it before
        // checking isAttach(), so it closes even when the view is gone.
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).UrgeProviderToService(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UrgeProviderToService>() {
                    @Override
                    public void onSuccess(UrgeProviderToService bean) {
                        dismissLoadingDialog();
                        if (isAttach() && bean != null) {
                            // scene is the method argument captured by this observer and returned
                            // unchanged, so the view can tell which urge this answer belongs to.
                            getBaseView().urgeProviderToService(bean, scene);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        if (isAttach()) {
                            getBaseView().getError(baseErrorBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 催促师傅施工
     */
    public void urgeConstruction(String payOrderId) {
        Map<String, Object> params = new HashMap<>();
        // This endpoint takes the id under orderId rather than PayOrderId.
        params.put("orderId", payOrderId);
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).urgeConstruction(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<urgerBean>() {
                    @Override
                    public void onSuccess(urgerBean bean) {
                        dismissLoadingDialog();
                        if (isAttach() && bean != null) {
                            getBaseView().urgeConstruction(bean);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        if (isAttach()) {
                            // Failures go to urgeConstructionFail with the whole error bean
                            // instead of getError, so the view decides how to present them.
                            getBaseView().urgeConstructionFail(baseErrorBean);
                        }
                    }
                });
    }

    /**
     * 师傅的 IM 账号
     */
    public void getWorkerTimUserId(String workerId) {
        RetrofitUtils.create(IChatApiService.class).getWorkerTimUserId(workerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IMMasterBean>() {
                    @Override
                    public void onSuccess(IMMasterBean bean) {
                        // A response without a payload is dropped silently, so the view is called
                        // only with an account to use.
                        if (isAttach() && bean != null && bean.payload != null) {
                            getBaseView().getWorkerTimUserId(bean.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (isAttach()) {
                            getBaseView().getError(baseErrorBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 商家自己的 IM 账号和签名
     */
    public void getImUserSig() {
        // getContext() must be a FragmentActivity for this cast, or it throws ClassCastException.
        new ChatModel((FragmentActivity) getContext()).getImUserSig(new BaseObserver<IMUserBean>() {
            @Override
            public void onSuccess(IMUserBean bean) {
                if (isAttach() && bean != null && bean.payload != null) {
                    getBaseView().onImUserSig(bean.payload);
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                if (isAttach()) {
                    getBaseView().getError(baseErrorBean.getMsg());
                }
            }
        });
    }

    /** What a post hands its parsed answer to. */
    private interface OnResult<T> {
        void onResult(T result);
    }

    /**
     * POSTs one parameter with the token, showing the loading dialog meanwhile; an error goes to
     * getError, an answer that parses goes to onResult.
     */
    private <T> void post(String url, String key, String value, Class<T> type, OnResult<T> onResult) {
        // The token is read from SettingsUtil on every call and sent as a Bearer Authorization
        // header, with value as the only form parameter.
        EasyHttp.post(url)
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params(key, value)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        // onError also dismisses the dialog, so it closes on failure whether or
                        // not onCompleted runs.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                        if (isAttach()) {
                            getBaseView().getError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The answer arrives as a raw string and is parsed here with Gson into
                        // type. If the parse gives null or the view has detached, the answer is
                        // dropped without calling onResult.
                        T result = GsonUtils.fromJson(s, type);
                        if (isAttach() && result != null) {
                            onResult.onResult(result);
                        }
                    }
                });
    }
}
