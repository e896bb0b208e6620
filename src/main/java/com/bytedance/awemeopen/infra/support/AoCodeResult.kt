/*
 * Wraps either a success value of type T or a private Failure holding an int error code in the
 * single untyped value field. Success or failure is decided only by whether value is a Failure
 * instance. The internal constructor means results are built through the companion's success and
 * failure. The map, onSuccess and onFailure methods then chain on that outcome, each returning a
 * result for the next call.
 */
package com.bytedance.awemeopen.infra.support

/**
 * 兼容result类型功能
 */

class AoCodeResult<T> internal constructor(val value: Any?) {

    /**
     * LazyThreadSafetyMode.NONE computes this without locking; value is a val, so the cached
     * answer never changes.
     */
    val isSuccess by lazy(LazyThreadSafetyMode.NONE) { value !is Failure }

    val isFail by lazy(LazyThreadSafetyMode.NONE) { value is Failure }

    fun errorCodeOrNull(): Int? {
        return if (isFail) (value as Failure).errorCode else null
    }

    fun getOrNull(): T? {
        // Returns null both for a failure and for a success holding null, so check isSuccess to
        // tell them apart.
        return if (isSuccess) value as T else null
    }

    fun <R> map(transform: (T) -> R): AoCodeResult<R> {
        return if (isSuccess)
            success(transform(value as T))
        else
            AoCodeResult(value)
    }

    fun onFailure(action: ((errorCode: Int) -> Unit)): AoCodeResult<T> {
        if (value is Failure)
            action.invoke(value.errorCode)
        return this
    }

    inline fun onSuccess(action: (T) -> Unit): AoCodeResult<T> {
        if (isSuccess) action.invoke(value as T)
        return this
    }


    /**
     * Two Failure objects with equal codes, e.g. 7 and 7, compare equal and hash alike.
     */
    private class Failure(val errorCode: Int) {
        override fun equals(other: Any?): Boolean = other is Failure && errorCode == other.errorCode
        override fun hashCode(): Int = errorCode.hashCode()
        override fun toString(): String = "Failure($errorCode)"
    }

    companion object {

        fun <T> success(value: T): AoCodeResult<T> {
            return AoCodeResult(value)
        }

        fun <T> failure(errorCode: Int): AoCodeResult<T> {
            return AoCodeResult(Failure(errorCode))
        }
    }

}
