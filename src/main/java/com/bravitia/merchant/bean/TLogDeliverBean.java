/*
 * Plain mutable holder for one log record: app version, an id, two phone numbers, an API name, an
 * express number, and a cookie string with its length. Values go in through the setters and come
 * out through the getters or toString. Nothing here checks or links the values, so cookiesLen
 * matches the length of cookis only if the caller sets both to agree.
 */
package com.bravitia.merchant.bean;

public class TLogDeliverBean {

    private String appVersion;
    private String id;
    private String phoneNumber;
    private String loginSuccessPhone;
    private String apiName;
    private String ExpressNo;
    /**
     * Starts at 0 and changes only through setCookiesLen; it is never computed from cookis.
     */
    private int cookiesLen = 0;
    private String cookis;

    public String getLoginSuccessPhone() {
        return loginSuccessPhone;
    }

    public void setLoginSuccessPhone(String loginSuccessPhone) {
        this.loginSuccessPhone = loginSuccessPhone;
    }

    public String getCookis() {
        return cookis;
    }

    public void setCookis(String cookis) {
        this.cookis = cookis;
    }

    public int getCookiesLen() {
        return cookiesLen;
    }

    public void setCookiesLen(int cookiesLen) {
        this.cookiesLen = cookiesLen;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getApiName() {
        return this.apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getExpressNo() {
        return this.ExpressNo;
    }

    public void setExpressNo(String ExpressNo) {
        this.ExpressNo = ExpressNo;
    }

    @Override
    public String toString() {
        // Builds one line listing all eight fields in declaration order, with null strings printed
        // as null; cookiesLen is quoted like the string fields, e.g. cookiesLen='0'.
        return "TLogDeliverBean{" +
                "appVersion='" + appVersion + '\'' +
                ", id='" + id + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", loginSuccessPhone='" + loginSuccessPhone + '\'' +
                ", apiName='" + apiName + '\'' +
                ", ExpressNo='" + ExpressNo + '\'' +
                ", cookiesLen='" + cookiesLen + '\'' +
                ", cookis='" + cookis + '\'' +
                '}';
    }
}
