/*
 * Apart from getNetGeneration and getNewNetType, which delegate to NetUtil, every method calls
 * straight through on the system object passed in and returns its result unchanged. No method adds
 * a null check, caching or try/catch. A null argument therefore throws NullPointerException, and
 * any exception from the system call reaches the caller.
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

import com.bytedance.awemeopen.infra.util.NetUtil;

import java.util.List;

/**
 * Default device-info service (registered at priority -10, so a host implementation wins): each
 * method makes the system call on the object passed in, and the two network names come from
 * NetUtil.
 */
public class AoBpeaDeviceInfoServiceImpl implements AoBpeaDeviceInfoService {

  @Override
  public String getNetGeneration(Context context) {
    return NetUtil.getNetGeneration(context);
  }

  @Override
  public String getNewNetType(Context context) {
    return NetUtil.getNewNetType(context);
  }

  @Override
  public String getBSSID(WifiInfo wifiInfo) {
    // The system may return a placeholder BSSID when the caller lacks the permission; the value is
    // passed on as received.
    return wifiInfo.getBSSID();
  }

  @Override
  public String getSSID(WifiInfo wifiInfo) {
    // When the SSID decodes as UTF-8, the platform returns it wrapped in double quotes; no
    // stripping happens here.
    return wifiInfo.getSSID();
  }

  @Override
  public String getCookie(CookieManager cookieManager, String url) {
    return cookieManager.getCookie(url);
  }

  @Override
  public void setCookie(CookieManager cookieManager, String url, String value) {
    cookieManager.setCookie(url, value);
  }

  @Override
  public int getNetworkType(TelephonyManager telephonyManager) {
    // Returns the raw TelephonyManager NETWORK_TYPE_* constant, not the "2g"/"3g"/... strings that
    // NetworkUtils derives.
    return telephonyManager.getNetworkType();
  }

  @Override
  public String getNetworkOperatorName(TelephonyManager telephonyManager) {
    return telephonyManager.getNetworkOperatorName();
  }

  @Override
  public String getNetworkOperator(TelephonyManager telephonyManager) {
    return telephonyManager.getNetworkOperator();
  }

  @Override
  public Sensor getDefaultSensor(SensorManager sensorManager, int type) {
    return sensorManager.getDefaultSensor(type);
  }

  @Override
  public boolean startScanWifi(WifiManager wifiManager) {
    // False means the scan request was not accepted. Results come later through getWifiScanResult,
    // which returns the last stored scan.
    return wifiManager.startScan();
  }

  @Override
  public List<ScanResult> getWifiScanResult(WifiManager wifiManager) {
    return wifiManager.getScanResults();
  }

  @Override
  public List<WifiConfiguration> getConfiguredNetworks(WifiManager wifiManager) {
    return wifiManager.getConfiguredNetworks();
  }

  @Override
  public WifiInfo getConnectionInfo(WifiManager wifiManager) {
    return wifiManager.getConnectionInfo();
  }

  @Override
  public void listenPhoneState(TelephonyManager telephonyManager, PhoneStateListener callback,
                               int type) {
    // The type argument is the bitmask of PhoneStateListener.LISTEN_* events; LISTEN_NONE stops
    // this listener.
    telephonyManager.listen(callback, type);
  }
}
