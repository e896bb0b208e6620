package com.bytedance.auto.lite.base.util;

import java.util.regex.Pattern;

/**
 * 常用的正则校验
 */
public class RegexUtil {

    /**
     * local-part@domain with at least one dot in the domain and a top-level part of two or more
     * letters, e.g. "name.x@mail.example.com".
     */
    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private RegexUtil() {
    }

    /**
     * Surrounding whitespace is not trimmed, so " a@b.cn" is not an e-mail address.
     */
    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
