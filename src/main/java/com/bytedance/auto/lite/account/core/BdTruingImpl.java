/*
 * Answers the account SDK's verification hooks with fixed values (version-check dialog off, init
 * succeeds, not force-disabled) and passes dialog requests to BdTuringSDK, ignoring delta and
 * host.
 */
package com.bytedance.auto.lite.account.core;

import android.content.Context;

import com.bytedance.auto.lite.infra.core.log.CubeLogger;
import com.ss.android.account.dbtring.IBdTruing;

public class BdTruingImpl implements IBdTruing {

  @Override
  public boolean enableShowVersionCheckDialog() {
    return false;
  }

  @Override
  public boolean init(Context context) {
    return true;
  }

  @Override
  public boolean forceDisable() {
    return false;
  }

  @Override
  public void showVerifyDialog(int delta, String host, IAccountBdTuringCallback callback) {
    CubeLogger.d("IBdTruing", "showVerifyDialog()");
    BdTuringSDK.showVerifyDialog(callback);
  }
}
