/*
 * Fetches undo-reason data for an after-sales apply and submits the undo, reporting each outcome
 * to an attached ChexiaoshouhouView. getActivistOrderList makes an authorized GET and parses the
 * raw body itself. undoCustomerServiceApply posts a field map through a Retrofit service that
 * hands back a parsed bean. Both show a loading dialog while the request runs and call the view
 * only when isAttach() is true.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu.chexiaoshouhou;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.GetUndoCustomerServiceApplyReason;
import com.bravitia.merchant.bean.UndoCustomerServiceApply;
import com.bravitia.merchant.service.IOrderApiService;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

public class ChexiaoshouhouPresenter extends BasePresenter<ChexiaoshouhouView> {

    /**
     * The token is read again on each call, so the current token is the one sent. The id travels
     * as the Id parameter of the GET.
     */
    public void getActivistOrderList(String id) {
        EasyHttp.get("api/Aftersales/GetUndoCustomerServiceApplyReason")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("Id", id)
                .execute(new SimpleCallBack<String>() {  //实现callback接口
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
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
                        // A response whose code is not 0 reaches no view callback at all, neither
                        // the reason callback nor getError.
                        GetUndoCustomerServiceApplyReason getUndoCustomerServiceApplyReason = GsonUtils.fromJson(s, GetUndoCustomerServiceApplyReason.class);//JSON解析
                        if (getUndoCustomerServiceApplyReason.getCode() == 0 && isAttach()) {
                            getBaseView().getUndoCustomerServiceApplyReason(getUndoCustomerServiceApplyReason);

                        }
                    }
                });
    }
    /**
     * showLoadingDialog runs before subscribing, so the dialog is up before the request leaves.
     * The boolean is sent as text, e.g. String.valueOf(false) gives "false", and Source is always
     * the constant "3".
     */
    public void undoCustomerServiceApply(String ApplyId,String Reason,String UndoInstructions,boolean IsPayEmptyRunningFee) {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ApplyId", ApplyId);
        map.put("Reason", Reason);
        map.put("UndoInstructions", UndoInstructions);
        map.put("IsPayEmptyRunningFee", String.valueOf(IsPayEmptyRunningFee));
        map.put("Source", "3");
        // The request runs on the io scheduler and results arrive on the Android main thread,
        // which the view callbacks below need because they update the UI.
        RetrofitUtils.create(IOrderApiService.class).UndoCustomerServiceApply(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UndoCustomerServiceApply>() {

                    @Override
                    public void onSuccess(UndoCustomerServiceApply getClaimApply) {
                        if (isAttach()) {
                            getBaseView().UndoCustomerServiceApply(getClaimApply);
                        }

                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        if (isAttach()) {
                            getBaseView().errorServiceApply(baseErrorBean);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        // The dialog is closed first, then BaseObserver's own completion handling
                        // still runs.
                        super.onComplete();
                    }
                });
    }
}
