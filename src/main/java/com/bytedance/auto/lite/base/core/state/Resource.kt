/*
 * Pairs optional data with a Status and message; the companion factories fix which fields each
 * status fills, so only success and error set data and only error and empty set a message.
 */
package com.bytedance.auto.lite.base.core.state

import com.bytedance.auto.lite.base.core.state.Status.EMPTY
import com.bytedance.auto.lite.base.core.state.Status.ERROR
import com.bytedance.auto.lite.base.core.state.Status.LOADING
import com.bytedance.auto.lite.base.core.state.Status.SUCCESS

/**
 * A generic class that holds a value with its status.
 */
data class Resource<T>(val status: Status, val data: T?, val message: String?) {

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(SUCCESS, data, null)
        }

        /**
         * Because data defaults to null, callers can pass just a named message.
         */
        fun <T> error(data: T? = null, message: String): Resource<T> {
            return Resource(ERROR, data, message)
        }

        fun <T> loading(): Resource<T> {
            return Resource(LOADING, null, null)
        }

        fun <T> empty(message: String): Resource<T> {
            return Resource(EMPTY, null, message)
        }

    }

}
