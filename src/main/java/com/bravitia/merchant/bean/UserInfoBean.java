/*
 * Jackson mapping for a user profile response: responseAt plus a PayloadDTO with account fields, a
 * loginType, sub-account and legacy ids, and a nested MerchantDTO with merchant identity and
 * profile fields. Every level ignores unknown JSON properties, so new server fields are skipped
 * instead of failing the parse.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfoBean extends BaseBean implements Serializable {

    @JsonProperty("responseAt")
    public String responseAt;
    @JsonProperty("payload")
    public PayloadDTO payload;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {

        @JsonProperty("id")
        public String id;
        /**
         * Because these three are declared as Object, they take whatever JSON value arrives.
         * Jackson maps a string to String, a number to a numeric type, an object to a Map and null
         * to null, so callers must check the type before casting.
         */
        @JsonProperty("registeredAt")
        public Object registeredAt;
        @JsonProperty("userName")
        public Object userName;
        @JsonProperty("avatarUrl")
        public Object avatarUrl;
        @JsonProperty("phoneNumber")
        public String phoneNumber;
        @JsonProperty("email")
        public String email;
        @JsonProperty("merchant")
        public MerchantDTO merchant;
        /**
         * Boxed Integer, so a missing loginType reads as null, not 0.
         */
        @JsonProperty("loginType")
        public Integer loginType;
        @JsonProperty("subAccountId")
        public String subAccountId;
        @JsonProperty("legacyId")
        public String legacyId;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class MerchantDTO implements Serializable {

            @JsonProperty("legacyId")
            public String legacyId;
            @JsonProperty("id")
            public String id;
            @JsonProperty("legacyTraderId")
            public String legacyTraderId;
            @JsonProperty("userType")
            public String userType;
            @JsonProperty("identityStatus")
            public String identityStatus;
            @JsonProperty("nickName")
            public String nickName;
            @JsonProperty("company")
            public String company;
            /**
             * The four wechat fields are also Object and receive the same untyped mapping.
             */
            @JsonProperty("wechatUnionId")
            public Object wechatUnionId;
            @JsonProperty("wechatMiniProgramUserInfo")
            public Object wechatMiniProgramUserInfo;
            @JsonProperty("wechatOfficialAccountUserInfo")
            public Object wechatOfficialAccountUserInfo;
            @JsonProperty("wechatWebSiteUserInfo")
            public Object wechatWebSiteUserInfo;
        }
    }
}
