/*
 * Supplies the service registry that the bdpbase runtime reads from the host: which implementation
 * class backs each service interface, and a catalogue of service interfaces with short text
 * descriptions. The class keeps no fields, so each call builds and returns a new collection, and
 * calls can come in any order or be repeated. getServiceClassMap links fully qualified interface
 * names, given as strings, to BdpServiceImplInfo records that pair an implementation class with an
 * integer. getServiceList wraps interface class literals with descriptions. The two collections
 * are built independently and do not cover the same set of interfaces. The plugin runtime map and
 * the app list are both reported as null.
 */
package com.bytedance.bdp.bdpbase.manager;

import com.bytedance.auto.lite.account.AccountServiceImpl;
import com.bytedance.auto.lite.adaption.platform.CubeAdaptionServiceImpl;
import com.bytedance.auto.lite.adaption.platform.service.A12AoCarplaySpeedLimitServiceImpl;
import com.bytedance.auto.lite.adaption.platform.service.A12PlatformConfigServiceImpl;
import com.bytedance.auto.lite.apps.framework.globalrelease.CubeGlobalReleaseServiceImpl;
import com.bytedance.auto.lite.apps.framework.service.CubeUserPrivacyServiceImpl;
import com.bytedance.auto.lite.douyin.service.AoAppLogEventServiceImpl;
import com.bytedance.auto.lite.douyin.service.AoAutoPlayServiceBusinessImpl;
import com.bytedance.auto.lite.douyin.service.AoCarPlaySDKSettingsServiceImpl;
import com.bytedance.auto.lite.douyin.service.AoContentFilterServiceImpl;
import com.bytedance.auto.lite.douyin.service.AoCubeAudioFocusServiceImpl;
import com.bytedance.auto.lite.douyin.service.AoDensityServiceImpl;
import com.bytedance.auto.lite.douyin.service.AoDialogAdaptionServiceImpl;
import com.bytedance.auto.lite.douyin.service.AoGuideLocationServiceImpl;
import com.bytedance.auto.lite.douyin.service.AoHostBuildConfigServiceImpl;
import com.bytedance.auto.lite.douyin.service.AoHostServiceImpl;
import com.bytedance.auto.lite.douyin.service.AoLogRouterServiceImpl;
import com.bytedance.auto.lite.douyin.service.AoLoginBaseServiceImpl;
import com.bytedance.auto.lite.douyin.service.AoNormalLoginServiceImpl;
import com.bytedance.auto.lite.douyin.service.AoPlayerConfigServiceImp;
import com.bytedance.auto.lite.douyin.service.AoScreenSuitableServiceImp;
import com.bytedance.auto.lite.douyin.service.AoSwitchDisplayServiceImpl;
import com.bytedance.auto.lite.douyin.service.AoSystemUIServiceImp;
import com.bytedance.auto.lite.douyin.service.AoToastServiceImpl;
import com.bytedance.auto.lite.douyin.service.AoVideoProjectionServiceImpl;
import com.bytedance.auto.lite.douyin.service.AoYoungServiceImpl;
import com.bytedance.auto.lite.douyin.service.AocVideoSwitchServiceImpl;
import com.bytedance.auto.lite.douyin.service.CubeAwemeServiceImpl;
import com.bytedance.auto.lite.infra.impls.alog.CubeLogServiceImpl;
import com.bytedance.auto.lite.infra.impls.applog.CubeAppLogServiceImpl;
import com.bytedance.auto.lite.infra.impls.keva.CubeStorageServiceImpl;
import com.bytedance.auto.lite.infra.impls.monitor.CubeMonitorServiceImpl;
import com.bytedance.auto.lite.infra.impls.npth.CubeNpthServiceImpl;
import com.bytedance.auto.lite.service.CubeHostBuildConfigServiceImpl;
import com.bytedance.auto.lite.service.CubeHostInfoServiceImpl;
import com.bytedance.auto.lite.serviceapi.alog.CubeLogService;
import com.bytedance.auto.lite.serviceapi.api.CubeAccountService;
import com.bytedance.auto.lite.serviceapi.api.CubeActivityMonitorService;
import com.bytedance.auto.lite.serviceapi.api.CubeAwemeService;
import com.bytedance.auto.lite.serviceapi.api.CubeGlobalReleaseService;
import com.bytedance.auto.lite.serviceapi.api.CubeLoginUIService;
import com.bytedance.auto.lite.serviceapi.api.CubeUserPrivacyService;
import com.bytedance.auto.lite.serviceapi.api.ICubeAdaptionService;
import com.bytedance.auto.lite.serviceapi.api.ILynxService;
import com.bytedance.auto.lite.serviceapi.api.ILynxViewCreatorService;
import com.bytedance.auto.lite.serviceapi.api.SearchService;
import com.bytedance.auto.lite.serviceapi.applog.CubeAppLogService;
import com.bytedance.auto.lite.serviceapi.bytecast.IByteCastService;
import com.bytedance.auto.lite.serviceapi.config.CubeHostBuildConfigService;
import com.bytedance.auto.lite.serviceapi.config.CubePlatformConfigService;
import com.bytedance.auto.lite.serviceapi.context.CubeHostInfoService;
import com.bytedance.auto.lite.serviceapi.debug.CubeAnyDoorService;
import com.bytedance.auto.lite.serviceapi.debug.CubeDoraemonService;
import com.bytedance.auto.lite.serviceapi.debug.CubePlayerTestService;
import com.bytedance.auto.lite.serviceapi.monitor.CubeMonitorService;
import com.bytedance.auto.lite.serviceapi.npth.CubeNpthService;
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageService;
import com.bytedance.auto.lite20.search.service.CubeSearchServiceImpl;
import com.bytedance.auto.lite20.uishell.lifecycle.CubeActivityMonitorServiceImpl;
import com.bytedance.awemeopen.ad.serviceapi.AoCsjAdService;
import com.bytedance.awemeopen.ad.serviceapi.AoLiveAdService;
import com.bytedance.awemeopen.ad.serviceapi.AoVideoLeftBottomAdService;
import com.bytedance.awemeopen.biz.carplay.base.scope.AoScopeServiceImpl;
import com.bytedance.awemeopen.biz.carplay.env.AoHostBuildConfigService;
import com.bytedance.awemeopen.biz.carplay.env.def.AoAudioFocusService;
import com.bytedance.awemeopen.biz.carplay.env.def.AoAudioMediaSessionService;
import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplaySpeedLimitService;
import com.bytedance.awemeopen.biz.carplay.env.def.AoDensityService;
import com.bytedance.awemeopen.biz.carplay.env.def.AoDialogAdaptionService;
import com.bytedance.awemeopen.biz.carplay.env.def.AoKeepScreenOnService;
import com.bytedance.awemeopen.biz.carplay.env.def.AoScreenSuitableService;
import com.bytedance.awemeopen.biz.carplay.env.def.AoSwitchDisplayService;
import com.bytedance.awemeopen.biz.carplay.env.def.AoSystemUIService;
import com.bytedance.awemeopen.biz.carplay.env.def.AoToastService;
import com.bytedance.awemeopen.biz.carplay.env.def.AoVideoMediaSessionService;
import com.bytedance.awemeopen.biz.carplay.env.def.AoVideoProjectionService;
import com.bytedance.awemeopen.biz.carplay.env.def.AoYoungService;
import com.bytedance.awemeopen.biz.carplay.env.def.autoplay.AoAutoPlayService;
import com.bytedance.awemeopen.biz.carplay.env.def.content.AoContentService;
import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoFeedDebugService;
import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoPerformanceOptService;
import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoPlayerDebugService;
import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoSeriesDebugService;
import com.bytedance.awemeopen.biz.carplay.env.def.guide.AoGuideService;
import com.bytedance.awemeopen.biz.carplay.env.def.listen.AoListenFeedService;
import com.bytedance.awemeopen.biz.carplay.env.def.player.AoPlayerConfigService;
import com.bytedance.awemeopen.biz.carplay.env.impl.AoAudioMediaSessionServiceImpl;
import com.bytedance.awemeopen.biz.carplay.env.impl.AoKeepScreenOnServiceImpl;
import com.bytedance.awemeopen.biz.carplay.env.impl.AoVideoMediaSessionServiceImpl;
import com.bytedance.awemeopen.biz.carplay.env.impl.debug.AoFeedDebugServiceImpl;
import com.bytedance.awemeopen.biz.carplay.env.impl.debug.AoSeriesDebugServiceImpl;
import com.bytedance.awemeopen.biz.carplay.env.impl.listen.AoListenFeedServiceImpl;
import com.bytedance.awemeopen.biz.carplay.room.AoNetworkDebugDBServiceImpl;
import com.bytedance.awemeopen.biz.carplay_debug.services.bdp.CarEnvPerformanceOptServiceImpl;
import com.bytedance.awemeopen.ecom.serviceapi.AoEcomService;
import com.bytedance.awemeopen.im.serviceapi.AoImService;
import com.bytedance.awemeopen.infra.plugs.glide.AoImageGlideServiceImpl;
import com.bytedance.awemeopen.infra.plugs.kvstorage.AoKVStorageServiceImpl;
import com.bytedance.awemeopen.infra.plugs.lotties.AoAnimationServiceImpl;
import com.bytedance.awemeopen.infra.plugs.npth.AoEnsureServiceImpl;
import com.bytedance.awemeopen.infra.plugs.npth.AoNpthServiceImpl;
import com.bytedance.awemeopen.infra.plugs.sdkmonitor.AoMonitorServiceImpl;
import com.bytedance.awemeopen.infra.plugs.thread.AoThreadServiceImpl;
import com.bytedance.awemeopen.infra.plugs.ttnet.AoNetworkServiceTTNetImpl;
import com.bytedance.awemeopen.pendant.serviceapi.AoPendantService;
import com.bytedance.awemeopen.servicesapi.context.AoHostService;
import com.bytedance.awemeopen.servicesapi.device.AoBpeaDeviceInfoService;
import com.bytedance.awemeopen.servicesapi.device.AoBpeaDeviceInfoServiceImpl;
import com.bytedance.awemeopen.servicesapi.image.AoImageService;
import com.bytedance.awemeopen.servicesapi.livepreview.AoLiveService;
import com.bytedance.awemeopen.servicesapi.log.AoLogService;
import com.bytedance.awemeopen.servicesapi.monitor.AoEnsureService;
import com.bytedance.awemeopen.servicesapi.monitor.AoMonitorService;
import com.bytedance.awemeopen.servicesapi.network.AoNetworkService;
import com.bytedance.awemeopen.servicesapi.npth.AoNpthService;
import com.bytedance.awemeopen.servicesapi.player.AoPlayerService;
import com.bytedance.awemeopen.servicesapi.setting.BdpHostSettingService;
import com.bytedance.awemeopen.servicesapi.storage.AoKVStorageService;
import com.bytedance.awemeopen.servicesapi.thread.AoThreadService;
import com.bytedance.awemeopen.servicesapi.ui.AoAnimationService;
import com.bytedance.awemeopen.share.serviceapi.AoSharePanelService;
import com.bytedance.awemeopen.user.serviceapi.AoLoginBaseService;
import com.bytedance.awemeopen.user.serviceapi.normal.AoNormalLoginService;
import com.bytedance.awemeopen.user.serviceapi.onekey.AoOneKeyLoginService;
import com.bytedance.awemeopen.user.serviceapi.silent.AoSilentLoginService;
import com.bytedance.bdp.bdpbase.core.BdpPluginService;
import com.bytedance.bdp.bdpbase.core.IBdpApp;
import com.bytedance.bdp.bdpbase.service.BdpServiceImplInfo;
import com.bytedance.bdp.bdpbase.service.BdpServiceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IBdpHostRuntimeProvider implementation that caches nothing, so the collections below are rebuilt
 * on every call.
 */
public class BdpRuntimeProvider implements IBdpHostRuntimeProvider {
    /**
     * Returns null instead of an empty map, so every caller must test for null before reading
     * entries; this provider declares no plugin runtime entries.
     */
    @Override
    public Map<String, String> getPluginRuntimeProvider() {
        return null;
    }

    /**
     * Like getPluginRuntimeProvider, this yields null rather than an empty list, so iterating the
     * result without a null check throws NullPointerException.
     */
    @Override
    public List<Class<? extends IBdpApp>> getBdpApps() {
        return null;
    }


    /**
     * Builds a new HashMap on each call, keyed by the fully qualified name of a service interface.
     * Each value pairs the class chosen to implement that interface with an integer passed
     * straight to BdpServiceImplInfo. Because the keys are plain strings, the compiler checks
     * neither that the named interface exists nor that the class implements it. Renaming an
     * interface without updating its string leaves the binding under the old name. HashMap
     * iteration order is unspecified, so the order of the put calls carries no meaning.
     */
    @Override
    public Map<String, BdpServiceImplInfo> getServiceClassMap() {
        // HashMap.put silently replaces an earlier value for a repeated key, so each interface
        // name must appear only once; every key written below is distinct.
        Map<String, BdpServiceImplInfo> serviceMap = new HashMap<>();

        // Keys under the auto.lite serviceapi packages come first, with implementations drawn from
        // the auto.lite and auto.lite20 packages imported above. Entries from the same package do
        // not share one integer: CubeLogService gets -9, while CubeAccountService gets -10.
        serviceMap.put("com.bytedance.auto.lite.serviceapi.alog.CubeLogService", new BdpServiceImplInfo(CubeLogServiceImpl.class, -9));
        serviceMap.put("com.bytedance.auto.lite.serviceapi.api.CubeAccountService", new BdpServiceImplInfo(AccountServiceImpl.class, -10));
        serviceMap.put("com.bytedance.auto.lite.serviceapi.api.CubeActivityMonitorService", new BdpServiceImplInfo(CubeActivityMonitorServiceImpl.class, -10));
        serviceMap.put("com.bytedance.auto.lite.serviceapi.api.CubeAwemeService", new BdpServiceImplInfo(CubeAwemeServiceImpl.class, -10));
        serviceMap.put("com.bytedance.auto.lite.serviceapi.api.CubeGlobalReleaseService", new BdpServiceImplInfo(CubeGlobalReleaseServiceImpl.class, -10));
        serviceMap.put("com.bytedance.auto.lite.serviceapi.api.CubeUserPrivacyService", new BdpServiceImplInfo(CubeUserPrivacyServiceImpl.class, -10));
        serviceMap.put("com.bytedance.auto.lite.serviceapi.api.ICubeAdaptionService", new BdpServiceImplInfo(CubeAdaptionServiceImpl.class, -10));
        serviceMap.put("com.bytedance.auto.lite.serviceapi.api.SearchService", new BdpServiceImplInfo(CubeSearchServiceImpl.class, -10));
        serviceMap.put("com.bytedance.auto.lite.serviceapi.applog.CubeAppLogService", new BdpServiceImplInfo(CubeAppLogServiceImpl.class, -9));
        // The three config and context bindings here use 10000, unlike the -9 and -10 values
        // around them.
        serviceMap.put("com.bytedance.auto.lite.serviceapi.config.CubeHostBuildConfigService", new BdpServiceImplInfo(CubeHostBuildConfigServiceImpl.class, 10000));
        serviceMap.put("com.bytedance.auto.lite.serviceapi.config.CubePlatformConfigService", new BdpServiceImplInfo(A12PlatformConfigServiceImpl.class, 10000));
        serviceMap.put("com.bytedance.auto.lite.serviceapi.context.CubeHostInfoService", new BdpServiceImplInfo(CubeHostInfoServiceImpl.class, 10000));
        serviceMap.put("com.bytedance.auto.lite.serviceapi.monitor.CubeMonitorService", new BdpServiceImplInfo(CubeMonitorServiceImpl.class, -9));
        serviceMap.put("com.bytedance.auto.lite.serviceapi.npth.CubeNpthService", new BdpServiceImplInfo(CubeNpthServiceImpl.class, -9));
        serviceMap.put("com.bytedance.auto.lite.serviceapi.storage.CubeStorageService", new BdpServiceImplInfo(CubeStorageServiceImpl.class, -9));
        // From here on, keys belong to the awemeopen packages. The AoScopeService key compiles
        // without that interface being imported, because only AoScopeServiceImpl's class literal
        // is referenced. The same holds for the AoEventService, AoNetworkDebugDBService and
        // AoSDKSettingsService keys further down.
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.base.scope.AoScopeService", new BdpServiceImplInfo(AoScopeServiceImpl.class, -10));
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.AoHostBuildConfigService", new BdpServiceImplInfo(AoHostBuildConfigServiceImpl.class, 10000));
        // Implementation names need not mirror interface names. AoAudioFocusService is served by
        // AoCubeAudioFocusServiceImpl, and AoCarplaySpeedLimitService by
        // A12AoCarplaySpeedLimitServiceImpl, so searching by interface name alone will not find
        // the bound class.
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.AoAudioFocusService", new BdpServiceImplInfo(AoCubeAudioFocusServiceImpl.class, 10000));
        // The audio and video media-session bindings both use implementations imported from the
        // biz.carplay.env.impl package, and both take -10, while most neighbouring carplay entries
        // take 10000.
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.AoAudioMediaSessionService", new BdpServiceImplInfo(AoAudioMediaSessionServiceImpl.class, -10));
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.AoCarplaySpeedLimitService", new BdpServiceImplInfo(A12AoCarplaySpeedLimitServiceImpl.class, 10000));
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.AoDensityService", new BdpServiceImplInfo(AoDensityServiceImpl.class, 10000));
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.AoDialogAdaptionService", new BdpServiceImplInfo(AoDialogAdaptionServiceImpl.class, 10000));
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.AoKeepScreenOnService", new BdpServiceImplInfo(AoKeepScreenOnServiceImpl.class, -10));
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.AoScreenSuitableService", new BdpServiceImplInfo(AoScreenSuitableServiceImp.class, 10000));
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.AoSwitchDisplayService", new BdpServiceImplInfo(AoSwitchDisplayServiceImpl.class, 10000));
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.AoSystemUIService", new BdpServiceImplInfo(AoSystemUIServiceImp.class, 10000));
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.AoToastService", new BdpServiceImplInfo(AoToastServiceImpl.class, 10000));
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.AoVideoMediaSessionService", new BdpServiceImplInfo(AoVideoMediaSessionServiceImpl.class, -10));
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.AoVideoProjectionService", new BdpServiceImplInfo(AoVideoProjectionServiceImpl.class, 10000));
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.AoYoungService", new BdpServiceImplInfo(AoYoungServiceImpl.class, 10000));
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.autoplay.AoAutoPlayService", new BdpServiceImplInfo(AoAutoPlayServiceBusinessImpl.class, 10000));
        // AoContentService maps to AoContentFilterServiceImpl, and AoAutoPlayService just above
        // maps to AoAutoPlayServiceBusinessImpl. Swapping either implementation means editing only
        // its class literal here.
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.content.AoContentService", new BdpServiceImplInfo(AoContentFilterServiceImpl.class, 10000));
        // Of the debug bindings, AoFeedDebugService and AoSeriesDebugService use -9, while
        // AoPerformanceOptService is bound to CarEnvPerformanceOptServiceImpl from the
        // carplay_debug package with 10000.
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.debug.AoFeedDebugService", new BdpServiceImplInfo(AoFeedDebugServiceImpl.class, -9));
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.debug.AoPerformanceOptService", new BdpServiceImplInfo(CarEnvPerformanceOptServiceImpl.class, 10000));
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.debug.AoSeriesDebugService", new BdpServiceImplInfo(AoSeriesDebugServiceImpl.class, -9));
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.guide.AoGuideService", new BdpServiceImplInfo(AoGuideLocationServiceImpl.class, 10000));
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.listen.AoListenFeedService", new BdpServiceImplInfo(AoListenFeedServiceImpl.class, -10));
        serviceMap.put("com.bytedance.awemeopen.biz.carplay.env.def.player.AoPlayerConfigService", new BdpServiceImplInfo(AoPlayerConfigServiceImp.class, 10000));
        // Keys under awemeopen.servicesapi follow. AoBpeaDeviceInfoServiceImpl, like
        // AoScopeServiceImpl, lives in the same package as the interface it is keyed under; most
        // other implementations come from separate packages.
        serviceMap.put("com.bytedance.awemeopen.servicesapi.context.AoHostService", new BdpServiceImplInfo(AoHostServiceImpl.class, 10000));
        serviceMap.put("com.bytedance.awemeopen.servicesapi.device.AoBpeaDeviceInfoService", new BdpServiceImplInfo(AoBpeaDeviceInfoServiceImpl.class, -10));
        serviceMap.put("com.bytedance.awemeopen.servicesapi.event.AoEventService", new BdpServiceImplInfo(AoAppLogEventServiceImpl.class, 10000));
        // The image, ensure, monitor, network, AoNpthService, KV storage, thread and animation
        // bindings use implementations from the infra.plugs packages, and each of them uses -9.
        serviceMap.put("com.bytedance.awemeopen.servicesapi.image.AoImageService", new BdpServiceImplInfo(AoImageGlideServiceImpl.class, -9));
        serviceMap.put("com.bytedance.awemeopen.servicesapi.log.AoLogService", new BdpServiceImplInfo(AoLogRouterServiceImpl.class, 10000));
        serviceMap.put("com.bytedance.awemeopen.servicesapi.monitor.AoEnsureService", new BdpServiceImplInfo(AoEnsureServiceImpl.class, -9));
        serviceMap.put("com.bytedance.awemeopen.servicesapi.monitor.AoMonitorService", new BdpServiceImplInfo(AoMonitorServiceImpl.class, -9));
        serviceMap.put("com.bytedance.awemeopen.servicesapi.network.AoNetworkService", new BdpServiceImplInfo(AoNetworkServiceTTNetImpl.class, -9));
        // AoNetworkDebugDBService is bound to a class from the carplay.room package and uses
        // 10000, unlike AoNetworkService just above, which uses -9.
        serviceMap.put("com.bytedance.awemeopen.servicesapi.network.debug.AoNetworkDebugDBService", new BdpServiceImplInfo(AoNetworkDebugDBServiceImpl.class, 10000));
        serviceMap.put("com.bytedance.awemeopen.servicesapi.npth.AoNpthService", new BdpServiceImplInfo(AoNpthServiceImpl.class, -9));
        // AoPlayerService resolves to AocVideoSwitchServiceImpl; the class name starts with Aoc,
        // not Ao, which matters when searching for it.
        serviceMap.put("com.bytedance.awemeopen.servicesapi.player.AoPlayerService", new BdpServiceImplInfo(AocVideoSwitchServiceImpl.class, 10000));
        // The settings binding is keyed as AoSDKSettingsService, whereas getServiceList catalogues
        // BdpHostSettingService. They are separate names, so neither entry stands in for the
        // other.
        serviceMap.put("com.bytedance.awemeopen.servicesapi.setting.AoSDKSettingsService", new BdpServiceImplInfo(AoCarPlaySDKSettingsServiceImpl.class, 10000));
        serviceMap.put("com.bytedance.awemeopen.servicesapi.storage.AoKVStorageService", new BdpServiceImplInfo(AoKVStorageServiceImpl.class, -9));
        serviceMap.put("com.bytedance.awemeopen.servicesapi.thread.AoThreadService", new BdpServiceImplInfo(AoThreadServiceImpl.class, -9));
        serviceMap.put("com.bytedance.awemeopen.servicesapi.ui.AoAnimationService", new BdpServiceImplInfo(AoAnimationServiceImpl.class, -9));
        // Among the login interfaces, AoLoginBaseService uses 10000, and AoNormalLoginService is
        // the only entry in the whole map given 0.
        serviceMap.put("com.bytedance.awemeopen.user.serviceapi.AoLoginBaseService", new BdpServiceImplInfo(AoLoginBaseServiceImpl.class, 10000));
        serviceMap.put("com.bytedance.awemeopen.user.serviceapi.normal.AoNormalLoginService", new BdpServiceImplInfo(AoNormalLoginServiceImpl.class, 0));

        // The caller receives the mutable HashMap itself. Because it is built fresh on each call,
        // changes one caller makes never reach the next call's result.
        return serviceMap;
    }


    /**
     * Builds the catalogue of service interfaces as class literals, each wrapped in a
     * BdpServiceInfo with a description. Unlike getServiceClassMap, this method references the
     * interfaces directly, so renaming or removing one breaks compilation here. The ArrayList
     * keeps insertion order, so the list comes back in the order of the add calls.
     */
    @Override
    public List<BdpServiceInfo> getServiceList() {
        // setDesc is chained on each new BdpServiceInfo and its result is what gets added. It must
        // therefore return the list's element type, BdpServiceInfo, for add to compile.
        List<BdpServiceInfo> serviceList = new ArrayList<>();

        // The Cube service interfaces come first. Several of them, including CubeLoginUIService,
        // ILynxService, ILynxViewCreatorService and IByteCastService, appear in this list but have
        // no key in getServiceClassMap.
        serviceList.add(new BdpServiceInfo(CubeLogService.class).setDesc("本地日志文件服务，方便slardar日志回捞"));
        serviceList.add(new BdpServiceInfo(CubeAccountService.class).setDesc("用户相关"));
        serviceList.add(new BdpServiceInfo(CubeActivityMonitorService.class).setDesc("当前Activity"));
        serviceList.add(new BdpServiceInfo(CubeAwemeService.class).setDesc("抖音SDK视频相关"));
        serviceList.add(new BdpServiceInfo(CubeGlobalReleaseService.class).setDesc("全局注销任务"));
        serviceList.add(new BdpServiceInfo(CubeLoginUIService.class).setDesc("登陆相关"));
        serviceList.add(new BdpServiceInfo(CubeUserPrivacyService.class).setDesc("用户协议"));
        serviceList.add(new BdpServiceInfo(ICubeAdaptionService.class).setDesc("获取适配层相关API能力"));
        serviceList.add(new BdpServiceInfo(ILynxService.class).setDesc("初始化lynx"));
        serviceList.add(new BdpServiceInfo(ILynxViewCreatorService.class).setDesc("获取一个LynxView容器"));
        serviceList.add(new BdpServiceInfo(SearchService.class).setDesc("搜索相关"));
        serviceList.add(new BdpServiceInfo(CubeAppLogService.class).setDesc("埋点上报服务"));
        serviceList.add(new BdpServiceInfo(IByteCastService.class).setDesc("投屏服务"));
        serviceList.add(new BdpServiceInfo(CubeHostBuildConfigService.class).setDesc("宿主编译配置，通过打包参数下发形式"));
        serviceList.add(new BdpServiceInfo(CubePlatformConfigService.class).setDesc("各个渠道&车型的配置选项"));
        serviceList.add(new BdpServiceInfo(CubeHostInfoService.class).setDesc("提供apk的基本信息"));
        // CubeAnyDoorService, CubeDoraemonService and CubePlayerTestService are catalogued with
        // debugging descriptions, and none of the three has a binding in getServiceClassMap.
        serviceList.add(new BdpServiceInfo(CubeAnyDoorService.class).setDesc("快速抓包"));
        serviceList.add(new BdpServiceInfo(CubeDoraemonService.class).setDesc("debug包快速调试"));
        serviceList.add(new BdpServiceInfo(CubePlayerTestService.class).setDesc("视频播放测试"));
        serviceList.add(new BdpServiceInfo(CubeMonitorService.class).setDesc("端监控服务"));
        serviceList.add(new BdpServiceInfo(CubeNpthService.class).setDesc("crash日志上报"));
        serviceList.add(new BdpServiceInfo(CubeStorageService.class).setDesc("宿主KV存储能力，字节内部一般接KEVA"));
        // The three ad service interfaces listed here have no binding in getServiceClassMap.
        serviceList.add(new BdpServiceInfo(AoCsjAdService.class).setDesc(""));
        serviceList.add(new BdpServiceInfo(AoLiveAdService.class).setDesc(""));
        serviceList.add(new BdpServiceInfo(AoVideoLeftBottomAdService.class).setDesc(""));
        // This carries the same description text as CubeHostBuildConfigService, because both cover
        // build configuration supplied through packaging parameters. The list stores each entry
        // separately and never merges entries with equal text.
        serviceList.add(new BdpServiceInfo(AoHostBuildConfigService.class).setDesc("宿主编译配置，通过打包参数下发形式"));
        serviceList.add(new BdpServiceInfo(AoAudioFocusService.class).setDesc("音频内容音频焦点"));
        serviceList.add(new BdpServiceInfo(AoAudioMediaSessionService.class).setDesc("音频方控"));
        // The description notes that exceeding the speed limit stops playback and brings up a
        // dialog. The binding for this interface in getServiceClassMap is
        // A12AoCarplaySpeedLimitServiceImpl.
        serviceList.add(new BdpServiceInfo(AoCarplaySpeedLimitService.class).setDesc("行车娱乐限制，超速会停止播放+弹出弹窗"));
        serviceList.add(new BdpServiceInfo(AoDensityService.class).setDesc("屏幕密度适配"));
        serviceList.add(new BdpServiceInfo(AoDialogAdaptionService.class).setDesc("优化对话框在不同车机上的行为"));
        serviceList.add(new BdpServiceInfo(AoKeepScreenOnService.class).setDesc("熄屏控制"));
        serviceList.add(new BdpServiceInfo(AoScreenSuitableService.class).setDesc("屏幕适配相关"));
        serviceList.add(new BdpServiceInfo(AoSwitchDisplayService.class).setDesc("切屏服务"));
        serviceList.add(new BdpServiceInfo(AoSystemUIService.class).setDesc("系统UI调整，调整状态栏相关"));
        serviceList.add(new BdpServiceInfo(AoToastService.class).setDesc("Toast在多车机效果有变化"));
        serviceList.add(new BdpServiceInfo(AoVideoMediaSessionService.class).setDesc("视频方控"));
        // AoVideoProjectionService has the same screen-casting description as IByteCastService,
        // but only AoVideoProjectionService has an implementation in getServiceClassMap.
        serviceList.add(new BdpServiceInfo(AoVideoProjectionService.class).setDesc("投屏服务"));
        serviceList.add(new BdpServiceInfo(AoYoungService.class).setDesc("青少年模式下仅仅输出青少年模式的内容"));
        serviceList.add(new BdpServiceInfo(AoAutoPlayService.class).setDesc("决定某个容器能否自动启播"));
        serviceList.add(new BdpServiceInfo(AoContentService.class).setDesc("根据多种不同的场景来决定内容通道的参数"));
        serviceList.add(new BdpServiceInfo(AoFeedDebugService.class).setDesc("Feed内容调试， 获取单个视频的各种信息"));
        serviceList.add(new BdpServiceInfo(AoPerformanceOptService.class).setDesc("图片、视频不渲染"));
        // AoPlayerDebugService is catalogued here, but unlike the feed and series debug services
        // around it, it has no binding in getServiceClassMap.
        serviceList.add(new BdpServiceInfo(AoPlayerDebugService.class).setDesc("播放器调试，调试状态信息回调"));
        serviceList.add(new BdpServiceInfo(AoSeriesDebugService.class).setDesc("短剧内容调试，录屏，禁用封面图等"));
        serviceList.add(new BdpServiceInfo(AoGuideService.class).setDesc("引导对话框相关支持"));
        serviceList.add(new BdpServiceInfo(AoListenFeedService.class).setDesc("听抖音相关配置"));
        serviceList.add(new BdpServiceInfo(AoPlayerConfigService.class).setDesc("播放配置服务"));
        // AoEcomService, AoImService and AoPendantService are listed here without any binding in
        // getServiceClassMap.
        serviceList.add(new BdpServiceInfo(AoEcomService.class).setDesc(""));
        serviceList.add(new BdpServiceInfo(AoImService.class).setDesc(""));
        serviceList.add(new BdpServiceInfo(AoPendantService.class).setDesc(""));
        // The core servicesapi interfaces follow. Their order differs from the order of the put
        // calls in getServiceClassMap, and since one of the two collections is a HashMap, no
        // shared ordering exists between them.
        serviceList.add(new BdpServiceInfo(AoHostService.class).setDesc("这是一个获取宿主主要信息接口"));
        serviceList.add(new BdpServiceInfo(AoBpeaDeviceInfoService.class).setDesc("no desc info"));
        serviceList.add(new BdpServiceInfo(AoImageService.class).setDesc("图片加载服务，用于加载图片，以及图片预览"));
        serviceList.add(new BdpServiceInfo(AoLiveService.class).setDesc("直播相关"));
        serviceList.add(new BdpServiceInfo(AoLogService.class).setDesc("日志输出和上报服务"));
        serviceList.add(new BdpServiceInfo(AoEnsureService.class).setDesc("自定义错误相关，https://docs.example/docs/115/150/14119/"));
        serviceList.add(new BdpServiceInfo(AoMonitorService.class).setDesc("监控服务,字节内部宿主一般对接端监控"));
        serviceList.add(new BdpServiceInfo(AoNetworkService.class).setDesc("BDP 底层网络请求接口，不建议上层业务使用。"));
        serviceList.add(new BdpServiceInfo(AoNpthService.class).setDesc("异常监控库NPTH相关，https://docs.example/docs/115/150/2412/"));
        serviceList.add(new BdpServiceInfo(AoPlayerService.class).setDesc("获取可用的视频播放器"));
        // BdpHostSettingService is the only interface from the setting package in this list; its
        // description says the settings it serves are controlled from the cloud on the host side.
        serviceList.add(new BdpServiceInfo(BdpHostSettingService.class).setDesc("宿主侧Settings 云控配置服务，字节内部一般接Settings"));
        serviceList.add(new BdpServiceInfo(AoKVStorageService.class).setDesc("宿主KV存储能力，字节内部一般接KEVA"));
        // The description states a rule for whoever implements this interface: the thread pool the
        // host supplies must never reject a Runnable task submitted to it.
        serviceList.add(new BdpServiceInfo(AoThreadService.class).setDesc("这是由宿主实现的执行任务的线程池，线程池执行的Runnable任务不可以被拒绝。"));
        serviceList.add(new BdpServiceInfo(AoAnimationService.class).setDesc("load After Effects animation"));
        serviceList.add(new BdpServiceInfo(AoSharePanelService.class).setDesc(""));
        // The four login interfaces come next. Only AoLoginBaseService and AoNormalLoginService
        // have implementations in getServiceClassMap; AoOneKeyLoginService and
        // AoSilentLoginService have none.
        serviceList.add(new BdpServiceInfo(AoLoginBaseService.class).setDesc(""));
        serviceList.add(new BdpServiceInfo(AoNormalLoginService.class).setDesc(""));
        serviceList.add(new BdpServiceInfo(AoOneKeyLoginService.class).setDesc(""));
        serviceList.add(new BdpServiceInfo(AoSilentLoginService.class).setDesc(""));
        // BdpPluginService, from the bdpbase core package, closes the list and has no binding in
        // getServiceClassMap.
        serviceList.add(new BdpServiceInfo(BdpPluginService.class).setDesc("对MIRA插件的常用操作进行封装"));

        // A new ArrayList is returned on each call, so callers may add to or reorder it without
        // affecting later results.
        return serviceList;
    }
}
