/*
 * Annotation allowed on parameters and on methods, kept in class files but invisible to runtime
 * reflection.
 */
package com.bytedance.bdp.bdpbase.annotation.doc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a service method's parameter (documentation only).
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER, ElementType.METHOD})
public @interface ParamDoc {
    // Defaults to empty, so the annotation may be placed with no text.
    String desc() default "";
}
