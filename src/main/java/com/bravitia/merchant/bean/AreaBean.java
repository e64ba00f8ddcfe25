/*
 * List of areas, each with a code, a full code and a name.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class AreaBean extends BaseBean implements Serializable {


    /**
     * responseAt : null
     * payload : [{"areaCode":"310000","areaFullCode":"310000000000","areaName":"上海市"}]
     */


    public List<Payload> payload;

    public static class Payload implements Serializable {
        /**
         * areaCode : 310000
         * areaFullCode : 310000000000
         * areaName : 上海市
         */
        public String areaCode = "";
        /**
         * Each field starts non-null, so a missing key leaves an empty string instead of null.
         */
        public String areaFullCode = "";
        public String areaName = "";
    }
}
