/*
 * Declares the same two form-encoded QR code calls and paths as DouYinApi, but pairs them with its
 * own DOMAIN host string, held on Companion and mirrored on the interface.
 */
package com.bytedance.auto.lite.account.api;

import com.bytedance.auto.lite.account.data.PassportResponse;
import com.bytedance.auto.lite.account.data.QrCode;
import com.bytedance.auto.lite.account.data.QrCodeStatus;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;

import io.reactivex.Single;

import java.util.Map;

public interface TouTiaoApi {
  /**
   * The path is identical to DouYinApi's, so which service answers depends only on the host the
   * caller joins it to.
   */
  @FormUrlEncoded
  @POST("/oauth/get_qrcode")
  Single<PassportResponse<QrCode>> getQrCode(@FieldMap Map<String, String> args);

  @FormUrlEncoded
  @POST("/oauth/check_qrcode")
  Single<PassportResponse<QrCodeStatus>> checkQrCode(@FieldMap Map<String, String> args);

  /**
   * Read from Companion.DOMAIN, so a host change is made in one place.
   */
  String DOMAIN = Companion.DOMAIN;

  Companion COMPANION = Companion.INSTANCE;

  final class Companion {
    static final Companion INSTANCE = new Companion();

    public static final String DOMAIN = "https://open.snssdk.com";

    private Companion() {
    }
  }
}
