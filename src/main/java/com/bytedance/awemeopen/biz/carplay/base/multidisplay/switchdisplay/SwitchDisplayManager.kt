/*
 * Keeps a per-display list of live activities and moves a switch-capable activity to another
 * display on request. init registers lifecycle callbacks once, and only where switching is
 * supported. After that, creation appends a weak reference under the activity's display id and
 * destruction removes it, so each list runs from oldest to newest. With useDefaultActivityManager,
 * creating or resuming a player activity finishes the top player activity on every other display.
 * switchDisplay runs its checks, then delegates to the activity and reports each outcome through
 * FeedEventDataModel.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay

import android.app.Activity
import android.app.ActivityOptions
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.VideoProjectionActivity
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.base.utils.DisplayUtils
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoSwitchDisplayService
import com.bytedance.awemeopen.biz.carplay.feed.activity.article.ArticleFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.fond.FondFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.mixcollect.MixCollectFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.recommend.FeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.selected.SelectedFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.activity.young.article.YoungArticleFeedActivity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.event.FeedEventDataModel
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

object SwitchDisplayManager {
  private val inited = AtomicBoolean(false)
  /**
   * Display ids already seen, filled both by activity creation and by startProxyActivityIfNeed, so
   * a proxy is launched at most once per id.
   */
  private val displayIdSet = mutableSetOf<Int>()

  /**
   * Weak references per display id in creation order; a collected entry stays until a later prune
   * drops it.
   */
  private val activityListMap = hashMapOf<Int, MutableList<WeakReference<Activity>>>()
  /**
   * Matching uses the exact runtime class name, so subclasses of these activities do not count as
   * players.
   */
  private val playerActivity by lazy {
    listOf(
      FeedActivity::class.java.name,
      ArticleFeedActivity::class.java.name,
      FondFeedActivity::class.java.name,
      MixCollectFeedActivity::class.java.name,
      SelectedFeedActivity::class.java.name,
      YoungArticleFeedActivity::class.java.name,
      VideoProjectionActivity::class.java.name
    )
  }

  private fun addActivity(activity: Activity) {
    val displayId = DisplayUtils.getDisplayId(activity)
    var list = activityListMap[displayId]
    if (list == null) {
      list = mutableListOf()
      activityListMap[displayId] = list
    }
    list.add(WeakReference(activity))
  }

  @JvmStatic
  fun findPreviousActivity(activity: Activity, findLast: Boolean = false): Activity? {
    val displayId = DisplayUtils.getDisplayId(activity)
    val list = activityListMap[displayId]
    if (list != null) {
      val iterator = list.iterator()
      while (iterator.hasNext()) {
        if (iterator.next().get() == null) {
          iterator.remove()
        }
      }

      for (i in list.size - 1 downTo 0) {
        val next = list[i].get()
        if (next == activity) {
          return if (i > 0) list[i - 1].get() else null
        }
        if (findLast) {
          break
        }
      }
    }
    return null
  }

  /**
   * Only the top of each other display's list is examined: cleared references are popped until a
   * live one appears, which is finished if it is a player; a non-player on top leaves that display
   * untouched.
   */
  private fun finishOtherPlayerActivity(activity: Activity) {
    val displayId = DisplayUtils.getDisplayId(activity)
    val isPlayerActivity = isPlayerActivity(activity)
    if (isPlayerActivity) {
      for ((otherDisplayId, activityList) in activityListMap) {
        if (otherDisplayId == displayId) {
          continue
        }
        while (activityList.size > 0) {
          val otherActivity = activityList[activityList.size - 1].get()
          if (otherActivity == null) {
            activityList.removeAt(activityList.size - 1)
          } else {
            if (isPlayerActivity(otherActivity)) {
              otherActivity.finish()
            }
            break
          }
        }
      }
    }
  }

  @JvmStatic
  @JvmOverloads
  fun init(context: Application, useDefaultActivityManager: Boolean = false) {
    // getAndSet makes any later call return at once, even when the first call stopped because
    // switching was unsupported.
    if (inited.getAndSet(true)) {
      return
    }
    if (!isSupported(context)) {
      return
    }
    context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
      override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Recording the display here stops startProxyActivityIfNeed from launching a proxy onto a
        // display that already hosts an activity.
        displayIdSet.add(DisplayUtils.getDisplayId(activity))
        addActivity(activity)
        if (useDefaultActivityManager) {
          finishOtherPlayerActivity(activity)
        }
      }

      override fun onActivityStarted(activity: Activity) {

      }

      override fun onActivityResumed(activity: Activity) {
        if (useDefaultActivityManager) {
          finishOtherPlayerActivity(activity)
        }
      }

      override fun onActivityPaused(activity: Activity) {

      }

      override fun onActivityStopped(activity: Activity) {

      }

      override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

      }

      override fun onActivityDestroyed(activity: Activity) {
        // Removing here keeps destroyed activities out of findPreviousActivity results before they
        // are garbage collected.
        removeActivity(activity)
      }
    })
  }

  @JvmStatic
  fun isPlayerActivity(activity: Activity): Boolean = playerActivity.contains(activity.javaClass.name)

  private fun removeActivity(activity: Activity) {
    val displayId = DisplayUtils.getDisplayId(activity)
    val list = activityListMap[displayId]
    if (list != null) {
      val iterator = list.iterator()
      while (iterator.hasNext()) {
        val next = iterator.next().get()
        if (next == null || next == activity) {
          iterator.remove()
        }
      }
    }
  }

  @JvmStatic
  fun startProxyActivityIfNeed(context: Context, displayId: Int) {
    if (displayIdSet.contains(displayId)) {
      return
    }
    // The id is recorded before starting, so a failed start is not retried for the same display.
    displayIdSet.add(displayId)
    val intent = Intent(context, SwitchDisplayProxyActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // launchDisplayId exists from API 26; older releases start the proxy without choosing a
    // display.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val activityOptions =
        ActivityOptions.makeBasic().apply {
          launchDisplayId = displayId
        }
      context.startActivity(intent, activityOptions.toBundle())
    } else {
      context.startActivity(intent)
    }
  }

  @JvmStatic
  fun switchDisplay(activity: Activity, condition: SwitchDisplayCondition = SwitchDisplayCondition()) {
    // Each rejection reports a reason and returns before any move, checked in this order:
    // unsupported, not a SwitchDisplayActivity, speed limit, no target display.
    if (!isSupported(activity)) {
      FeedEventDataModel.switchDisplayResult(false, "unsupported")
      return
    }
    if (activity !is SwitchDisplayActivity) {
      FeedEventDataModel.switchDisplayResult(false, "unknown activity")
      return
    }
    // 在 CSD 屏不做车控限速限制
    if (!DisplayUtils.isCsdDisplayId(activity) && condition.isCarSpeedLimited()) {
      AocCompatToastUtils.showToast(activity, R.string.aoc_tips_of_driving_push)
      FeedEventDataModel.switchDisplayResult(false, "car speed limit")
      return
    }
    val targetDisplayId = DisplayUtils.getTargetDisplayId(activity, activity.intent)
    if (targetDisplayId == null) {
      FeedEventDataModel.switchDisplayResult(false, "target display id is null")
      return
    }
    // The result is reported from the activity's own success and failure callbacks, not by this
    // method.
    activity.switchDisplay(targetDisplayId, {
      FeedEventDataModel.switchDisplayResult(true)
    }, {
      FeedEventDataModel.switchDisplayResult(false, it)
    })
  }

  fun autoSwitchDisplayFromCidToPid(): Boolean {
    val service = CarplayEnv.getService(AoSwitchDisplayService::class.java) ?: return false
    return service.autoSwitchDisplayFromCidToPid()
  }

  /**
   * Requires both device multi-display support and a registered service that accepts this context;
   * with no service it returns false.
   */
  fun isSupported(context: Context): Boolean {
    if (!DisplayUtils.isSupportMultiDisplay(context)) {
      return false
    }
    val service = CarplayEnv.getService(AoSwitchDisplayService::class.java) ?: return false
    return service.isSupported(context)
  }
}
