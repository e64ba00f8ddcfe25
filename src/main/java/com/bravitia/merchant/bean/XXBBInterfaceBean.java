/*
 * Holds an action name, its untyped args, and a callbackId.
 */
package com.bravitia.merchant.bean;

public class XXBBInterfaceBean {

    public String action;
    public Object args;
    public String callbackId;
}
