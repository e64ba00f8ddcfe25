/*
 * Loads pages of claims and deletes claim applications for a ShoushoupeichangView, reporting each
 * result back only while a view is attached. getClaimListByPage moves skipCount to page 1 on
 * refresh, or one page further on load-more. It then sends a GET with ten items per page and
 * returns the parsed ClaimListData together with the page number it asked for. delClaimApply shows
 * a loading dialog, sends the id through the Retrofit service on an io thread, and handles the
 * reply on the main thread.
 */
package com.bravitia.merchant.module.fragment.me.shouhoupeichang;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.ClaimListData;
import com.bravitia.merchant.bean.DelClaimApply;
import com.bravitia.merchant.service.IOrderApiService;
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

public class ShouhoupeichangPresenter extends BasePresenter<ShoushoupeichangView> {


    /**
     * 1-based page number of the last list request made through this presenter, stepped back
     * when that request was a load-more that failed.
     */
    private int skipCount = 1;

    /**
     * 获取赔偿列表
     *
     * @param isRefresh
     */
    public void getClaimListByPage(String status, final boolean isRefresh) {
        // Refresh restarts at page 1; load-more advances before sending, so successive load-mores
        // after a refresh ask for pages 2, then 3.
        if (isRefresh) {
            skipCount = 1;
        } else {
            skipCount++;
        }
        // status and page travel as query strings, and the page size is fixed at 10.
        GetRequest claimlist = EasyHttp.get("/transaction/order/afterSaleClaimService/findAfterSaleClaimListByPageForApp?_c=1")
                .params("status", status)
                .params("pageSize", String.valueOf(10))
                .params("page", String.valueOf(skipCount));
        // Copy of the page number for the callbacks, since skipCount may move again before this
        // reply arrives.
        final int page = skipCount;
        claimlist.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Undo a failed load-more only if no later call has moved skipCount since: a
                // load-more to page 3 that fails while skipCount is still 3 sets it back to 2, so
                // the next load-more asks for 3 again; a failed refresh leaves it at 1.
                if (!isRefresh && skipCount == page) {
                    skipCount--;
                }
                if (isAttach()) {
                    // Only the message text reaches the view, which matches some messages exactly.
                    getBaseView().getError(e.getMessage());
                }
            }

            @Override
            public void onSuccess(String s) {
                ClaimListData claimListData = GsonUtils.fromJson(s, ClaimListData.class);
                if (isAttach()) {
                    // The page number is the one captured when this request was sent, so a newer
                    // call in between does not change the page number the view receives.
                    getBaseView().getClaimList(claimListData, page);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onStart() {

            }
        });

    }

    /**
     * 删除赔偿申请
     */
    public void delClaimApply(String Id) {
        // The dialog is dismissed in onError or onComplete, not in onSuccess.
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        // The id travels under the key claimApplyId in the map passed to DelClaimApply.
        map.put("claimApplyId", Id);
        RetrofitUtils.create(IOrderApiService.class).DelClaimApply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DelClaimApply>() {
                    @Override
                    public void onSuccess(DelClaimApply getClaimApply) {
                        if (isAttach()) {
                            getBaseView().delClaimApply(getClaimApply);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        if (isAttach()) {
                            getBaseView().getError(baseErrorBean);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }
}
