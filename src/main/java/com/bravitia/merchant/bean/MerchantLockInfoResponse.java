/*
 * Maps the lock information response for a merchant. Unlike the paged beans, the payload is a bare
 * list, each entry linking an id and merchant id to a lock property and its type, all as strings.
 * Unknown JSON keys are skipped at both levels.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 类描述：查询商户的锁龄信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MerchantLockInfoResponse extends BaseBean {

    @JsonProperty("responseAt")
    public String responseAt;
    @JsonProperty("payload")
    public List<PayloadDTO> payload;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PayloadDTO implements Serializable {

        @JsonProperty("id")
        public String id;
        @JsonProperty("merchantId")
        public String merchantId;
        @JsonProperty("lockProperty")
        public String lockProperty;
        @JsonProperty("lockPropertyType")
        public String lockPropertyType;


    }


}
