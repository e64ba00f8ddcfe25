/*
 * Carries out the order payment requests declared by IOrderPayModel against IOrderPayApiService.
 * Each method shapes its arguments into the form its service method takes: plain values passed
 * straight through, a string map, or a body of media type application/json;charset=utf-8 built by
 * RetrofitUtils.convertParams or GsonUtils. It then passes the call and the caller's observer to
 * the inherited rxjava or rxjavaWithLoading helper. extensionAliPay, getExtensionWalletPay and
 * getOrderExtensionPay all use the extensionPay endpoint and differ only in the body they build.
 */
package com.bravitia.merchant.model;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bravitia.merchant.bean.AliPayInfo;
import com.bravitia.merchant.bean.ChannelListBean;
import com.bravitia.merchant.bean.ChannelPayBean;
import com.bravitia.merchant.bean.DepositBean;
import com.bravitia.merchant.bean.IncreaseFeeDetailBean;
import com.bravitia.merchant.bean.OrderExtensionPayBean;
import com.bravitia.merchant.bean.OrderPayInfo;
import com.bravitia.merchant.bean.OrderPayInfoBean;
import com.bravitia.merchant.bean.PayChannelBean;
import com.bravitia.merchant.bean.SubmitAllBean;
import com.bravitia.merchant.bean.SubmitPayBean;
import com.bravitia.merchant.bean.WaitHandleTraderPenaltys;
import com.bravitia.merchant.service.IOrderPayApiService;
import com.bravitia.merchant.utils.DecodeUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseModel;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;

public class OrderPayModel extends BaseModel<IOrderPayApiService> implements IOrderPayModel {

    public OrderPayModel(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void getAliPayInfo(String ids, BaseObserver<AliPayInfo> baseObserver) {
        // The second argument is always the constant "0", and only ids varies between calls.
        rxjava(apiService().getAliPayInfo(ids, "0"), baseObserver);
    }

    @Override
    public void extensionAliPay(String extensionPayID, BaseObserver<OrderExtensionPayBean> baseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("extensionPayId", extensionPayID);
        // The body holds the extension payment ID and a fixed channel "0". getExtensionWalletPay
        // uses the same endpoint with channel "2".
        map.put("channel", "0");

        rxjavaWithLoading(apiService().extensionPay(RetrofitUtils.convertParams(map, MediaType.parse("application/json;charset=utf-8"))), baseObserver);
    }

    @Override
    public void getOrderPayInfo(String ids, BaseObserver<OrderPayInfo> baseObserver) {
        rxjava(apiService().getOrderPayInfo(ids), baseObserver);
    }

    @Override
    public void getExtensionGetPayInfo(String ids, BaseObserver<OrderPayInfo> baseObserver) {
        rxjavaWithLoading(apiService().getExtensionGetPayInfo(ids), baseObserver);
    }

    @Override
    public void getWalletPay(String ids, String pwd, BaseObserver<BaseBean> baseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", ids);
        // The pwd key is added only when TextUtil.textNotEmpty accepts pwd, and otherwise the map
        // holds ids alone. The password is sent as given here, whereas getExtensionWalletPay
        // encrypts it first.
        if (TextUtil.textNotEmpty(pwd))
            map.put("pwd", pwd);
        rxjavaWithLoading(apiService().getWalletPay(map), baseObserver);
    }

    @Override
    public void getExtensionWalletPay(String ids, String pwd, String extensionId, BaseObserver<BaseBean> baseObserver) {
        HashMap<String, String> map = new HashMap<>();
        // Here the ids argument is sent under the key orderId, not ids as in getWalletPay.
        map.put("orderId", ids);
        if (TextUtil.textNotEmpty(pwd))
            try {
                // The password goes through DecodeUtil.RSAEncrypt before it is sent. Any exception
                // is rethrown unchecked, so it reaches the caller synchronously and no request is
                // made.
                map.put("encryptPassword", DecodeUtil.RSAEncrypt(pwd));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        map.put("channel", "2");
        map.put("extensionPayId", extensionId);
        rxjava(apiService().extensionPay(RetrofitUtils.convertParams(map, MediaType.parse("application/json;charset=utf-8"))), baseObserver);
    }

    @Override
    public void getWalletPayPenalty(String ids, String pwd, BaseObserver<BaseBean> baseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", ids);
        if (TextUtil.textNotEmpty(pwd))
            map.put("pwd", pwd);
        rxjava(apiService().getWalletPayPenalty(map), baseObserver);
    }

    @Override
    public void getWaitHandleTraderPenalty(BaseObserver<WaitHandleTraderPenaltys> baseObserver) {
        rxjava(apiService().getWaitHandleTraderPenalty(), baseObserver);
    }

    @Override
    public void deposit(String totalAmount, BaseObserver<DepositBean> baseObserver) {
        HashMap<String, String> map = new HashMap<>();
        // The string argument is sent as the transactionMoney value, together with a fixed channel
        // "0".
        map.put("transactionMoney", totalAmount);
        map.put("channel", "0");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(map));
        rxjavaWithLoading(apiService().deposit(requestBody), baseObserver);
    }

    @Override
    public void checkOrderExtensionPayPrompt(String ids, BaseObserver<BaseBean> baseObserver) {
        // If ids is null, empty or whitespace only, the method returns at once. No request is made
        // and the observer receives no callback.
        if (StringUtils.isTrimEmpty(ids))
            return;
        // Comma-separated IDs become an array that Gson writes as the JSON array payOrderIds, so
        // "12,34" gives ["12","34"]. String.split drops trailing empty entries, so "12,34," gives
        // the same two.
        String[] split = ids.split(",");
        HashMap<String, Object> map = new HashMap<>();
        map.put("payOrderIds", split);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(map));
        rxjavaWithLoading(apiService().checkOrderExtensionPayPrompt(requestBody), baseObserver);
    }

    @Override
    public void getProfitSharingPayChannel(String ids, String extensionPayId, BaseObserver<PayChannelBean> baseObserver) {
        rxjavaWithLoading(apiService().getProfitSharingPayChannel(ids, extensionPayId), baseObserver);
    }

    // ======== 平安 ==========

    @Override
    public void getOrderPayInfoByPingAn(HashMap<String, Long[]> hashMap, BaseObserver<OrderPayInfoBean> baseObserver) {
        // The caller's map goes into the JSON body without this method adding any keys. submitPay,
        // getOrderExtensionPay, submitAllPay and orderIncreaseFeePay work the same way.
        rxjavaWithLoading(apiService().getOrderPayInfoByPingAn(RetrofitUtils.convertParams(hashMap, MediaType.parse("application/json;charset=utf-8"))), baseObserver);
    }

    @Override
    public void submitPay(HashMap<String, Object> hashMap, BaseObserver<SubmitPayBean> baseObserver) {
        rxjavaWithLoading(apiService().submitPay(RetrofitUtils.convertParams(hashMap, MediaType.parse("application/json;charset=utf-8"))), baseObserver);
    }

    @Override
    public void getOrderExtensionPay(HashMap<String, String> hashMap, BaseObserver<OrderExtensionPayBean> baseObserver) {
        rxjavaWithLoading(apiService().extensionPay(RetrofitUtils.convertParams(hashMap, MediaType.parse("application/json;charset=utf-8"))), baseObserver);
    }

    @Override
    public void submitAllPay(HashMap<String, Object> hashMap, BaseObserver<SubmitAllBean> baseObserver) {
        rxjavaWithLoading(apiService().submitAllPay(RetrofitUtils.convertParams(hashMap, MediaType.parse("application/json;charset=utf-8"))), baseObserver);
    }

    @Override
    public void getChannelPayVersion(String fundingChannel, BaseObserver<ChannelPayBean> baseObserver) {
        rxjavaWithLoading(apiService().getChannelPayVersion(fundingChannel), baseObserver);
    }

    /**
     * Maps the caller's pay type to the paymentType the channel-list endpoint expects and attaches
     * at most one ID. thePayType must not be null, because equals is called on it.
     */
    @Override
    public void getPayChannelList(String thePayType, String oId, String extensionPayID, BaseObserver<ChannelListBean> baseObserver) {
        HashMap<String, String> hashMap = new HashMap<>();
        String payType;
        if(thePayType.equals("0")) {
            // An order ID is sent only for a single order: "12" is added as orderId, while "12,34"
            // is left out and only paymentType "1" is sent.
            if(TextUtil.textNotEmpty(oId) && !oId.contains(",")){
                hashMap.put("orderId", oId);
            }
            payType = "1";
        } else if (thePayType.equals("1") || thePayType.equals("3")) {
            if(TextUtil.textNotEmpty(extensionPayID))
                hashMap.put("extensionPayId", extensionPayID);
            payType = "4";
        } else {
            // Any other type, for example "2", sends no ID and an empty paymentType.
            payType = "";
        }
        hashMap.put("paymentType", payType);
        rxjavaWithLoading(apiService().getPayChannelList(RetrofitUtils.convertParams(hashMap, MediaType.parse("application/json;charset=utf-8"))), baseObserver);
    }

    @Override
    public void getOrderIncreaseFeeDetail(String increaseFeeId, BaseObserver<IncreaseFeeDetailBean> baseObserver) {
        rxjavaWithLoading(apiService().getOrderIncreaseFeeDetail(increaseFeeId), baseObserver);
    }

    @Override
    public void orderIncreaseFeePay(HashMap<String, Object> hashMap, BaseObserver<SubmitAllBean> baseObserver) {
        rxjavaWithLoading(apiService().orderIncreaseFeePay(RetrofitUtils.convertParams(hashMap, MediaType.parse("application/json;charset=utf-8"))), baseObserver);
    }
}
