/*
 * Chooses which video bitrate, and for DASH which resolution and audio track, a player should use
 * for a video model. Non-DASH and new-path DASH selection go through getProperBitrateInternal: it
 * cleans and filters the candidate list, sorts it highest bitrate first, and asks a
 * super-resolution strategy or doSelectBitrate for a pick. It then runs checkSR and records the
 * outcome in the model, the SessionManager and a static per-URL speed map. doSelectBitrate
 * combines a speed estimate with a selector from SimKitServiceProvider, then may switch to a
 * candidate that is already well preloaded. The older DASH path picks an IResolution from the
 * video model's resolution list instead. The last network speed and the speed records are static,
 * so every instance shares them.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.SimKitService;
import com.ss.android.ugc.aweme.simkit.SimKitServiceProvider;
import com.ss.android.ugc.aweme.simkit.api.IBitrateBusiness;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateFilterConfig;
import com.ss.android.ugc.aweme.simkit.api.ISuperResolutionStrategy;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.AutoBitrateSet;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadManager;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerService;
import com.ss.android.ugc.lib.video.bitrate.regulator.BitrateNotMatchException;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IAutoBitrateSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.SelectedBitrate;
import com.ss.android.ugc.lib.video.bitrate.regulator.selector.SpeedShiftBitrateSelector;
import com.ss.android.ugc.lib.video.bitrate.regulator.selector.VideoBitrateSelector;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.model.DashAutoBitrateSet;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;
import com.ss.android.ugc.playerkit.simapicommon.model.SimAudioBitrate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.utils.SimPlayerUtils;
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult;
import com.ss.android.ugc.playerkit.videoview.bean.WrapperedSelectedBitrate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

class OriginBitrateBusinessImpl implements IBitrateBusiness, ISuperResolutionStrategy.BitrateSelectorListener {

	/**
	 * Last positive speed seen by any instance; -1 means none yet. It is only read or written when
	 * the common config enables reusing the last network speed.
	 */
	private static int sLastNetworkSpeed = -1;
	private static Integer sInitialNetworkSpeed;
	private static final int BYTE_UNIT_NUMBER = 1024;

	private static final String TYPE_VIDEO_BITRATE_NOT_MATCH = "video_bitrate_not_match";

	/**
	 * Caps the speed record: before each add, one key is evicted if the queue holds more than 50,
	 * so the queue settles at 51 entries.
	 */
	private static final int MAX_RECORD_COUNT = 50;
	/**
	 * Maps a selected bitrate's URL key to the speed that was in use when it was chosen.
	 * doSelectBitrateOrigin reads it back when it switches to a preloaded candidate.
	 */
	private static ConcurrentHashMap<String, Float> speedRecordsMap = new ConcurrentHashMap<>(MAX_RECORD_COUNT);
	/**
	 * Holds URL keys in insertion order so the oldest record is evicted first.
	 */
	private static ConcurrentLinkedQueue<String> speedRecordsKeys = new ConcurrentLinkedQueue<>();

	/**
	 * Built only when the dimension bitrate filter config exists and is enabled at construction;
	 * otherwise it stays null and every use is skipped.
	 */
	private BitrateFilter bitrateFilter;

	public OriginBitrateBusinessImpl() {
		IDimensionBitrateFilterConfig config = ISimKitService.get().getConfig().getDimensionBitrateFilterConfig();
		if (config != null && config.enable()) {
			bitrateFilter = new BitrateFilter();
		}
	}

	/**
	 * Both log helpers return whatever LogLancet.printLog returns at the given level.
	 */
	public static int logD(String tag, String msg) {
		return LogLancet.printLog(Level.D, tag, msg);
	}

	public static int logE(String tag, String msg) {
		return LogLancet.printLog(Level.E, tag, msg);
	}

	@Override
	public IBitRate getProperBitrate(SimVideoUrlModel videoUrlModel, boolean useSr) {
		// Defaults preloadSize to 1.
		return getProperBitrate(videoUrlModel, useSr, 1);
	}

	@Override
	public IBitRate getProperBitrate(SimVideoUrlModel videoUrlModel, boolean useSr, int preloadSize) {
		// Always takes the non-DASH path; getProperBitrateForDash is the entry that sets isDash to
		// true.
		return getProperBitrateInternal(videoUrlModel, useSr, preloadSize, false);
	}

	public IResolution getProperResolution(IVideoModel aweProperBitrateVideoModel) {
		// Passes a null group id, which only affects logging, the dimension filter and the
		// selector's "source_id" input.
		return getProperResolution(null, aweProperBitrateVideoModel);
	}

	@Override
	public IResolution getProperResolution(String groupId, IVideoModel aweProperBitrateVideoModel) {
		return getProperResolution(groupId, aweProperBitrateVideoModel, 1);
	}

	@Override
	public IResolution getProperResolution(String groupId, IVideoModel aweProperBitrateVideoModel, int preloadSize) {
		return getProperResolutionOrigin(groupId, aweProperBitrateVideoModel, preloadSize);
	}

	/**
	 * Builds parallel bitrate and resolution lists from the video model, optionally filters the
	 * bitrates, lets a selector pick one, and maps the pick back to a resolution by its index in
	 * the unfiltered list. It returns null when the model is null, there are no pairs, no selector
	 * can be created, the selector returns null, or the pick is not found.
	 */
	private IResolution getProperResolutionOrigin(String groupId, IVideoModel aweProperBitrateVideoModel, int preloadSize) {
		logD("dash_startup","getProperResolution sourceId:" + groupId);
		if (aweProperBitrateVideoModel == null) {
			return null;
		}
		// When reuse is enabled, a reading of zero or less is replaced and fed back to the
		// calculator as its default initial speed, while a positive reading is remembered.
		// Example: reading 0 with sLastNetworkSpeed 3000000 gives curSpeed 3000000; with no
		// remembered value the config's stored speed is used instead.
		int curSpeed = (int) ISimKitService.get().getSpeedCalculator().getSpeedInBitPerSec();
		if (ISimKitService.get().getConfig().getCommonConfig().isUseLastNetworkSpeed()) {
			if (curSpeed <= 0) {
				if (sLastNetworkSpeed > 0) {
					curSpeed = sLastNetworkSpeed;
				} else {
					// 如果第一次curSpeed小于0，取上次保存下来的值作为默认值
					curSpeed = ISimKitService.get().getConfig().getCommonConfig().getLastNetworkSpeed();
				}
				ISimKitService.get().getSpeedCalculator().setDefaultInitialSpeed(curSpeed);
			} else {
				sLastNetworkSpeed = curSpeed;
			}
		}
		List<SimBitRate> bitRateList = new ArrayList<>();
		List<IResolution> resolutionList = new ArrayList<>();
		// Index i of bitRateList and resolutionList always refers to the same pair. With the
		// dimensional setting on, the full SimBitRate is kept; otherwise only the integer bitrate
		// is wrapped in a new SimBitRate.
		if (PlayerSettingCenter.INSTANCE.getEnableDimensionalBitrateForDash()) {
			List<Pair<IResolution, SimBitRate>> bitRateAndResolutionPairList = aweProperBitrateVideoModel.getBitrateAndResolutionListDetail();
			if (bitRateAndResolutionPairList != null) {
				for (Pair<IResolution, SimBitRate> pair : bitRateAndResolutionPairList) {
					bitRateList.add(pair.second);
					resolutionList.add(pair.first);
				}
			}
		} else {
			List<Pair<IResolution, Integer>> bitRateAndResolutionPairList = aweProperBitrateVideoModel.getBitrateAndResolutionList();
			if (bitRateAndResolutionPairList != null) {
				for (Pair<IResolution, Integer> pair : bitRateAndResolutionPairList) {
					SimBitRate simBitRate = new SimBitRate();
					simBitRate.setBitRate(pair.second);
					bitRateList.add(simBitRate);
					resolutionList.add(pair.first);
					Objects.toString(pair.second);
					Objects.toString(pair.first);
				}
			}
		}
		// Also covers a model that returned a null pair list.
		if (bitRateList.size() == 0) {
			return null;
		}
		int index = -1;
		SelectedBitrate selectedBitrate;
		// Copy taken before filtering, so the selected entry can be located at the same index that
		// resolutionList uses.
		List<SimBitRate> allBitRateList = new ArrayList<>(bitRateList);
		if (PlayerSettingCenter.INSTANCE.getEnableDimensionalBitrateForDash()) {
			if (bitrateFilter != null) {
				bitRateList = bitrateFilter.filter(bitRateList, groupId);
			}
		}
		// A single candidate is taken directly, without a selector or a speed input.
		if (bitRateList.size() == 1) {
			selectedBitrate = new SelectedBitrate();
			selectedBitrate.bitRate = bitRateList.get(0);
		} else {
			VideoBitrateSelector videoBitrateSelector = SimKitServiceProvider.getService().createVideoBitrateSelector();
			if (videoBitrateSelector == null) {
				return null;
			}
			Map<String, Object> inputMap = SpeedShiftBitrateSelector.MapBuilder.create()
					.speed(curSpeed)
					.build();
			// The DASH auto bitrate set is passed only when the dimensional setting is off,
			// mirroring the branch that built the lists.
			if (!PlayerSettingCenter.INSTANCE.getEnableDimensionalBitrateForDash()) {
				IAutoBitrateSet bitrateSet = getDashBitrateSet();
				if (bitrateSet != null) {
					inputMap.put("KEY_AUTO_BITRATE_SET", bitrateSet);
				}
			}
			inputMap.put("source_id", groupId);
			selectedBitrate = videoBitrateSelector.select(bitRateList, inputMap);
			if (videoBitrateSelector instanceof DynamicCurveSelectorWrapper) {
				((DynamicCurveSelectorWrapper) videoBitrateSelector).getLastSelectCurve();
			}
		}
		if (selectedBitrate == null) {
			return null;
		}
		BitrateConfig.getQuality();
		// The index found in the unfiltered list is used in resolutionList; the bound check returns null
		// instead of throwing when it is out of range.
		index = allBitRateList.indexOf(selectedBitrate.bitRate);
		if (index < 0 || index >= resolutionList.size()) {
			return null;
		}
		// The entry at the matched index is refined by the video model before it is returned.
		IResolution curResolution = aweProperBitrateVideoModel.findBestResolution(resolutionList.get(index));
		logD("dash_startup","getProperResolution result:" + curResolution + ", orig resolution:" + resolutionList.get(index) + ", bitrate:" + selectedBitrate.bitRate + ", with speed:" + curSpeed + ", sourceId:" + groupId);
		return curResolution;
	}

	@Override
	public WrapperedSelectedBitrate doSelectBitrate(SimVideoUrlModel simVideoUrlModel, List<SimBitRate> bitRateList, AutoBitrateSet autoBitrateSet, int preloadSize, boolean isDash) {
		// A null model yields null before any selector work is done.
		if (simVideoUrlModel == null) {
			return null;
		}
		return doSelectBitrateOrigin(simVideoUrlModel, bitRateList, autoBitrateSet, isDash);
	}

	/**
	 * Picks a bitrate with the selector, then may override the pick with a preloaded candidate.
	 * The result is wrapped with the speed used and a reason string built as "(" + per-candidate
	 * gear_bitrate_preloaded_total_ + ")" + switch notes + selector reason + "]". It returns null
	 * when rate settings are not loaded, no selector can be created, or the selector returns null.
	 */
	private WrapperedSelectedBitrate doSelectBitrateOrigin(SimVideoUrlModel simVideoUrlModel, List<SimBitRate> bitRateList, AutoBitrateSet autoBitrateSet, boolean isDash) {
		// Snapshot in list order; when called from getProperBitrateInternal the list is sorted
		// highest bitrate first, so the override loop below tries higher candidates before lower
		// ones.
		SimBitRate[] originalBitRates = bitRateList.toArray(new SimBitRate[0]);
		Context applicationContext = SimContext.getContext();
		StringBuilder changeReason = new StringBuilder();
		if (RateSettingHolder.getInstance().getRateSettingsResponse() == null) {
			return null;
		}
		VideoBitrateSelector videoBitrateSelector = SimKitServiceProvider.getService().createVideoBitrateSelector();
		if (videoBitrateSelector == null) {
			return null;
		}
		// 带宽预估代码
		int curSpeed = (int) ISimKitService.get().getSpeedCalculator().getSpeedInBitPerSec();
		if (ISimKitService.get().getConfig().getCommonConfig().isUseLastNetworkSpeed()) {
			if (curSpeed <= 0) {
				if (sLastNetworkSpeed > 0) {
					curSpeed = sLastNetworkSpeed;
				} else {
					// 如果第一次curSpeed小于0，取上次保存下来的值作为默认值
					curSpeed = ISimKitService.get().getConfig().getCommonConfig().getLastNetworkSpeed();
				}
				ISimKitService.get().getSpeedCalculator().setDefaultInitialSpeed(curSpeed);
			} else {
				sLastNetworkSpeed = curSpeed;
			}
		}
		// An explicitly passed auto bitrate set takes precedence over the DASH set from settings.
		IAutoBitrateSet autoBitrateSetInnerBean = null;
		if (isDash) {
			autoBitrateSetInnerBean = getDashBitrateSet();
		}
		if (autoBitrateSet != null) {
			autoBitrateSetInnerBean = autoBitrateSet;
		}
		Map<String, Object> inputs = getInputMap(applicationContext, simVideoUrlModel, curSpeed, autoBitrateSetInnerBean);
		SelectedBitrate selectedBitrate = videoBitrateSelector.select(bitRateList, inputs);
		if (selectedBitrate == null) {
			return null;
		}
		// Stores the curve used for this source id before any preload override changes the chosen
		// bitrate.
		SessionManager.getInstance().putUsedBitrateCurve(simVideoUrlModel.getSourceId(), selectedBitrate.getBitrateCurve());
		IAutoBitrateSet lastSelectedSet = null;
		// The curve reported here ends up in the wrapper's autoBitrateSet, and stays null for
		// other selector types.
		if (videoBitrateSelector instanceof DynamicCurveSelectorWrapper) {
			lastSelectedSet = ((DynamicCurveSelectorWrapper) videoBitrateSelector).getLastSelectCurve();
		}
		// Called after the selector so its exception, if any, can be reported.
		reportBitrateNotMatchExceptionIfNeed(selectedBitrate, simVideoUrlModel);
		IBitRate selectedBitrateResult = selectedBitrate.bitRate;
		logD("wbp-test-speed", "select bitrate via speed --------------> uri: " + simVideoUrlModel.getUrlKey() + "\n" +
				"currentSpeed: " + ISimKitService.get().getSpeedCalculator().getSpeedInBitPerSec() / 8.0 / 1000 + "KBps，" + ISimKitService.get().getSpeedCalculator().getSpeedInBitPerSec() + "bps" +
				"\nBitRateList: " + bitRateList.toString() +
				"\ncalculatedBitRate: " + (long) selectedBitrate.calcBitRate + ", " + selectedBitrate.calcBitRate + "\n" +
				"selectedBitRate: " + selectedBitrateResult + "\n");

		// The preload override and the reason string need a preload manager; without one the
		// selector's pick is kept unchanged.
		if (selectedBitrateResult != null) {
			IVideoPreloadManager videoPreloadManager = VideoPreloadManagerService.get();
			if (videoPreloadManager != null) {
				double thresholdValue = ISimKitService.get().getConfig().getCommonConfig().getBitrateSwitchThreshold();
				changeReason.append("(");
				for (SimBitRate simBitRate : originalBitRates) {
					changeReason.append(simBitRate.getGearName());
					changeReason.append("_");
					changeReason.append(simBitRate.getBitRate());
					changeReason.append("_");
					changeReason.append(videoPreloadManager.getPreloadedSize(simBitRate, isDash));
					changeReason.append("_");
					changeReason.append(simBitRate.getSize());
					changeReason.append("_");
				}
				changeReason.append(")");
				for (SimBitRate simBitRate : originalBitRates) {
					// Only candidates with a different bitrate and some preloaded data are
					// considered.
					if (simBitRate.getBitRate() != selectedBitrateResult.getBitRate()) {
						long preloadSize = videoPreloadManager.getPreloadedSize(simBitRate, isDash);
						if (preloadSize > 0) {
							long allSize = videoPreloadManager.getVideoSize(simBitRate, isDash);
							// suitBySpeed holds when the time to fetch the remainder at curSpeed
							// is no more than the preloaded fraction times the threshold times the
							// duration in seconds. Example: total 4000000, preloaded 1000000,
							// speed 2000000, threshold 1.0, duration 15000 ms gives 1.5 <= 3.75,
							// so true. Any zero or negative speed, total or duration makes it
							// false.
							boolean suitBySpeed = (curSpeed > 0) && (allSize > 0) && (simVideoUrlModel.getDuration() > 0) &&
									((allSize - preloadSize) / (double) curSpeed <= (preloadSize * thresholdValue / allSize) * (simVideoUrlModel.getDuration() / 1000.0));
							// A higher candidate is taken if it is fully preloaded or suitBySpeed
							// holds; a lower one only if suitBySpeed holds. The first match wins.
							if (simBitRate.getBitRate() > selectedBitrateResult.getBitRate()) {
								if (preloadSize >= videoPreloadManager.getVideoSize(simBitRate, isDash) || suitBySpeed) {
									changeReason.append(" 1speed ");
									changeReason.append(curSpeed);
									changeReason.append(" ");
									// Reuses the speed recorded when this candidate was selected
									// before, so the wrapper reports that speed rather than the
									// current one.
									Float preCurSpeed = speedRecordsMap.get(simBitRate.getUrlKey());
									if (preCurSpeed != null) {
										curSpeed = preCurSpeed.intValue();
									}
									selectedBitrateResult = simBitRate;
									break;
								}
							} else {
								if (suitBySpeed) {
									changeReason.append("2speed ");
									changeReason.append(curSpeed);
									changeReason.append(" ");
									Float preCurSpeed = speedRecordsMap.get(simBitRate.getUrlKey());
									if (preCurSpeed != null) {
										curSpeed = preCurSpeed.intValue();
									}
									selectedBitrateResult = simBitRate;
									break;
								}
							}
						}
					}
				}

			}
			// Writes the possibly overridden bitrate back before wrapping, so the wrapper carries
			// the final choice.
			selectedBitrate.bitRate = selectedBitrateResult;
		}
		WrapperedSelectedBitrate wrapperedSelectedBitrate = WrapperedSelectedBitrate.build(selectedBitrate);
		wrapperedSelectedBitrate.speed = curSpeed;
		if (selectedBitrate.selectReason != null) {
			changeReason.append(selectedBitrate.selectReason.toString());
		}
		wrapperedSelectedBitrate.changedReason = changeReason.append("]").toString();
		wrapperedSelectedBitrate.autoBitrateSet = lastSelectedSet;
		return wrapperedSelectedBitrate;
	}

	/**
	 * Returns null when the DASH auto bitrate setting is missing or disabled. The adapter reads
	 * the setting's fields on each call rather than copying them.
	 */
	private IAutoBitrateSet getDashBitrateSet() {
		DashAutoBitrateSet dashAutoBitrateSet = PlayerSettingCenter.INSTANCE.getDashAutoBitrateSet();
		if (dashAutoBitrateSet != null && dashAutoBitrateSet.enable) {
			return new IAutoBitrateSet() {
				@Override
				public double getFirstParam() {
					return dashAutoBitrateSet.firstParam;
				}

				@Override
				public double getSecondParam() {
					return dashAutoBitrateSet.secondParam;
				}

				@Override
				public double getThirdParam() {
					return dashAutoBitrateSet.thirdParam;
				}

				@Override
				public double getFourthParam() {
					return dashAutoBitrateSet.fourthParam;
				}

				@Override
				public double getMinBitrate() {
					return dashAutoBitrateSet.minBitrate;
				}
			};
		}
		return null;
	}

	/**
	 * Builds the selector inputs. The "qprf" factor is always stored in the session, but it
	 * reaches the selector only in mode 1 (scales the speed) or mode 2 (scales the calculated
	 * result); any other mode ignores it.
	 */
	private Map<String, Object> getInputMap(Context applicationContext, SimVideoUrlModel simVideoUrlModel, int curSpeed, IAutoBitrateSet autoBitrateSet) {
		int bitrateCurveAdjustMode = PlayerSettingCenter.INSTANCE.getBitrateCurveAdjustMode();
		float videoFactor = parseVideoBitrateFactor(simVideoUrlModel);
		SessionManager.getInstance().putQPRF(simVideoUrlModel.getSourceId(), videoFactor);
		SpeedShiftBitrateSelector.MapBuilder builder = SpeedShiftBitrateSelector.MapBuilder.create().speed(curSpeed);
		if (bitrateCurveAdjustMode == 1) {
			builder.bitrateSpeedFactor(videoFactor);
		} else if (bitrateCurveAdjustMode == 2) {
			builder.bitrateCalcResultFactor(videoFactor);
		}
		Map<String, Object> inputMap = builder.build();
		inputMap.put("source_id", simVideoUrlModel.getSourceId());
		inputMap.put("bitrate_quality_config", BitrateConfig.getQuality());
		// Removing the key when there is no set makes sure the selector never sees one in that
		// case.
		if (autoBitrateSet != null) {
			inputMap.put("KEY_AUTO_BITRATE_SET", autoBitrateSet);
		} else {
			inputMap.remove("KEY_AUTO_BITRATE_SET");
		}
		return inputMap;
	}

	/**
	 * Returns the selected wrapper or null. Null comes back on a null model, on the pre-hook
	 * returning true (non-DASH only), on a null list, or when every candidate is filtered out. The
	 * filters run in a fixed order: nulls, low-device resolution cap, then the bytevc2 resolution
	 * cap, then the dimension filter.
	 */
	private IBitRate getProperBitrateInternal(SimVideoUrlModel simVideoUrlModel, boolean useSr, int preloadSize, boolean isDash) {
		IBitRate bitRate = null;
		if (simVideoUrlModel == null) {
			return bitRate;
		}
		if (!isDash && SimKitService.INSTANCE().getConfig().getCommonConfig().onPreGetProperBitrate(simVideoUrlModel)) {
			return bitRate;
		}
		List<SimBitRate> bitRatList = null;
		if (isDash) {
			bitRatList = simVideoUrlModel.getDashBitRate();
		} else {
			bitRatList = simVideoUrlModel.getBitRate();
		}
		if (bitRatList == null) {
			return bitRate;
		}
		// Removes null entries in place from the list the model returned. The index advances only
		// when an entry is kept, so consecutive nulls are all removed.
		for (int i = 0; i < bitRatList.size(); ) {
			if (bitRatList.get(i) == null) {
				bitRatList.remove(i);
			} else {
				i++;
			}
		}
		// Keeps only candidates at or below the low-device resolution. If none qualify the
		// unfiltered list is kept, so this step never empties it.
		if (PlayerSettingCenter.INSTANCE.getUSE_540P_FOR_LOW_DEVICE()) {
			logD("OriginBitrateSelect","filter high resolution bitrate, before " + bitRatList);
			List<SimBitRate> filteredRateList = new ArrayList<>();
			for (int i = 0; i < bitRatList.size(); i++) {
				if (SimPlayerUtils.getResolution(bitRatList.get(i).getQualityType(), bitRatList.get(i).getGearName()) <= PlayerSettingCenter.INSTANCE.getBITRATE_FOR_LOW_DEVICE()) {
					filteredRateList.add(bitRatList.get(i));
				}
			}
			if (filteredRateList.size() != 0) {
				bitRatList = filteredRateList;
			}
			logD("OriginBitrateSelect","filter high resolution bitrate, after " + bitRatList);
		}
		int disableBytevc2Resolution = PlayerSettingCenter.INSTANCE.getDISABLE_BYTEVC2_BY_RESOLUTION();
		// A value of zero or less disables this step. Otherwise candidates whose isBytevc1() is 2
		// and whose resolution is above the value are dropped, and this step can empty the list.
		if (disableBytevc2Resolution > 0) {
			logD("OriginBitrateSelect","disable bytevc2 by resolution, before " + bitRatList);
			for (Iterator<SimBitRate> iterator = bitRatList.iterator(); iterator.hasNext(); ) {
				SimBitRate rate = iterator.next();
				if (rate.isBytevc1() == 2) {
					if (SimPlayerUtils.getResolution(rate.getQualityType(), rate.getGearName()) > disableBytevc2Resolution) {
						iterator.remove();
					}
				}
			}
			logD("OriginBitrateSelect","disable bytevc2 by resolution, after " + bitRatList);
		}
		if (bitrateFilter != null) {
			bitRatList = bitrateFilter.filter(bitRatList, simVideoUrlModel.getSourceId());
		}
		// Stored before the empty check; getProperBitrateForDash reads it back to decide whether
		// the video model needs updating.
		SessionManager.getInstance().putAfterFilterBitRates(simVideoUrlModel.getSourceId(), bitRatList);
		if (bitRatList.isEmpty()) {
			return bitRate;
		}
		List<SimBitRate> oldBitRateList = new ArrayList<>(bitRatList);
		// Both names refer to the same copy, sorted descending by bitrate, so the model's list
		// order is not changed by the sort.
		List<SimBitRate> currentBitRateList = oldBitRateList;
		Collections.sort(currentBitRateList, (o1, o2) -> o2.getBitRate() - o1.getBitRate());
		ISuperResolutionStrategy superResolutionStrategy = ISimKitService.get().getConfig().getCommonConfig().getSuperResolutionStrategy();
		WrapperedSelectedBitrate selectedBitrate = null;
		// The strategy gets this object as its listener and may return null, in which case plain
		// selection below runs with the same sorted list.
		if (useSr && superResolutionStrategy != null) {
			selectedBitrate = superResolutionStrategy.checkSrWithBrSelect(simVideoUrlModel, currentBitRateList, preloadSize, isDash, this);
		}
		if (selectedBitrate == null) {
			selectedBitrate = doSelectBitrate(simVideoUrlModel, currentBitRateList, null, preloadSize, isDash);
		}
		// The returned IBitRate is the wrapper itself or null; getProperBitrateForDash relies on
		// this with its instanceof check.
		bitRate = checkSR(simVideoUrlModel, selectedBitrate, useSr, isDash);
		// Runs after checkSR and receives the selector's wrapper even when checkSR returned null
		// for it.
		onBitrateSelected(simVideoUrlModel, selectedBitrate, currentBitRateList, isDash);

		if (bitRate != null) {
			logD("wbp-test-speed", "final select:" + "bitRate=" + bitRate.getBitRate() +
					", gearName=" + bitRate.getGearName() + ", qualityType=" + bitRate.getQualityType() +
					", isBytevc1=" + bitRate.isBytevc1() +
					", change reason:" + (selectedBitrate == null ? "" : selectedBitrate.changedReason));
		} else {
			logD("wbp-test-speed", "final select:" + "N/A" +
					", change reason:" + (selectedBitrate == null ? "" : selectedBitrate.changedReason));
		}

		if (bitRate != null) {
			logD("wbp_preload_all_path", "final select:" + "bitRate=" + bitRate.getBitRate() +
					", gearName=" + bitRate.getGearName() + ", qualityType=" + bitRate.getQualityType() +
					", isBytevc1=" + bitRate.isBytevc1() +
					", change reason:" + (selectedBitrate != null ? selectedBitrate.changedReason : ""));
		} else {
			logD("wbp_preload_all_path", "final select:" + "N/A" +
					", change reason:" + (selectedBitrate != null ? selectedBitrate.changedReason : ""));
		}

		if (selectedBitrate != null) {
			selectedBitrate.bitrateQuality = BitrateConfig.getQuality();
		}

		return bitRate;
	}

	@Override
	public DashBitateSelectResult getProperBitrateForDash(SimVideoUrlModel simVideoUrlModel, IVideoModel iVideoModel, boolean useSr) {
		if (!PlayerSettingCenter.INSTANCE.getEnableDashBitrateSelectAsMp4() || simVideoUrlModel == null) {
			return getProperBitateForDashOld(simVideoUrlModel, iVideoModel, useSr);
		}
		List<SimBitRate> dashBitRateList = simVideoUrlModel.getDashBitRate();
		if (dashBitRateList == null || dashBitRateList.isEmpty()) {
			return getProperBitateForDashOld(simVideoUrlModel, iVideoModel, useSr);
		}
		logD("DashReConstruct","getProperBitrateForDashNew sourceId " + simVideoUrlModel.getSourceId() + " begin");
		DashBitateSelectResult dashResult = new DashBitateSelectResult();
		IBitRate selectResult = getProperBitrateInternal(simVideoUrlModel, useSr, 1, true);
		if (selectResult == null) {
			selectResult = dashBitRateList.get(0);
		}
		List<SimAudioBitrate> audioBitrateList = simVideoUrlModel.getAudioBitrate();
		SimAudioBitrate simAudioBitrate = null;
		// The lowest-bitrate audio track is chosen from a sorted copy, so the model's audio list
		// order is kept.
		if (audioBitrateList != null && audioBitrateList.size() > 0) {
			audioBitrateList = new ArrayList<>(audioBitrateList);
			Collections.sort(audioBitrateList, (o1, o2) -> o1.getBitRate() - o2.getBitRate());
			simAudioBitrate = audioBitrateList.get(0);
		}
		onDashAudioBitrateSelected(simVideoUrlModel, simAudioBitrate);
		List<SimBitRate> filteredList = SessionManager.getInstance().getAfterFilterBitRates(simVideoUrlModel.getSourceId());
		if (simAudioBitrate != null) {
			audioBitrateList = new ArrayList<>();
			audioBitrateList.add(simAudioBitrate);
			dashResult.audioBitrate = simAudioBitrate;
		}
		// The video model is rebuilt only when an audio track was chosen or filtering changed the
		// number of DASH video entries.
		if (simAudioBitrate != null || (filteredList != null && filteredList.size() != dashBitRateList.size())) {
			iVideoModel.updateVideoModel(simVideoUrlModel, filteredList, audioBitrateList);
		}
		if (selectResult != null) {
			// The video entry is matched by bitrate value against the model's DASH list; the first
			// equal entry wins, and if none matches videoBitrate stays null.
			dashResult.resolution = iVideoModel.findResolution(selectResult.getBitRate());
			if (selectResult instanceof WrapperedSelectedBitrate) {
				WrapperedSelectedBitrate wrapperedSelectedBitrate = (WrapperedSelectedBitrate) selectResult;
				dashResult.isOpenSuperResolution = wrapperedSelectedBitrate.isOpenSuperResolution;
				dashResult.preResolution = wrapperedSelectedBitrate.preResolution;
			}
			SimBitRate dashSelectedBitrate = null;
			List<SimBitRate> dashBitrateList = simVideoUrlModel.getDashBitRate();
			for (SimBitRate simBitRate : dashBitrateList) {
				if (simBitRate.getBitRate() == selectResult.getBitRate()) {
					dashSelectedBitrate = simBitRate;
					break;
				}
			}
			dashResult.videoBitrate = dashSelectedBitrate;
		}
		logD("DashReConstruct","getProperBitrateForDashNew sourceId " + simVideoUrlModel.getSourceId() + " result " + dashResult);
		return dashResult;
	}

	/**
	 * Accepts a null model, in which case the source id is null and the duration is 0. Super
	 * resolution is decided with fixed placeholder quality, gear, aspect and codec values; a
	 * result of 100 marks it as open on the session.
	 */
	private DashBitateSelectResult getProperBitateForDashOld(SimVideoUrlModel simVideoUrlModel, IVideoModel iVideoModel, boolean useSr) {
		logD("DashReConstruct","getProperBitateForDashOld sourceId " + (simVideoUrlModel == null ? null : simVideoUrlModel.getSourceId()) + " begin");
		ISuperResolutionStrategy superResolutionStrategy = ISimKitService.get().getConfig().getCommonConfig().getSuperResolutionStrategy();
		DashBitateSelectResult dashResult = new DashBitateSelectResult();
		String sourceId = simVideoUrlModel == null ? null : simVideoUrlModel.getSourceId();
		long duration = simVideoUrlModel == null ? 0 : (long) simVideoUrlModel.getDuration();
		dashResult.resolution = getProperResolution(sourceId, iVideoModel, 1);
		logD("DashReConstruct","getProperBitateForDashOld sourceId " + sourceId + " resolution " + dashResult.resolution);
		int preSuperResolution = 1;
		if (useSr && superResolutionStrategy != null) {
			preSuperResolution = superResolutionStrategy.calculateCanUseSuperResolution(sourceId, true, duration, 0, "", 1f, 0);
		}
		Session session = SessionManager.getInstance().getBySourceId(sourceId);
		if (session != null) {
			session.preSuperResolution = preSuperResolution;
			session.isOpenSuperResolution = preSuperResolution == 100;
		}
		return dashResult;
	}

	/**
	 * Returns null when there is no wrapper or no bitrate in it. The session's preSuperResolution
	 * is set to 9 when super resolution is not requested or no strategy exists, 10 when nothing
	 * was selected, and otherwise to the strategy's value.
	 */
	private WrapperedSelectedBitrate checkSR(SimVideoUrlModel simVideoUrlModel, WrapperedSelectedBitrate wrapperedSelectedBitrate, boolean useSr, boolean isDash) {
		ISuperResolutionStrategy superResolutionStrategy = ISimKitService.get().getConfig().getCommonConfig().getSuperResolutionStrategy();
		if (!(wrapperedSelectedBitrate != null && wrapperedSelectedBitrate.bitRate != null)) {
			wrapperedSelectedBitrate = null;
		}
		Session session = SessionManager.getInstance().get(simVideoUrlModel.getUri());
		if (useSr && superResolutionStrategy != null) {
			if (wrapperedSelectedBitrate != null) {
				logD("SuperResolutionStrategy","sr current video is qualityType " + wrapperedSelectedBitrate.getQualityType() + " aspectRatio " + simVideoUrlModel.getAspectRatio());
				int codecType;
				int fps;
				// Codec and fps come from the chosen SimBitRate when available; otherwise the
				// model's codec is used with fps 0.
				if (wrapperedSelectedBitrate.bitRate instanceof SimBitRate) {
					codecType = ((SimBitRate) wrapperedSelectedBitrate.bitRate).getCodecType();
					fps = (int) ((SimBitRate) wrapperedSelectedBitrate.bitRate).getFps();
				} else {
					codecType = simVideoUrlModel.getCodecType();
					fps = 0;
				}
				int preSuperResolution = superResolutionStrategy.calculateCanUseSuperResolution(simVideoUrlModel.getSourceId(), isDash, (long) simVideoUrlModel.getDuration(),
						wrapperedSelectedBitrate.getQualityType(), wrapperedSelectedBitrate.getGearName(),
						simVideoUrlModel.getAspectRatio(), codecType, fps);
				if (session != null) {
					session.isOpenSuperResolution = preSuperResolution == 100;
					session.preSuperResolution = preSuperResolution;
				}
				// Only the value 100 turns super resolution on for the wrapper; every other value
				// is just recorded as preResolution.
				if (preSuperResolution == 100 && wrapperedSelectedBitrate.bitRate != null) {
					wrapperedSelectedBitrate.setOpenSuperResolution(true);
				}
				wrapperedSelectedBitrate.preResolution = preSuperResolution;
			} else {
				if (session != null) {
					session.preSuperResolution = 10;
				}
			}
		} else {
			if (session != null) {
				session.preSuperResolution = 9;
			}
		}
		return wrapperedSelectedBitrate;
	}

	/**
	 * Reads "qprf" from the model's JSON meta. It returns 1 when the meta is empty, the key is
	 * absent, or parsing fails; parseFloat throws before the assignment, so a bad value leaves the
	 * factor at 1. Example: meta {"qprf":"0.8"} gives 0.8.
	 */
	public float parseVideoBitrateFactor(SimVideoUrlModel videoModel) {
		float factor = 1;
		if (videoModel == null || TextUtils.isEmpty(videoModel.getMeta())) {
			logE("getVideoBitrateFactor","meta null!!");
			return factor;
		}
		try {
			JSONObject jsonObject = new JSONObject(videoModel.getMeta());
			String qprf = jsonObject.optString("qprf", "" + 1f);
			if (!TextUtils.isEmpty(qprf)) {
				factor = Float.parseFloat(qprf);
			}
		} catch (Exception e) {
			logE("getVideoBitrateFactor","parse meta error!! " + e.getMessage());
		}
		return factor;
	}

	/**
	 * Records a selection. The matching entry in the sorted list, found by bitrate value, becomes
	 * the DASH hit. The speed is stored under the bitrate's URL key, and the model, session and
	 * per-source maps are updated. Because this runs after checkSR, a null selection sets the
	 * session's preSuperResolution to 5, overwriting checkSR's 9 or 10.
	 */
	private void onBitrateSelected(SimVideoUrlModel model, WrapperedSelectedBitrate selectedBitrate, List<SimBitRate> currentBitRateList, boolean isDash) {
		SimBitRate dashSelectedBitrate = null;
		if (selectedBitrate != null && selectedBitrate.bitRate != null) {
			for (SimBitRate simBitRate : currentBitRateList) {
				if (simBitRate.getBitRate() == selectedBitrate.bitRate.getBitRate()) {
					dashSelectedBitrate = simBitRate;
					break;
				}
			}
		}
		if (selectedBitrate != null && selectedBitrate.bitRate != null) {
			if (!TextUtils.isEmpty(selectedBitrate.bitRate.getUrlKey())) {
				// Evicts at most one key per call; if a URL key was added twice, removing its
				// older copy also deletes the map entry written for the newer one.
				if (speedRecordsKeys.size() > MAX_RECORD_COUNT) {
					String key = speedRecordsKeys.poll();
					if (!TextUtils.isEmpty(key)) {
						speedRecordsMap.remove(key);
					}
				}
				speedRecordsKeys.add(selectedBitrate.bitRate.getUrlKey());
				speedRecordsMap.put(selectedBitrate.bitRate.getUrlKey(), (float) selectedBitrate.speed);
			}
			// DASH stores the plain list entry, which may be null if no bitrate matched, while
			// non-DASH stores the wrapper.
			if (isDash) {
				model.setHitDashVideoBitrate(dashSelectedBitrate);
			} else {
				model.setHitBitrate(selectedBitrate);
			}
		}
		Session session = SessionManager.getInstance().get(model.getUri());
		if (selectedBitrate != null) {
			if (session != null) {
				session.sourceId = model.getSourceId();
				session.speed = selectedBitrate.speed;
				if (selectedBitrate.bitRate != null) {
					session.bitrate = selectedBitrate.bitRate.getBitRate();
					session.calcBitrate = selectedBitrate.calcBitRate;
				}
			}
		} else {
			if (session != null) {
				session.preSuperResolution = 5;
			}
		}
		if (model.getSourceId() != null && selectedBitrate != null) {
			if (isDash) {
				SessionManager.getInstance().putSelectedDashVideoBitrate(model.getSourceId(), dashSelectedBitrate);
			} else {
				SessionManager.getInstance().putSelectedBitrate(model.getSourceId(), selectedBitrate);
			}
		}
	}

	/**
	 * Does nothing for a null track. Otherwise it marks the track on the model and session and
	 * stores it per source id when one exists.
	 */
	private void onDashAudioBitrateSelected(SimVideoUrlModel model, SimAudioBitrate simAudioBitrate) {
		if (simAudioBitrate == null) {
			return;
		}
		model.setHitDashAudioBitrate(simAudioBitrate);
		Session session = SessionManager.getInstance().get(model.getUri());
		if (session != null) {
			session.sourceId = model.getSourceId();
			session.audioBitrate = simAudioBitrate.getBitRate();
		}
		if (model.getSourceId() != null) {
			SessionManager.getInstance().putSelectedDashAudioBitrate(model.getSourceId(), simAudioBitrate);
		}
	}

	/**
	 * Skipped when redundant monitoring is disabled. If rate settings are missing, code 7 replaces
	 * any exception from the selector; with no exception nothing is logged. A JSON build failure
	 * is only printed.
	 */
	private void reportBitrateNotMatchExceptionIfNeed(SelectedBitrate selectedBitrate, SimVideoUrlModel model) {
		if (PlayerSettingCenter.getDisableRedundantMonitor()) {
			return;
		}
		try {
			BitrateNotMatchException exception = selectedBitrate.exception;
			if (RateSettingHolder.getInstance().getRateSettingsResponse() == null) {
				exception = new BitrateNotMatchException(7, "gear config is not init");
			}
			if (exception == null) {
				return;
			}
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("bitrate_not_match_code", exception.getCode());
			jsonObject.put("bitrate_not_match_msg", exception.getMessage());
			if (model != null) {
				jsonObject.put("group_id", model.getSourceId());
			}
			ISimKitService.get().getConfig().getMonitor().monitorCommonLog(TYPE_VIDEO_BITRATE_NOT_MATCH, jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
