/*
 * Holds a certification check result in a ResultBean payload. The payload carries status, reason,
 * id, url, an OcrBusinessResult of company name, credit code and legal person, and an account
 * login response that reuses EnterPriseBean.PayloadDTO. Only getters exist, and nothing in these
 * classes assigns the fields.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class EnterpriseCertificationResultBean extends BaseBean {


    private ResultBean payload;

    public ResultBean getPayload() {
        return payload;
    }

    /**
     * Inner (non-static) class, so each instance is bound to an enclosing
     * EnterpriseCertificationResultBean; the same holds for OcrBusinessResult inside it.
     */
    public  class ResultBean {

        private String checkStatus;
        private String checkReason;
        /**
         * Primitive long, so an unset id reads as 0 while the other fields read as null.
         */
        private long id;
        private OcrBusinessResult ocrBusinessResult;

        private String url;

        private EnterPriseBean.PayloadDTO accountLoginResponse;

        public long getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getCheckReason() {
            return checkReason;
        }

        public OcrBusinessResult getOcrBusinessResult() {
            return ocrBusinessResult;
        }

        public EnterPriseBean.PayloadDTO getAccountLoginResponse() {
            return accountLoginResponse;
        }

        public class OcrBusinessResult {

            private String companyName;
            private String creditCode;
            private String legalPerson;

            public String getLegalPerson() {
                return legalPerson;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCreditCode() {
                return creditCode;
            }

        }

    }
}
