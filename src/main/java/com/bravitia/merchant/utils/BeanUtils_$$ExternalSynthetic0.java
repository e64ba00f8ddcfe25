/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.bravitia.merchant.utils;

public class BeanUtils_$$ExternalSynthetic0 {
}
