/*
 * Carries the values for a direct form upload to OSS: access key id, policy, signature, target
 * directory, bucket, endpoint, host and expire time. All are strings in one payload.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * OSS 直传的签名参数
 */
public class OssPostObjectBean extends BaseBean {

    public String responseAt;
    public PayloadDTO payload;

    public static class PayloadDTO implements Serializable {

        public String accessKeyId;
        public String policy;
        public String signature;
        public String dir;
        public String bucket;
        public String ossEndpoint;
        public String host;
        public String expire;
    }
}
