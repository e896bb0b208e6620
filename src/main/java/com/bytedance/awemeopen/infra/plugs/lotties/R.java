package com.bytedance.awemeopen.infra.plugs.lotties;

public final class R {

  private R() {
  }

}
