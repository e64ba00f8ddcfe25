/*
 * Holds the parameters of one evaluation tied to an order by payOrderId: an evaluation type, text
 * content, four integer scores and a list of labels. Each label is an id and content pair held in
 * the nested MerchantEvaluateLabelBean. Setters store values unchanged, nothing checks ranges or
 * nulls, and toString prints every field.
 */
package com.bravitia.merchant.module.fragment.order.yiwancheng.pingjiashifu;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

/**
 * 评价师傅  参数
 */
public class PingjiaModel extends BaseBean {

    /**
     * A free-form String; no set of allowed values is enforced here.
     */
    private String merchantEvaluateType;
    private String payOrderId;
    private String merchanteEvaluateContent;
    /**
     * The four scores are primitive ints, so any score never set reads as 0 rather than null.
     */
    private int merchantOrderScore;
    private int merchantSkillScore;
    private int merchantAttitudeScore;
    private int merchantServiceScore;
    /**
     * Stays null until setMerchantEvaluateLabel is called, and toString then prints null for it.
     */
    private List<MerchantEvaluateLabelBean> merchantEvaluateLabel;

    public String getMerchantEvaluateType() {
        return merchantEvaluateType;
    }

    public void setMerchantEvaluateType(String merchantEvaluateType) {
        this.merchantEvaluateType = merchantEvaluateType;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getMerchanteEvaluateContent() {
        return merchanteEvaluateContent;
    }

    public void setMerchanteEvaluateContent(String merchanteEvaluateContent) {
        this.merchanteEvaluateContent = merchanteEvaluateContent;
    }

    public List<MerchantEvaluateLabelBean> getMerchantEvaluateLabel() {
        return merchantEvaluateLabel;
    }

    /**
     * Keeps the given list reference itself, so changes the caller makes to that list afterwards
     * show through this model.
     */
    public void setMerchantEvaluateLabel(List<MerchantEvaluateLabelBean> merchantEvaluateLabel) {
        this.merchantEvaluateLabel = merchantEvaluateLabel;
    }

    public int getMerchantOrderScore() {
        return merchantOrderScore;
    }

    public void setMerchantOrderScore(int merchantOrderScore) {
        this.merchantOrderScore = merchantOrderScore;
    }

    public int getMerchantSkillScore() {
        return merchantSkillScore;
    }

    public void setMerchantSkillScore(int merchantSkillScore) {
        this.merchantSkillScore = merchantSkillScore;
    }

    public int getMerchantAttitudeScore() {
        return merchantAttitudeScore;
    }

    public void setMerchantAttitudeScore(int merchantAttitudeScore) {
        this.merchantAttitudeScore = merchantAttitudeScore;
    }

    public int getMerchantServiceScore() {
        return merchantServiceScore;
    }

    public void setMerchantServiceScore(int merchantServiceScore) {
        this.merchantServiceScore = merchantServiceScore;
    }

    /**
     * Prints the label list before the scores, which differs from the declaration order. Label
     * entries print as default Object text, because the nested class has no toString.
     */
    @Override
    public String toString() {
        return "PingjiaModel{" +
                "merchantEvaluateType='" + merchantEvaluateType + '\'' +
                ", payOrderId='" + payOrderId + '\'' +
                ", merchanteEvaluateContent='" + merchanteEvaluateContent + '\'' +
                ", merchantEvaluateLabel=" + merchantEvaluateLabel +
                ", merchantOrderScore=" + merchantOrderScore +
                ", merchantSkillScore=" + merchantSkillScore +
                ", merchantAttitudeScore=" + merchantAttitudeScore +
                ", merchantServiceScore=" + merchantServiceScore +
                '}';
    }

    /**
     * Holds one selected label. Its fields are public, so they can be read or written directly as
     * well as through the accessors.
     */
    public static class MerchantEvaluateLabelBean {

        public String evaluateLabelId;
        public String evaluateLabelContent;

        public String getEvaluateLabelId() {
            return evaluateLabelId;
        }

        public void setEvaluateLabelId(String evaluateLabelId) {
            this.evaluateLabelId = evaluateLabelId;
        }

        public String getEvaluateLabelContent() {
            return evaluateLabelContent;
        }

        public void setEvaluateLabelContent(String evaluateLabelContent) {
            this.evaluateLabelContent = evaluateLabelContent;
        }
    }
}
