package com.bytedance.auto.lite.base.core.state

/**
 * The state a Resource is in.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    EMPTY
}
