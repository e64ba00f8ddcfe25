/*
 * Two required callbacks taking position pairs; deleteImage adds a third int, typeImage.
 */
package com.bravitia.merchant.router;

public interface Tianjiasangpin2 {
    void deleteVideo(int position, int singlePosition);
    void deleteImage(int position, int singlePosition, int typeImage);
}
