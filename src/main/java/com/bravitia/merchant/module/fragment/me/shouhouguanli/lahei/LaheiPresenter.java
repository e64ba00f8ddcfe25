/*
 * Fetches one page of workers in the "block" state with an EasyHttp POST and passes the parsed
 * WorkerStatusListData to the attached LaheiView. A failure reaches the view as a null argument,
 * so the view tells errors apart from results by checking for null. Both delivering callbacks
 * check isAttach, so no result is handed to a detached view.
 */
package com.bravitia.merchant.module.fragment.me.shouhouguanli.lahei;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.WorkerStatusListData;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.base.BasePresenter;

public class LaheiPresenter extends BasePresenter<LaheiView> {
    /**
     * page goes into the query string with a fixed page size of 10. The state filter is sent both
     * as a form parameter and in the JSON body, and the province, city, area and street parameters
     * are sent empty.
     */
    public void getBlockList(int page){
        ((PostRequest) ((PostRequest) EasyHttp.post("merchant/relation/queryWorkerPaging?" +
                "page="+page+
                "&pageSize=10" +
                "&_c=1"
        )
                .params("state", "block")
                .params("province", "")
                .params("city", "")
                .params("area", "")
                .params("street", ""))
                .requestBody(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{" +
                        "\"state\":\"block\"" +
                        "}")))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isAttach()) {
                            getBaseView().getBlockList(null);
                        }
                    }
                    @Override
                    public void onStart() {

                    }
                    @Override
                    public void onSuccess(String s) {
                        // Parsing runs before the attach check, so it happens even when the result
                        // is then dropped.
                        WorkerStatusListData data= GsonUtils.fromJson(s, WorkerStatusListData.class);
                        if(isAttach()){
                            getBaseView().getBlockList(data);
                        }
                    }
                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
