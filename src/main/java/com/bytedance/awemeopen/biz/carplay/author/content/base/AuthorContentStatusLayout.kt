/*
 * Extends the base status layout with two extra states, block (5) and privacy count (6), each
 * backed by its own inflated view. The error and loading views are inflated, while the empty view
 * is a blank View. afterBasicViewsAdded creates the extra views, onStateChanged shows only the one
 * that matches the new state, and isStatusView reports both so the base treats them as status
 * views.
 */
package com.bytedance.awemeopen.biz.carplay.author.content.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.view.status.AbsStatusLayout

class AuthorContentStatusLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  AbsStatusLayout(context, attrs, defStyleAttr) {

  private var mBlockView: View? = null
  private var mPrivacyCountView: View? = null

  override fun onCreateErrorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
    return LayoutInflater.from(context).inflate(R.layout.aoc_view_author_content_error, this, false)
  }

  override fun onCreateEmptyView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
    return View(context)
  }

  override fun onCreateLoadingView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View {
    return LayoutInflater.from(context).inflate(R.layout.aoc_view_default_loading, this, false)
  }

  override fun onStateChanged(oldState: Int, newState: Int) {
    // Each extra view is visible only in its own state; the safe calls skip them until
    // afterBasicViewsAdded has created them.
    mBlockView?.visibility = if (newState == STATE_BLOCK) View.VISIBLE else View.GONE
    mPrivacyCountView?.visibility = if (newState == STATE_PRIVACY_COUNT) View.VISIBLE else View.GONE
    super.onStateChanged(oldState, newState)
  }

  override fun isStatusView(child: View): Boolean {
    return super.isStatusView(child) || child == mBlockView || child == mPrivacyCountView
  }

  private fun createBlockView(context: Context): View {
    return LayoutInflater.from(context).inflate(R.layout.aoc_view_author_content_block, this, false)
  }

  private fun createPrivacyCountView(context: Context): View {
    return LayoutInflater.from(context).inflate(R.layout.aoc_view_author_content_privacy_count, this, false)
  }

  /**
   * Runs after the base views are added, so the block and privacy views are appended after them.
   */
  override fun afterBasicViewsAdded() {
    mBlockView = createBlockView(context)
    mPrivacyCountView = createPrivacyCountView(context)
    addView(mBlockView)
    addView(mPrivacyCountView)
  }

  /**
   * block and privacyCount only switch the state; onStateChanged does the view toggling.
   */
  fun block() {
    setState(STATE_BLOCK)
  }

  fun privacyCount() {
    setState(STATE_PRIVACY_COUNT)
  }

  companion object {
    const val STATE_BLOCK = 5
    const val STATE_PRIVACY_COUNT = 6
  }
}
