/*
 * Annotation with SOURCE retention, so it is absent from compiled class files.
 */
package com.bytedance.auto.lite.serviceapi.bytecast;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ByteCastMimeType {
}
