/*
 * Holds the result of a login call: a BaseBean subclass whose payload carries the account's
 * identifiers, contact details, coordinates, and linked merchant and worker records. A parser or
 * caller fills it through the setters or the public fields. Readers pull the values back through
 * the getters. The payload starts as an empty PayloadEntity, so reading it before any data arrives
 * gives empty fields rather than a null payload.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * Unknown keys in the top-level JSON are skipped instead of failing the parse, so extra server
 * fields do not break reading this response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginBean extends BaseBean {

    /**
     * Created eagerly so getPayload is non-null by default; only a null passed to setPayload
     * replaces it with null.
     */
    public PayloadEntity payload = new PayloadEntity();

    public void setPayload(PayloadEntity payload) {
        this.payload = payload;
    }

    public PayloadEntity getPayload() {
        return payload;
    }


    /**
     * Most fields are private with accessors, while phoneNumber, userName, subAccountId and
     * loginType are public and can be read or written directly. subAccountId and loginType have no
     * getter or setter at all. Coordinates and registeredAt are kept as strings, so callers must
     * parse them themselves.
     */
    public static class PayloadEntity {
        private String legacyId;
        private String email;
        private QualifiedWorkerEntity qualifiedWorker;
        private String latitude;
        private MerchantEntity merchant;
        private String avatarUrl;
        public String phoneNumber;
        public String userName;
        private String registeredAt;
        private String id;
        private String longitude;
        private String wechatUnionId;
        private String platformStaff;

        public String subAccountId;

        /**
         * Defaults to 1 when nothing sets it; no other value is assigned anywhere in this class.
         */
        public Integer loginType = 1;

        public void setPlatformStaff(String platformStaff) {
            this.platformStaff = platformStaff;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setQualifiedWorker(QualifiedWorkerEntity qualifiedWorker) {
            this.qualifiedWorker = qualifiedWorker;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setRegisteredAt(String registeredAt) {
            this.registeredAt = registeredAt;
        }

        public void setMerchant(MerchantEntity merchant) {
            this.merchant = merchant;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setWechatUnionId(String wechatUnionId) {
            this.wechatUnionId = wechatUnionId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getPlatformStaff() {
            return platformStaff;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public QualifiedWorkerEntity getQualifiedWorker() {
            return qualifiedWorker;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getRegisteredAt() {
            return registeredAt;
        }

        public MerchantEntity getMerchant() {
            return merchant;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getWechatUnionId() {
            return wechatUnionId;
        }

        public String getLegacyId() {
            return legacyId;
        }

        public void setLegacyId(String legacyId) {
            this.legacyId = legacyId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEmail() {
            return email;
        }

        public String getLongitude() {
            return longitude;
        }

        /**
         * Only identityStatus goes through accessors; nickName, legacyTraderId and id are public
         * fields.
         */
        public static class MerchantEntity {
            public java.lang.String nickName;
            private java.lang.String identityStatus;
            public java.lang.String legacyTraderId;
            public java.lang.String id;

            public java.lang.String getIdentityStatus() {
                return identityStatus;
            }

            public void setIdentityStatus(java.lang.String identityStatus) {
                this.identityStatus = identityStatus;
            }
        }

        /**
         * Declared without static, so creating one needs an enclosing PayloadEntity instance, as
         * in payload.new QualifiedWorkerEntity().
         */
        public class QualifiedWorkerEntity {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
