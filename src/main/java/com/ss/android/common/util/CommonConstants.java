/*
 * Holds the service host names, the HTTPS URL prefixes built from them, the fixed endpoint URLs
 * and the integer message and operation-error codes shared by the networking code. Each endpoint
 * field is built by a static helper that pastes a path onto one prefix. The message codes (10, 11
 * and 10001 to 10012) and the error codes (12 to 23) are all distinct, so one handler can switch
 * on any of them without collisions.
 */
package com.ss.android.common.util;

public class CommonConstants
{
  public static final String API_HOST_I_SNSSDK = "ib.service.example";
  public static final String API_HOST_II_SNSSDK = "is.service.example";
  public static final String API_HOST_API_SNSSDK = "isub.service.example";
  public static final String API_HOST_SI_SNSSDK = "security.service.example";
  public static final String API_HOST_SRV_SNSSDK = "ichannel.service.example";
  /**
   * Each prefix is a compile-time constant, so the endpoint fields below, which call i during
   * class initialization, see the full prefix whatever the declaration order.
   */
  public static final String API_URL_PREFIX_I = "https://" + API_HOST_I_SNSSDK;
  public static final String API_URL_PREFIX_II = "https://" + API_HOST_II_SNSSDK;
  public static final String API_URL_PREFIX_API = "https://" + API_HOST_API_SNSSDK;
  public static final String API_URL_PREFIX_SI = "https://" + API_HOST_SI_SNSSDK;
  public static final String API_URL_PREFIX_SRV = "https://" + API_HOST_SRV_SNSSDK;
  public static final String LOCATION_UPLOAD_URL = i("/location/suloin/");
  public static final String USER_CITY_UPLOAD_URL = i("/location/suusci/");
  public static final String USER_CITY_CANCEL_URL = i("/location/cancel/");
  public static final String APP_AD_URL = i("/service/14/app_ad/");
  public static final String SHARE_AD_URL = i("/api/ad/share/v1/");
  public static final String PULL_REFRESH_AD_URL = i("/api/ad/refresh/v1/");
  public static final String AD_PRELOAD_URL = i("/api/ad/preload_ad/v2/");
  public static final String AD_IMMERSIVE_PRELOAD_URL_V3 = i("/api/ad/preload_ad/v3");
  public static final int MSG_ERROR = 11;
  public static final int MSG_GET_SETTING_ERROR = 10009;
  public static final int MSG_GET_SETTING_OK = 10008;
  public static final int MSG_OK = 10;
  public static final int MSG_SEND_SETTING_ERROR = 10006;
  public static final int MSG_SEND_SETTING_OK = 10005;
  public static final int MSG_POST_FEEDBACK_OK = 10001;
  public static final int MSG_POST_FEEDBACK_ERROR = 10002;
  public static final int MSG_APP_ALERT_OK = 10003;
  public static final int MSG_APP_ALERT_ERROR = 10004;
  public static final int MSG_COMPRESS_OK = 10007;
  public static final int MSG_SAVE_MESSAGEID_NOW = 10010;
  public static final int MSG_BLOCK_WEBVIEW_NETWORK = 10011;
  public static final int MSG_QUERY_NETWORK = 10012;
  /**
   * The OP_ERROR values run 12 through 23, one each, just above MSG_OK (10) and MSG_ERROR (11).
   */
  public static final int OP_ERROR_API_ERROR = 17;
  public static final int OP_ERROR_CONNECT_TIMEOUT = 13;
  public static final int OP_ERROR_HIJACK_DATA = 23;
  public static final int OP_ERROR_INTERUPTED = 22;
  public static final int OP_ERROR_NETWORK_ERROR = 15;
  public static final int OP_ERROR_NETWORK_TIMEOUT = 14;
  public static final int OP_ERROR_NO_CONNECTION = 12;
  public static final int OP_ERROR_RESPONSE_LENGTH_EXCEED = 20;
  public static final int OP_ERROR_SERVER_ERROR = 16;
  public static final int OP_ERROR_SERVICE_UNAVAILABLE = 19;
  public static final int OP_ERROR_SSL = 21;
  public static final int OP_ERROR_UNKNOWN = 18;
  
  /**
   * Concatenates without adding a separator, so the path must begin with "/"; a path "/x/" yields
   * API_URL_PREFIX_API followed directly by "/x/". The i, srv and si helpers work the same way on
   * their own prefixes.
   */
  protected static String api(String paramString)
  {
    return API_URL_PREFIX_API + paramString;
  }
  
  public static String i(String paramString)
  {
    return API_URL_PREFIX_I + paramString;
  }
  
  public static String srv(String paramString)
  {
    return API_URL_PREFIX_SRV + paramString;
  }
  
  protected static String si(String paramString)
  {
    return API_URL_PREFIX_SI + paramString;
  }
}
