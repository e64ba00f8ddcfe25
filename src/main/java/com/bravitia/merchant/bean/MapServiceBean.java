/*
 * Serializable holder of a map selection: four AreaBean payload levels, each created empty, plus a
 * map flag and a type id and name.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

public class MapServiceBean implements Serializable {

    public AreaBean.Payload sheng = new AreaBean.Payload();
    public AreaBean.Payload shi = new AreaBean.Payload();
    public AreaBean.Payload xian = new AreaBean.Payload();
    public AreaBean.Payload town = new AreaBean.Payload();

    public boolean isMapLoc = false;

    public String typeId;
    public String typeName;
}
