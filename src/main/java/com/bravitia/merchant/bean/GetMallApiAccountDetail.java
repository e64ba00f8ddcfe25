/*
 * Carries the details of one account: a numeric user type, user detail and nickname, company,
 * contact phone numbers, address, email, legal person data and a business licence certification
 * flag. Everything is a field behind a getter and setter with no checks, and the class is
 * Serializable.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 账户详情
 */
public class GetMallApiAccountDetail implements Serializable {

    /**
     * 0 子账号，1 主账号
     */
    private int userType;
    private String userDetail;
    private String nickname;
    private String company;
    /**
     * Phone numbers are stored as strings, so leading zeros and separators survive exactly as
     * given.
     */
    private String phoneNumber;
    private String address;
    private String email;
    private String legalPerson;
    private String legalPersonPhone;
    private String technicistPhone;
    /**
     * A boxed Boolean, so besides true and false it is null when never set. Unboxing it directly,
     * as in an if test, then throws NullPointerException.
     */
    private Boolean businessLicenseCertification;

    /**
     * Returns the raw int and passes any value through unchanged. An unset field reads 0, the same
     * value as a sub-account.
     */
    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(String userDetail) {
        this.userDetail = userDetail;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getLegalPersonPhone() {
        return legalPersonPhone;
    }

    public void setLegalPersonPhone(String legalPersonPhone) {
        this.legalPersonPhone = legalPersonPhone;
    }

    public String getTechnicistPhone() {
        return technicistPhone;
    }

    public void setTechnicistPhone(String technicistPhone) {
        this.technicistPhone = technicistPhone;
    }

    public Boolean getBusinessLicenseCertification() {
        return businessLicenseCertification;
    }

    public void setBusinessLicenseCertification(Boolean businessLicenseCertification) {
        this.businessLicenseCertification = businessLicenseCertification;
    }
}
