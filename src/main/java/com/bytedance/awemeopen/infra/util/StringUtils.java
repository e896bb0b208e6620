/*
 * String helpers that join a collection with a separator and decode bytes, returning an empty
 * string instead of throwing on bad input.
 */
package com.bytedance.awemeopen.infra.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

public class StringUtils {

  private static final String TAG = "StringUtils";
  /**
   * Null and empty items are skipped, and the splitter goes only between kept items, so ["a", "",
   * "b"] joined with "," gives "a,b".
   */
  public static String append(Collection<String> list, String splitter) {
    if (list == null || list.isEmpty()) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    String splitterTmp = "";
    for (String item : list) {
      if (TextUtils.isEmpty(item)) {
        continue;
      }
      builder.append(splitterTmp).append(item);
      splitterTmp = splitter;
    }
    return builder.toString();
  }

  public static String newString(byte[] bytes) {
    return newString(bytes, "UTF-8");
  }

  /**
   * Null bytes or a null charset name give ""; an unknown charset prints its stack trace and also
   * gives "".
   */
  public static String newString(byte[] bytes,String charSet) {
    if(bytes == null){
      return "";
    }
    if(charSet == null)
      return "";
    try {
      return new String(bytes,charSet);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      return "";
    }

  }

  /**
   * A null Charset falls back to UTF-8, and the call then delegates by charset name.
   */
  public static String newString(byte[] bytes, Charset charset) {
    if(charset == null){
      charset = StandardCharsets.UTF_8;
    }
    return newString(bytes,charset.name());
  }
}
