/*
 * Declares HTTP endpoints as annotated interface methods. GET methods send their map entries as
 * query parameters, and methods marked FormUrlEncoded send a string map as form fields in a POST
 * body. The passport path strings are plain constants defined twice: once on the interface and
 * once on Companion, whose only instance is exposed as COMPANION.
 */
package com.bytedance.auto.lite.account.api;

import com.bytedance.auto.lite.account.data.AccessToken;
import com.bytedance.auto.lite.account.data.Account;
import com.bytedance.auto.lite.account.data.BaseResponse;
import com.bytedance.auto.lite.account.data.CarAccountBind;
import com.bytedance.auto.lite.account.data.QrCode;
import com.bytedance.auto.lite.account.data.QrCodeStatus;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

/**
 * Account, QR code and car account binding endpoints. Each call returns a Single wrapping a
 * BaseResponse.
 */
public interface BaseApi {

  /**
   * Each interface constant repeats the literal held by the Companion field of the same name. The
   * two are separate literals, so editing one path means editing both.
   */
  String LOGIN_BY_ACCESS_TOKEN = "/passport/login_by_access_token";

  String REQUEST_GRANT_CODE = "/passport/open/authorize";
  String REQUEST_GRANT_TICKET = "/passport/open/authorize/ticket";
  String POST_BIND_ACCOUNT = "/passport/auth/bind";
  String POST_CANCEL_LOGIN = "/passport/cancel/login";
  String POST_LOGIN_BY_CODE = "/passport/auth/bind_with_mobile_login";
  String POST_BIND_MOBILE_LOGIN = "/passport/mobile/bind_login";
  String POST_UNBIND_ACCOUNT = "/passport/auth/unbind";

  Companion COMPANION = Companion.INSTANCE;

  /**
   * The constructor is private and INSTANCE is created once, so COMPANION is the only instance.
   */
  final class Companion {
    static final Companion INSTANCE = new Companion();

    public static final String LOGIN_BY_ACCESS_TOKEN = "/passport/login_by_access_token";

    public static final String REQUEST_GRANT_CODE = "/passport/open/authorize";
    public static final String REQUEST_GRANT_TICKET = "/passport/open/authorize/ticket";
    public static final String POST_BIND_ACCOUNT = "/passport/auth/bind";
    public static final String POST_CANCEL_LOGIN = "/passport/cancel/login";
    public static final String POST_LOGIN_BY_CODE = "/passport/auth/bind_with_mobile_login";
    public static final String POST_BIND_MOBILE_LOGIN = "/passport/mobile/bind_login";
    public static final String POST_UNBIND_ACCOUNT = "/passport/auth/unbind";

    private Companion() {
    }
  }

  /**
   * Each map entry becomes one query parameter. Values are typed Object, so the request carries
   * their string form.
   */
  @GET("/v2/cp/qrcode")
  Single<BaseResponse<QrCode>> getQrCode(@QueryMap Map<String, Object> queries);

  @GET("/v2/cp/qrcode/status")
  Single<BaseResponse<QrCodeStatus>> checkQrCode(@QueryMap Map<String, Object> queries);

  @GET("/v2/profile/bind_list")
  Single<BaseResponse<List<Account>>> getBindList(@QueryMap Map<String, Object> queries);

  /**
   * FormUrlEncoded is needed for FieldMap. Each entry of bodies becomes a form field in the POST
   * body.
   */
  @FormUrlEncoded
  @POST("/v1/account/login")
  Single<BaseResponse<AccessToken>> syncLoginWithCarAccount(
      @FieldMap Map<String, String> bodies
  );

  /**
   * The payload is typed Object, so callers get no typed result from an unbind.
   */
  @FormUrlEncoded
  @POST("/v2/cp/unbind")
  Single<BaseResponse<Object>> unbindAccount(@FieldMap Map<String, String> bodies);

  //#region car account bind relationship
  @GET("/v1/account/bind")
  Single<BaseResponse<CarAccountBind>> syncBindRelationShip(@QueryMap Map<String, String> bodies);

  /**
   * Uses the same /v1/account/bind path as syncBindRelationShip above, which reads with GET and
   * query parameters. This method writes with a form-encoded POST.
   */
  @FormUrlEncoded
  @POST("/v1/account/bind")
  Single<BaseResponse<String>> bindCarAccount(
      @FieldMap Map<String, String> bodies
  );

  /**
   * Takes the same form-field map shape as bindCarAccount and also returns a BaseResponse of
   * String.
   */
  @FormUrlEncoded
  @POST("/v1/account/unbind")
  Single<BaseResponse<String>> unBindCarAccount(
      @FieldMap Map<String, String> bodies
  );
  //#endregion car account bind relationship

}
