/*
 * Response holder whose payload is a bare list of hot-word strings.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;

public class SearchHotWordsBean extends BaseBean implements Serializable {
    public List<String> payload;
}
