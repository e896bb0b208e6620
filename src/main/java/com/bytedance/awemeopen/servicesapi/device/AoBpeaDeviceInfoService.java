/*
 * Sends reads and writes of sensitive device data through one service, so the implementation
 * decides how each access is made. Each method takes the platform object concerned, such as a
 * WifiInfo, WifiManager, TelephonyManager, CookieManager or SensorManager, as a parameter instead
 * of obtaining it itself. The methods cover network generation and type strings, Wi-Fi BSSID and
 * SSID, scans and configured networks, cookie get and set, carrier type and operator data, default
 * sensors and phone-state listening.
 */
package com.bytedance.awemeopen.servicesapi.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.webkit.CookieManager;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

import java.util.List;

@BdpService(owner = "dev_gamma", title = "申请设备信息敏感权限", category = "BpeaService")
public interface AoBpeaDeviceInfoService extends IBdpService {

  /**
   * Uses the same names as NetUtil's getNetGeneration and getNewNetType, but here the service
   * implementation supplies the strings.
   */
  String getNetGeneration(Context context);

  String getNewNetType(Context context);

  String getBSSID(WifiInfo wifiInfo);

  String getSSID(WifiInfo wifiInfo);

  String getCookie(CookieManager cookieManager, String url);

  void setCookie(CookieManager cookieManager, String url, String value);

  int getNetworkType(TelephonyManager telephonyManager);

  String getNetworkOperatorName(TelephonyManager telephonyManager);

  String getNetworkOperator(TelephonyManager telephonyManager);

  Sensor getDefaultSensor(SensorManager sensorManager, int type);

  boolean startScanWifi(WifiManager wifiManager);

  List<ScanResult> getWifiScanResult(WifiManager wifiManager);

  List<WifiConfiguration> getConfiguredNetworks(WifiManager wifiManager);

  WifiInfo getConnectionInfo(WifiManager wifiManager);

  void listenPhoneState(TelephonyManager telephonyManager, PhoneStateListener callback, int type);


}
