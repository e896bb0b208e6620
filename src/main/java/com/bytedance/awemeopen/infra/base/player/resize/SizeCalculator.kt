package com.bytedance.awemeopen.infra.base.player.resize

/**
 * Works out the video's size and scaling for a source size and a target size.
 */
interface SizeCalculator {
    fun resize(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int): ResizeResult
}
