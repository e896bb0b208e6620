/*
 * Performs the car-play SDK's one-time startup: it sets the SDK identity in AoEnv, reports it, and
 * registers the service implementations the rest of the SDK looks up. init() uses an atomic flag
 * so that only its first call does any work, and it then runs envInit, compat and serviceRegister
 * in that order. envInit writes the name and version into AoEnv, logs them, and attaches them with
 * the vehicle type to the AoNpthService user data. It then registers default Bdp environment
 * services, but only for interfaces that have no registered service yet. serviceRegister registers
 * the feed, player, navigation and digg implementations with AoServiceManager without checking
 * first.
 */
package com.bytedance.awemeopen.biz.carplay.aweme

import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.appserviceimpl.young.author.YoungAuthorService
import com.bytedance.awemeopen.appserviceimpl.young.digg.YoungDiggService
import com.bytedance.awemeopen.appserviceimpl.young.feed.YoungFeedService
import com.bytedance.awemeopen.biz.carbase.feed.digg.CarDiggService
import com.bytedance.awemeopen.biz.carbase.feed.digg.ICarDiggService
import com.bytedance.awemeopen.biz.carplay.base.scope.AoScopeService
import com.bytedance.awemeopen.biz.carplay.base.scope.AoScopeServiceImpl
import com.bytedance.awemeopen.biz.carplay.card.entrycard.web.service.IWebFeedService
import com.bytedance.awemeopen.biz.carplay.card.entrycard.web.service.WebFeedService
import com.bytedance.awemeopen.biz.carplay.env.def.AoCarPlayUiService
import com.bytedance.awemeopen.biz.carplay.env.def.AoKeepScreenOnService
import com.bytedance.awemeopen.biz.carplay.env.def.AoSystemUIService
import com.bytedance.awemeopen.biz.carplay.env.def.autoplay.AoAutoPlayService
import com.bytedance.awemeopen.biz.carplay.env.def.content.AoContentService
import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoFeedDebugService
import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoPerformanceOptService
import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoPlayerDebugService
import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoSeriesDebugService
import com.bytedance.awemeopen.biz.carplay.env.def.guide.AoGuideService
import com.bytedance.awemeopen.biz.carplay.env.def.player.AoPlayerConfigService
import com.bytedance.awemeopen.biz.carplay.env.def.voice.AoVoiceControlService
import com.bytedance.awemeopen.biz.carplay.env.impl.AoKeepScreenOnServiceImpl
import com.bytedance.awemeopen.biz.carplay.env.impl.AoSystemUIServiceImpl
import com.bytedance.awemeopen.biz.carplay.env.impl.autoplay.AoAutoPlayServiceImpl
import com.bytedance.awemeopen.biz.carplay.env.impl.content.AoContentServiceImpl
import com.bytedance.awemeopen.biz.carplay.env.impl.debug.AoFeedDebugServiceImpl
import com.bytedance.awemeopen.biz.carplay.env.impl.debug.AoPerformanceOptServiceImpl
import com.bytedance.awemeopen.biz.carplay.env.impl.debug.AoPlayerDebugServiceImpl
import com.bytedance.awemeopen.biz.carplay.env.impl.debug.AoSeriesDebugServiceImpl
import com.bytedance.awemeopen.biz.carplay.env.impl.guide.AoGuideServiceImpl
import com.bytedance.awemeopen.biz.carplay.env.impl.player.AoPlayerConfigServiceImpl
import com.bytedance.awemeopen.biz.carplay.env.impl.ui.AoCarPlayUiServiceImpl
import com.bytedance.awemeopen.biz.carplay.env.impl.voice.AoVoiceControlServiceImpl
import com.bytedance.awemeopen.biz.carplay.env.init.CarVersionHelper
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.category.service.ILongVideoCategoryService
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.category.service.LongVideoCategoryService
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.rec.service.ILongVideoFeedService
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.rec.service.LongVideoFeedService
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.selected.service.ISelectedFeedService
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.selected.service.SelectedFeedService
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.myfond.service.IYoungFondFeedService
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.myfond.service.YoungFondFeedService
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.selected.service.IYoungSelectedFeedService
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.selected.service.YoungSelectedFeedService
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.NavigationService
import com.bytedance.awemeopen.biz.carplay.whole.service.player.AoPlayerWrapperService
import com.bytedance.awemeopen.biz.carplay.whole.service.player.IAoPlayerWrapperService
import com.bytedance.awemeopen.common.service.young.author.IYoungAuthorService
import com.bytedance.awemeopen.common.service.young.digg.IYoungDiggService
import com.bytedance.awemeopen.common.service.young.feed.IYoungFeedService
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.servicesapi.ServiceManager
import com.bytedance.awemeopen.servicesapi.npth.AoNpthService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.service.IBdpService
import java.util.concurrent.atomic.AtomicBoolean

object AwemeOpenIniter {
    /**
     * Starts false and is flipped to true by the first init(). Because getAndSet is atomic, only
     * one caller sees false, even when several threads call init() at once.
     */
    private var inited = AtomicBoolean(false)
    private fun envInit() {
        // This is set first because the log line and the user-data map below both read bizSdkName
        // back from AoEnv.
        AoEnv.bizSdkName = "carplay"
        // This value is read here only for the log message. The user-data map reads rawSDKVersion
        // from CarVersionHelper again.
        val rawSDKVersion = CarVersionHelper.INSTANCE.rawSDKVersion
        AoEnv.apply {
            bizSdkVersionName = CarVersionHelper.INSTANCE.versionName
            bizSdkVersionCode = CarVersionHelper.INSTANCE.versionCode
        }
        // The message shows the versionName and versionCode already stored in AoEnv next to the
        // raw version, so all three forms can be compared in one line.
        AoLogger.i(
            "awemecarsdk_3.20.0.0-rc.17", "sdk name: ${AoEnv.bizSdkName}, version: ${AoEnv.bizSdkVersionName}, " +
                    "versionCode: ${AoEnv.bizSdkVersionCode} , rawSdkVersion: $rawSDKVersion"
        )
        // Attaches three entries to the AoNpthService user data: the SDK name, the raw SDK version
        // under the version-name key, and the vehicle type from the platform's device info.
        ServiceManager.getService(AoNpthService::class.java).addAttachUserData(
            mapOf(
                "biz_sdk_name" to AoEnv.bizSdkName,
                "biz_sdk_version_name" to CarVersionHelper.INSTANCE.rawSDKVersion,
                "ao_car_model" to PlatformLoader.getPlatform().deviceInfo.vehicleType
            )
        )
        // Each default below is built only when BdpManager returns null for its interface. A host
        // that registered its own implementation before init() keeps it, and the default is never
        // created.
        registerServiceIfNeed(AoContentService::class.java) { AoContentServiceImpl() }
        registerServiceIfNeed(AoSystemUIService::class.java) { AoSystemUIServiceImpl() }
        registerServiceIfNeed(AoAutoPlayService::class.java) { AoAutoPlayServiceImpl() }
        registerServiceIfNeed(AoFeedDebugService::class.java) { AoFeedDebugServiceImpl() }
        registerServiceIfNeed(AoVoiceControlService::class.java) { AoVoiceControlServiceImpl() }
        registerServiceIfNeed(AoCarPlayUiService::class.java) { AoCarPlayUiServiceImpl() }
        registerServiceIfNeed(AoGuideService::class.java) { AoGuideServiceImpl() }
        registerServiceIfNeed(AoPlayerDebugService::class.java) { AoPlayerDebugServiceImpl() }
        registerServiceIfNeed(AoScopeService::class.java) { AoScopeServiceImpl() }
        registerServiceIfNeed(AoPerformanceOptService::class.java) { AoPerformanceOptServiceImpl() }
        registerServiceIfNeed(AoPlayerConfigService::class.java) { AoPlayerConfigServiceImpl() }
        registerServiceIfNeed(AoKeepScreenOnService::class.java) { AoKeepScreenOnServiceImpl() }
        registerServiceIfNeed(AoSeriesDebugService::class.java) { AoSeriesDebugServiceImpl() }
    }

    /**
     * Queries BdpManager for c and calls factory only when that query returns null. When the query
     * finds a service, nothing is constructed and the existing registration is left as it is.
     */
    private fun <T : IBdpService> registerServiceIfNeed(c: Class<T>, factory: () -> T) {
        if (BdpManager.getInst().getService(c) == null) {
            BdpManager.getInst().registerService(c, factory())
        }


    }

    private fun compat() {
    }

    /**
     * Each call here builds a new instance and registers it whether or not that interface already
     * has one. The guard in init() makes sure this runs once per process.
     */
    private fun serviceRegister() {
        AoServiceManager.register(IAoPlayerWrapperService::class.java, AoPlayerWrapperService())
        AoServiceManager.register(INavigationService::class.java, NavigationService())
        AoServiceManager.register(IYoungFeedService::class.java, YoungFeedService())
        AoServiceManager.register(IYoungDiggService::class.java, YoungDiggService())
        AoServiceManager.register(IYoungAuthorService::class.java, YoungAuthorService())
        AoServiceManager.register(ICarDiggService::class.java, CarDiggService())
        AoServiceManager.register(ISelectedFeedService::class.java, SelectedFeedService())
        AoServiceManager.register(IYoungSelectedFeedService::class.java, YoungSelectedFeedService())
        AoServiceManager.register(IYoungFondFeedService::class.java, YoungFondFeedService())
        AoServiceManager.register(ILongVideoFeedService::class.java, LongVideoFeedService())
        AoServiceManager.register(ILongVideoCategoryService::class.java, LongVideoCategoryService())
        AoServiceManager.register(IWebFeedService::class.java, WebFeedService())
    }

    /**
     * Any number of calls is allowed, but only the first does the setup; every later or concurrent
     * call returns at once. The flag is set before setup starts, so if envInit or serviceRegister
     * throws, a later call does not try again.
     */
    fun init() {
        if (inited.getAndSet(true)) {
            return
        }
        // Environment identity and Bdp services are set up before the AoServiceManager
        // registrations that follow.
        envInit()
        compat()
        serviceRegister()
    }
}
