/*
 * Declares an empty public class with no fields or methods.
 */
package com.bravitia.merchant;

public class DataBindingTriggerClass {
}
