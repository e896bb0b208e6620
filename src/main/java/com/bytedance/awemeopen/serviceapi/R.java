package com.bytedance.awemeopen.serviceapi;

public final class R {

  private R() {}
}
