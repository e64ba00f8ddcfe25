/*
 * Response from address parsing, with the parsed name, phone, extension and address parts, plus a
 * result code.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 解析地址接口V2
 */
public class AnalyzeAdressV2 extends BaseBean {

    public String        responseAt;
    public PayloadDTO payload;

    public static class PayloadDTO implements Serializable {

        /**
         * Holds the parsed fields. The result code documented below tells which parts were found.
         */
        public DataDTO data;
        /**
         * 0 解析成功
         * 1 地址获取失败
         * 2 电话获取失败
         * 3 地址和姓名获取失败
         */
        public Number    result;

        public static class DataDTO implements Serializable {

            public AddressDTO address;
            /**
             * Tells whether phoneExtension is filled in.
             */
            public Boolean    hasPhoneExtension;
            public String     name;
            public String     phoneExtension;
            public String     phone;

            public static class AddressDTO implements Serializable {
                public String province;
                public String city;
                public String district;
                public String detail;
            }
        }
    }

}
