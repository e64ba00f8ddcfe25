/*
 * Presenter for the list of worker quotes on an order. It loads pages of locked quotes and reads
 * whether workers are favourited or blocked. It also sends the favourite, unfavourite, block and
 * unblock requests. The page number sk is shared state across list calls. The list goes through
 * Retrofit and RxJava, while the relationship calls use EasyHttp and parse raw string bodies with
 * Gson. All four change calls use the same success test, then hand the view the legacyId and a
 * fixed status message.
 */
package com.bravitia.merchant.module.fragment.order.daiguyong.shifubaojia;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bravitia.merchant.bean.GetLockQuotedInfo;
import com.bravitia.merchant.bean.UpdateWorkerRelationshipStatusData;
import com.bravitia.merchant.bean.WorkerRelationshipStatusData;
import com.bravitia.merchant.service.IWorkerApiService;
import com.bravitia.merchant.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

public class ShifubaojiaPresenter extends BasePresenter<ShifubaojiaView> {
    /**
     * Page counter for GetLockQuotedInfo. It starts at 1, a refresh resets it to 1, and any other
     * call adds one first. For example, a refresh followed by two load-more calls sends 1, then 2,
     * then 3.
     */
    private int sk = 1;

    /**
     * Requests one page of locked quotes for the pay order. The page size is fixed at 10, sk is
     * sent as the skip count, and sortBy is sent as a string.
     */
    public void GetLockQuotedInfo(String payOrderID, boolean isRefresh, int sortBy) {
        if (isRefresh) {
            sk = 1;
        } else {
            sk = sk + 1;
        }

        showLoadingDialog();
        Map<String, String> obj = new HashMap<>();
        obj.put("PayOrderID", payOrderID);
        obj.put("MaxResultCount", String.valueOf(10));
        obj.put("SkipCount", String.valueOf(sk));
        obj.put("sortBy", "" + sortBy);

        // A service is created from RetrofitUtils for each call, and the shared scheduler
        // transformer is applied before subscribing.
        RetrofitUtils.create(IWorkerApiService.class)
                .postLockQuotedInfo(payOrderID, String.valueOf(10), String.valueOf(sk), "" + sortBy)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<GetLockQuotedInfo>() {
                    @Override
                    public void onSuccess(GetLockQuotedInfo bean) {
                        if (isAttach()) {
                            // sk is read when the response arrives, not when the request was sent,
                            // and is passed to the view with the page.
                            getBaseView().getLockQuotedInfo(bean, sk);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // On failure the error text is shown as a toast and the dialog is closed.
                        // The view is not told, and sk keeps the value it was advanced to.
                        ToastUtils.show(baseErrorBean.getError());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 获取师傅收藏或拉黑状态
     *
     * @param legacyIds 师傅的legacyIds
     */
    public void getWorkerRelationshipStatus(String legacyIds) {
        // Looks up the favourite or block status of the given workers. legacyIds is appended to
        // the query string as passed in.
        EasyHttp.get("merchant/relation/getWorkerRelationshipStatus?legacyIds=" + legacyIds)
                .execute(new SimpleCallBack<String>() {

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
                    }

                    @Override
                    public void onSuccess(String res) {
                        // The dialog is closed here as well as in onCompleted. The parsed result
                        // goes to the attached view without any check on its code.
                        dismissLoadingDialog();
                        WorkerRelationshipStatusData workerRelationshipStatusData = GsonUtils.fromJson(res, WorkerRelationshipStatusData.class);
                        if (isAttach()) {
                            getBaseView().getWorkerRelationshipStatus(workerRelationshipStatusData);
                        }
                    }
                });
    }

    /**
     * 收藏师傅
     */
    public void postFavoriteWorker(String legacyId) {
        // Marks the worker as a favourite. The legacyId goes into the query string, followed by
        // the _c=1 flag that each of these relationship posts carries.
        EasyHttp.post("merchant/relation/favoriteWorker?legacyId=" + legacyId + "&_c=1")
                .execute(new SimpleCallBack<String>() {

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
                    }

                    @Override
                    public void onSuccess(String res) {
                        UpdateWorkerRelationshipStatusData updateWorkerRelationshipStatusData = GsonUtils.fromJson(res, UpdateWorkerRelationshipStatusData.class);
                        // Success requires a parsed object, a code that is not blank and equals
                        // exactly "0", and a non-null payload. A code of "1", a blank code or a
                        // missing payload leads to no callback at all.
                        if (isAttach() && updateWorkerRelationshipStatusData != null
                                && !StringUtils.isTrimEmpty(updateWorkerRelationshipStatusData.getCode())
                                && updateWorkerRelationshipStatusData.getCode().equals("0")
                                && updateWorkerRelationshipStatusData.getPayload() != null) {

                            // The view receives the legacyId together with the fixed
                            // favourite-success message.
                            getBaseView().updateWorkerRelationshipStatus(legacyId, "收藏成功");
                        }
                    }
                });
    }

    /**
     * 取消收藏
     */
    public void cancelFavoriteWorker(String legacyId) {
        // Removes the favourite mark for the worker. The response goes through the same code "0"
        // and payload check as postFavoriteWorker.
        EasyHttp.post("merchant/relation/cancelFavoriteWorker?legacyId=" + legacyId + "&_c=1")
                .execute(new SimpleCallBack<String>() {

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
                    }

                    @Override
                    public void onSuccess(String res) {
                        UpdateWorkerRelationshipStatusData updateWorkerRelationshipStatusData = GsonUtils.fromJson(res, UpdateWorkerRelationshipStatusData.class);
                        if (isAttach() && updateWorkerRelationshipStatusData != null
                                && !StringUtils.isTrimEmpty(updateWorkerRelationshipStatusData.getCode())
                                && updateWorkerRelationshipStatusData.getCode().equals("0")
                                && updateWorkerRelationshipStatusData.getPayload() != null) {

                            // On success the view receives the legacyId together with the fixed
                            // unfavourite message.
                            getBaseView().updateWorkerRelationshipStatus(legacyId, "取消收藏");
                        }
                    }
                });
    }

    /**
     * 拉黑师傅
     * description 拉黑的原因
     */
    public void postBlockWorker(String legacyId, String description) {
        // the reason is free text, so it must be encoded before going into the query string
        String encodedDescription = description;
        // A null description skips encoding, and string concatenation then writes the four letters
        // null into the remark parameter.
        if (description != null) {
            try {
                // UTF-8 form encoding turns spaces into + and non-ASCII characters into percent
                // escapes, so "too late" is sent as "too+late".
                encodedDescription = URLEncoder.encode(description, "UTF-8");
            } catch (UnsupportedEncodingException ignored) {
                // Every Java platform must support UTF-8, so this fallback to the unencoded text
                // is not reached in practice.
                encodedDescription = description;
            }
        }
        // Blocks the worker, sending the encoded reason as remark. legacyId itself is appended
        // without encoding.
        EasyHttp.post("merchant/relation/blockWorker?legacyId=" + legacyId + "&remark=" + encodedDescription + "&_c=1")
                .execute(new SimpleCallBack<String>() {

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
                    }

                    @Override
                    public void onSuccess(String res) {
                        UpdateWorkerRelationshipStatusData updateWorkerRelationshipStatusData = GsonUtils.fromJson(res, UpdateWorkerRelationshipStatusData.class);
                        if (isAttach() && updateWorkerRelationshipStatusData != null
                                && !StringUtils.isTrimEmpty(updateWorkerRelationshipStatusData.getCode())
                                && updateWorkerRelationshipStatusData.getCode().equals("0")
                                && updateWorkerRelationshipStatusData.getPayload() != null) {

                            // On success the view receives the legacyId together with the fixed
                            // blocked message.
                            getBaseView().updateWorkerRelationshipStatus(legacyId, "已拉黑");
                        }
                    }
                });
    }

    /**
     * 取消拉黑
     */
    public void cancelBlockWorker(String legacyId) {
        // Lifts the block on the worker. The response goes through the same code "0" and payload
        // check as the other relationship changes.
        EasyHttp.post("merchant/relation/cancelBlockWorker?legacyId=" + legacyId + "&_c=1")
                .execute(new SimpleCallBack<String>() {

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
                    }

                    @Override
                    public void onSuccess(String res) {
                        UpdateWorkerRelationshipStatusData updateWorkerRelationshipStatusData = GsonUtils.fromJson(res, UpdateWorkerRelationshipStatusData.class);
                        if (isAttach() && updateWorkerRelationshipStatusData != null
                                && !StringUtils.isTrimEmpty(updateWorkerRelationshipStatusData.getCode())
                                && updateWorkerRelationshipStatusData.getCode().equals("0")
                                && updateWorkerRelationshipStatusData.getPayload() != null) {

                            // On success the view receives the legacyId together with the fixed
                            // unblock message.
                            getBaseView().updateWorkerRelationshipStatus(legacyId, "取消拉黑");
                        }
                    }
                });
    }
}
