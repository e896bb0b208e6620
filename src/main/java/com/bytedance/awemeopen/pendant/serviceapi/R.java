package com.bytedance.awemeopen.pendant.serviceapi;

public final class R {
  private R() {}
}
