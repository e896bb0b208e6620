/*
 * Parses a Content-Type value into a lower-cased type and subtype plus a raw charset name, and
 * keeps the original string for toString. The charset name stays as text until charset() is
 * called, so a bad name never fails parse.
 */
package com.bytedance.awemeopen.servicesapi.network;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * A parsed Content-Type value: type/subtype and an optional charset parameter.
 */
public final class AoMediaType {
    private final String mediaType;
    private final String type;
    private final String subtype;
    private final String charset;

    private AoMediaType(String mediaType, String type, String subtype, String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    /**
     * Null when the value has no "type/subtype" part.
     */
    public static AoMediaType parse(String string) {
        if (string == null) {
            return null;
        }
        String[] parts = string.split(";");
        String main = parts[0].trim();
        int slash = main.indexOf('/');
        // Rejects a missing slash, a leading slash or a trailing slash: "text" gives -1, "/html"
        // gives 0 and "text/" ends in the slash, so each returns null.
        if (slash <= 0 || slash == main.length() - 1) {
            return null;
        }
        String charset = null;
        // Every later "charset=" param overrides an earlier one, and the name is matched
        // case-insensitively. For example, "text/html; Charset=\"UTF-8\"" yields UTF-8 once the
        // quotes are removed.
        for (int i = 1; i < parts.length; i++) {
            String param = parts[i].trim();
            int eq = param.indexOf('=');
            if (eq > 0 && param.substring(0, eq).trim().equalsIgnoreCase("charset")) {
                charset = param.substring(eq + 1).trim().replace("\"", "");
            }
        }
        // Only type and subtype are lower-cased, with Locale.US, so "Text/HTML" becomes "text" and
        // "html". The charset and the original string keep their case.
        return new AoMediaType(string, main.substring(0, slash).toLowerCase(Locale.US),
                main.substring(slash + 1).toLowerCase(Locale.US), charset);
    }

    public String type() {
        return type;
    }

    public String subtype() {
        return subtype;
    }

    public Charset charset() {
        // Null when no charset param was given or its name is unsupported.
        return charset(null);
    }

    public Charset charset(Charset defaultValue) {
        try {
            // Charset.forName throws IllegalCharsetNameException or UnsupportedCharsetException,
            // both of which are IllegalArgumentException, so a bad name yields defaultValue. The
            // lookup runs on every call.
            return charset != null ? Charset.forName(charset) : defaultValue;
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
