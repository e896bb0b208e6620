package com.bytedance.awemeopen.infra.plugs.glide

/**
 * Image-loading switches the host sets at start.
 */
object AoGlideExtrasConfig {
    /**
     * Whether the device decodes HEIC images; when false, HEIC urls are skipped for the next one.
     */
    @JvmStatic
    var supportHeic: Boolean = true
}
