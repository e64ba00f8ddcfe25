/*
 * Wraps a code, a message and one DataBean with a customer's contact and delivery details: name,
 * telephone and extension, province, city, area and street address, a remark, a hoped visit time,
 * and a post company and number. The address is split into four separate strings that nothing here
 * combines or checks, and the time is an unparsed string. All fields are reached through
 * accessors, and both classes are Serializable.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 订单的客户信息
 */
public class GetOrderCustomerInfo implements Serializable {

    private int code;
    private String msg;
    /**
     * Null until set. Every customer field lives in this object, so callers must check it before
     * reading any of them.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private String tel;
        /**
         * Stored separately from tel and not merged with it here; either string may be null.
         */
        private String telExtension;
        private String province;
        private String city;
        private String area;
        private String address;
        private String remark;
        /**
         * Held as a plain string, with no format enforced.
         */
        private String hopeHomeTime;
        /**
         * Like every field here, these are null until set, and no check ties the company name to
         * the number.
         */
        private String postCompanyName;
        private String postNumber;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getTelExtension() {
            return telExtension;
        }

        public void setTelExtension(String telExtension) {
            this.telExtension = telExtension;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getHopeHomeTime() {
            return hopeHomeTime;
        }

        public void setHopeHomeTime(String hopeHomeTime) {
            this.hopeHomeTime = hopeHomeTime;
        }

        public String getPostCompanyName() {
            return postCompanyName;
        }

        public void setPostCompanyName(String postCompanyName) {
            this.postCompanyName = postCompanyName;
        }

        public String getPostNumber() {
            return postNumber;
        }

        public void setPostNumber(String postNumber) {
            this.postNumber = postNumber;
        }
    }
}
