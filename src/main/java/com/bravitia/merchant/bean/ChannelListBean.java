/*
 * Channel list response: a sharingChannel number and a list of channels, each with an integer
 * code, a name and a subChannel string.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class ChannelListBean extends BaseBean implements Serializable {
    private String responseAt;
    public Payload payload;

    public static class Payload implements Serializable {
        /**
         * Number type, so callers must convert it before comparing it with an int.
         */
        public Number sharingChannel;
        public List<Channels> channels;

        public static class Channels implements Serializable {
            public Integer channel;
            public String channelName;
            public String subChannel;
        }
    }
}
