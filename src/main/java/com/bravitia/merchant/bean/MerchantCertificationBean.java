/*
 * Response for merchant certification, built on BaseVO and declaring code, msg and responseAt
 * itself. The payload holds two parts: real-name identity details, and business-license details
 * with credit code, company name and legal person.
 */
package com.bravitia.merchant.bean;

import com.bravitia.merchant.base.mvvm.BaseVO;

import java.io.Serializable;

public class MerchantCertificationBean extends BaseVO implements Serializable {

    public String code;
    public String responseAt;
    public String msg;
    public PayloadBean payload;

    public static class PayloadBean implements Serializable {

        public RealNameInfo realNameInfo;
        public BusinessLicenseInfo businessLicenseInfo;

        public static class RealNameInfo implements Serializable {

            public String identityNumber;
            public String identityName;
        }

        public static class BusinessLicenseInfo implements Serializable {

            public String creditCode;
            public String companyName;
            public String legalPerson;
        }
    }
}
