package com.bytedance.awemeopen.infra.plugs.npth;

public final class R {

  private R() {
  }

}
