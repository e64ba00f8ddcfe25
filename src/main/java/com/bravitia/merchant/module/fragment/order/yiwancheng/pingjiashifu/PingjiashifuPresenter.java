/*
 * Submits a merchant's evaluation of a finished order and fetches the evaluation labels for a
 * given type, then reports each result to the attached PingjiashifuView. Both requests use
 * RetrofitUtils with RxJava. Network work runs on the io scheduler and the callbacks run on the
 * Android main thread. Each callback checks isAttach() before touching the view, so a response
 * that arrives after the view has detached is dropped. Failures from either request go to the
 * view's getError with the message taken from BaseErrorBean.
 */
package com.bravitia.merchant.module.fragment.order.yiwancheng.pingjiashifu;

import com.bravitia.merchant.bean.EvaluateLabelBean;
import com.bravitia.merchant.service.IOrderApiService;
import com.bravitia.merchant.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

public class PingjiashifuPresenter extends BasePresenter<PingjiashifuView> {


    /**
     * 提交评价
     */
    public void PostEvaluateToService(PingjiaModel model) {
        // Copies the eight model fields under the keys the server reads. HashMap accepts null
        // values, so a getter that returns null leaves a null entry rather than a missing key.
        HashMap<String, Object> map = new HashMap<>();
        map.put("payOrderId", model.getPayOrderId());
        map.put("merchantEvaluateType", model.getMerchantEvaluateType());
        map.put("merchantEvaluateLabel", model.getMerchantEvaluateLabel());
        map.put("merchantOrderScore", model.getMerchantOrderScore());
        map.put("merchantAttitudeScore", model.getMerchantAttitudeScore());
        map.put("merchantSkillScore", model.getMerchantSkillScore());
        map.put("merchantServiceScore", model.getMerchantServiceScore());
        map.put("merchantEvaluateContent", model.getMerchanteEvaluateContent());

        // The map is turned into a JSON request body with the content type
        // application/json;charset=utf-8. The io scheduler keeps the network call off the main
        // thread, and observeOn moves the callbacks back so the view can update the UI.
        RetrofitUtils.create(IOrderApiService.class)
                .postEvaluateToService(RetrofitUtils.convertParams(map, MediaType.parse("application/json;charset=utf-8")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // This returns early when the view is gone, for example if the screen
                        // closed before the response arrived.
                        if (!isAttach()) {
                            return;
                        }
                        // Only the code string "0" counts as success. Any other code, such as "1",
                        // shows a failure toast and does not notify the view.
                        if (isAttach() && bean.getCode().equals("0")) {
                            getBaseView().postEvaluateToService();
                        } else {
                            ToastUtils.show("提交评价失败！");
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) {
                            return;
                        }
                        // Network or server errors skip the toast and let the view decide how to
                        // show the message.
                        getBaseView().getError(baseErrorBean.getError());
                    }

                    @Override
                    public void onComplete() {
                        // This only delegates to BaseObserver and adds no handling of its own.
                        super.onComplete();

                    }
                });
    }


    /**
     * 获取评价标签信息
     */
    public void getEvaluateLabel(String merchantEvaluateType) {
        // The type string is sent unchanged. Unlike the submit call, this checks no response code,
        // so any bean that arrives successfully goes straight to the view.
        RetrofitUtils.create(IOrderApiService.class).getEvaluateLabel(merchantEvaluateType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EvaluateLabelBean>() {
                    @Override
                    public void onSuccess(EvaluateLabelBean bean) {
                        if (isAttach()) {
                            getBaseView().getEvaluateLabel(bean);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (!isAttach()) {
                            return;
                        }
                        getBaseView().getError(baseErrorBean.getError());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
