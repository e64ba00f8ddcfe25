/*
 * Single required callback handing a java.io.File and an int position to the implementer.
 */
package com.bravitia.merchant.router;

import java.io.File;

public interface VideoRouter {
    void videoFile(File file,int position);
}
