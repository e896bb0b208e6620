/*
 * Holds the result codes used for reports. Success is zero, and network, SSL and unknown errors
 * are negative values. Each code has a static getter, and the static block builds the single
 * INSTANCE that the private constructor allows.
 */
package com.bytedance.awemeopen.domain.report;

public final class StatusCode {

  public static final int SUCCESS = 0;
  public static final int ERR_NETWORK = -100;
  public static final int ERR_SSL = -200;
  public static final int ERR_UNKNOWN = -1000;

  public static final StatusCode INSTANCE;

  static {
    StatusCode statusCode = new StatusCode();
    INSTANCE = statusCode;
  }

  private StatusCode() {
  }

  public static final int getERR_NETWORK() {
    return ERR_NETWORK;
  }

  public static final int getERR_SSL() {
    return ERR_SSL;
  }

  public static final int getERR_UNKNOWN() {
    return ERR_UNKNOWN;
  }

  public static final int getSUCCESS() {
    return SUCCESS;
  }

}
