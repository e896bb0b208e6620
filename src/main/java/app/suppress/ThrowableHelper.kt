package app.suppress

import java.lang.reflect.Method
import kotlin.random.Random

/**
 * Calls `addSuppressed` of [Throwable] through reflection and creates [Random] instances.
 */
open class ThrowableHelper {

    /**
     * Calls cause.addSuppressed(exception) if that method is available (non-null).
     *
     * @param cause throwable that receives the suppressed exception
     * @param exception exception to add as suppressed
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Does nothing when the lookup found no method; exceptions from invoke propagate to the
        // caller.
        SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    open fun createRandom(): Random {
        return kotlin.random.FallbackThreadLocalRandom()
    }


    /**
     * Initialized on first access to the holder, so the method scan runs once per class loader.
     */
    private object SuppressedMethodHolder {

        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            val length = methods.size
            var method: Method? = null
            var i = 0

            while (i < length) {
                val m = methods[i]

                // single() throws if a method named addSuppressed has zero or several parameters.
                if (m.name == "addSuppressed" && m.parameterTypes.single() == Throwable::class.java) {
                    method = m
                    break
                }
                ++i
            }
            addSuppressedMethod = method

            // Looks up getSuppressed; the result is not used.
            i = 0
            while (i < length && methods[i].name != "getSuppressed") {
                ++i
            }
        }
    }
}
