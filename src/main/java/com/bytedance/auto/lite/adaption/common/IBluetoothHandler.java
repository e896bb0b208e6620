/*
 * Receives Bluetooth connect and disconnect events, and neither callback returns a value.
 */
package com.bytedance.auto.lite.adaption.common;

public interface IBluetoothHandler {

    void onBluetoothConnected();

    void onBluetoothDisconnected();

}
