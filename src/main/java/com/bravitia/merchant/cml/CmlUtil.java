/*
 * Thin helpers around the Chameleon engine. They do a one-time init with CmlConfig, pass page
 * launches to the engine, and append options to a page URL as a query string; the fragments call
 * appendOptions before rendering.
 */
package com.bravitia.merchant.cml;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.didi.chameleon.sdk.CmlEngine;
import com.didi.chameleon.sdk.ICmlLaunchCallback;
import com.taobao.weex.WXEnvironment;

import java.util.HashMap;
import java.util.Map;

public class CmlUtil {
    public static void initCml(Context context){
        // 初始化入口，全局初始化一次
        CmlEngine.getInstance().init(context,new CmlConfig());
    }

    /**
     * Acts only when the URL has a _wx_devtool query parameter. Its value becomes the Weex remote
     * debug proxy and the two flags set the debug switches; without that parameter the Weex
     * globals are left unchanged.
     */
    private static void initDebugEnvironment(boolean isRemoteDebug, boolean isCMLDebug, String cmlUrl) {
        // 动态配置调试开关
        Uri uri = Uri.parse(cmlUrl);
        if (!uri.getQueryParameterNames().contains("_wx_devtool")){
            return;
        }
        WXEnvironment.sDebugServerConnectable = isRemoteDebug;
        WXEnvironment.sRemoteDebugMode = isCMLDebug;// 开启 cml 调试
        WXEnvironment.sRemoteDebugProxyUrl = uri.getQueryParameter("_wx_devtool");
    }

    public static void launchPage(Activity activity, String url, HashMap<String, Object> options){
        CmlEngine.getInstance().launchPage(activity,url,options);
    }

    public static void launchPage(Activity activity, String url, HashMap<String, Object> options, int requestCode, ICmlLaunchCallback callback){
        CmlEngine.getInstance().launchPage(activity,url,options,requestCode,callback);
    }

    //cml进行url拼接
    public static String appendOptions(String urlString, Map<String, Object> var) {
        // Example: "a?x=1" with {k="v w"} gives "a?x=1&k=v%20w". "a" with a null or empty map
        // gives "a?". Keys are not escaped, and a null value is written as "null".
        StringBuilder urlBuilder = new StringBuilder(urlString);
        int index = urlBuilder.indexOf("?");
        if (index < 0) {
            urlBuilder.append("?");
        } else {
            urlBuilder.append("&");
        }
        if (var != null) {
            int i = 0;
            for (String key :
                    var.keySet()) {
                // i counts the pairs already written, so the first pair sits right after the
                // separator added above without an extra &.
                if (i != 0)
                    urlBuilder.append("&");
                urlBuilder.append(key);
                urlBuilder.append("=");
                urlBuilder.append(Uri.encode(String.valueOf(var.get(key))));
                i++;
            }
        }
        return urlBuilder.toString();
    }
}
