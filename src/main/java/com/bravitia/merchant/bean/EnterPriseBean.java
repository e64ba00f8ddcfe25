/*
 * Models an account response. The outer bean holds a PayloadDTO with the user's id, legacy id,
 * name, contact fields, registration time, avatar and site. That payload also holds a MerchantDTO
 * with identity status, nickname, legacy ids, company, two Object-typed user-info blocks, an
 * Object union id and a typed WechatMiniProgramUserInfoDTO. Field names map to JSON keys through
 * @JsonProperty, and each nested level ignores unknown keys. EnterpriseCertificationResultBean
 * also reuses PayloadDTO as accountLoginResponse.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

public class EnterPriseBean extends BaseBean {

    /**
     * The public field and getPayload/setPayload refer to the same value, which is null until set.
     */
    @JsonProperty("payload")
    public PayloadDTO payload;
    @JsonProperty("responseAt")
    public String responseAt;

    public PayloadDTO getPayload() {
        return payload;
    }

    public void setPayload(PayloadDTO payload) {
        this.payload = payload;
    }

    /**
     * Static nested and Serializable; ignoreUnknown lets extra keys in the payload be skipped
     * instead of failing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO  implements Serializable {

        @JsonProperty("avatarUrl")
        public String avatarUrl;
        @JsonProperty("registeredAt")
        public String registeredAt;
        @JsonProperty("email")
        public String email;
        public String phone;
        @JsonProperty("userName")
        public String userName;
        @JsonProperty("id")
        public String id;
        /**
         * Kept beside id as a separate String; nothing here links or converts the two.
         */
        @JsonProperty("legacyId")
        public String legacyId;
        @JsonProperty("webSite")
        public String webSite;
        @JsonProperty("merchant")
        public MerchantDTO merchant;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Declared to return Object though the field is a String, so callers needing text must
         * cast it or call toString, guarding for null.
         */
        public Object getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public MerchantDTO getMerchant() {
            return merchant;
        }

        public void setMerchant(MerchantDTO merchant) {
            this.merchant = merchant;
        }

        public String getRegisteredAt() {
            return registeredAt;
        }

        public void setRegisteredAt(String registeredAt) {
            this.registeredAt = registeredAt;
        }

        /**
         * Like getEmail, returns the String field typed as Object.
         */
        public Object getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getLegacyId() {
            return legacyId;
        }

        public void setLegacyId(String legacyId) {
            this.legacyId = legacyId;
        }

        public String getWebSite() {
            return webSite;
        }

        public void setWebSite(String webSite) {
            this.webSite = webSite;
        }

        /**
         * Object fields receive whatever Jackson builds for the JSON value, such as a map for an
         * object or a list for an array.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class MerchantDTO  implements Serializable{

            @JsonProperty("identityStatus")
            public String identityStatus;
            @JsonProperty("wechatWebSiteUserInfo")
            public Object wechatWebSiteUserInfo;
            /**
             * The one user-info block with its own type; its siblings stay Object.
             */
            @JsonProperty("wechatMiniProgramUserInfo")
            public WechatMiniProgramUserInfoDTO wechatMiniProgramUserInfo;
            @JsonProperty("wechatOfficialAccountUserInfo")
            public Object wechatOfficialAccountUserInfo;
            @JsonProperty("wechatUnionId")
            public Object wechatUnionId;
            @JsonProperty("id")
            public String id;
            @JsonProperty("nickName")
            public String nickName;
            @JsonProperty("legacyId")
            public String legacyId;
            /**
             * legacyTraderId exists only at this level, while legacyId appears on both PayloadDTO
             * and here as separate values.
             */
            @JsonProperty("legacyTraderId")
            public String legacyTraderId;

            /**
             * 公司
             */
            @JsonProperty("company")
            public String company;

            /**
             * A separate field from PayloadDTO.id; nothing in these classes keeps the two in sync.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getWechatUnionId() {
                return wechatUnionId;
            }

            public void setWechatUnionId(Object wechatUnionId) {
                this.wechatUnionId = wechatUnionId;
            }

            public Object getWechatOfficialAccountUserInfo() {
                return wechatOfficialAccountUserInfo;
            }

            public void setWechatOfficialAccountUserInfo(Object wechatOfficialAccountUserInfo) {
                this.wechatOfficialAccountUserInfo = wechatOfficialAccountUserInfo;
            }

            public WechatMiniProgramUserInfoDTO getWechatMiniProgramUserInfo() {
                return wechatMiniProgramUserInfo;
            }

            public void setWechatMiniProgramUserInfo(WechatMiniProgramUserInfoDTO wechatMiniProgramUserInfo) {
                this.wechatMiniProgramUserInfo = wechatMiniProgramUserInfo;
            }

            public Object getWechatWebSiteUserInfo() {
                return wechatWebSiteUserInfo;
            }

            public void setWechatWebSiteUserInfo(Object wechatWebSiteUserInfo) {
                this.wechatWebSiteUserInfo = wechatWebSiteUserInfo;
            }

            public String getIdentityStatus() {
                return identityStatus;
            }

            public void setIdentityStatus(String identityStatus) {
                this.identityStatus = identityStatus;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            /**
             * The field is also public, so writes through this accessor pair or directly on the
             * field land in the same place.
             */
            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getLegacyId() {
                return legacyId;
            }

            public void setLegacyId(String legacyId) {
                this.legacyId = legacyId;
            }

            public String getLegacyTraderId() {
                return legacyTraderId;
            }

            public void setLegacyTraderId(String legacyTraderId) {
                this.legacyTraderId = legacyTraderId;
            }

            /**
             * Every field is Object, so each keeps the raw JSON value and is null when the key is
             * absent.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class WechatMiniProgramUserInfoDTO  implements Serializable{

                @JsonProperty("nickName")
                public Object nickName;
                @JsonProperty("avatarUrl")
                public Object avatarUrl;
                @JsonProperty("gender")
                public Object gender;
                @JsonProperty("language")
                public Object language;
                @JsonProperty("city")
                public Object city;
                @JsonProperty("province")
                public Object province;
                @JsonProperty("country")
                public Object country;
                /**
                 * openId and unionId are Object too, so compare them with equals after a null
                 * check, not with ==.
                 */
                @JsonProperty("openId")
                public Object openId;
                @JsonProperty("unionId")
                public Object unionId;
            }
        }
    }
}
