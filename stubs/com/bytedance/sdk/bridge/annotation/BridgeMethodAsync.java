// Stand-in for the closed JS bridge SDK: marks a method a web page calls and gets answered later.
package com.bytedance.sdk.bridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BridgeMethodAsync {
    String value();
    String privilege() default "public";
}
