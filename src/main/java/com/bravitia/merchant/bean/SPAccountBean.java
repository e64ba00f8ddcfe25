/*
 * Serializable holder whose phone list starts as an empty ArrayList, so a fresh instance can be
 * appended to at once.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SPAccountBean implements Serializable {
    public List<String> phoneNumberList = new ArrayList<>();
}
