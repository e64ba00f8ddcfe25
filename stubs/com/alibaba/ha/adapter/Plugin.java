/* Stand-in for Aliyun HA's Plugin, written for this app; not the library's code. */
package com.alibaba.ha.adapter;

public enum Plugin {
    crashreporter
}
