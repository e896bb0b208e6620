/*
 * Holds either a success value of type T or a private Failure carrying a Throwable, told apart by
 * the type of value. It mirrors the error-code result type, and adds getOrThrow, which rethrows
 * the stored exception to callers that prefer exceptions.
 */
package com.bytedance.awemeopen.infra.support

class AoThrowableResult<T> internal constructor(
    val value: Any?
) {

    val isSuccess by lazy(LazyThreadSafetyMode.NONE) { value !is Failure }

    val isFail by lazy(LazyThreadSafetyMode.NONE) { value is Failure }

    /**
     * Gives the exact Throwable passed to failure, not a copy or wrapper.
     */
    fun exceptionOrNull(): Throwable? {
        return if (isFail) (value as Failure).exception else null
    }

    fun getOrNull(): T? {
        return if (isSuccess) value as T else null
    }

    fun getOrThrow(): T {
        // On failure this throws the stored exception itself, so its original stack trace reaches
        // the caller.
        throwOnFailure()
        return value as T
    }

    /**
     * transform runs with the value as receiver; an exception thrown inside it is not caught and
     * propagates out of map.
     */
    fun <R> map(transform: T.() -> R): AoThrowableResult<R> {
        return if (isSuccess) {
            success((value as T).transform())
        } else {
            @Suppress("UNCHECKED_CAST")
            AoThrowableResult(value)
        }
    }

    /**
     * Inline, so action may return from the enclosing function; it runs only when exceptionOrNull
     * finds a failure.
     */
    inline fun onFailure(action: ((exception: Throwable) -> Unit)): AoThrowableResult<T> {
        exceptionOrNull()?.let { action.invoke(it) }
        return this
    }

    inline fun onSuccess(action: (T) -> Unit): AoThrowableResult<T> {
        if (isSuccess) action.invoke(value as T)
        return this
    }

    @PublishedApi
    internal fun throwOnFailure() {
        if (value is Failure) throw value.exception
    }

    /**
     * Equality delegates to the Throwable's own equals.
     */
    private class Failure(val exception: Throwable) {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    companion object {
        fun <T> success(value: T): AoThrowableResult<T> {
            return AoThrowableResult(value)
        }

        fun <T> failure(exception: Throwable): AoThrowableResult<T> {
            return AoThrowableResult(Failure(exception))
        }
    }
}
