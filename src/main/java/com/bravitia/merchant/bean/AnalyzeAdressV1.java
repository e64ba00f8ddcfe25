/*
 * Holds an address-parsing response in public fields of nested classes. payload holds result and
 * data; data holds a name, a phone and an address split into province, city, district and detail.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 解析地址接口V1
 */
public class AnalyzeAdressV1 extends BaseBean {

    public String responseAt;
    public PayloadDTO payload;

    public static class PayloadDTO implements Serializable {

        public DataDTO data;
        /**
         * Number accepts any numeric form, so read it with intValue() or doubleValue().
         */
        public Number result;

        public static class DataDTO implements Serializable {

            public AddressDTO address;
            public String name;
            public String phone;

            public static class AddressDTO implements Serializable {

                public String province;
                public String city;
                public String district;
                public String detail;
            }
        }
    }
}
