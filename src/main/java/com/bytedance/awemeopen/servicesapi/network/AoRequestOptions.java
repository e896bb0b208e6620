/*
 * A plain mutable holder. Each timeout starts at 10 * 1000, addCommonParams starts false and
 * cancelExecutor null until set.
 */
package com.bytedance.awemeopen.servicesapi.network;

/**
 * The per-request options AoRequest.configRequest copies in.
 */
public class AoRequestOptions {
    public boolean addCommonParams;
    public AoCancelExecutor cancelExecutor;
    public long connectTimeout = 10 * 1000;
    public long readTimeout = 10 * 1000;
    public long writeTimeout = 10 * 1000;
}
