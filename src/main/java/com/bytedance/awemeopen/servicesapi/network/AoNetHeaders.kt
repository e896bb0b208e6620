/*
 * Stores HTTP headers as an ordered list of name-value pairs in which names may repeat, and every
 * lookup matches names ignoring case. Instances are made only through Builder, whose build copies
 * its list, so later builder edits never reach a built instance. Builder(AoNetHeaders) copies an
 * existing list so a modified set can be derived from it.
 */
package com.bytedance.awemeopen.servicesapi.network

class AoNetHeaders private constructor(
        private val headers: MutableList<Header>,
) {

    data class Header(val name: String, val value: String) {
        override fun toString(): String {
            return "{$name: $value}"
        }
    }

    fun getHeaderString(key: String): String {
        // Joins all values for the name with semicolons, so entries a=1 and b=2 give "a=1;b=2"; an
        // absent name gives an empty string.
        return getHeaderList(key).joinToString(";")
    }

    fun firstHeaderString(key: String): String? {
        return getHeaderList(key).firstOrNull()
    }

    fun getContentLength(): Long {
        return try {
            // Only the first Content-Length is read; an absent or non-numeric value yields -1.
            firstHeaderString("Content-Length")?.toLong() ?: -1L
        } catch (e: Exception) {
            -1L
        }
    }

    fun getHeaderList(key: String): List<String> {
        return headers.filter { it.name.equals(key, true) }.map { it.value }
    }

    fun getHeaderMap(): Map<String, String> {
        // Repeated names collapse to their last value, and names that differ only in case stay
        // separate keys.
        return headers.map { it.name to it.value }.toMap()
    }

    fun getCookies(): List<String> {
        return getHeaderList("Cookie")
    }

    fun getHeaderList(): List<Header> {
        // Returns the internal list itself, not a copy.
        return headers
    }

    fun getSetCookies(): List<String> {
        // Matches both the Set-Cookie and Set-Cookie2 names, ignoring case.
        return getHeaderList().filter {
            it.name.equals("Set-cookie2", true) || it.name.equals("Set-cookie", true)
        }.map { it.value }
    }

    fun isExist(key: String): Boolean {
        return getHeaderList(key).isNotEmpty()
    }

    override fun toString(): String {
        return headers.toString()
    }

    class Builder {
        private val headers: MutableList<Header>

        constructor() {
            headers = ArrayList()
        }

        constructor(headers: AoNetHeaders) {
            this.headers = ArrayList(headers.headers)
        }

        fun addHeader(key: String, value: String): Builder {
            headers.add(Header(key, value))
            return this
        }

        fun addHeader(key: String, value: List<String>): Builder {
            value.forEach {
                headers.add(Header(key, it))
            }
            return this
        }

        fun addHeader(map: Map<String, String>): Builder {
            for ((key, value) in map) {
                headers.add(Header(key, value))
            }
            return this
        }

        fun build(): AoNetHeaders {
            return AoNetHeaders(ArrayList(headers))
        }

        fun getHeader(key: String): List<String> {
            return headers.filter { it.name.equals(key, true) }.map { it.value }
        }

        fun hasHeader(key: String): Boolean {
            return headers.any { it.name.equals(key, true) }
        }

        fun removeHeader(key: String): Builder {
            val iterator = headers.iterator()
            while (iterator.hasNext()) {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the scan, and every entry with a matching name is dropped.
                if (iterator.next().name.equals(key, true)) {
                    iterator.remove()
                }
            }
            return this
        }

        fun replaceHeader(key: String, value: String): Builder {
            // Drops every value for the name and then appends one, so the header moves to the end
            // of the list.
            return removeHeader(key).addHeader(key, value)
        }

        fun setHeaders(map: List<Header>): Builder {
            headers.clear()
            headers.addAll(map)
            return this
        }

        fun setHeaders(map: Map<String, String>): Builder {
            headers.clear()
            for ((key, value) in map) {
                addHeader(key, value)
            }
            return this
        }

    }

    companion object {
        private const val VERSION_ZERO_HEADER = "Set-cookie"
        private const val VERSION_ONE_HEADER = "Set-cookie2"
        /**
         * Shared instance that holds no headers.
         */
        val empty = Builder().build()
    }
}
