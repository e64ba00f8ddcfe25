/*
 * Holds a coupon summary response. PayloadBean carries an unreceived count, merchant coupon
 * statistics, and an activity check with its banner links. MerchantCouponStatsBean also formats
 * unusedCount for display, capping it at 99+.
 */
package com.bravitia.merchant.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class UserCouponInfo extends BaseBean implements Serializable {


    public PayloadBean payload;
    public String responseAt;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean {
        public Integer unreceivedCouponAmount; // 未领
        public MerchantCouponStatsBean merchantCouponStats;
        public CouponActivityCheckBean couponActivityCheck;

        public static class MerchantCouponStatsBean {

            /**
             * All the statistics are boxed types and stay null when absent.
             */
            public Boolean showCoupon;
            public Integer unusedCount;
            public Integer usedCount;
            public Integer expiredCount;
            public Integer compensationCountTotal;
            public Integer unusedCompensationCount;
            public Double unusedTotalMoney;

            /**
             * Requires unusedCount to be non-null, because intValue on null throws
             * NullPointerException; for example, 7 gives 7 and 150 gives 99+.
             */
            public String getUnusedCount() {
                return numberConvertStr(String.valueOf(unusedCount.intValue()));
            }

            /**
             * Returns 0 for empty text or for text with any non-digit character, so a negative
             * count such as -2 also shows as 0. Otherwise, values above 99 become 99+ and the rest
             * are returned unchanged.
             */
            public String numberConvertStr(String expiredNum){
                String defNum = "0";
                if (TextUtils.isEmpty(expiredNum) || !TextUtils.isDigitsOnly(expiredNum)) {
                    return defNum;
                } else {
                    // 数字最长 2 位显示 2 位，大于 99 显示 “99+”
                    if (Integer.parseInt(expiredNum) > 99) {
                        expiredNum = "99+";
                    } else {
                        // Appending an empty string leaves the text as it was.
                        expiredNum =  expiredNum + "";
                    }
                    return expiredNum;
                }
            }
        }

        public static class CouponActivityCheckBean {

            public String id;
            public String activityCode;
            public String activityName;
            public Boolean hasReceived;
            public List<LinkListBean> linkList;

            public static class LinkListBean {

                public String link;
                public String imageUrl;
                public String bannerUrl;
                public Integer width;
                public Integer height;
                public String enterUrl;
                public String name;
                public List<String> clientTypeList;
            }
        }

    }
}
