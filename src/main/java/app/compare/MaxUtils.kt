package app.compare

internal open class MaxUtils : JavaClass() {

    public companion object {
        /**
         * Returns the greater of [a] and [b], or [a] when neither is less than the other.
         */
        @JvmStatic
        fun <T : Comparable<T>> max(a: T, b: T): T {
            // Ties return a, so equal values keep the first argument.
            return if (a < b) b else a
        }
    }
}
