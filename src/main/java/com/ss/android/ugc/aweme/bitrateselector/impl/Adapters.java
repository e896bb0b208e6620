/*
 * Converts bitrate-selection beans between the app-side api types and the regulator library types,
 * with one nested adapter per bean kind, each offering api2Sdk for the api-to-library direction
 * and sdk2Api for the reverse. Interface beans are wrapped in anonymous views that forward every
 * getter to the source object at call time, so later changes in the source show through. List
 * adapters build a fresh ArrayList by running the single-item adapter on each element, while
 * SelectedBitrate and the exception are copied into new objects. Every method maps a null input to
 * null, and the adapters keep no state, so calls may come in any order.
 */
package com.ss.android.ugc.aweme.bitrateselector.impl;

import android.util.Pair;

import com.ss.android.ugc.aweme.bitrateselector.api.bean.IBitRate;
import com.ss.android.ugc.aweme.bitrateselector.api.bean.IGearSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.BitrateNotMatchException;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IAutoBitrateSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBandwidthSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearConfig;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.SelectedBitrate;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Groups static nested adapters with package-level access; SelectorFactory in this package uses
 * the gear config, gear set list, bandwidth list and auto-bitrate api2Sdk methods.
 */
class Adapters {
  static class SelectedBitrateAdapter {
    /**
     * Builds a new library SelectedBitrate field by field: bitRate becomes a forwarding view
     * through BitRateAdapter, calcBitRate and type are copied as values, and the exception is
     * rebuilt from its code and message. Reassigning fields of the argument afterwards does not
     * affect the result, but the bitrate stays a live view of the original IBitRate.
     */
    static SelectedBitrate api2Sdk(
        com.ss.android.ugc.aweme.bitrateselector.api.bean.SelectedBitrate selectedBitrate) {
      if (selectedBitrate == null) {
        return null;
      }
      SelectedBitrate selectedBitrateSDKInternal = new SelectedBitrate();
      selectedBitrateSDKInternal.bitRate = BitRateAdapter.api2Sdk(selectedBitrate.bitRate);
      selectedBitrateSDKInternal.calcBitRate = selectedBitrate.calcBitRate;
      selectedBitrateSDKInternal.type = selectedBitrate.type;
      selectedBitrateSDKInternal.exception = ExceptionAdapter.api2Sdk(selectedBitrate.exception);
      return selectedBitrateSDKInternal;
    }

    /**
     * Mirror of api2Sdk for the library-to-api direction; a null bitRate or exception in the
     * source stays null in the copy because both inner adapters return null for null.
     */
    static com.ss.android.ugc.aweme.bitrateselector.api.bean.SelectedBitrate sdk2Api(
        SelectedBitrate selectedBitrateSDK) {
      if (selectedBitrateSDK == null) {
        return null;
      }
      com.ss.android.ugc.aweme.bitrateselector.api.bean.SelectedBitrate selectedBitrate =
          new com.ss.android.ugc.aweme.bitrateselector.api.bean.SelectedBitrate();
      selectedBitrate.bitRate = BitRateAdapter.sdk2Api(selectedBitrateSDK.bitRate);
      selectedBitrate.calcBitRate = selectedBitrateSDK.calcBitRate;
      selectedBitrate.type = selectedBitrateSDK.type;
      selectedBitrate.exception = ExceptionAdapter.sdk2Api(selectedBitrateSDK.exception);
      return selectedBitrate;
    }
  }

  /**
   * Wraps a single bitrate entry so it can cross the boundary without the wrapper copying its URL
   * list, checksum or other values; each getter reads from the wrapped object when called.
   */
  static class BitRateAdapter {
    static com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate api2Sdk(final IBitRate bitRate) {
      if (bitRate == null) {
        return null;
      }
      // The anonymous view captures the final parameter, so the source object stays reachable for
      // as long as the view is held.
      return new com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate() {

        @Override
        public String getUrlKey() {
          return bitRate.getUrlKey();
        }

        @Override
        public List<String> urlList() {
          return bitRate.urlList();
        }

        @Override
        public String getGearName() {
          return bitRate.getGearName();
        }

        @Override
        public int getQualityType() {
          return bitRate.getQualityType();
        }

        @Override
        public int getBitRate() {
          return bitRate.getBitRate();
        }

        @Override
        public int getSize() {
          return bitRate.getSize();
        }

        @Override
        public int isBytevc1() {
          return bitRate.isBytevc1();
        }

        @Override
        public String getChecksum() {
          return bitRate.getChecksum();
        }

        @Override
        public int getHdrBit() {
          return bitRate.getHdrBit();
        }

        @Override
        public int getHdrType() {
          return bitRate.getHdrType();
        }

        // Reports only bitrate, gear name, quality type and the bytevc1 flag, read live from the
        // source; URL key, size, checksum and HDR values are left out of the text.
        @Override
        public String toString() {
          return "SimBitRate{" +
              "bitRate=" + bitRate.getBitRate() +
              ", gearName='" + bitRate.getGearName() + '\'' +
              ", qualityType=" + bitRate.getQualityType() +
              ", isBytevc1=" + bitRate.isBytevc1() +
              '}';
        }
      };
    }

    /**
     * Reverse wrapper; every getter except getExtraInfo forwards to the library object at call
     * time.
     */
    static IBitRate sdk2Api(final com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate bitRate) {
      if (bitRate == null) {
        return null;
      }
      return new IBitRate() {

        // No extra info is given for this wrapper.
        @Override
        public IBitRate.ExtraInfo getExtraInfo() {
          return null;
        }

        @Override
        public String getUrlKey() {
          return bitRate.getUrlKey();
        }

        @Override
        public List<String> urlList() {
          return bitRate.urlList();
        }

        @Override
        public String getGearName() {
          return bitRate.getGearName();
        }

        @Override
        public int getQualityType() {
          return bitRate.getQualityType();
        }

        @Override
        public int getBitRate() {
          return bitRate.getBitRate();
        }

        @Override
        public int getSize() {
          return bitRate.getSize();
        }

        @Override
        public int isBytevc1() {
          return bitRate.isBytevc1();
        }

        @Override
        public String getChecksum() {
          return bitRate.getChecksum();
        }

        @Override
        public int getHdrBit() {
          return bitRate.getHdrBit();
        }

        @Override
        public int getHdrType() {
          return bitRate.getHdrType();
        }

        // Uses the same SimBitRate label and fields as the other direction, so log text alone
        // cannot tell which way an entry was wrapped.
        @Override
        public String toString() {
          return "SimBitRate{" +
              "bitRate=" + bitRate.getBitRate() +
              ", gearName='" + bitRate.getGearName() + '\'' +
              ", qualityType=" + bitRate.getQualityType() +
              ", isBytevc1=" + bitRate.isBytevc1() +
              '}';
        }
      };
    }
  }

  /**
   * Converts whole lists; the output keeps input order and size, and a null element becomes a null
   * entry because BitRateAdapter maps null to null. Example: a three-item list with a null in the
   * middle yields a new three-item ArrayList of view, null, view.
   */
  static class BitRateListAdapter {
    static List<? extends com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate> api2Sdk(
        List<? extends IBitRate> simBitRateList) {
      if (simBitRateList == null) {
        return null;
      }
      List<com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate> list = new ArrayList<>();
      for (IBitRate simBitRate : simBitRateList) {
        list.add(BitRateAdapter.api2Sdk(simBitRate));
      }
      return list;
    }

    /**
     * Same element-wise conversion in the library-to-api direction; the returned list is a new
     * ArrayList, so adding to or removing from it leaves the source list untouched, although each
     * element still reads through to its source.
     */
    static List<? extends IBitRate> sdk2Api(
        List<? extends com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate> bitRateList) {
      if (bitRateList == null) {
        return null;
      }
      List<IBitRate> list = new ArrayList<>();
      for (com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate bitRate : bitRateList) {
        list.add(BitRateAdapter.sdk2Api(bitRate));
      }
      return list;
    }
  }

  /**
   * Wraps a bandwidth entry, a pair of double values for bitrate and speed, forwarding both
   * getters at call time.
   */
  static class BandwidthSetAdapter {
    static IBandwidthSet api2Sdk(final com.ss.android.ugc.aweme.bitrateselector.api.bean.IBandwidthSet bandwidthSet) {
      if (bandwidthSet == null) {
        return null;
      }
      return new IBandwidthSet() {
        @Override
        public double getBitrate() {
          return bandwidthSet.getBitrate();
        }

        @Override
        public double getSpeed() {
          return bandwidthSet.getSpeed();
        }
      };
    }

    /**
     * No rounding or unit change is applied in either direction; the doubles pass through exactly
     * as the source returns them.
     */
    static com.ss.android.ugc.aweme.bitrateselector.api.bean.IBandwidthSet sdk2Api(final IBandwidthSet bandwidthSet) {
      if (bandwidthSet == null) {
        return null;
      }
      return new com.ss.android.ugc.aweme.bitrateselector.api.bean.IBandwidthSet() {
        @Override
        public double getBitrate() {
          return bandwidthSet.getBitrate();
        }

        @Override
        public double getSpeed() {
          return bandwidthSet.getSpeed();
        }
      };
    }
  }

  /**
   * Element-wise list conversion using BandwidthSetAdapter; an empty input gives a new empty list
   * rather than null, so callers can still tell a missing list from an empty one.
   */
  static class BandwidthListAdapter {
    static List<? extends IBandwidthSet> api2Sdk(
        List<? extends com.ss.android.ugc.aweme.bitrateselector.api.bean.IBandwidthSet> bandwidthSets) {
      if (bandwidthSets == null) {
        return null;
      }
      List<IBandwidthSet> list = new ArrayList<>();
      for (com.ss.android.ugc.aweme.bitrateselector.api.bean.IBandwidthSet simBandwidthSet : bandwidthSets) {
        list.add(BandwidthSetAdapter.api2Sdk(simBandwidthSet));
      }
      return list;
    }

    static List<? extends com.ss.android.ugc.aweme.bitrateselector.api.bean.IBandwidthSet> sdk2Api(
        List<? extends IBandwidthSet> bandwidthSets) {
      if (bandwidthSets == null) {
        return null;
      }
      List<com.ss.android.ugc.aweme.bitrateselector.api.bean.IBandwidthSet> list = new ArrayList<>();
      for (IBandwidthSet bandwidthSet : bandwidthSets) {
        list.add(BandwidthSetAdapter.sdk2Api(bandwidthSet));
      }
      return list;
    }
  }

  /**
   * Wraps the gear configuration that each selector builder takes in its constructor; default
   * bitrate, default gear name, gear group and bitrate interval all come from the source on each
   * call.
   */
  static class GearConfigAdapter {
    static IGearConfig api2Sdk(final com.ss.android.ugc.aweme.bitrateselector.api.bean.IGearConfig gearConfig) {
      if (gearConfig == null) {
        return null;
      }
      return new IGearConfig() {
        @Override
        public double getDefaultBitrate() {
          return gearConfig.getDefaultBitrate();
        }

        @Override
        public String getDefaultGearName() {
          return gearConfig.getDefaultGearName();
        }

        @Override
        public Set<String> getGearGroup() {
          // The wrapper adds no copy, so the Set object seen here is whatever the source returns.
          return gearConfig.getGearGroup();
        }

        @Override
        public Pair<Double, Double> getBitrateInterval() {
          // The android.util.Pair passes through as is; both directions use the same Pair type, so
          // no element conversion is needed.
          return gearConfig.getBitrateInterval();
        }
      };
    }

    static com.ss.android.ugc.aweme.bitrateselector.api.bean.IGearConfig sdk2Api(final IGearConfig gearConfig) {
      if (gearConfig == null) {
        return null;
      }
      return new com.ss.android.ugc.aweme.bitrateselector.api.bean.IGearConfig() {
        @Override
        public double getDefaultBitrate() {
          return gearConfig.getDefaultBitrate();
        }

        @Override
        public String getDefaultGearName() {
          return gearConfig.getDefaultGearName();
        }

        @Override
        public Set<String> getGearGroup() {
          return gearConfig.getGearGroup();
        }

        @Override
        public Pair<Double, Double> getBitrateInterval() {
          return gearConfig.getBitrateInterval();
        }
      };
    }
  }

  /**
   * Wraps one gear set entry: network lower and upper bounds plus a bitrate, all ints forwarded
   * unchanged.
   */
  static class GearSetAdapter {
    static com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearSet api2Sdk(final IGearSet gearSet) {
      if (gearSet == null) {
        return null;
      }
      return new com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearSet() {
        @Override
        public int getNetworkLower() {
          return gearSet.getNetworkLower();
        }

        @Override
        public int getNetworkUpper() {
          return gearSet.getNetworkUpper();
        }

        @Override
        public int getBitRate() {
          return gearSet.getBitRate();
        }
      };
    }

    static IGearSet sdk2Api(final com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearSet gearSet) {
      if (gearSet == null) {
        return null;
      }
      return new IGearSet() {
        @Override
        public int getNetworkLower() {
          return gearSet.getNetworkLower();
        }

        @Override
        public int getNetworkUpper() {
          return gearSet.getNetworkUpper();
        }

        @Override
        public int getBitRate() {
          return gearSet.getBitRate();
        }
      };
    }
  }

  /**
   * List form of GearSetAdapter with the same order, size and null-element rules as the other list
   * adapters.
   */
  static class GearSetListAdapter {
    static List<? extends com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearSet> api2Sdk(List<? extends IGearSet> gearSets) {
      if (gearSets == null) {
        return null;
      }
      List<com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearSet> list = new ArrayList<>();
      for (IGearSet gearSet : gearSets) {
        list.add(GearSetAdapter.api2Sdk(gearSet));
      }
      return list;
    }

    static List<? extends IGearSet> sdk2Api(List<? extends com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearSet> gearSets) {
      if (gearSets == null) {
        return null;
      }
      List<IGearSet> list = new ArrayList<>();
      for (com.ss.android.ugc.lib.video.bitrate.regulator.bean.IGearSet gearSet : gearSets) {
        list.add(GearSetAdapter.sdk2Api(gearSet));
      }
      return list;
    }
  }

  /**
   * Wraps the five auto-bitrate parameters; EnableAutoBitrateSetUpdateSelector hashes these same
   * five values to pick a cached selector, so a view's cache key follows the source's values at
   * the moment of hashing.
   */
  static class AutoBitrateParamSetAdapter {
    static IAutoBitrateSet api2Sdk(
        final com.ss.android.ugc.aweme.bitrateselector.api.bean.IAutoBitrateSet autoBitrateSet) {
      if (autoBitrateSet == null) {
        return null;
      }
      return new IAutoBitrateSet() {
        @Override
        public double getFirstParam() {
          return autoBitrateSet.getFirstParam();
        }

        @Override
        public double getSecondParam() {
          return autoBitrateSet.getSecondParam();
        }

        @Override
        public double getThirdParam() {
          return autoBitrateSet.getThirdParam();
        }

        @Override
        public double getFourthParam() {
          return autoBitrateSet.getFourthParam();
        }

        @Override
        public double getMinBitrate() {
          return autoBitrateSet.getMinBitrate();
        }
      };
    }

    static com.ss.android.ugc.aweme.bitrateselector.api.bean.IAutoBitrateSet sdk2Api(
        final IAutoBitrateSet autoBitrateSet) {
      if (autoBitrateSet == null) {
        return null;
      }
      return new com.ss.android.ugc.aweme.bitrateselector.api.bean.IAutoBitrateSet() {
        @Override
        public double getFirstParam() {
          return autoBitrateSet.getFirstParam();
        }

        @Override
        public double getSecondParam() {
          return autoBitrateSet.getSecondParam();
        }

        @Override
        public double getThirdParam() {
          return autoBitrateSet.getThirdParam();
        }

        @Override
        public double getFourthParam() {
          return autoBitrateSet.getFourthParam();
        }

        @Override
        public double getMinBitrate() {
          return autoBitrateSet.getMinBitrate();
        }
      };
    }
  }

  /**
   * Rebuilds the not-match exception as the other package's class; only the code and message are
   * passed to the new instance's constructor, so any cause or other data on the source is not
   * carried over.
   */
  static class ExceptionAdapter {
    static BitrateNotMatchException api2Sdk(
        com.ss.android.ugc.aweme.bitrateselector.api.BitrateNotMatchException exception) {
      if (exception == null) {
        return null;
      }
      return new BitrateNotMatchException(exception.getCode(), exception.getMessage());
    }

    static com.ss.android.ugc.aweme.bitrateselector.api.BitrateNotMatchException sdk2Api(BitrateNotMatchException exception) {
      if (exception == null) {
        return null;
      }
      return new com.ss.android.ugc.aweme.bitrateselector.api.BitrateNotMatchException(exception.getCode(),
          exception.getMessage());
    }
  }
}
