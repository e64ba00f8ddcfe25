/*
 * Single callback with three ints; its signature matches deleteImage in Tianjiasangpin2, so one
 * method can serve both.
 */
package com.bravitia.merchant.router;

public interface TemplateRouter {
    void deleteImage(int position, int singlePosition,int typeImage);
}
