/*
 * Single required callback that passes an int, buycount, to the implementer.
 */
package com.bravitia.merchant.router;

public interface MobanxuanzheSure {
    void mobanxuanzheSure(int buycount);

}
