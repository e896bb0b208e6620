/*
 * Text helpers that count characters and cut substrings without splitting UTF-16 surrogate pairs.
 */
package com.bytedance.awemeopen.biz.carbase.desc

/**
 * 统计文本中计入的字符数：代理对计为一个字符，非间距标记和封闭标记不计入。
 * */
fun CharSequence.getNatureTextLength(): Int {
    val source = this
    var charCount = 0
    var i = 0
    while (i < source.length) {
        val c = source[i]
        // For a pair, the low half is skipped. getType is then read on the high half, so an emoji
        // counts once; a lone high surrogate also counts once.
        if (Character.isHighSurrogate(c)) {
            val next = i + 1
            if (next >= 0 && next < source.length && Character.isLowSurrogate(source[next])) {
                ++i
            }
        }
        val type = Character.getType(c)
        // Combining marks add nothing. For example, "e" followed by U+0301 gives 1.
        if (type != Character.NON_SPACING_MARK.toInt() && type != Character.ENCLOSING_MARK.toInt()) {
            charCount++
            System.out.println(charCount)
        }
        ++i
    }
    return charCount
}

private fun substringInternal(source: CharSequence, startIndex: Int, length: Int): CharSequence {
    var startIndex = startIndex
    var len = length
    // Drops a trailing high surrogate so the range does not end mid-pair. For "a😀b" (a, H, L, b),
    // the range (0, 2) becomes "a".
    if (Character.isHighSurrogate(source[startIndex + len - 1])) {
        --len
    }
    // A range starting on a low surrogate moves one char right: (2, 4) on the same text gives "b".
    if (startIndex > 0 && Character.isLowSurrogate(source[startIndex])) {
        --len
        ++startIndex
    }
    // Stops subSequence from getting a negative length after both trims.
    if (len <= 0) {
        len = 0
    }
    return source.subSequence(startIndex, startIndex + len)
}

fun CharSequence.substringSafely(startIndex: Int, endIndex: Int): CharSequence {
    var source: CharSequence = this
    // A range that is out of bounds, negative or empty returns the whole receiver unchanged, not
    // an empty sequence.
    if (startIndex >= 0 && endIndex >= 0 && endIndex - startIndex >= 1 && endIndex <= source.length) {
        source = substringInternal(source, startIndex, endIndex - startIndex)
    }
    return source
}
