package com.bytedance.awemeopen.domain.live;

public final class R {
  private R() {

  }
}
