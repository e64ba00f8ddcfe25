/*
 * Wraps a HashMap so it can be passed as one Serializable object. setMap stores the given
 * reference, and every map value must itself be serializable for serialization to work.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 把请求参数 map 装进 Bundle 传给下一页
 */
public class SerializableHashMap implements Serializable {

    private HashMap<String, Object> map;

    public HashMap<String, Object> getMap() {
        return map;
    }

    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }
}
