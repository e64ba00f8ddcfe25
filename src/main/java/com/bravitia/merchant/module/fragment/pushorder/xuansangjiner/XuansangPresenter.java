/*
 * Sends the server requests for submitting an order: a coupon check, a map-result lookup for an
 * address, a same-order lookup and the order submission itself. Each is a POST with the bearer
 * token from SettingsUtil. Every request shows the loading dialog on start and dismisses it on
 * completion or error. The reply then goes to the attached XuansangView, either parsed into a bean
 * or as the raw response string. Goods lists travel as one JSON string field built with GsonUtils,
 * booleans as the text true or false, and the methods keep no state between calls.
 */
package com.bravitia.merchant.module.fragment.pushorder.xuansangjiner;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.CheckIsExistTraderCoupon;
import com.bravitia.merchant.bean.GoodsBean;
import com.bravitia.merchant.bean.NewSubmitOrderForApp;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.List;

import quaralix.esaisj.basic_core.base.BasePresenter;

public class XuansangPresenter extends BasePresenter<XuansangView> {

    /**
     * Only the urgency flag, the goods list and rewardPrice are sent. jisuanjiaji never goes to
     * the server; it is handed back to the view unchanged alongside the coupon result.
     */
    public void checkIsExistTraderCoupon(boolean isFactoryUrgent, List<GoodsBean> checkIsExistTraderCoupon
            , String rewardPrice
            , String jisuanjiaji) {
        ((PostRequest) EasyHttp.post("api/Coupon/CheckIsExistTraderCoupon")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("isFactoryUrgent", String.valueOf(isFactoryUrgent))
                .params("ServiceList", GsonUtils.toJson(checkIsExistTraderCoupon))
                .params("rewardPrice", rewardPrice))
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
                    public void onSuccess(String s) {
                        // This local variable shadows the list parameter of the same name, so from
                        // here on the name refers to the parsed reply.
                        CheckIsExistTraderCoupon checkIsExistTraderCoupon = GsonUtils.fromJson(s, CheckIsExistTraderCoupon.class);
                        if(isAttach()){
                            getBaseView().checkIsExistTraderCoupon(checkIsExistTraderCoupon
                                    , jisuanjiaji);
                        }
                    }
                });
    }

    /**
     * Posts the address together with pwd and passes the unparsed response string to the view.
     */
    public void GetTenMapResult(String address,String pwd) {
        ((PostRequest) EasyHttp.post("api/OrderManage/GetTenMapResult")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("address",address)
                .params("pwd" , pwd))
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
                    public void onSuccess(String s) {
                        if(isAttach()){
                            getBaseView().GetTenMapResult(s);
                        }

                    }
                });
    }

    /**
     * Sends the recipient, the region codes, the address, the remark and the goods list. The reply
     * string goes to the view unparsed.
     */
    public void getSameOrder(String nameVule,String phoneVule, String provinceCode,String cityCode,String areaCode
            ,String detailAddress,String remark,List<GoodsBean> checkIsExistList){
        ((PostRequest) EasyHttp.post("api/OrderCenter/GetSameOrder")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("Name", nameVule)
                .params("Tel", phoneVule)
                .params("Province", provinceCode)
                .params("City" , cityCode)
                .params("Area" , areaCode)
                .params("Address" , detailAddress)
                .params("Remark" , remark)
                .params("ServiceList" , GsonUtils.toJson(checkIsExistList)))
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
                    public void onSuccess(String s) {
                        if(isAttach()){
                            getBaseView().GetSameOrder(s);
                        }
                    }
                });
    }

    /**
     * Submits the order with each argument as its own POST parameter, and the server names differ
     * from the argument names. For example, jianzhangpei goes out as RewardPrice, quanbu as
     * TotalPrice, jiajisanmei as FactoryUrgentCost, shoujimeihan as HopeHomeTime and change as
     * IfChangeToQuoteType. CreateType is the fixed string 4 on every call.
     */
    public void NewSubmitOrderForApp(String nameVule,String phoneVule, String appointTimeStr,String provinceCode,
                                        String cityCode, String areaCode, String detailAddress,String remark
            ,String jianzhangpei, String quanbu, List<GoodsBean> checkIsExistList,String couponString
            ,String jiajisanmei ,String shipinghaopin  , boolean IsFactoryUrgent,String shoujimeihan
            ,String kuaidiname ,String kuaidihao
            ,boolean change) {
        ((PostRequest) EasyHttp.post("api/OrderCenter/NewSubmitOrderForApp")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("Name", nameVule)
                .params("Tel", phoneVule)
                .params("AppointmentTime", appointTimeStr)
                .params("Province", provinceCode)
                .params("City" , cityCode)
                .params("Area" , areaCode)
                .params("Address" , detailAddress)
                .params("Remark" , remark)
                .params("RewardPrice", jianzhangpei)
                .params("CreateType" , "4")
                .params("TotalPrice" , quanbu)
                .params("ServiceList" , GsonUtils.toJson(checkIsExistList))
                .params("CouponList" , couponString)
                .params("FactoryUrgentCost" , jiajisanmei)
                .params("PromoteHighOpinionCost" , shipinghaopin)
                .params("IsFactoryUrgent" , String.valueOf(IsFactoryUrgent))
                .params("HopeHomeTime" , shoujimeihan)
                .params("PostCompanyName" , kuaidiname)
                .params("PostNumber" , kuaidihao)
                .params("IfChangeToQuoteType" , String.valueOf(change)))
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
                    public void onSuccess(String s) {
                        // The reply is parsed without a code check, so the view gets the bean for
                        // success and failure replies alike.
                        NewSubmitOrderForApp newSubmitOrderForApp = GsonUtils.fromJson(s , NewSubmitOrderForApp.class);
                        if(isAttach()){
                            getBaseView().newSubmitOrderForApp(newSubmitOrderForApp);
                        }
                    }
                });


    }

}
