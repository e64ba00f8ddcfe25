/*
 * One selectable service type: an id, a display name, and a chek flag that starts false and
 * changes only through setChek.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 服务类型（可选中）
 */
public class GetServiceItem implements Serializable {

    private String id;
    private String displayName;
    private boolean chek;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isChek() {
        return chek;
    }

    public void setChek(boolean chek) {
        this.chek = chek;
    }
}
