/*
 * Holds one reason choice as an id and its text, with plain accessors and no checks; unlike its
 * siblings, it has no code or message wrapper.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 赔偿申请原因
 */
public class GetClaimApplyReasons implements Serializable {

    private String id;
    private String reason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
