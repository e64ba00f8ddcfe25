/*
 * Holds one timeline row as three strings plus an OrderStatus. The row is filled either by the
 * four-argument constructor or through the setters.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 施工进度时间轴的一项：内容、日期、时分秒和节点状态
 */
public class TimeLineModel implements Serializable {

    private String mMessage;
    /**
     * 日期（年月日）
     */
    private String mMessage2;
    /**
     * 时间（时分秒）
     */
    private String mDate;
    private OrderStatus mStatus;

    public TimeLineModel() {
    }

    /**
     * Arguments are stored in declared order: message, date, time, status. Swapping the two middle
     * strings would put date and time in each other's place.
     */
    public TimeLineModel(String mMessage, String mMessage2, String mDate, OrderStatus mStatus) {
        this.mMessage = mMessage;
        this.mMessage2 = mMessage2;
        this.mDate = mDate;
        this.mStatus = mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    /**
     * Accessor names are mixed: getmMessage2 keeps the field prefix while the others drop it, so
     * callers must use these exact names.
     */
    public String getmMessage2() {
        return mMessage2;
    }

    public void setmMessage2(String mMessage2) {
        this.mMessage2 = mMessage2;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public OrderStatus getStatus() {
        return mStatus;
    }

    public void setStatus(OrderStatus status) {
        this.mStatus = status;
    }
}
