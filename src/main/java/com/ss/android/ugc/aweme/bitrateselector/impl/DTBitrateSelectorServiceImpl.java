/*
 * Service entry point whose build method returns a new BitrateSelectorImpl on each call, so each
 * caller gets its own instance.
 */
package com.ss.android.ugc.aweme.bitrateselector.impl;

import androidx.annotation.Keep;

import com.ss.android.ugc.aweme.bitrateselector.api.BitrateSelector;
import com.ss.android.ugc.aweme.bitrateselector.api.IBitrateSelectorService;

@Keep
public class DTBitrateSelectorServiceImpl implements IBitrateSelectorService {
  @Override
  public BitrateSelector build() {
    return new BitrateSelectorImpl();
  }
}
