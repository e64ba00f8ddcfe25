/*
 * Result of a map count query for masters: a payload list of items, each pairing a location and a
 * name with an integer total.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 大师地图数量查询bean
 */
public class MapMasterCountBean extends BaseBean implements Serializable {

    public Payload payload;

    public static class Payload{
        public List<Items> items;

        public static class Items{

            public String location;
            public String name;
            public int total;
        }
    }
}
