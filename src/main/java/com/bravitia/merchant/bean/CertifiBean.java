/*
 * List of certification types, each mapped to an id and a title. Unknown keys are ignored, so the
 * sample's value key is dropped when parsed.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CertifiBean extends BaseBean implements Serializable {

    /**
     * responseAt : 2022-11-11T06:12:06.307+00:00
     * payload : [{"id":"1555764516532625410","title":"个体工商户","value":"INDIVIDUAL"},
     * {"id":"1555764849251704834","title":"小微企业","value":"SMALL_AND_MICRO_ENTERPRISE"},
     * {"id":"1555765099359014913","title":"企业","value":"ENTERPRISE"},
     */

    @JsonProperty("responseAt")
    public String responseAt;
    @JsonProperty("payload")
    public List<Payload> payload;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Payload implements Serializable {
        /**
         * id : 1555764516532625410
         * title : 个体工商户
         * value : INDIVIDUAL
         */

        @JsonProperty("id")
        public String id;
        /**
         * Only id and title are bound; any other key in an entry is skipped.
         */
        @JsonProperty("title")
        public String title;
    }
}
