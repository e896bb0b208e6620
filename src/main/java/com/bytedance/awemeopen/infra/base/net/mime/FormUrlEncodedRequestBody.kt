/*
 * Builds a URL-encoded form body in memory. Each addField call appends name=value to one byte
 * buffer, and length, md5 and writeTo all read that same buffer, so each reflects only the fields
 * added before that call.
 */
package com.bytedance.awemeopen.infra.base.net.mime

import com.bytedance.awemeopen.infra.base.net.DigestUtil
import com.bytedance.awemeopen.servicesapi.network.AoRequestBody
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URLEncoder
import java.nio.charset.Charset

open class FormUrlEncodedRequestBody : AoRequestBody() {

    private val content = ByteArrayOutputStream()

    fun addField(name: String, value: String) {
        addField(name, true, value, true)
    }

    /**
     * A false flag writes that part unchanged, so it must already be escaped.
     */
    fun addField(name: String, encodeName: Boolean, value: String, encodeValue: Boolean) {
        // The first field gets no leading '&'. Adding a=1 and then b=2 gives a=1&b=2.
        if (content.size() > 0) {
            content.write('&'.code)
        }
        try {
            // URLEncoder turns spaces into '+' and escapes reserved characters, so "a b&c" becomes
            // a+b%26c.
            content.write((if (encodeName) URLEncoder.encode(name, "UTF-8") else name)
                .toByteArray(Charset.forName("UTF-8")))
            content.write('='.code)
            content.write((if (encodeValue) URLEncoder.encode(value, "UTF-8") else value)
                .toByteArray(Charset.forName("UTF-8")))
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    fun addFields(map: Map<String, String>) {
        for ((key, value) in map) {
            addField(key, value)
        }
    }

    override fun contentType() = "application/x-www-form-urlencoded; charset=UTF-8"

    override fun fileName(): String? = null

    override fun length(): Long = content.size().toLong()

    override fun md5(): String? = DigestUtil.md5Hex(content.toByteArray())

    override fun writeTo(output: OutputStream) {
        output.write(content.toByteArray())
    }
}
