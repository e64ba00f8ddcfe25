/*
 * Response whose payload is just an ArrayList of strings, null until set.
 */
package com.bravitia.merchant.bean;

import java.util.ArrayList;

import quaralix.esaisj.basic_core.base.BaseBean;

public class MaterialRequirementsBean extends BaseBean {

    public ArrayList<String> payload;

}
