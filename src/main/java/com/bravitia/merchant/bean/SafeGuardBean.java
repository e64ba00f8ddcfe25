/*
 * The two public strings bound the maintenance window; neither is parsed or validated here.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

/**
 * 系统维护（HTTP 555）时的维护时段，begin/end 原样显示
 */
public class SafeGuardBean implements Serializable {

    public String begin;
    public String end;
}
