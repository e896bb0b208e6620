/*
 * Maps a SelectorConfig to a library selector: the selector type chooses the builder, and the
 * config's gear config, gear sets, bandwidth sets and auto-bitrate set are converted through
 * Adapters before build.
 */
package com.ss.android.ugc.aweme.bitrateselector.impl;

import com.ss.android.ugc.aweme.bitrateselector.api.SelectorConfig;
import com.ss.android.ugc.lib.video.bitrate.regulator.selector.BaseVideoBitrateSelector;
import com.ss.android.ugc.lib.video.bitrate.regulator.selector.IntelligentBitrateSelector;
import com.ss.android.ugc.lib.video.bitrate.regulator.selector.LowestBitrateSelector;
import com.ss.android.ugc.lib.video.bitrate.regulator.selector.VideoBitrateSelector;

public class SelectorFactory {
  public static VideoBitrateSelector create(SelectorConfig config) {
    BaseVideoBitrateSelector.BaseBuilder builder;
    // config and its selector type must be non-null, since the switch dereferences both.
    switch (config.getSelectorType()) {
      case INTELLIGENT:
        builder = new IntelligentBitrateSelector.Builder(
            Adapters.GearConfigAdapter.api2Sdk(config.getGearConfig()));
        break;
      case LOWEST:
        // LOWEST returns at once, so none of the config's gear, bandwidth or auto-bitrate settings
        // reach that selector.
        return new LowestBitrateSelector();
      default:
        // Any type other than the two above gets the selector that caches one delegate per
        // auto-bitrate parameter set.
        builder =
            new EnableAutoBitrateSetUpdateSelector.Builder(
                Adapters.GearConfigAdapter.api2Sdk(config.getGearConfig()));
    }
    return builder.setGearSet(Adapters.GearSetListAdapter.api2Sdk(config.getGearSets()))
        .setBandwidthSet(Adapters.BandwidthListAdapter.api2Sdk(config.getBandwidthSets()))
        .setAutoBitrateSet(Adapters.AutoBitrateParamSetAdapter.api2Sdk(config.getAutoBitrateSet()))
        .build();
  }
}
