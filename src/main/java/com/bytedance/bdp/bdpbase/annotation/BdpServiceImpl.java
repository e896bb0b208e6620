package com.bytedance.bdp.bdpbase.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an implementation of one or more service interfaces with its priority. The pairs are
 * listed in BdpRuntimeProvider.getServiceClassMap, where the higher priority wins.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface BdpServiceImpl {
    Class<?>[] services();

    int priority() default 0;

    String title() default "";

    String desc() default "";

    String owner() default "";
}
