package com.bytedance.awemeopen.infra.base.net

import java.security.MessageDigest

/**
 * Digests of request bodies.
 */
object DigestUtil {
    /**
     * Lower-case hex MD5 of the bytes.
     */
    @JvmStatic
    fun md5Hex(data: ByteArray): String {
        val digest = MessageDigest.getInstance("MD5").digest(data)
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }
}
