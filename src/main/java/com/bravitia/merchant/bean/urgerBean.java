/*
 * Response holder whose PayLoad carries extensionPayId and nextUrgingPeriod, each with a getter
 * and setter. nextUrgingPeriod is a boxed Long, so it is null when not set and must be checked
 * before unboxing.
 */
package com.bravitia.merchant.bean;

import quaralix.esaisj.basic_core.base.BaseBean;

public class urgerBean extends BaseBean {

    public PayLoad payload;

    public static class PayLoad {

        public String extensionPayId;
        public Long nextUrgingPeriod;

        public String getExtensionPayId() {
            return extensionPayId;
        }

        public void setExtensionPayId(String extensionPayId) {
            this.extensionPayId = extensionPayId;
        }

        public Long getNextUrgingPeriod() {
            return nextUrgingPeriod;
        }

        public void setNextUrgingPeriod(Long nextUrgingPeriod) {
            this.nextUrgingPeriod = nextUrgingPeriod;
        }
    }
}
