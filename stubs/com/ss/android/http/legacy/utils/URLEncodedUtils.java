// Stand-in for the closed legacy HTTP types: form-encodes parameters.
package com.ss.android.http.legacy.utils;

import com.ss.android.http.legacy.message.BasicNameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class URLEncodedUtils {
    /** "a=1&b=x+y" for [a=1, b=x y]; a null value gives "name=". */
    public static String format(List<? extends BasicNameValuePair> params, String encoding) {
        StringBuilder sb = new StringBuilder();
        try {
            for (BasicNameValuePair p : params) {
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(p.getName(), encoding)).append('=');
                if (p.getValue() != null) sb.append(URLEncoder.encode(p.getValue(), encoding));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
        return sb.toString();
    }
}
