/*
 * Holds the single shared registry of app service implementations, keyed by the name of the
 * interface each one is registered under. The first time the object is touched, initRegister
 * constructs and registers each implementation it lists, then calls onAllServiceRegistered on
 * every entry, so cross-service setup sees a full map. Callers fetch an implementation through
 * get, which accepts either the interface or a concrete class and resolves it to a key. clear asks
 * recyclable services to release state but keeps them registered, and unregister drops an entry.
 */
package com.bytedance.awemeopen.appserviceimpl

import com.bytedance.awemeopen.appserviceimpl.ad.CsjAdService
import com.bytedance.awemeopen.appserviceimpl.ad.LiveAdService
import com.bytedance.awemeopen.appserviceimpl.ad.VideoLeftBottomAdService
import com.bytedance.awemeopen.appserviceimpl.author.AuthorService
import com.bytedance.awemeopen.appserviceimpl.collect.CollectService
import com.bytedance.awemeopen.appserviceimpl.comment.CommentService
import com.bytedance.awemeopen.appserviceimpl.digg.DiggService
import com.bytedance.awemeopen.appserviceimpl.dislike.DislikeService
import com.bytedance.awemeopen.appserviceimpl.ecom.EcomService
import com.bytedance.awemeopen.appserviceimpl.entertainment.series.EntertainSeriesService
import com.bytedance.awemeopen.appserviceimpl.event.EventReportService
import com.bytedance.awemeopen.appserviceimpl.feed.hot.HotFeedService
import com.bytedance.awemeopen.appserviceimpl.feed.preload.FeedPreloadService
import com.bytedance.awemeopen.appserviceimpl.feed.recommend.ListenRecFeedService
import com.bytedance.awemeopen.appserviceimpl.feed.recommend.RecFeedService
import com.bytedance.awemeopen.appserviceimpl.feed.type.FeedItemTypeService
import com.bytedance.awemeopen.appserviceimpl.follow.FollowService
import com.bytedance.awemeopen.appserviceimpl.im.ImService
import com.bytedance.awemeopen.appserviceimpl.livehead.LiveStatusService
import com.bytedance.awemeopen.appserviceimpl.mix.MixService
import com.bytedance.awemeopen.appserviceimpl.pendant.PendantService
import com.bytedance.awemeopen.appserviceimpl.performance.PerformanceReportService
import com.bytedance.awemeopen.appserviceimpl.playersupport.PlayerSupportService
import com.bytedance.awemeopen.appserviceimpl.qrcode.SeriesQRCodeService
import com.bytedance.awemeopen.appserviceimpl.report.ReportService
import com.bytedance.awemeopen.appserviceimpl.series.SeriesService
import com.bytedance.awemeopen.appserviceimpl.share.InternalShareService
import com.bytedance.awemeopen.appserviceimpl.user.UserInfoService
import com.bytedance.awemeopen.appserviceimpl.young.digg.YoungDiggService
import com.bytedance.awemeopen.appserviceimpl.young.feed.YoungFeedService
import com.bytedance.awemeopen.common.service.IAoService
import com.bytedance.awemeopen.common.service.IAoServiceManager
import com.bytedance.awemeopen.common.service.ad.ICsjAdService
import com.bytedance.awemeopen.common.service.ad.ILiveAdService
import com.bytedance.awemeopen.common.service.ad.IVideoLeftBottomAdService
import com.bytedance.awemeopen.common.service.author.IAuthorService
import com.bytedance.awemeopen.common.service.base.IRecyclable
import com.bytedance.awemeopen.common.service.collect.ICollectService
import com.bytedance.awemeopen.common.service.comment.ICommentService
import com.bytedance.awemeopen.common.service.digg.IDiggService
import com.bytedance.awemeopen.common.service.dislike.IDislikeService
import com.bytedance.awemeopen.common.service.ecom.IEcomService
import com.bytedance.awemeopen.common.service.entertainment.series.IEntertainmentSeries
import com.bytedance.awemeopen.common.service.event.IEventReportService
import com.bytedance.awemeopen.common.service.feed.hot.IHotFeedService
import com.bytedance.awemeopen.common.service.feed.preload.IFeedPreloadService
import com.bytedance.awemeopen.common.service.feed.recommend.IListenRecFeedService
import com.bytedance.awemeopen.common.service.feed.recommend.IRecFeedService
import com.bytedance.awemeopen.common.service.feed.type.IFeedItemTypeService
import com.bytedance.awemeopen.common.service.follow.IFollowService
import com.bytedance.awemeopen.common.service.im.IImService
import com.bytedance.awemeopen.common.service.livehead.ILiveStatusService
import com.bytedance.awemeopen.common.service.mix.IMixService
import com.bytedance.awemeopen.common.service.pendant.IPendantService
import com.bytedance.awemeopen.common.service.performance.IPerformanceReportService
import com.bytedance.awemeopen.common.service.playersupport.IPlayerSupportService
import com.bytedance.awemeopen.common.service.qrcode.ISeriesQRCodeService
import com.bytedance.awemeopen.common.service.report.IReportService
import com.bytedance.awemeopen.common.service.series.ISeriesService
import com.bytedance.awemeopen.common.service.share.IShareService
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.common.service.young.digg.IYoungDiggService
import com.bytedance.awemeopen.common.service.young.feed.IYoungFeedService
import com.bytedance.awemeopen.infra.base.debug.AoDebug
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.npth.AoExceptionReporter
import com.bytedance.awemeopen.infra.util.ActivityUtil

import java.util.concurrent.ConcurrentHashMap

internal object AoServiceManagerInner : IAoServiceManager {

    /**
     * Maps the Class.getName() of the registration interface to its implementation. Registering
     * the same interface twice replaces the earlier implementation. ConcurrentHashMap lets get,
     * register and unregister run on different threads without extra locking.
     */
    private val serviceMap = ConcurrentHashMap<String, IAoService>()

    /**
     * Runs once, on first access to the object. A Throwable from any constructor or registration
     * is logged, not rethrown, so the object still initializes. Services after the failing one
     * stay unregistered, onAllServiceRegistered is never dispatched, and later get calls for those
     * services throw Error.
     */
    init {
        try {
            initRegister()
        } catch (e: Throwable) {
            AoLogger.e("AoServiceManagerInner", with(ActivityUtil) { e.stackTraceToString() })
        }
    }

    /**
     * Called only at the end of initRegister, after the last registration, so a service registered
     * later through register alone never receives this hook.
     */
    private fun dispatchAllServiceInited() {
        for (service in serviceMap.values) {
            service.onAllServiceRegistered()
        }
    }

    /**
     * IRecyclable services release their state but stay in the map, so get keeps returning the
     * same instances after clear. Entries that are not IRecyclable are skipped.
     */
    override fun clear() {
        for (entry in serviceMap.values) {
            if (entry is IRecyclable) {
                entry.onRecycle()
            }
        }
    }

    /**
     * Resolves serviceCls to a map key. An interface is used as is. For a concrete class only its
     * first directly implemented interface counts, because the mapped list keeps nulls and
     * firstOrNull returns that first entry even when it is null. For example, CsjAdService
     * resolves to ICsjAdService only if ICsjAdService's first super-interface is named IAoService;
     * otherwise cls is null and the lookup fails.
     */
    override fun <T : IAoService> get(serviceCls: Class<T>): T {
        val cls: Class<*>? = if (serviceCls.isInterface) {
            serviceCls
        } else {
            serviceCls.interfaces.map { target ->
                val first = target.interfaces.firstOrNull()
                if (first?.name == IAoService::class.java.name) {
                    target as Class<IAoService>
                } else {
                    null
                }
            }.firstOrNull()
        }
        val service = cls?.let { serviceMap[it.name] }
        if (service != null) {
            return service as T
        }
        // A miss throws Error, not Exception, so catch blocks for Exception do not intercept it.
        throw Error("service $serviceCls is not registered!")
    }

    /**
     * A further call builds fresh instances that replace the registered ones and sends
     * onAllServiceRegistered to the whole map again.
     */
    fun initRegister() {
        // ensures the exception reporter is initialized
        AoExceptionReporter
        //user info
        AoServiceManagerInner.register(IUserInfoService::class.java, UserInfoService())
        // Construction follows registration order: while a constructor here runs, the services
        // registered below it are not yet in the map.
        AoServiceManagerInner.register(IRecFeedService::class.java, RecFeedService())
        AoServiceManagerInner.register(IListenRecFeedService::class.java, ListenRecFeedService())
        AoServiceManagerInner.register(IFollowService::class.java, FollowService())
        AoServiceManagerInner.register(IDiggService::class.java, DiggService())
        AoServiceManagerInner.register(ICommentService::class.java, CommentService())
        AoServiceManagerInner.register(IAuthorService::class.java, AuthorService())
        AoServiceManagerInner.register(IDislikeService::class.java, DislikeService())
        AoServiceManagerInner.register(IReportService::class.java, ReportService())
        AoServiceManagerInner.register(IEventReportService::class.java, EventReportService())
        AoServiceManagerInner.register(
            IPerformanceReportService::class.java,
            PerformanceReportService()
        )
        AoServiceManagerInner.register(IPlayerSupportService::class.java, PlayerSupportService())
        AoServiceManagerInner.register(IShareService::class.java, InternalShareService())
        AoServiceManagerInner.register(ICollectService::class.java, CollectService())
        AoServiceManagerInner.register(IMixService::class.java, MixService())
        AoServiceManagerInner.register(ISeriesService::class.java, SeriesService())
        AoServiceManagerInner.register(ICsjAdService::class.java, CsjAdService())
        AoServiceManagerInner.register(
            IVideoLeftBottomAdService::class.java,
            VideoLeftBottomAdService()
        )
        AoServiceManagerInner.register(ILiveAdService::class.java, LiveAdService())
        AoServiceManagerInner.register(ILiveStatusService::class.java, LiveStatusService())
        AoServiceManagerInner.register(IYoungFeedService::class.java, YoungFeedService())
        AoServiceManagerInner.register(IYoungDiggService::class.java, YoungDiggService())
        AoServiceManagerInner.register(IPendantService::class.java, PendantService())
        AoServiceManagerInner.register(IFeedPreloadService::class.java, FeedPreloadService())
        AoServiceManagerInner.register(IEcomService::class.java, EcomService())
        AoServiceManagerInner.register(IFeedItemTypeService::class.java, FeedItemTypeService())
        AoServiceManagerInner.register(IImService::class.java, ImService())
        AoServiceManagerInner.register(IHotFeedService::class.java, HotFeedService())
        AoServiceManagerInner.register(IEntertainmentSeries::class.java, EntertainSeriesService())
        AoServiceManagerInner.register(
            ISeriesQRCodeService::class.java,
            SeriesQRCodeService()
        )
        // Runs only after the last register above, so each hook can look up any service listed
        // here.
        dispatchAllServiceInited()
    }

    /**
     * Stores impl under serviceCls's name, replacing any earlier entry. In debug or local-test
     * builds a non-interface class raises Error, and the put has already happened when it does.
     */
    override fun <T : IAoService> register(serviceCls: Class<T>, impl: T) {
        serviceMap[serviceCls.name] = impl
        if (AoDebug.isDebugOrLocalTest() && !serviceCls.isInterface) {
            throw Error("service $serviceCls must be interface")
        }
    }

    /**
     * Removes the entry by name without calling onRecycle or any other hook. An unknown class
     * changes nothing, and a later get for a removed class throws Error.
     */
    fun <T : IAoService> unregister(serviceCls: Class<T>) {
        serviceMap.remove(serviceCls.name)
    }
}
