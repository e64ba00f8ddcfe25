/*
 * Single required callback that receives an int position from the caller.
 */
package com.bravitia.merchant.router;

public interface Sangpinmoban {
    void sangpinmoban(int position);
}
