package com.bytedance.awemeopen.infra.plugs.sdkmonitor;

public final class R {

  private R() {
  }

}
