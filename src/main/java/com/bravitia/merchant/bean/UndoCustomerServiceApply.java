/*
 * Plain getter and setter holder for an operation result: a code and msg, the related payOrderId
 * and extensionPayId, and an operationStatus flag. The primitive code and operationStatus default
 * to 0 and false until they are set.
 */
package com.bravitia.merchant.bean;

public class UndoCustomerServiceApply {

    private int code;
    private String payOrderId;
    private String msg;
    private String extensionPayId;
    private boolean operationStatus;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(boolean operationStatus) {
        this.operationStatus = operationStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getExtensionPayId() {
        return extensionPayId;
    }

    public void setExtensionPayId(String extensionPayId) {
        this.extensionPayId = extensionPayId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }
}
