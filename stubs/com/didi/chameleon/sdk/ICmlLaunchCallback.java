/* Stand-in for Chameleon's ICmlLaunchCallback, written for this app; not the library's code.
 * Only a parameter type of CmlEngine.launchPage; the app passes null and the stand-in tells it nothing. */
package com.didi.chameleon.sdk;

public interface ICmlLaunchCallback {
}
