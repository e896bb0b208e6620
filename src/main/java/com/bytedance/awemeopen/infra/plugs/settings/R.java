package com.bytedance.awemeopen.infra.plugs.settings;

public final class R {

  private R() {
  }

}
