/*
 * Static network helpers in two groups. The URL checks are checkDomain, which matches a URL's host
 * against a list either exactly or as a domain suffix, and checkProtocol, which trims ASCII
 * whitespace, checks for a well-formed scheme and compares it against allowed protocols ignoring
 * case. The connectivity queries ask ConnectivityManager about the active network or all networks,
 * and each turns any exception into a fallback value.
 */
package com.bytedance.awemeopen.infra.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public final class NetUtil {
  private static final String TAG = "NetUtils";

  /**
   * Returns true at the first non-empty domain that matches the parsed host. Null or empty inputs
   * give false, and so does a URL without a host, such as a relative path.
   */
  public static boolean checkDomain(String url, List<String> domainList, boolean exactly) {
    if (url == null || domainList == null || domainList.isEmpty()) {
      return false;
    }
    Uri uri = Uri.parse(url);
    String host = uri.getHost();
    if (host == null) {
      return false;
    }

    for (String domain : domainList) {
      if (TextUtils.isEmpty(domain)) {
        continue;
      }
      // The exact mode uses TextUtils.equals, a case-sensitive whole-string compare, so host
      // "a.com" does not match "A.com".
      if (exactly) {
        if (TextUtils.equals(host, domain)) {
          return true;
        }
      } else if (matchesDomainSuffix(host, domain)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Strips one leading dot so ".example.com" and "example.com" behave alike, then accepts that
   * domain or any subdomain of it. The dot in the endsWith check means "m.example.com" matches
   * "example.com" but "badexample.com" does not. A lone "." leaves nothing and matches nothing.
   */
  private static boolean matchesDomainSuffix(String host, String domain) {
    String bare = domain.startsWith(".") ? domain.substring(1) : domain;
    if (bare.isEmpty()) {
      return false;
    }
    return host.equals(bare) || host.endsWith("." + bare);
  }

  public static boolean checkProtocol(String url, List<String> protocols) {
    if (url == null || protocols == null ) {
      return false;
    }
    int pos;
    int start = skipLeadingAsciiWhitespace(url, 0, url.length());
    int end =  skipTrailingAsciiWhitespace(url, start, url.length());
    //获取scheme最后一位的位置
    pos = schemeDelimiterOffset(url, start, end);
    if (pos == -1) {
      return false;
    }
    for (String protocol : protocols) {
      String prefix = protocol + ":";
      if (url.regionMatches(true, start, prefix, 0, prefix.length())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the index of the ':' that ends a scheme, looking only within [pos, limit). The scheme
   * must start with a letter followed by letters, digits, '+', '-' or '.'. For "ftp:x" from 0 the
   * result is 3. "1x:y", "//a", or a range with no ':' gives -1, and so does any range shorter
   * than two characters.
   */
  private static int schemeDelimiterOffset(String url, int pos, int limit) {
    if (limit - pos < 2) {
      return -1;
    }
    int cur = pos;
    char c0 = url.charAt(pos);
    if ((c0 >= 'a' && c0 <= 'z') || (c0 >= 'A' && c0 <= 'Z')) {
      cur += 1;
      while (cur < limit) {
        char c = url.charAt(cur);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
            || (c >= '0' && c <= '9')
            || c == '+'
            || c == '-'
            || c == '.') {
          cur += 1;
        } else if (c == ':') {
          return cur;
        } else {
          return -1;
        }
      }
    }
    return -1;
  }

  /**
   * Returns the first index in [pos, limit) that is not a tab, newline, form feed, carriage return
   * or space, or limit if there is none; for "  ab  " that is 2.
   */
  public static int skipLeadingAsciiWhitespace(String input, int pos, int limit) {
    for (int i = pos; i < limit; i++) {
      switch (input.charAt(i)) {
        case '\t':
        case '\n':
        case '\f':
        case '\r':
        case ' ':
          continue;
        default:
          return i;
      }
    }
    return limit;
  }

  /**
   * Scans backward and returns one past the last non-whitespace index, or pos if the range is all
   * whitespace; for "  ab  " with pos 2 and limit 6 this gives 4, so [2, 4) is "ab".
   */
  public static int skipTrailingAsciiWhitespace(String input, int pos, int limit) {
    for (int i = limit - 1; i >= pos; i--) {
      switch (input.charAt(i)) {
        case '\t':
        case '\n':
        case '\f':
        case '\r':
        case ' ':
          continue;
        default:
          return i + 1;
      }
    }
    return pos;
  }

  /**
   * Always returns "unknown" whatever context is passed.
   */
  @Deprecated
  public static String getNetGeneration(Context context) {
    return "unknown";
  }

  /**
   * For a MOBILE network it returns getExtraInfo, or the type name plus "#[]" if that is null; for
   * other networks it returns the type name. No active or available network, or any exception,
   * yields "" and never null.
   */
  public static final String getNetType(Context context) {
    if (context instanceof Activity) {
      context = context.getApplicationContext();
    }
    String netType = null;
    try {
      ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo info = manager.getActiveNetworkInfo();
      if (info != null && info.isAvailable()) {
        netType = info.getTypeName();
        if ("MOBILE".equalsIgnoreCase(netType)) {
          netType = info.getExtraInfo();
          if (netType == null) {
            netType = info.getTypeName() + "#[]";
          }
        }
      }
    } catch (Exception e) {

    }
    if (netType == null) {
      return "";
    }
    return netType;
  }

  /**
   * Gives "none" when there is no active network or it is unavailable, "wifi" for TYPE_WIFI, and
   * getNetGeneration's "unknown" for TYPE_MOBILE; other types and exceptions keep "unknown".
   */
  @Deprecated
  public static String getNewNetType(Context context) {
    String type = "unknown";
    if (context instanceof Activity) {
      context = context.getApplicationContext();
    }
    try {
      ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo info = manager.getActiveNetworkInfo();
      if (info == null || !info.isAvailable()) {
        type = "none";
      } else {
        switch (info.getType()) {
          case ConnectivityManager.TYPE_WIFI:
            type = "wifi";
            break;
          case ConnectivityManager.TYPE_MOBILE:
            type = NetUtil.getNetGeneration(context);
            break;
          default:
            break;
        }
      }

    } catch (Exception e) {

    }
    return type;
  }

  /**
   * True only if the active network is both isConnected and in state CONNECTED; a null manager, no
   * active network or an exception gives false.
   */
  public static boolean isConnect(Context context) {
    if (context instanceof Activity) {
      context = context.getApplicationContext();
    }
    try {
      // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
      ConnectivityManager connectivity = (ConnectivityManager) context
          .getSystemService(Context.CONNECTIVITY_SERVICE);
      if (connectivity != null) {
        // 获取网络连接管理的对象
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
          // 判断当前网络是否已经连接
          if (info.getState() == NetworkInfo.State.CONNECTED) {
            return true;
          }
        }
      }
    } catch (Exception e) {
    }
    return false;
  }

  /**
   * Unlike isConnect, this scans every network from getAllNetworkInfo and stops at the first one
   * that is available and CONNECTED. A null context returns true before any lookup, while an
   * exception returns false.
   */
  public static boolean isNetworkAvailable(Context context) {
    if (context == null) {
      return true;
    }
    if (context instanceof Activity) {
      context = context.getApplicationContext();
    }
    try {
      ConnectivityManager mgrConn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo[] infoList = mgrConn.getAllNetworkInfo();
      boolean connectivity = false;
      if (infoList != null) {
        for (NetworkInfo info : infoList) {
          if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
            connectivity = true;
            break;
          }
        }


      }

      return connectivity;
    } catch (Exception e) {
      return false;
    }
  }

}
