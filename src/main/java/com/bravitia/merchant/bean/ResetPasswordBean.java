/*
 * Response holder whose private payload, reached via getPayload and setPayload, carries an access
 * token string and a Long expireInSeconds.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class ResetPasswordBean extends BaseBean {

    /**
     * code : 200
     * message : success
     * payload : {"accessToken":"<ACCESS_TOKEN>","expireInSeconds":280000}
     */


    private DataBean payload;



    public DataBean getPayload() {
        return payload;
    }

    public void setPayload(DataBean payload) {
        this.payload = payload;
    }

    public static class DataBean {
        /**
         * accessToken : <ACCESS_TOKEN>
         * expireInSeconds : 280000
         */

        private String accessToken;
        /**
         * A boxed Long, null when unset. Seconds convert to milliseconds by multiplying by 1000,
         * so 60 seconds is 60000 ms.
         */
        private Long expireInSeconds;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public Long getExpireInSeconds() {
            return expireInSeconds;
        }

        public void setExpireInSeconds(Long expireInSeconds) {
            this.expireInSeconds = expireInSeconds;
        }
    }
}
