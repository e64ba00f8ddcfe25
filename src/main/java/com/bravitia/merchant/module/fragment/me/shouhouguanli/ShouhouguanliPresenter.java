/*
 * Fetches one page of after-sales records of a given status and hands the parsed result, with its
 * page number, to a ShoushouguanliView. The counter skipCount is shared by refresh and load-more
 * calls: a refresh resets it to 1, a load-more advances it, and a failed load-more rolls it back.
 */
package com.bravitia.merchant.module.fragment.me.shouhouguanli;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.CustomerServiceListPage;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BasePresenter;

public class ShouhouguanliPresenter extends BasePresenter<ShoushouguanliView> {
    /**
     * Page number of the last requested page, starting at 1; it is sent as SkipCount with a fixed
     * page size of 10.
     */
    private int skipCount = 1;
    /**
     * Status is sent as the Type query value; isRefres true asks for page 1, false asks for the
     * next page.
     */
    public void customerServiceListPage(String Status,boolean isRefres){
        if(isRefres){
            skipCount = 1;
        }else{
            skipCount++;
        }
        // Captures this request's page so the callbacks report the right page even if another call
        // changes skipCount before the response arrives.
        final int page = skipCount;
        EasyHttp.get("api/Aftersales/CustomerServiceListPage?_c=1")
                .headers("Authorization", "Bearer "+ SettingsUtil.getToken())
                .params("Type",Status)
                .params("MaxResultCount",String.valueOf(10))
                .params("SkipCount",String.valueOf(page))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Rolls back only a load-more that is still the latest request. Example:
                        // load-more moves 1 to 2 and fails, so skipCount returns to 1 and the next
                        // load-more asks for page 2 again; if a refresh had already reset it to 1,
                        // page is 2 and nothing changes.
                        if(!isRefres && skipCount == page){
                            skipCount--;
                        }
                        // The view is used only while isAttach() is true.
                        if(isAttach()){
                            getBaseView().getError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        CustomerServiceListPage claimApplyPageListForApp = GsonUtils.fromJson(s, CustomerServiceListPage.class);
                        if(isAttach()){
                            getBaseView().customerServiceListPage(claimApplyPageListForApp,page);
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
}
