/*
 * Builds a ClientInfoUpdate message whose extras map holds device identifiers and a space id, then
 * passes it to ao with hj.Notification.
 */
package com.xiaomi.mipush.sdk;

import android.text.TextUtils;

import com.xiaomi.push.ba;
import com.xiaomi.push.bp;
import com.xiaomi.push.hj;
import com.xiaomi.push.ht;
import com.xiaomi.push.ii;
import com.xiaomi.push.service.bd;

import java.util.HashMap;

final class MiPushClient$3 implements Runnable {
    @Override
    public void run() {
        // Nothing is built unless m_2.d_3() is false and either j_2.d returns a device id or ba
        // reports true.
        if (!com.xiaomi.push.m_2.d_3()
                && (com.xiaomi.push.j_2.d(MiPushClient.sContext) != null || ba.a(MiPushClient.sContext).a())) {
            ii clientInfoUpdateMessage = new ii();
            clientInfoUpdateMessage.b(b_2.a_5(MiPushClient.sContext).a_6());
            clientInfoUpdateMessage.c(ht.ClientInfoUpdate.a_5);
            clientInfoUpdateMessage.a(bd.a());
            clientInfoUpdateMessage.a(new HashMap());
            // Example: deviceId "X" and j_2.f returning "Y" give bp.a("X") + ",Y"; with no
            // deviceId the key is omitted.
            String imeiMd5 = "";
            String deviceId = com.xiaomi.push.j_2.d(MiPushClient.sContext);
            if (!TextUtils.isEmpty(deviceId)) {
                imeiMd5 = imeiMd5 + bp.a(deviceId);
            }
            String imeiMd52 = com.xiaomi.push.j_2.f(MiPushClient.sContext);
            // The second value is only appended when a hashed device id is already present
            if (!(TextUtils.isEmpty(imeiMd5) || TextUtils.isEmpty(imeiMd52))) {
                imeiMd5 = imeiMd5 + "," + imeiMd52;
            }
            if (!TextUtils.isEmpty(imeiMd5)) {
                clientInfoUpdateMessage.a_6().put("imei_md5", imeiMd5);
            }
            // ba receives the extras after imei_md5 is set but before space_id is added.
            ba.a(MiPushClient.sContext).a(clientInfoUpdateMessage.a_6());
            int spaceId = com.xiaomi.push.j_2.a();
            // A negative space id is left out.
            if (spaceId >= 0) {
                clientInfoUpdateMessage.a_6().put("space_id", Integer.toString(spaceId));
            }
            ao.a(MiPushClient.sContext).a(clientInfoUpdateMessage, hj.Notification, false, null);
        }
    }
}
