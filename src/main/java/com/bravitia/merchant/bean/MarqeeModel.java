/*
 * Two string settings for showing a tip, both starting as empty strings rather than null.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

public class MarqeeModel implements Serializable {

    public String tipShowTime = "";

    public String isBanTipShow = "";//是否禁止提示

}
