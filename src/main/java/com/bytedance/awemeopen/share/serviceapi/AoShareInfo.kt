/*
 * Holds a share's description text and URL as two read-only strings.
 */
package com.bytedance.awemeopen.share.serviceapi

class AoShareInfo(
    val desc: String,
    val url: String
)
