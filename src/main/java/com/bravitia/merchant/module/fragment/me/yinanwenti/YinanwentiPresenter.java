/*
 * Fetches four kinds of text content with EasyHttp POST requests and hands the results to the
 * attached YinanwentiView. The privacy, service-statement and extra-service requests all deliver a
 * string through onPrivacyDataCallback. The problem-source request is parsed into a SolutionBean
 * and delivered through onSolutionDataCallback. Every success handler checks isAttach() before
 * touching the view. The two parsed requests show a loading dialog while they run; the two
 * raw-string requests show no dialog and ignore errors.
 */
package com.bravitia.merchant.module.fragment.me.yinanwenti;

import com.bravitia.merchant.bean.ExtraTipsBean;
import com.bravitia.merchant.bean.SolutionBean;
import com.bravitia.merchant.utils.GsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_utils.TextUtil;

public class YinanwentiPresenter extends BasePresenter<YinanwentiView> {

    //隐私协议请求
    public void getPrivacyData() {
        // Start, error and completion are all empty here, so a failed request leaves the view
        // unchanged and gives the user no feedback.
        EasyHttp.post("api/WeixinOpen/LegalNotices")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(String s) {
                        if (!isAttach()) {
                            return;
                        }
                        // The raw response string is passed on without parsing.
                        getBaseView().onPrivacyDataCallback(s);
                    }
                });


    }

    //服务声明请求
    public void getServiceStatementData() {
        EasyHttp.post("api/WeixinOpen/ServiceStatement")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(String s) {
                        if (!isAttach()) {
                            return;
                        }
                        // Uses the same callback as getPrivacyData, so the view handles the
                        // service statement exactly as it handles the legal notices.
                        getBaseView().onPrivacyDataCallback(s);
                    }
                });


    }

    //常见问题请求
    public void getSolutionData() {
        EasyHttp.post("api/Home/GetProblemSource")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The dialog is dismissed here and again in onCompleted, so one request
                        // can call dismiss twice.
                        dismissLoadingDialog();
                        // Parsing runs before the attach check, and a null bean is dropped without
                        // any callback.
                        SolutionBean bean = GsonUtil.json2Bean(s, SolutionBean.class);
                        if (!isAttach()) {
                            return;
                        }
                        if (bean != null) {
                            getBaseView().onSolutionDataCallback(bean);
                        }
                    }
                });


    }

    //额外服务常见问题请求
    public void getExtraServiceProblem() {
        EasyHttp.post("api/Home/GetExtraServiceProblem")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        dismissLoadingDialog();
                        ExtraTipsBean bean = GsonUtil.json2Bean(s, ExtraTipsBean.class);
                        if (!isAttach()) {
                            return;
                        }

                        // Only the first entry is used: with three results, only item 0 is shown.
                        // An empty list, a null list or a blank Content produces no callback.
                        if (bean != null && bean.result != null && bean.result.size() > 0) {
                            if (TextUtil.textNotEmpty(bean.result.get(0).Content)) {
                                // The extra-service text reuses the privacy callback, so the view
                                // renders it the same way as the legal notices.
                                getBaseView().onPrivacyDataCallback(bean.result.get(0).Content);
                            }
                        }
                    }
                });
    }


}
