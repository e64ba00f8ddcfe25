/*
 * Holds a payload with rewardMinPrice and rewardMaxPrice as Number, so callers choose intValue or
 * doubleValue when reading them.
 */
package com.bravitia.merchant.bean;

public class RewardAmountBean {
    public PayLoad payload;

    public static class PayLoad{
        public Number rewardMinPrice;
        public Number rewardMaxPrice;
    }
}
