/*
 * Collects name/value query parameters in insertion order and appends them, UTF-8 form-encoded, to
 * an optional base URL when build or toString is called.
 */
package com.ss.android.common.util;

import com.ss.android.http.legacy.message.BasicNameValuePair;
import com.ss.android.http.legacy.utils.URLEncodedUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class UrlBuilder
{
  private final List<BasicNameValuePair> mList = new ArrayList<>();
  private String mUrl = null;
  
  public UrlBuilder() {}
  
  public UrlBuilder(String url)
  {
    this.mUrl = url;
  }
  
  public void addParam(String name, double value)
  {
    this.mList.add(new BasicNameValuePair(name, String.valueOf(value)));
  }
  
  public void addParam(String name, int value)
  {
    this.mList.add(new BasicNameValuePair(name, String.valueOf(value)));
  }
  
  public void addParam(String name, long value)
  {
    this.mList.add(new BasicNameValuePair(name, String.valueOf(value)));
  }
  
  public void addParam(String name, String value)
  {
    this.mList.add(new BasicNameValuePair(name, value));
  }
  
  /**
   * An empty list returns mUrl unchanged, even null; a null or empty base returns the bare query;
   * a base already holding '?' gets '&', so "/a?x=1" plus b=2 builds "/a?x=1&b=2", otherwise '?'
   * is used.
   */
  public String build()
  {
    if (this.mList.isEmpty()) {
      return this.mUrl;
    }
    String query = URLEncodedUtils.format(this.mList, "UTF-8");
    if ((this.mUrl == null) || (this.mUrl.length() == 0)) {
      return query;
    }
    if (this.mUrl.indexOf('?') >= 0) {
      return this.mUrl + '&' + query;
    }
    return this.mUrl + '?' + query;
  }
  
  /**
   * Returns the live list, so changes made through it alter later builds.
   */
  public List<BasicNameValuePair> getParamList()
  {
    return this.mList;
  }
  
  public String getUrl()
  {
    return this.mUrl;
  }
  
  public void setUrl(String url)
  {
    this.mUrl = url;
  }
  
  @Override
  public String toString()
  {
    return build();
  }
}
