/*
 * Bridges a CML pay request to the native payment dialog and returns the outcome to the page as a
 * JSON string holding result and msg. Nothing happens when the callback is null.
 */
package com.bravitia.merchant.cml.module;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.didi.chameleon.sdk.module.CmlCallback;
import com.didi.chameleon.sdk.module.CmlMethod;
import com.didi.chameleon.sdk.module.CmlModule;
import com.didi.chameleon.sdk.module.CmlParam;
import com.bravitia.merchant.pay.ThirdPayPresenter;

import java.util.HashMap;
import java.util.Map;

@CmlModule(alias = "ModulePay")
public class ModulePay {

    @CmlMethod(alias = "pay")
    public void pay(Context context, final Activity activity, CmlCallback cmlCallback,
                    @CmlParam(name = "orderIds") String orderIds, @CmlParam(name = "tradeOrderId") String tradeOrderId,
                    @CmlParam(name = "extensionPayID") String extensionPayID, @CmlParam(name = "thePayType") String thePayType) {
        if (cmlCallback != null) {
            // The presenter needs a FragmentActivity, so a plain Activity here throws
            // ClassCastException.
            ThirdPayPresenter thirdPayPresenter = new ThirdPayPresenter((FragmentActivity) activity);
            // Only a pay type of exactly "0" sets the debug-amount flag. The other boolean
            // arguments are passed as fixed values.
            boolean isDebugPayAmount = TextUtils.equals("0", thePayType);
            thirdPayPresenter.showNativePayDialog(thePayType, orderIds,
                    tradeOrderId, extensionPayID,
                    false, isDebugPayAmount, true, false,
                    (result, msg, data) -> {
                        // Only result and msg are forwarded; the data argument is dropped.
                        Map map = new HashMap<>();
                        map.put("result", result);
                        map.put("msg", msg);
                        cmlCallback.onCallback(GsonUtils.toJson(map));
                    });
        }
    }



}
