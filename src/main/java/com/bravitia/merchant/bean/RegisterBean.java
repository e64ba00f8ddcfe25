/*
 * Reuses LoginBean's shape unchanged, adding no fields or methods, under its own type name.
 */
package com.bravitia.merchant.bean;

public class RegisterBean extends LoginBean{
}
