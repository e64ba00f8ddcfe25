/*
 * Address-check result with coordinates, region names and a list of distances. There are no
 * Jackson annotations, so field names must match the JSON keys exactly.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 地址精准
 */
public class AddressAccurateBean extends BaseBean implements Serializable {

    /**
     * responseAt : 2023-03-27T22:15:56.743+00:00
     * payload : {"city":"海口市","mutualDistances":[{"name":"orderSourceAddress","distance":0.0}],
     * "formattedAddress":"海南省海口市龙华区椰海大道","source":"tencentNew","latitude":"20.018485",
     * "district":"龙华区","coordinateSystemType":"0","accurate":true,"province":"海南省",
     * "longitude":"110.359336"}
     */

        public String                          responseAt;
        /**
         * city : 海口市
         * mutualDistances : [{"name":"orderSourceAddress","distance":0.0}]
         * formattedAddress : 海南省海口市龙华区椰海大道
         * source : tencentNew
         * latitude : 20.018485
         * district : 龙华区
         * coordinateSystemType : 0
         * accurate : true
         * province : 海南省
         * longitude : 110.359336
         */

        public PayloadBean payload;

    public static class PayloadBean {
        /**
         * Region and address fields are typed Object, so a string or null binds without error.
         * Callers must check the type before use.
         */
        public Object                    city;
        public Object                    formattedAddress;
        public String                    source;
        /**
         * Latitude and longitude arrive as strings and need parsing before any math.
         */
        public String                    latitude;
        public Object                    district;
        public String                    coordinateSystemType;
        /**
         * Primitive boolean, so an absent key reads as false.
         */
        public boolean                   accurate;
        public Object                    province;
        public String                    longitude;
        /**
         * name : orderSourceAddress
         * distance : 0.0
         */

        public List<MutualDistancesBean> mutualDistances;

        public static class MutualDistancesBean {
            public String name;
            /**
             * Primitive double, so an absent distance reads as 0.0.
             */
            public double distance;
        }
    }
}
