package com.bytedance.bdp.bdpbase.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a service interface of the registry (documentation only; lookups go through
 * BdpRuntimeProvider).
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface BdpService {
    String title() default "";

    String category() default "";

    String desc() default "";

    String owner() default "";

    String since() default "";
}
