/*
 * Sends a string as a byte-array body with the plain-text UTF-8 content type.
 */
package com.bytedance.awemeopen.infra.base.net.mime

import com.bytedance.awemeopen.infra.base.net.AoRequestHelper

open class StringRequestBody(content: String) : ByteArrayRequestBody(
    "text/plain; charset=UTF-8",
    AoRequestHelper.convertToBytes(content),
    null
)
