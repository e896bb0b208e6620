/*
 * Keeps the one current VideoProjectionSession and starts or ends projections for it. start checks
 * prerequisites, exits any earlier session, creates a new one and parks it in MemoryBundle. It
 * then launches VideoProjectionActivity on the target display with that key in the intent. exit
 * ends the current session only for its own source. Every refused or failed start is reported
 * through FeedEventDataModel.videoProjectionResult with a reason string.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.MultiDisplayManager
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoVideoProjectionService
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.event.FeedEventDataModel
import com.bytedance.awemeopen.infra.base.log.AoLogger

object VideoProjectionManager {

    const val SEMANTIC_START_PROJECTION = "START_PROJECTION"

    /**
     * 退出视频投屏缩写
     */
    const val SEMANTIC_STOP_PROJECTION = "STOP_PROJECTION"

    /**
     * 投屏 Activity 中 session 的 key
     */
    const val KEY_SESSION = "session"

    /**
     * A getter, so every read looks the service up in CarplayEnv again.
     */
    val service: AoVideoProjectionService
        get() = CarplayEnv.getService(AoVideoProjectionService::class.java)

    /**
     * VideoProjectionSession.exit also clears this when it is the current session.
     */
    var session: VideoProjectionSession? = null

    fun isSupported(context: Context) = service.isSupported(context)

    /**
     * Support is decided for the display this activity is on, not only for the device.
     */
    fun isSupportedInActivity(activity: Activity): Boolean {
        val display = service.getDisplayId(activity)
        return service.supportProjectionWithDisplay(display)
    }

    /**
     * 是否正在投屏
     */
    fun isVideoProjecting(): Boolean {
        return session?.isVideoProjecting() ?: false
    }

    /**
     * 当前Source是否正在投屏
     * @param source 投屏的来源
     */
    fun isVideoProjecting(source: VideoProjectionSource): Boolean {
        val curSession = session

        // A stored session that has already exited reports false even for a matching source.
        return curSession != null && source == curSession.source
                && curSession.isVideoProjecting()
    }

    /**
     * 退出投屏，只退出针对当前 Source 的投屏
     * @param source 投屏的来源
     */
    fun exit(source: VideoProjectionSource) {
        // A source that does not own the current session cannot end it; with no session, any call
        // returns here.
        if (source != session?.source) return

        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "exit video projection isProjecting=${isVideoProjecting()}")
        session?.exit()
        // Session.exit clears this field only on its first run, so setting null here also drops a
        // session that had already exited.
        session = null
    }

    /**
     * 退出投屏
     */
    fun exit() {
        session?.source?.let {
            exit(it)
        }
    }

    /**
     * 启动视频投屏
     * @param activity 启动投屏的 Activity
     * @param source 发起投屏的来源
     */
    fun start(activity: Activity, source: VideoProjectionSource) {
        // Each branch yields a refusal reason; the success and caught-failure paths return early,
        // so only refusals reach the report at the end.
        val errorReason = when {
            // A repeat start from the same source only logs and reports "projecting".
            session?.source == source -> {
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "this source is projecting")
                "projecting"
            }
            // ActivityOptions.launchDisplayId needs API 26, so older devices are refused with a
            // toast.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> {
                AocCompatToastUtils.showToast(activity, R.string.aoc_video_projection_error_toast)
                "SDK_${Build.VERSION.SDK_INT}"
            }
            !isSupported(activity) -> {
                AocCompatToastUtils.showToast(activity, R.string.aoc_video_projection_error_toast)
                "unsupported"
            }
            else -> {
                val intent = Intent(activity, VideoProjectionActivity::class.java)
                // Starts the projection activity in its own task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                val sourceDisplayId = service.getDisplayId(activity)
                val targetDisplayId = service.getTargetDisplayId(sourceDisplayId)
                // Equal ids mean there is no other display to project to, for example source 0 and
                // target 0, so no session is created.
                if (targetDisplayId != sourceDisplayId) {
                    // 关闭旧的投屏
                    session?.exit()

                    // The session is stored before launch so the activity can look it up by the
                    // key in the intent.
                    val newSession = VideoProjectionSession(source)
                    val key = MemoryBundle.put(newSession)
                    session = newSession

                    intent.putExtra(MultiDisplayManager.KEY_START_ACTIVITY_FROM, MultiDisplayManager.FROM_VIDEO_PROJECTION)
                    intent.putExtra(MultiDisplayManager.KEY_START_ACTIVITY_TIME, System.currentTimeMillis())
                    intent.putExtra(KEY_SESSION, key)

                    val options = ActivityOptions.makeBasic()
                    options.launchDisplayId = targetDisplayId

                    // The source is told before launch; if launch throws, exit(source) below calls
                    // onExitVideoProjection to undo it.
                    source.onStartVideoProjection(sourceDisplayId, targetDisplayId)

                    try {
                        activity.startActivity(intent, options.toBundle())
                        AocCompatToastUtils.showToast(activity, R.string.aoc_video_projection_success_toast)
                        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "start video projection success isProjecting=${isVideoProjecting()}")
                        return
                    } catch (T: Throwable) {
                        // Removes the parked session, exits it and clears session, then reports
                        // the exception message here instead of at the end.
                        MemoryBundle.pop<Any>(key)
                        exit(source)

                        FeedEventDataModel.videoProjectionResult(false, "error ${T.message}")
                        AocCompatToastUtils.showToast(activity, R.string.aoc_video_projection_not_allow_toast)

                        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "start video projection fail isProjecting=${isVideoProjecting()}")
                        return
                    }
                } else {
                    AocCompatToastUtils.showToast(activity, R.string.aoc_video_projection_not_allow_toast)
                    "target display id is invalid"
                }
            }
        }

        // Reached only by refusals: "projecting", "SDK_<level>", "unsupported" or the invalid
        // target message.
        FeedEventDataModel.videoProjectionResult(false, errorReason)
    }
}
