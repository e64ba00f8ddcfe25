/*
 * Maps one page of a merchant's customer list: page counters and an element list where each
 * element is a customer record with name, phone and address. The address comes both as region
 * codes for province, city and district and as readable names for those levels, plus street,
 * village and a full address string.
 */
package com.bravitia.merchant.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class MerchantCustomBean extends BaseBean {

    public PayloadDTO payload;

    /**
     * These classes carry no JsonIgnoreProperties, so whether an unknown key fails the parse
     * depends on the mapper's settings.
     */
    public static class PayloadDTO implements Serializable {
        @JsonProperty("currentPageNum")
        public Integer currentPageNum;
        @JsonProperty("totalPages")
        public Integer totalPages;
        @JsonProperty("totalElements")
        public Integer totalElements;
        @JsonProperty("currentPageSize")
        public Integer currentPageSize;
        @JsonProperty("elementList")
        public List<ElementListDTO> elementList;

        public static class ElementListDTO implements Serializable {
            @JsonProperty("customerAddress")
            public String customerAddress;
            @JsonProperty("merchantId")
            public String merchantId;
            /**
             * Region codes and region names are separate fields and nothing here keeps them in
             * step, so an edit to one does not change the other.
             */
            @JsonProperty("cityCode")
            public String cityCode;
            @JsonProperty("districtCode")
            public String districtCode;
            @JsonProperty("provinceCode")
            public String provinceCode;
            @JsonProperty("id")
            public String id;
            @JsonProperty("customerVillage")
            public String customerVillage;
            @JsonProperty("customerStreet")
            public String customerStreet;
            @JsonProperty("customerPhone")
            public String customerPhone;
            @JsonProperty("customerProvince")
            public String customerProvince;
            @JsonProperty("customerDistrict")
            public String customerDistrict;
            @JsonProperty("customerCity")
            public String customerCity;
            @JsonProperty("customerName")
            public String customerName;
        }
    }
}
