/* Stand-in for Chameleon's @CmlModule, written for this app; not the library's code.
 * Names a class of methods that pages may call; alias is the name pages use. */
package com.didi.chameleon.sdk.module;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CmlModule {
    String alias();
}
