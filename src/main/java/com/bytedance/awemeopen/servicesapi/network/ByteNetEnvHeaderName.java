package com.bytedance.awemeopen.servicesapi.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a string that names the header selecting the server environment (sent with "1").
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ByteNetEnvHeaderName {
}
