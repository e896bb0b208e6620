package com.bytedance.awemeopen.biz.carbase.desc

/**
 * Text checks used when cutting descriptions that contain hashtags.
 */
object HashTagUtil {

    /**
     * True when the text contains an emoji, that is a surrogate pair or a character from the
     * symbol blocks emoji are drawn from.
     */
    @JvmStatic
    fun containEmoji(source: String?): Boolean {
        if (source.isNullOrEmpty()) {
            return false
        }
        var i = 0
        while (i < source.length) {
            val codePoint = source.codePointAt(i)
            if (isEmoji(codePoint)) {
                return true
            }
            i += Character.charCount(codePoint)
        }
        return false
    }

    private fun isEmoji(codePoint: Int): Boolean {
        return codePoint > 0xFFFF ||
            codePoint in 0x2100..0x27BF ||
            codePoint in 0x2B00..0x2BFF ||
            codePoint == 0x3030 || codePoint == 0x303D ||
            codePoint in 0xFE00..0xFE0F ||
            codePoint == 0x200D
    }
}
