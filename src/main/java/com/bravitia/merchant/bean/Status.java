/*
 * One sub-account list entry: a user name, a text, a creation-time string and a retweet flag.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 子账号列表的一项
 */
public class Status implements Serializable {

    private String userName;
    private String text;
    private String createdAt;
    /**
     * A primitive boolean, so it reads false when never set. It is read through isRetweet rather
     * than getRetweet, following the bean convention for booleans.
     */
    private boolean retweet;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isRetweet() {
        return retweet;
    }

    public void setRetweet(boolean retweet) {
        this.retweet = retweet;
    }
}
