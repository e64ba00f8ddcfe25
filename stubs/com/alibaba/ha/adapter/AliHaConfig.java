/* Stand-in for Aliyun HA's AliHaConfig, written for this app; not the library's code.
 * The settings the app fills in; the stand-in reporter records nothing. */
package com.alibaba.ha.adapter;

import android.app.Application;
import android.content.Context;

public class AliHaConfig {
    public String appKey;
    public String appVersion;
    public String appSecret;
    public String channel;
    public String userNick;
    public Application application;
    public Context context;
    public boolean isAliyunos;
    public String rsaPublicKey;
}
