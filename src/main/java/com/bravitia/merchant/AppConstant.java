/*
 * Collects app-wide string constants in one class so callers share one spelling. It holds IDs for
 * the Bugly and Aliyun EMAS SDKs, Aliyun analytics event and property names for notification
 * status and channel, and key strings for a phone number and first-time tip flags.
 */
package com.bravitia.merchant;

/**
 * 常量
 */
public class AppConstant {

    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    public static final String ALIYUN_ANALYTICS_NOTIFICATION_ENABLE_EVENT = "notification_status";
    public static final String ALIYUN_ANALYTICS_NOTIFICATION_ENABLE_PROPERTIES = "status";
    public static final String ALIYUN_ANALYTICS_NOTIFICATION_CHANNEL_EVENT = "notification_channel";
    public static final String ALIYUN_EMAS_APP_KEY = "YOUR_EMAS_APP_KEY";
    public static final String ALIYUN_EMAS_PUSH_USER_TYPE = "2";

    public static final String PHONE_NUMBER = "phone_number";
    public static final String UUID_FIRST_RECORD = "uuid_first_record";
    public static final String FIRST_PIC_TIP = "first_pic_tips";
    /**
     * 第一次进入时的提示
     */
    public static final String FIRST_INTO_PIC_TIP = "first_into_pic_tips";
    /**
     * Unlike the descriptive keys above, these three flags use bare digit strings.
     */
    public static final String SHOW_LEAD_RECORD_TIPS = "2";
    public static final String FIRST_TIP_SEARCH = "1";


    public static final String FIRST_TIME_LOGIN = "0";
    public static final String FIRST_TIME_MINE = "first_time_mine_new";


}
