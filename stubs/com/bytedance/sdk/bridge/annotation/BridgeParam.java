// Stand-in for the closed JS bridge SDK: marks one named parameter of a bridge call.
package com.bytedance.sdk.bridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface BridgeParam {
    String value();
    String defaultString() default "";
    boolean defaultBoolean() default false;
    int defaultInt() default 0;
    long defaultLong() default 0;
}
