/* Stand-in for Curtain (com.qw.curtain.lib): the guide a top-view click listener receives, written for
 * this app from its callers; not the library's code. */
package com.qw.curtain.lib;

public interface IGuide {
    void dismissGuide();
}
