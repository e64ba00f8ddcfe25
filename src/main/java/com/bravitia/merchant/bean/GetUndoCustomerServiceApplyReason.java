/*
 * Holds the reasons for cancelling an after-sales request: a code, a message, a flag that says
 * whether the request can be cancelled directly, and a list of reasons, each with an id and a
 * title. The flag and the list sit at the top level rather than inside a data object.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 撤销售后的原因
 */
public class GetUndoCustomerServiceApplyReason implements Serializable {

    private int code;
    private String msg;
    /**
     * A top-level flag; its getter is isIscandirectlyundo and its setter is setIscandirectlyundo,
     * both using the field name as it stands.
     */
    private boolean iscandirectlyundo;
    /**
     * Stays null if never set; nothing here links it to iscandirectlyundo.
     */
    private List<ReasonlistBean> reasonlist;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isIscandirectlyundo() {
        return iscandirectlyundo;
    }

    public void setIscandirectlyundo(boolean iscandirectlyundo) {
        this.iscandirectlyundo = iscandirectlyundo;
    }

    public List<ReasonlistBean> getReasonlist() {
        return reasonlist;
    }

    public void setReasonlist(List<ReasonlistBean> reasonlist) {
        this.reasonlist = reasonlist;
    }

    public static class ReasonlistBean implements Serializable {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
