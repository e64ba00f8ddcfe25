/*
 * Holds login number, nickname and user detail strings, plus two boolean flags for whether a login
 * password and a payment password exist, all set and read through accessors.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 账户信息
 */
public class GetMallApiAccountInfo implements Serializable {

    private String loginNumber;
    private String nickname;
    private String userDetail;
    /**
     * Primitive, so an unset flag reads false.
     */
    private boolean isExitLoginPw;
    private boolean isExitPayPw;

    public String getLoginNumber() {
        return loginNumber;
    }

    public void setLoginNumber(String loginNumber) {
        this.loginNumber = loginNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(String userDetail) {
        this.userDetail = userDetail;
    }

    /**
     * JavaBeans naming turns isIsExitLoginPw and setIsExitLoginPw into a property named
     * isExitLoginPw; isIsExitPayPw works the same way.
     */
    public boolean isIsExitLoginPw() {
        return isExitLoginPw;
    }

    public void setIsExitLoginPw(boolean isExitLoginPw) {
        this.isExitLoginPw = isExitLoginPw;
    }

    public boolean isIsExitPayPw() {
        return isExitPayPw;
    }

    public void setIsExitPayPw(boolean isExitPayPw) {
        this.isExitPayPw = isExitPayPw;
    }
}
