/*
 * Models a worker profile response. The outer bean holds a DataBean payload and a responseAt
 * string. DataBean holds identity, score, rating, count, balance and certification fields, plus a
 * list of certificate entries and a nested StatisticalBean of per-category review counters. All
 * three levels implement Serializable. Almost every accessor returns its field as stored; the
 * exception is getShowEnsureTag, which collapses the boxed flag to true or false.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import quaralix.esaisj.basic_core.base.BaseBean;

public class Detail extends BaseBean implements Serializable {

    /**
     * Stored as payload but read and written through getData/setData. There is no getPayload, so
     * callers use the data accessors.
     */
    private DataBean payload;
    /**
     * Has no getter or setter in this class.
     */
    private String responseAt;

    public DataBean getData() {
        return payload;
    }

    public void setData(DataBean data) {
        this.payload = data;
    }

    /**
     * Static nested, so it can be created on its own. Every numeric and flag field is boxed and
     * reads as null until set.
     */
    public static class DataBean implements Serializable {

        private Double pointsNum;//积分额度


        /**
         * Identifier kept as a String; no format is checked.
         */
        private String locksmithID;//安装师傅ID
        /**
         * URL text as given; nothing here validates or loads it.
         */
        private String profilePhoto;//头像Url
        private Double appointmentScore;//按时上门分数
        private Double attitudeScore;//服务态度分数
        private Double serviceScore;//服务质量
        private Double skillScore;//技能分数
        /**
         * One String, while skillsCertificates is a List<String>; any splitting happens outside
         * this class.
         */
        private String skillStr;//技能列表

        /**
         * Read and written through get_Name/set_Name, which keep the leading underscore.
         */
        private String _Name; //姓名
        /**
         * Held as a String, not a number, so any arithmetic or sorting needs parsing first.
         */
        private String highRate; //好评率
        /**
         * Accessed through getCertification/setCertification. Unlike getShowEnsureTag, that getter
         * returns the raw Boolean, so null passes through.
         */
        private Boolean isCertification; //认证与否
        /**
         * orderNum and commentNum are plain counts set from outside; no method increments them.
         */
        private Integer orderNum; //订单数

        /**
         * Set directly; this class does not combine the four individual scores into it, so it can
         * disagree with them.
         */
        private Double comprehensiveScore; //综合评分
        private Boolean enterpriseCertification; //是否是企业认证
        private Integer commentNum; //评论数量
        private String startingAddress; //起始地址

        /**
         * Held as one String, not a list, so any splitting into areas happens outside this class.
         */
        private String serviceAreaStr; //服务区
        private Double balance; //余额
        /**
         * Integer, unlike the Double score fields above, so fractional values cannot be stored
         * here.
         */
        private Integer score; //评分

        private Boolean isShowEnsureTag; //保险

        /**
         * Returns true only when the field holds Boolean.TRUE. Stored true gives true, stored
         * false gives false, and a field never set (null) also gives false. This getter never
         * returns null, so unboxing it cannot throw.
         */
        public Boolean getShowEnsureTag() {
            return Objects.equals(
                    Boolean.valueOf(true), isShowEnsureTag);
        }

        /**
         * Stores the argument as given, including null, which getShowEnsureTag then reports as
         * false.
         */
        public void setShowEnsureTag(Boolean showEnsureTag) {
            isShowEnsureTag = showEnsureTag;
        }

        //技能认证证书列表
        private List<String> skillsCertificates;

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * bean.
         */
        public List<String> getSkillsCertificates() {
            return skillsCertificates;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list also change this bean.
         */
        public void setSkillsCertificates(List<String> skillsCertificates) {
            this.skillsCertificates = skillsCertificates;
        }

        /**
         * Integer, while the per-skill scores above are Double. Nothing here computes it from
         * them, so it holds whatever was last set.
         */
        private Integer totalSkillScore;

        /**
         * Null until set; check before reading its counters.
         */
        private StatisticalBean statistical;

        public Boolean getEnterpriseCertification() {
            return enterpriseCertification;
        }

        public void setEnterpriseCertification(Boolean enterpriseCertification) {
            this.enterpriseCertification = enterpriseCertification;
        }

        public String getLocksmithID() {
            return locksmithID;
        }

        public void setLocksmithID(String locksmithID) {
            this.locksmithID = locksmithID;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public void setProfilePhoto(String profilePhoto) {
            this.profilePhoto = profilePhoto;
        }

        public Double getAppointmentScore() {
            return appointmentScore;
        }

        public void setAppointmentScore(Double appointmentScore) {
            this.appointmentScore = appointmentScore;
        }

        public Double getAttitudeScore() {
            return attitudeScore;
        }

        public void setAttitudeScore(Double attitudeScore) {
            this.attitudeScore = attitudeScore;
        }

        public Double getSkillScore() {
            return skillScore;
        }

        public void setSkillScore(Double skillScore) {
            this.skillScore = skillScore;
        }

        public String getSkillStr() {
            return skillStr;
        }

        public void setSkillStr(String skillStr) {
            this.skillStr = skillStr;
        }

        public Integer getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(Integer commentNum) {
            this.commentNum = commentNum;
        }

        public String getHighRate() {
            return highRate;
        }

        public void setHighRate(String highRate) {
            this.highRate = highRate;
        }

        public Double getPointsNum() {
            return pointsNum;
        }

        public void setPointsNum(Double pointsNum) {
            this.pointsNum = pointsNum;
        }

        public Integer getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(Integer orderNum) {
            this.orderNum = orderNum;
        }

        public String getStartingAddress() {
            return startingAddress;
        }

        public void setStartingAddress(String startingAddress) {
            this.startingAddress = startingAddress;
        }

        public String getServiceAreaStr() {
            return serviceAreaStr;
        }

        public void setServiceAreaStr(String serviceAreaStr) {
            this.serviceAreaStr = serviceAreaStr;
        }

        public Double getBalance() {
            return balance;
        }

        public void setBalance(Double balance) {
            this.balance = balance;
        }

        public Integer getScore() {
            return score;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public Integer getTotalSkillScore() {
            return totalSkillScore;
        }

        public void setTotalSkillScore(Integer totalSkillScore) {
            this.totalSkillScore = totalSkillScore;
        }

        public StatisticalBean getStatistical() {
            return statistical;
        }

        public void setStatistical(StatisticalBean statistical) {
            this.statistical = statistical;
        }

        public String get_Name() {
            return _Name;
        }

        public void set_Name(String _Name) {
            this._Name = _Name;
        }

        public Boolean getCertification() {
            return isCertification;
        }

        public void setCertification(Boolean certification) {
            isCertification = certification;
        }

        public Double getServiceScore() {
            return serviceScore;
        }

        public void setServiceScore(Double serviceScore) {
            this.serviceScore = serviceScore;
        }

        public Double getComprehensiveScore() {
            return comprehensiveScore;
        }

        public void setComprehensiveScore(Double comprehensiveScore) {
            this.comprehensiveScore = comprehensiveScore;
        }

        /**
         * Flat set of boxed Integer review counters with one getter and setter each; no method
         * sums, compares or validates them.
         */
        public static class StatisticalBean implements Serializable {


            /**
             * Every counter is Integer, so an unset one reads as null and unboxing it in
             * arithmetic throws NullPointerException. Guard or default to 0 first.
             */
            private Integer priceRightNum;
            private Integer irresponsibleNum;
            private Integer installationFastNum;
            private Integer technologyGoodNum;
            private Integer attitudeGoodNum;
            private Integer generalNum;
            private Integer workEfficiencyNum;
            /**
             * totalNum is set independently. Nothing here ties it to the sum of the other
             * counters, so a total derived from them may differ.
             */
            private Integer totalNum;
            private Integer workEarnestNum;
            private Integer satisfiedNum;
            private Integer highNum;
            /**
             * The only counter whose name lacks the Num suffix; its accessors are
             * getNotAppointment/setNotAppointment.
             */
            private Integer notAppointment;
            private Integer procrastinationNum;
            private Integer poorBadNum;
            private Integer onTimeNum;
            private Integer badNum;
            private Integer middleNum;


            public Integer getBadNum() {
                return badNum;
            }

            public void setBadNum(Integer badNum) {
                this.badNum = badNum;
            }

            public Integer getProcrastinationNum() {
                return procrastinationNum;
            }

            public void setProcrastinationNum(Integer procrastinationNum) {
                this.procrastinationNum = procrastinationNum;
            }

            public Integer getHighNum() {
                return highNum;
            }

            public void setHighNum(Integer highNum) {
                this.highNum = highNum;
            }

            public Integer getWorkEfficiencyNum() {
                return workEfficiencyNum;
            }

            public void setWorkEfficiencyNum(Integer workEfficiencyNum) {
                this.workEfficiencyNum = workEfficiencyNum;
            }

            public Integer getNotAppointment() {
                return notAppointment;
            }

            public void setNotAppointment(Integer notAppointment) {
                this.notAppointment = notAppointment;
            }

            public Integer getPoorBadNum() {
                return poorBadNum;
            }

            public void setPoorBadNum(Integer poorBadNum) {
                this.poorBadNum = poorBadNum;
            }

            public Integer getPriceRightNum() {
                return priceRightNum;
            }

            public void setPriceRightNum(Integer priceRightNum) {
                this.priceRightNum = priceRightNum;
            }

            public Integer getSatisfiedNum() {
                return satisfiedNum;
            }

            public void setSatisfiedNum(Integer satisfiedNum) {
                this.satisfiedNum = satisfiedNum;
            }

            public Integer getMiddleNum() {
                return middleNum;
            }

            public void setMiddleNum(Integer middleNum) {
                this.middleNum = middleNum;
            }

            public Integer getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(Integer totalNum) {
                this.totalNum = totalNum;
            }

            public Integer getIrresponsibleNum() {
                return irresponsibleNum;
            }

            public void setIrresponsibleNum(Integer irresponsibleNum) {
                this.irresponsibleNum = irresponsibleNum;
            }

            public Integer getTechnologyGoodNum() {
                return technologyGoodNum;
            }

            public void setTechnologyGoodNum(Integer technologyGoodNum) {
                this.technologyGoodNum = technologyGoodNum;
            }

            public Integer getGeneralNum() {
                return generalNum;
            }

            public void setGeneralNum(Integer generalNum) {
                this.generalNum = generalNum;
            }

            public Integer getInstallationFastNum() {
                return installationFastNum;
            }

            public void setInstallationFastNum(Integer installationFastNum) {
                this.installationFastNum = installationFastNum;
            }

            public Integer getWorkEarnestNum() {
                return workEarnestNum;
            }

            public void setWorkEarnestNum(Integer workEarnestNum) {
                this.workEarnestNum = workEarnestNum;
            }

            public Integer getAttitudeGoodNum() {
                return attitudeGoodNum;
            }

            public void setAttitudeGoodNum(Integer attitudeGoodNum) {
                this.attitudeGoodNum = attitudeGoodNum;
            }

            /**
             * The last accessor pair. As with the rest, the setter accepts null and the getter
             * returns it unchanged.
             */
            public Integer getOnTimeNum() {
                return onTimeNum;
            }

            public void setOnTimeNum(Integer onTimeNum) {
                this.onTimeNum = onTimeNum;
            }
        }
    }
}
