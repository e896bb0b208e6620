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
  
  public UrlBuilder(String paramString)
  {
    this.mUrl = paramString;
  }
  
  public void addParam(String paramString, double paramDouble)
  {
    this.mList.add(new BasicNameValuePair(paramString, String.valueOf(paramDouble)));
  }
  
  public void addParam(String paramString, int paramInt)
  {
    this.mList.add(new BasicNameValuePair(paramString, String.valueOf(paramInt)));
  }
  
  public void addParam(String paramString1, long paramLong)
  {
    this.mList.add(new BasicNameValuePair(paramString1, String.valueOf(paramLong)));
  }
  
  public void addParam(String paramString1, String paramString2)
  {
    this.mList.add(new BasicNameValuePair(paramString1, paramString2));
  }
  
  public String build()
  {
    if (this.mList.isEmpty()) {
      return this.mUrl;
    }
    // Only the names and values are encoded; mUrl is appended as is.
    String query = URLEncodedUtils.format(this.mList, "UTF-8");
    if ((this.mUrl == null) || (this.mUrl.length() == 0)) {
      return query;
    }
    if (this.mUrl.indexOf('?') >= 0) {
      return this.mUrl + '&' + query;
    }
    return this.mUrl + '?' + query;
  }
  
  public List<BasicNameValuePair> getParamList()
  {
    // Returns the live list, so changes to it affect later build() calls.
    return this.mList;
  }
  
  public String getUrl()
  {
    return this.mUrl;
  }
  
  public void setUrl(String paramString)
  {
    this.mUrl = paramString;
  }
  
  @Override
  public String toString()
  {
    return build();
  }
}
