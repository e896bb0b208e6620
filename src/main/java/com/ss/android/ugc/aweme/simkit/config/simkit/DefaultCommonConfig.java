/*
 * Provides an ICommonConfig in which every method forwards to the static ICommonConfig method of
 * the same name. It passes this instance as the first argument, followed by any model argument.
 * The class keeps no state of its own, so every result, including what a null model gives, comes
 * from those static methods. A subclass can override a single method to change one setting and
 * keep the rest. If a static method's signature changes, the matching forwarder here must change
 * with it.
 */
package com.ss.android.ugc.aweme.simkit.config.simkit;

import com.ss.android.ugc.aweme.bitrateselector.api.IAutoBitrateSetStrategy;
import com.ss.android.ugc.aweme.simkit.api.ForceSuperResolutionListener;
import com.ss.android.ugc.aweme.simkit.api.ICommonConfig;
import com.ss.android.ugc.aweme.simkit.api.ICommonParamsProcessor;
import com.ss.android.ugc.aweme.simkit.api.ISuperResolutionStrategy;
import com.ss.android.ugc.aweme.simkit.api.IVideoUrlHookHook;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.RateSettingsResponse;
import com.ss.android.ugc.aweme.simkit.model.superresolution.SuperResolutionStrategyConfig;
import com.ss.android.ugc.aweme.simkit.model.superresolution.SuperResolutionStrategyConfigV2;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.List;

/**
 * Has no fields, so a call's result depends only on the static method it forwards to and on the
 * arguments given.
 */
public class DefaultCommonConfig implements ICommonConfig {
  /**
   * Returns the raw List type that the forwarded call yields; element types are not checked here.
   */
  @Override
  public List getVideoUrlHooks() {
    return ICommonConfig.getVideoUrlHooks(this);
  }

  @Override
  public int getBitrateBusinessType() {
    return ICommonConfig.getBitrateBusinessType(this);
  }

  /**
   * The model is handed on unchanged, even when null; any null handling belongs to the static
   * method.
   */
  @Override
  public boolean checkIsBytevc1InCache(SimVideoUrlModel simVideoUrlModel) {
    return ICommonConfig.checkIsBytevc1InCache(this, simVideoUrlModel);
  }

  @Override
  public int getDefaultCDNTimeoutTime() {
    return ICommonConfig.getDefaultCDNTimeoutTime(this);
  }

  @Override
  public SuperResolutionStrategyConfig getSuperResolutionStrategyConfig() {
    return ICommonConfig.getSuperResolutionStrategyConfig(this);
  }

  @Override
  public SuperResolutionStrategyConfigV2 getSuperResolutionStrategyConfigV2() {
    return ICommonConfig.getSuperResolutionStrategyConfigV2(this);
  }

  /**
   * Stores nothing itself; the speed value goes only to the static ICommonConfig.setInitialSpeed.
   */
  @Override
  public void setInitialSpeed(double d) {
    ICommonConfig.setInitialSpeed(this, d);
  }

  @Override
  public boolean simKitStrategyEnabled() {
    return ICommonConfig.simKitStrategyEnabled(this);
  }

  /**
   * Separate from getVideoUrlHooks: each list comes from its own static method, so changing one
   * leaves the other alone.
   */
  @Override
  public List getColdBootVideoUrlHooks() {
    return ICommonConfig.getColdBootVideoUrlHooks(this);
  }

  @Override
  public int getPreloaderType() {
    return ICommonConfig.getPreloaderType(this);
  }

  @Override
  public double getBitrateSwitchThreshold() {
    return ICommonConfig.getBitrateSwitchThreshold(this);
  }

  @Override
  public boolean isSkipSelectBitrate(SimVideoUrlModel simVideoUrlModel) {
    return ICommonConfig.isSkipSelectBitrate(this, simVideoUrlModel);
  }

  @Override
  public ICommonParamsProcessor getCommonParamsProcessor() {
    return ICommonConfig.getCommonParamsProcessor(this);
  }

  @Override
  public RateSettingsResponse getRateSettingsResponse() {
    return ICommonConfig.getRateSettingsResponse(this);
  }

  @Override
  public RateSettingsResponse getDefaultRateSettingsResponse() {
    return ICommonConfig.getDefaultRateSettingsResponse(this);
  }

  @Override
  public IAutoBitrateSetStrategy getAutoBitrateSetStrategy() {
    return ICommonConfig.getAutoBitrateSetStrategy(this);
  }

  @Override
  public ForceSuperResolutionListener getForceSuperResolutionListener() {
    return ICommonConfig.getForceSuperResolutionListener(this);
  }

  @Override
  public ISuperResolutionStrategy getSuperResolutionStrategy() {
    return ICommonConfig.getSuperResolutionStrategy(this);
  }

  @Override
  public float getSrTimeParam() {
    return ICommonConfig.getSrTimeParam(this);
  }

  @Override
  public int getLastNetworkSpeed() {
    return ICommonConfig.getLastNetworkSpeed(this);
  }

  @Override
  public String getLocalVideoPath(SimVideoUrlModel simVideoUrlModel) {
    return ICommonConfig.getLocalVideoPath(this, simVideoUrlModel);
  }

  @Override
  public IVideoUrlHookHook getVideoUrlHookHook() {
    return ICommonConfig.getVideoUrlHookHook(this);
  }

  @Override
  public double getSpeedInBitPerSec() {
    return ICommonConfig.getSpeedInBitPerSec(this);
  }

  @Override
  public boolean isUseLastNetworkSpeed() {
    return ICommonConfig.isUseLastNetworkSpeed(this);
  }

  /**
   * Like the other methods that take a model, it returns the boolean exactly as the static call
   * gives it.
   */
  @Override
  public boolean onPreGetProperBitrate(SimVideoUrlModel simVideoUrlModel) {
    return ICommonConfig.onPreGetProperBitrate(this, simVideoUrlModel);
  }
}
