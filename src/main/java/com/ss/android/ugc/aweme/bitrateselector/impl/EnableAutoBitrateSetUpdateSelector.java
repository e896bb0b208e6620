/*
 * Speed-shift selector that picks a delegate selector per call according to an auto-bitrate
 * parameter set passed in the options map. Delegates are cached in a concurrent map keyed by the
 * hash of the five parameters. On a miss a new speed-shift selector is built from this object's
 * gear config, gear sets and bandwidth sets plus the supplied parameters. Builder.build creates
 * the default delegate and the wrapper with the same settings.
 */
package com.ss.android.ugc.aweme.bitrateselector.impl;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.playkit.common.HashCodeUtil;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IAutoBitrateSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearConfig;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.SelectedBitrate;
import com.ss.android.ugc.lib.video.bitrate.regulator.selector.BaseVideoBitrateSelector;
import com.ss.android.ugc.lib.video.bitrate.regulator.selector.SpeedShiftBitrateSelector;
import com.ss.android.ugc.lib.video.bitrate.regulator.selector.VideoBitrateSelector;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EnableAutoBitrateSetUpdateSelector extends SpeedShiftBitrateSelector {
  /**
   * Options key read by select; its value must be an IAutoBitrateSet to get a per-parameter
   * selector, otherwise the default delegate is used.
   */
  public static final String KEY_AUTO_BITRATE_SET = "KEY_AUTO_BITRATE_SET";
  /**
   * Cache of delegates by parameter hash; equal parameter values reuse one selector, and the shown
   * code only adds entries, so it grows by one entry per distinct parameter set seen.
   */
  private final Map<Integer, VideoBitrateSelector> videoBitrateSelectorMap = new ConcurrentHashMap<>();
  private final VideoBitrateSelector defSelector;


  protected EnableAutoBitrateSetUpdateSelector(IGearConfig gearConfig, VideoBitrateSelector defSelector) {
    super(gearConfig);
    this.defSelector = defSelector;
    // Seeds the cache with the default under the key of the inherited autoBitrateSet as it stands
    // after the super constructor; a null set gives the key -1.
    videoBitrateSelectorMap.put(getHashCode(autoBitrateSet), defSelector);
  }

  public static int logDebug(
      String tag, String content) {
    return LogLancet.printLog(Level.D, tag, content);
  }

  /**
   * Returns -1 for null so the no-parameters case still has a cache key; otherwise hashes the
   * first to fourth params and the min bitrate together.
   */
  public static int getHashCode(IAutoBitrateSet autoBitrateSet) {
    if (autoBitrateSet == null) {
      return -1;
    }
    return HashCodeUtil.hashCode(autoBitrateSet.getFirstParam(), autoBitrateSet.getSecondParam(),
        autoBitrateSet.getThirdParam(), autoBitrateSet.getFourthParam(), autoBitrateSet.getMinBitrate());
  }

  @Override
  public SelectedBitrate select(List<? extends IBitRate> bitrates, Map<String, Object> options) {
    // options must be non-null because get is called on it directly; a missing key gives null,
    // which fails the instanceof test and falls through to the default delegate.
    Object autoBitrateSetObj = options.get(KEY_AUTO_BITRATE_SET);
    VideoBitrateSelector selector;
    if (autoBitrateSetObj instanceof IAutoBitrateSet) {
      IAutoBitrateSet autoBitrateSet = (IAutoBitrateSet) autoBitrateSetObj;
      selector = videoBitrateSelectorMap.get(getHashCode(autoBitrateSet));
      logDebug(
          "AutoBitrateSetStrategy", "config selector from autoBitrateSetObj " + autoBitrateSetObj);
      if (selector == null) {
        // A miss builds a fresh speed-shift selector from the inherited gear config, bandwidth
        // sets and gear sets as they are at this call, then caches it under the same hash for
        // later calls.
        selector = new SpeedShiftBitrateSelector.Builder(gearConfig).setAutoBitrateSet(autoBitrateSet)
            .setBandwidthSet(bandwidthSets).setGearSet(gearSets).build();
        videoBitrateSelectorMap.put(getHashCode(autoBitrateSet), selector);
      }
    } else {
      logDebug(
          "AutoBitrateSetStrategy", "use default selector");
      selector = defSelector;
    }
    return selector.select(bitrates, options);
  }

  public static class Builder extends SpeedShiftBitrateSelector.Builder {
    public Builder(IGearConfig gearConfig) {
      super(gearConfig);
    }

    /**
     * Both the default delegate and the wrapper receive the same gear sets, bandwidth sets and
     * auto-bitrate set; the wrapper needs them itself because select builds new cached delegates
     * from its inherited fields.
     */
    @Override public VideoBitrateSelector build() {
      VideoBitrateSelector defaultSelector =
          new SpeedShiftBitrateSelector.Builder(gearConfig).setGearSet(gearSets).setBandwidthSet(bandwidthSets)
              .setAutoBitrateSet(autoBitrateSet)
          .build();
      BaseVideoBitrateSelector selector =
          new EnableAutoBitrateSetUpdateSelector(gearConfig, defaultSelector);
      selector.setGearSet(gearSets);
      selector.setBandwidthSet(bandwidthSets);
      selector.setAutoBitrateSet(autoBitrateSet);
      return selector;
    }
  }
}
