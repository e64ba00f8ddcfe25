/*
 * Runs the paged search for service providers and passes each result or error to the attached
 * ShifuchaxunView. getServicers() builds a JSON body from the category, the province/city/district
 * (and town if given) area beans, the skill name and the page number. It then posts this with the
 * stored bearer token. The page counter skipCount is the only state kept between calls. A refresh
 * resets it to 1, a load-more advances it, and a failed load-more rolls it back.
 */
package com.bravitia.merchant.module.fragment.home.shifuchaxun;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.AreaBean;
import com.bravitia.merchant.bean.GetServicers;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BasePresenter;

public class ShifuchaxunPresenter extends BasePresenter<ShifuchaxunView> {

    /**
     * Last page number requested. It is kept across calls so that load-more continues from the
     * previous page.
     */
    private int skipCount=1;
    /**
     * 查询师傅列表
     * @param is_refresh
     */
    public void getServicers(String categoryId, AreaBean.Payload provinceBean, AreaBean.Payload
            cityBean, AreaBean.Payload districtBean, AreaBean.Payload townsBean, String skillName, boolean is_refresh) {
        // A refresh restarts at page 1. Any other call advances one page before the request, and
        // the counter steps back if that request fails.
        if (is_refresh){
            skipCount=1;
        }else {
            skipCount++;
        }
        // Captured per request because skipCount may change before the callback runs. The
        // callbacks compare against this value.
        final int page=skipCount;

        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("categoryId",categoryId);
        objectObjectHashMap.put("province",provinceBean.areaName);
        objectObjectHashMap.put("provinceCode",provinceBean.areaCode);
        objectObjectHashMap.put("provinceFullCode",provinceBean.areaFullCode);
        objectObjectHashMap.put("city",cityBean.areaName);
        objectObjectHashMap.put("cityCode",cityBean.areaCode);
        objectObjectHashMap.put("cityFullCode",cityBean.areaFullCode);
        objectObjectHashMap.put("district",districtBean.areaName);
        objectObjectHashMap.put("districtCode",districtBean.areaCode);
        objectObjectHashMap.put("districtFullCode",districtBean.areaFullCode);
        // Town is optional. When townsBean is null, the three towns keys are left out of the body
        // entirely, not sent as null.
        if (townsBean!=null){
            objectObjectHashMap.put("towns",townsBean.areaName);
            objectObjectHashMap.put("townsCode",townsBean.areaCode);
            objectObjectHashMap.put("townsFullCode",townsBean.areaFullCode);
        }
        // Fixed "10" sent as a string, as is currentPage.
        objectObjectHashMap.put("pageNumber",String.valueOf(10));
        objectObjectHashMap.put("currentPage",String.valueOf(page));
        objectObjectHashMap.put("skillName",skillName);
        // serviceArea repeats the city name already sent under "city".
        objectObjectHashMap.put("serviceArea",cityBean.areaName);
        EasyHttp.post("merchantapi/merchantSearchService/searchLocksmithInfosByCode")
                .headers("Authorization","Bearer "+SettingsUtil.getToken())
                .upJson(GsonUtils.toJson(objectObjectHashMap)).
                execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The rollback happens only if no later call has moved the counter.
                        // Example: skipCount 3, a load-more sends page 4 and fails, so the counter
                        // returns to 3. If another load-more had already raised it to 5, 5≠4 and
                        // it is left alone.
                        if (!is_refresh && skipCount==page) {
                            skipCount=page-1;
                        }
                        // The view may have detached while the request ran, so results are
                        // delivered only while attached.
                        if (isAttach()) {
                            getBaseView().getError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        GetServicers getServicers = GsonUtils.fromJson(s, GetServicers.class);
                        if (isAttach()) {
                            // The page number is the one this request was sent with.
                            getBaseView().getServicers(getServicers,page);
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
