/*
 * Plain Serializable holder for four string fields: token, sessionid, scene and sig.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

public class CapchaBean implements Serializable {

    public String token;
    public String sessionid;
    public String scene;
    public String sig;
}
