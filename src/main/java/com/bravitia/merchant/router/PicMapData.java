/*
 * Four optional callbacks with empty defaults: two pass an ArrayList of strings, two pass an int
 * count.
 */
package com.bravitia.merchant.router;

import java.util.ArrayList;

public interface PicMapData {
    default void goodToSystem(ArrayList<String> strings){}
    default void systemToGood(ArrayList<String> strings){}
    default void goodToSystemCount(int count){}
    default void systemToGoodCount(int count){}
}
