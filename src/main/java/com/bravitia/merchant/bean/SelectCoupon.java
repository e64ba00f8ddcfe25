/*
 * Holds coupon-selection state for an order: a preselected coupon id, a deduction amount and a
 * list of coupons. Each coupon carries its amounts, validity strings, type codes and several
 * boolean flags. All outer state is private behind getters and setters that store and return
 * values as given, with no validation or cross-field logic.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

public class SelectCoupon implements Serializable {

    /**
     * selectedCouponId: null, //默认选中的优惠券id
     * deductionAmount: 0, //优惠金额
     * couponList: [ //未过期的可用优惠券，服务端过滤好
     * {
     * id: "", //优惠券编号
     * money: 5, //优惠面值
     * accordLimit: 0, //满多少可用
     * couponName: "新人专属优惠券", //优惠券名称
     * effectBegin: "2018-05-10", //生效开始时间
     * effectEnd: "2018-07-08", //生效结束时间
     * isCombine: 1, //是否可叠加 1：是 2 ：否
     * subType: 1, //1:店铺  2：平台
     * useRangeString: "", //范围
     * orderType: 1, // 1普通订单，2-社群订单
     * canUse: 0, // 是否可用 0不可用 1可用
     * _money: 0, // 面额为优惠额度
     * _accordLimit: 1,// 实付金额
     */

    private String selectedCouponId;
    /**
     * An int, so a fractional deduction cannot be held; a value such as 5.5 has to be rounded
     * before setDeductionAmount.
     */
    private int deductionAmount;
    /**
     * Returned by reference from getCouponList, so edits to the returned list change this object.
     */
    private List<CouponListBean> couponList;

    /**
     * May be null, so compare it with equals called on a non-null side.
     */
    public String getSelectedCouponId() {
        return selectedCouponId;
    }

    public void setSelectedCouponId(String selectedCouponId) {
        this.selectedCouponId = selectedCouponId;
    }

    public int getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(int deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    /**
     * One coupon. money and accordLimit are doubles; for example, a 5.0 discount against a 20.0
     * threshold is stored as is. Nothing here checks an order total against accordLimit or
     * compares the effect dates.
     */
    public static class CouponListBean implements Serializable {
        /**
         * id : 1386
         * money : 6.00
         * accordLimit : 10.00
         * couponName : 订单优惠券
         * effectBegin : 2018-08-10 14:24:16
         * effectEnd : 2018-10-11 14:24:17
         * isCombine : 1
         * subType : 2
         * useRangeString :
         */

        private String id;
        private double money;
        private double accordLimit;
        private String couponName;
        private String effectBegin;
        private String effectEnd;
        /**
         * Held as an int code. Both documented codes, 1 and 2, are nonzero, so a nonzero test
         * would treat every coupon as combinable; compare with the exact code instead.
         */
        private int isCombine;
        /**
         * Also an int code, so compare it with the exact value.
         */
        private int subType;
        private String useRangeString;
        /**
         * A String here, so compare it with "1" using equals, not with the int 1.
         */
        private String orderType;
        /**
         * showAllDes and check are not in the documented payload; they default to false and change
         * only through their setters.
         */
        private boolean showAllDes;
        private boolean check;
        private boolean canUse;
        /**
         * _money and _accordLimit are separate from money and accordLimit, and no code here copies
         * or derives one pair from the other.
         */
        private double _money;
        private double _accordLimit;
        /**
         * A public boxed Integer with no accessor, unlike the private fields around it; null when
         * unset.
         */
        public Integer couponType;
        /**
         * effectBeginPcStr and effectEndPcStr are extra string forms of the validity window,
         * independent of effectBegin and effectEnd.
         */
        private String effectBeginPcStr;
        private String effectEndPcStr;
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getAccordLimit() {
            return accordLimit;
        }

        public void setAccordLimit(double accordLimit) {
            this.accordLimit = accordLimit;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getEffectBegin() {
            return effectBegin;
        }

        public void setEffectBegin(String effectBegin) {
            this.effectBegin = effectBegin;
        }

        public String getEffectEnd() {
            return effectEnd;
        }

        public void setEffectEnd(String effectEnd) {
            this.effectEnd = effectEnd;
        }

        public int getIsCombine() {
            return isCombine;
        }

        public void setIsCombine(int isCombine) {
            this.isCombine = isCombine;
        }

        public int getSubType() {
            return subType;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public String getUseRangeString() {
            return useRangeString;
        }

        public void setUseRangeString(String useRangeString) {
            this.useRangeString = useRangeString;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public boolean isShowAllDes() {
            return showAllDes;
        }

        public void setShowAllDes(boolean showAllDes) {
            this.showAllDes = showAllDes;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isCanUse() {
            return canUse;
        }

        public void setCanUse(boolean canUse) {
            this.canUse = canUse;
        }

        /**
         * The accessor names keep the leading underscore, so bean-property introspection sees
         * these properties as _money and _accordLimit.
         */
        public double get_money() {
            return _money;
        }

        public void set_money(double _money) {
            this._money = _money;
        }

        public double get_accordLimit() {
            return _accordLimit;
        }

        public void set_accordLimit(double _accordLimit) {
            this._accordLimit = _accordLimit;
        }

        public String getEffectBeginPcStr() {
            return effectBeginPcStr;
        }

        public void setEffectBeginPcStr(String effectBeginPcStr) {
            this.effectBeginPcStr = effectBeginPcStr;
        }

        public String getEffectEndPcStr() {
            return effectEndPcStr;
        }

        public void setEffectEndPcStr(String effectEndPcStr) {
            this.effectEndPcStr = effectEndPcStr;
        }
    }
}
