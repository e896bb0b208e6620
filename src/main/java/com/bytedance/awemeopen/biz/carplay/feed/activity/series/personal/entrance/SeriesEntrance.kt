/*
 * Provides an entry view that opens the series personal page when tapped and slides in or out on
 * demand. Its content and motion come from two companion LiveData values shared by every instance:
 * seriesInfo supplies the cover and, together with login state, the visibility, while status picks
 * the show or hide animation. The init block reads seriesInfo only once, so later changes reach a
 * view only after observe is called with a lifecycle owner. Measuring fills the given specs, and
 * layout pins the entrance at the top-left at its measured size.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.series.personal.entrance

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.DecelerateInterpolator

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.appserviceimpl.user.UserInfoService
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesInfo
import com.bytedance.awemeopen.infra.base.event.AoEvent
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions

import com.bytedance.awemeopen.infra.util.UIUtils

class SeriesEntrance @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

  private val userInfoService by lazy {
    AoServiceManager.get(UserInfoService::class.java)
  }

  private val entranceView: ViewGroup
  private val coverView: AocCompatImageView

  /**
   * Holds the pixel value of -70 dp, computed on first use; hiding translates the entrance left by
   * this amount.
   */
  val dp70 by lazy { UIUtils.dip2Px(context, -70f) }

  init {
    // With attachToRoot true, inflate returns the root, so entranceLayout is this view itself.
    val entranceLayout =
      LayoutInflater.from(context).inflate(R.layout.aoc_view_series_personal_entrance, this, true) as ViewGroup
    entranceView = entranceLayout.findViewById(R.id.entrance_view)
    // Reflects only the value present at construction; a null series or a logged-out user keeps
    // the entrance gone until observe updates it.
    entranceView.visibility =
      if (seriesInfo.value == null || !userInfoService.isLogin()) View.GONE else View.VISIBLE
    entranceView.setOnClickListener {
      AoServiceManager.get(INavigationService::class.java).startSeriesPersonalPage(context)
      sendClickEvent()
    }
    coverView = entranceView.findViewById(R.id.entrance_cover)
    // Because entranceLayout is this view, this line stores the view as its own tag.
    entranceLayout.tag = this@SeriesEntrance
  }

  private fun showEntranceAnim() {
    // Skips the animation when the entrance is already fully shown. Because of the 2000 ms start
    // delay, a show requested now begins two seconds later.
    if (entranceView.translationX != 0f)
      entranceView.animate()
        .translationX(0f)
        .setStartDelay(2000)
        .setDuration(200L)
        .setInterpolator(DecelerateInterpolator())
        .start()
  }

  private fun hideEntranceAnim() {
    // When the entrance is already hidden, cancelling stops any delayed show that is still
    // pending, so a show followed quickly by a hide leaves the entrance hidden.
    if (entranceView.translationX != dp70)
      entranceView.animate()
        .translationX(dp70)
        .setStartDelay(0)
        .setDuration(200L)
        .setInterpolator(DecelerateInterpolator())
        .start()
    else {
      entranceView.animate().cancel()
    }
  }

  private fun sendClickEvent() {
    AoEvent.builder("history_purchased_entry_click").build().flush()
  }

  private fun setRoundCorner(view: View) {
    view.outlineProvider = object : ViewOutlineProvider() {
      override fun getOutline(view: View, outline: Outline) {
        // Computed on each outline query, so the rounded rect follows the view's current size.
        val radius = UIUtils.dip2Px(context, 4f)
        // The outline extends below the view so only the top corners appear rounded
        outline.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius)
      }
    }
    view.clipToOutline = true
  }

  fun observe(lifecycleOwner: LifecycleOwner) {
    seriesInfo.observe(lifecycleOwner) {
      // Visibility is recomputed on each emission, checking login at that moment. On null, the
      // cover load is skipped, so the previous image stays.
      entranceView.visibility = if (it == null || !userInfoService.isLogin()) View.GONE
      else View.VISIBLE
      if (it == null) return@observe

      AoLoadImageOptions(it.coverUrl?.urlList)
        .centerCrop()
        .run {
          coverView.loadImage(this)
        }
      setRoundCorner(coverView)
    }
    // A value of true slides the entrance in; false slides it out.
    status.observe(lifecycleOwner) {
      if (it) {
        showEntranceAnim()
      } else {
        hideEntranceAnim()
      }
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // After measuring its children with the same specs, the view takes exactly the sizes in the
    // specs, regardless of their mode.
    measureChildren(widthMeasureSpec, heightMeasureSpec)
    setMeasuredDimension(
      MeasureSpec.getSize(widthMeasureSpec),
      MeasureSpec.getSize(heightMeasureSpec)
    )
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    entranceView.layout(
      0,
      0,
      entranceView.measuredWidth,
      entranceView.measuredHeight
    )
  }

  companion object {
    const val TAG = "SeriesEntrance"
    /**
     * Held in the companion, so one value is shared by every SeriesEntrance, and setting it
     * updates each observed entrance.
     */
    val seriesInfo = MutableLiveData<SeriesInfo?>(null)
    val status = MutableLiveData(true)
  }
}
