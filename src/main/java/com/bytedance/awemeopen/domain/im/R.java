package com.bytedance.awemeopen.domain.im;

public final class R {
  private R() {

  }
}
