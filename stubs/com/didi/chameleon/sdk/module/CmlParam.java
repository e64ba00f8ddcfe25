/* Stand-in for Chameleon's @CmlParam, written for this app; not the library's code.
 * Names the page argument a module method parameter takes. */
package com.didi.chameleon.sdk.module;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface CmlParam {
    String name();
}
