/*
 * Holds a title and content explaining why an account cannot be cancelled. The only constructor
 * takes both, so there is no no-arg constructor; the setters change either value afterwards.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 不能注销账号的原因（标题 + 说明），由页面自己构造
 */
public class CannotCancelAccountReasonBean implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CannotCancelAccountReasonBean(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
