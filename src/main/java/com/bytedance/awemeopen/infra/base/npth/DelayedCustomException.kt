package com.bytedance.awemeopen.infra.base.npth

/**
 * Thrown on the UI thread after a P0 report in local test runs, so the report can't go unnoticed.
 */
class DelayedCustomException(message: String, cause: Throwable?) : RuntimeException(message, cause)
