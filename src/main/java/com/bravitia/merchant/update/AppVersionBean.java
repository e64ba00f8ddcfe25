/*
 * Plain data holder filled from the version-check JSON: a payload with the version code, name,
 * change notes, APK size, checksum, download URL, channel and update status, plus a response time.
 */
package com.bravitia.merchant.update;

import quaralix.esaisj.basic_core.base.BaseBean;

public class AppVersionBean extends BaseBean {

    public PayloadBean payload;
    public String responseAt;


    /**
     * The parsers in this package read updateStatus 1 or 2 as "update available" and 2 alone as
     * forced.
     */
    public static class PayloadBean  {
        public String id;
        public Integer versionCode;
        public String modifyContent;
        public Integer apkSize;
        public Integer updateStatus;
        public String apkMd5;
        public String downloadUrl;
        public String channel;
        public boolean currentVersion;
        public String versionName;
    }
}
