/*
 * addPart queues parts in order, and writeTo emits each as a header block, its body bytes and a
 * CRLF, then one closing delimiter. length builds the same headers and closing, so its total
 * equals the bytes written when each part reports its length truly; one random boundary serves
 * contentType and every delimiter.
 */
package com.bytedance.awemeopen.infra.base.net.mime

import com.bytedance.awemeopen.servicesapi.network.AoRequestBody
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.UUID

/**
 * A multipart/form-data body; each part is written with its name, file name and content type.
 */
open class MultipartRequestBody : AoRequestBody() {

    private val boundary = UUID.randomUUID().toString()

    private val parts = mutableListOf<Pair<String, AoRequestBody>>()

    fun addPart(name: String, body: AoRequestBody) {
        parts.add(name to body)
    }

    override fun contentType(): String = "multipart/form-data; boundary=$boundary"

    override fun fileName(): String? = null

    /**
     * -1 when a part does not know its own length.
     */
    override fun length(): Long {
        var total = 0L
        for ((name, body) in parts) {
            val partLength = body.length()
            // One unknown length makes the whole total unknown: parts reporting 10 and -1 give -1,
            // not 9.
            if (partLength < 0) {
                return -1
            }
            total += partHeader(name, body).size + partLength + CRLF.size
        }
        return total + closing().size
    }

    override fun md5(): String? = null

    override fun writeTo(output: OutputStream) {
        for ((name, body) in parts) {
            output.write(partHeader(name, body))
            body.writeTo(output)
            output.write(CRLF)
        }
        output.write(closing())
    }

    private fun partHeader(name: String, body: AoRequestBody): ByteArray {
        val header = ByteArrayOutputStream()
        val disposition = StringBuilder("Content-Disposition: form-data; name=\"").append(name).append('"')
        body.fileName()?.let { disposition.append("; filename=\"").append(it).append('"') }
        header.write("--$boundary\r\n".toByteArray(Charsets.UTF_8))
        header.write("$disposition\r\n".toByteArray(Charsets.UTF_8))
        header.write("Content-Type: ${body.contentType() ?: "application/octet-stream"}\r\n".toByteArray(Charsets.UTF_8))
        val length = body.length()
        // A part of unknown length gets no Content-Length line; length() has already returned -1
        // in that case.
        if (length >= 0) {
            header.write("Content-Length: $length\r\n".toByteArray(Charsets.UTF_8))
        }
        // The blank line ends the part's headers; the body bytes follow directly.
        header.write(CRLF)
        return header.toByteArray()
    }

    /**
     * The two trailing dashes mark this as the final delimiter.
     */
    private fun closing(): ByteArray = "--$boundary--\r\n".toByteArray(Charsets.UTF_8)

    private companion object {
        val CRLF = "\r\n".toByteArray(Charsets.UTF_8)
    }
}
