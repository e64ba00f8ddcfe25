/* Stand-in for Chameleon's ICmlConfig, written for this app; not the library's code.
 * Given to CmlEngine.init, which calls configAdapter and then registerModule. */
package com.didi.chameleon.sdk;

public interface ICmlConfig {
    void configAdapter();

    void registerModule();
}
