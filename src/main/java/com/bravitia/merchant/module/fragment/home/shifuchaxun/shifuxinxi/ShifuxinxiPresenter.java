/*
 * Loads and changes what a merchant sees about one worker: detail, paged evaluations, evaluation
 * counts, evaluation labels, service info, and the merchant's favorite or block relation to that
 * worker. Each public method sends one request, detail through a Retrofit service and the rest
 * through EasyHttp, and on success hands the parsed result to the attached ShifuxinxiView after
 * checking isAttach. The only state shared between calls is the evaluation page counter. It starts
 * at 1, so a first getEvaluation call with isRefres false asks for page 2, not page 1. The four
 * relation changes each show a loading dialog while their request runs.
 */
package com.bravitia.merchant.module.fragment.home.shifuchaxun.shifuxinxi;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bravitia.merchant.bean.Detail;
import com.bravitia.merchant.bean.EvaluateCountBean;
import com.bravitia.merchant.bean.EvaluateLabelsBean;
import com.bravitia.merchant.bean.ShiFuPingjiaBean;
import com.bravitia.merchant.bean.UpdateWorkerRelationshipStatusData;
import com.bravitia.merchant.bean.WorkerRelationshipStatusData;
import com.bravitia.merchant.bean.WorkerServiceInfoBean;
import com.bravitia.merchant.service.IWorkerApiService;
import com.bravitia.merchant.utils.GsonUtil;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;

public class ShifuxinxiPresenter extends BasePresenter<ShifuxinxiView> {
    /**
     * One-based page number for the evaluation list, shared across calls. It changes before the
     * request is sent, and a failed load-more steps it back.
     */
    private int skipCount = 1;

    /**
     * Fetches the worker's detail for the given id. categoryId goes into the map only when
     * TextUtil.textNotEmpty accepts it; otherwise the key is left out entirely.
     */
    public void getDetail(String id, String categoryid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("locksmithId", id);
        //categoryId 可不传
        if (TextUtil.textNotEmpty(categoryid)) {
            map.put("categoryId", categoryid);
        }

        // Network work runs on the io scheduler and the callbacks run on the Android main thread,
        // which is why the view and the dialog are touched directly inside them.
        RetrofitUtils.create(IWorkerApiService.class)
                .getDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Detail>() {
                    @Override
                    public void onSuccess(Detail detail) {
                        // The response can arrive after the view has gone, and returning here
                        // keeps a detached view from being called.
                        if (!isAttach()) {
                            return;
                        }
                        getBaseView().getDetail(detail);
                    }

                    // Errors only close the loading dialog, and the view gets no callback. This
                    // method never shows the dialog itself.
                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                    }
                    @Override
                    public void onComplete() {
                        // The dialog is also dismissed here, so it closes whichever way the
                        // request ends.
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }
    /**
     * 分页获取师傅评价
     */
    public void getEvaluation(String locksmithID, String evaluation, boolean isRefres) {
        // A refresh resets to page 1 and a load-more advances one page. For example, a refresh
        // followed by two load-mores requests pages 1, 2 and 3.
        if (isRefres) {
            skipCount = 1;
        } else {
            skipCount += 1;
        }
        // page freezes the number this request used, so the error callback can tell whether a
        // later call has already moved skipCount.
        final int page = skipCount;
        String commType = "";
        // Maps the selector: "0" to commMiddle, "1" to commGood and "2" to commBad. Any other
        // value leaves commType empty and sends an empty evaluateType. evaluation must not be
        // null, because equals is called on it.
        if (evaluation.equals("0")) {
            //中评
            commType = "commMiddle";

        } else if (evaluation.equals("1")) {
            //好评
            commType = "commGood";

        } else if (evaluation.equals("2")) {
            //差评
            commType = "commBad";
        }
        // Each page holds 10 evaluations. The page parameter is the skipCount just set, which
        // equals page at this point.
        EasyHttp.get("/qualifiedWorker/merchantOwnerEvaluateManagerService/queryEvaluatePage")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("legacyWorkerId", locksmithID)
                .params("evaluateType", commType)
                .params("pageSize", String.valueOf(10))
                .params("page", String.valueOf(skipCount))
                .execute(new SimpleCallBack<String>() {
                    // A failed load-more steps skipCount back, and the view is told through a
                    // null page.
                    @Override
                    public void onError(ApiException e) {
                        // The rollback happens only if no other call has moved the counter since.
                        // Example: a load-more for page 3 fails while skipCount is still 3, so it
                        // drops to 2 and the next load-more asks for page 3 again. If a refresh
                        // had set it to 1 in the meantime, it stays at 1. The rollback runs even
                        // when the view is detached.
                        if (!isRefres && skipCount == page) {
                            skipCount -= 1;
                        }
                        if (isAttach()) {
                            // The failed page number is passed along with the null bean.
                            getBaseView().getOrderEvaluationListPage(null, page);
                        }
                    }
                    // No loading dialog is shown or closed for evaluation pages.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (isAttach()) {
                            // Parsing happens only while the view is attached.
                            ShiFuPingjiaBean shiFuPingjiaBean = GsonUtil.json2Bean(s, ShiFuPingjiaBean.class);
                            // The current skipCount is passed here rather than the captured page.
                            // The two are equal as long as no other getEvaluation call has run
                            // since this one started.
                            getBaseView().getOrderEvaluationListPage(shiFuPingjiaBean, skipCount);
                        }
                    }
                });
    }
    //获取评价条数
    public void getEvaluateCount(String locksmithID) {
        // Errors are ignored, so on failure the view simply receives no count.
        EasyHttp.get("/qualifiedWorker/merchantOwnerEvaluateManagerService/countEvaluateNums")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("legacyWorkerId", locksmithID)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Parsing runs before the attach check, and no null or code check is made,
                        // so the view must handle whatever comes out of the body.
                        EvaluateCountBean evaluateCountBean = GsonUtils.fromJson(s, EvaluateCountBean.class);
                        if (isAttach()) {
                            getBaseView().getEvaluateCount(evaluateCountBean);
                        }
                    }
                });
    }
    /*
    * 获取所有的评论标签
    * */
    public void getAllWorkerLabel(String legacyWorkerId) {
        ((GetRequest) EasyHttp.get("/qualifiedWorker/WorkerEvaluateLabel/findAllWorkerEvaluateLabel")
                .params("legacyWorkerId", legacyWorkerId)).execute(new SimpleCallBack<String>() {
                    // Unlike the evaluation calls, this request adds no Authorization header, and
                    // its errors never reach the view.
                    @Override
                    public void onError(ApiException e) {
                    }
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onSuccess(String s) {
                        EvaluateLabelsBean evaluateLabels = GsonUtils.fromJson(s, EvaluateLabelsBean.class);

                        // Only a parsed body whose code is "0" reaches the view. A null body or
                        // any other code leaves the view untouched.
                        if (isAttach() && evaluateLabels != null && "0".equals(evaluateLabels.getCode())) {
                            getBaseView().getEvaluateLabels(evaluateLabels);
                        }
                    }
                });
    }
    //查询工人的服务信息
    public void getWorkerServiceInfo(String legacyWorkerId) {
        ((GetRequest) EasyHttp.get("/qualifiedWorker/WorkServiceInfo/findAllWorkerServiceInfo")
                .params("legacyWorkerId", legacyWorkerId)).execute(new SimpleCallBack<String>() {
                    // As with the label request, this one sends no header and has no error
                    // handling.
                    @Override
                    public void onError(ApiException e) {
                    }
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onSuccess(String s) {
                        WorkerServiceInfoBean workerServiceInfoBean = GsonUtils.fromJson(s, WorkerServiceInfoBean.class);

                        // The gate is the same as for labels: the view hears only about a non-null
                        // body whose code is "0".
                        if (isAttach() && workerServiceInfoBean != null && "0".equals(workerServiceInfoBean.getCode())) {
                            getBaseView().getWorkerServiceInfo(workerServiceInfoBean);
                        }
                    }
                });
    }

    /**
     * 检查并获取工人和商户关系
     */
    public void getWorkerRelationshipStatus(String ids, String legacyIds) {
        // legacyIds is added to the query string by concatenation rather than through params.
        EasyHttp.get("merchant/relation/getWorkerRelationshipStatus?legacyIds=" + legacyIds)
                .execute(new SimpleCallBack<String>() {
                    // A failed request makes no call to the view.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onSuccess(String s) {
                        WorkerRelationshipStatusData bean = GsonUtils.fromJson(s, WorkerRelationshipStatusData.class);
                        if (isAttach()) {
                            boolean isFavorite;
                            boolean isBlocked;
                            // Only the first payload entry is read. A null body, an empty payload,
                            // a null first entry or a blank status all fall to the else branch.
                            if (bean != null && bean.getPayload() != null && bean.getPayload().size() > 0 && bean.getPayload().get(0) != null && !StringUtils.isTrimEmpty(bean.getPayload().get(0).getStatus())) {
                                // Both flags come from substring checks on the same status string,
                                // so both can be true. For example, a status containing both
                                // "favorite" and "block" yields true, true.
                                isFavorite = bean.getPayload().get(0).getStatus().contains("favorite");
                                isBlocked = bean.getPayload().get(0).getStatus().contains("block");
                            } else {
                                isFavorite = false;
                                isBlocked = false;
                            }
                            // On every success while attached the view is called, with false,
                            // false whenever no status could be read.
                            getBaseView().getWorkerRelationshipStatus(isFavorite, isBlocked);
                        }
                    }
                });
    }

    /**
     * 收藏工人
     */
    public void postFavoriteWorker(String legacyId) {
        // legacyId and the fixed _c=1 are joined straight into the URL.
        EasyHttp.post("merchant/relation/favoriteWorker?legacyId=" + legacyId + "&_c=1")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                       dismissLoadingDialog();
                    }

                    @Override
                    public void onStart() {
                        // The dialog shown here is closed by onCompleted or onError, whichever
                        // ends the request.
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        UpdateWorkerRelationshipStatusData bean = GsonUtils.fromJson(s, UpdateWorkerRelationshipStatusData.class);
                        if (isAttach()) {
                            // The view is told only when code is "0" and payload is non-null. A
                            // rejected operation just closes the dialog, with no message.
                            if (bean != null && !StringUtils.isTrimEmpty(bean.getCode()) && bean.getCode().equals("0") && bean.getPayload() != null) {
                                getBaseView().updateWorkerRelationshipStatus("收藏成功");
                            }
                        }
                    }
                });
    }

    /**
     * 取消收藏工人
     */
    public void cancelFavoriteWorker(String legacyId) {
        // Follows the same flow as postFavoriteWorker and reports "已取消" on success.
        EasyHttp.post("merchant/relation/cancelFavoriteWorker?legacyId=" + legacyId + "&_c=1")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        UpdateWorkerRelationshipStatusData bean = GsonUtils.fromJson(s, UpdateWorkerRelationshipStatusData.class);
                        if (isAttach()) {
                            if (bean != null && !StringUtils.isTrimEmpty(bean.getCode()) && bean.getCode().equals("0") && bean.getPayload() != null) {
                                getBaseView().updateWorkerRelationshipStatus("已取消");
                            }
                        }
                    }
                });
    }

    /**
     * 拉黑工人
     */
    public void postBlockWorker(String legacyId) {
        // Follows the same flow as postFavoriteWorker and reports "已拉黑" on success.
        EasyHttp.post("merchant/relation/blockWorker?legacyId=" + legacyId + "&_c=1")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        UpdateWorkerRelationshipStatusData bean = GsonUtils.fromJson(s, UpdateWorkerRelationshipStatusData.class);
                        if (isAttach()) {
                            if (bean != null && !StringUtils.isTrimEmpty(bean.getCode()) && bean.getCode().equals("0") && bean.getPayload() != null) {
                                getBaseView().updateWorkerRelationshipStatus("已拉黑");
                            }
                        }
                    }
                });
    }

    /**
     * 取消拉黑工人
     */
    public void cancelBlockWorker(String legacyId) {
        // Follows the same flow as postFavoriteWorker and reports "操作成功" on success.
        EasyHttp.post("merchant/relation/cancelBlockWorker?legacyId=" + legacyId + "&_c=1")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        UpdateWorkerRelationshipStatusData bean = GsonUtils.fromJson(s, UpdateWorkerRelationshipStatusData.class);
                        if (isAttach()) {
                            if (bean != null && !StringUtils.isTrimEmpty(bean.getCode()) && bean.getCode().equals("0") && bean.getPayload() != null) {
                                getBaseView().updateWorkerRelationshipStatus("操作成功");
                            }
                        }
                    }
                });
    }
}
