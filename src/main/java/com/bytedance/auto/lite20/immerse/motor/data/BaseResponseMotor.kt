/*
 * Wraps a response's data, message and status, all read-only outside the class; isSuccess is true
 * only for status 0.
 */
package com.bytedance.auto.lite20.immerse.motor.data

class BaseResponseMotor<T> {
    var data: T? = null
        private set
    var msg: String? = null
        private set

    var status: Int = 0
        private set

    val isSuccess: Boolean
        get() = status == RESPONSE_OK

    companion object {
        private const val RESPONSE_OK = 0
    }
}
