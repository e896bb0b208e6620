/*
 * Declares two form-encoded POST calls, one for fetching a QR code and one for polling its scan
 * status, each answering with a Single of PassportResponse. DOMAIN holds the host string for this
 * service. It reads the Companion field, so both names stay equal.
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

public interface DouYinApi {

  /**
   * 获取新的二维码
   */
  @FormUrlEncoded
  @POST("/oauth/get_qrcode")
  Single<PassportResponse<QrCode>> getQrCode(@FieldMap Map<String, String> args);

  /**
   * 检查是否已经扫码
   */
  @FormUrlEncoded
  @POST("/oauth/check_qrcode")
  Single<PassportResponse<QrCodeStatus>> checkQrCode(@FieldMap Map<String, String> args);

  /**
   * Initialised from Companion.DOMAIN, so the interface constant and the Companion field always
   * give the same host.
   */
  String DOMAIN = Companion.DOMAIN;

  Companion COMPANION = Companion.INSTANCE;

  final class Companion {

    static final Companion INSTANCE = new Companion();

    public static final String DOMAIN = "https://open.douyin.com";

    private Companion() {
    }
  }
}
