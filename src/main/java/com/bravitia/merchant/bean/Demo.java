/*
 * Declares an empty class with no fields or methods.
 */
package com.bravitia.merchant.bean;

public class Demo {
}
