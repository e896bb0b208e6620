/*
 * Shows a feed item's description in a text view that collapses to a line limit with an
 * expand/fold toggle. bind clears per-item state, sets the text and its spans, then waits for the
 * view to be measured. preformOnPreDraw then checks the line count and, on overflow, cuts the text
 * so that "..." and the toggle fit on the last line, first with getTruncateTextLength and then
 * with truncatePreciseText against the new layout. It stores the full text, the truncated text and
 * their heights for later use. A toggle click runs onToggleClick, which swaps the text, sizes the
 * expanded view against the avatar and the screen, turns on scrolling when needed and animates the
 * height and bottom padding. preDrawToken and identity checks on aweme keep stale callbacks from
 * touching a newer item.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.desc

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.config.log.Level
import com.bytedance.awemeopen.biz.carbase.base.kts.atLeastEmptyString
import com.bytedance.awemeopen.biz.carbase.desc.ClickLinkMovementMethod
import com.bytedance.awemeopen.biz.carbase.desc.ClickLinkScrollMovementMethod
import com.bytedance.awemeopen.biz.carbase.desc.DebounceOnClickListener
import com.bytedance.awemeopen.biz.carbase.desc.FeedLongDescAnimator
import com.bytedance.awemeopen.biz.carbase.desc.HashTagUtil
import com.bytedance.awemeopen.biz.carbase.desc.substringSafely
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.kts.expandTouchArea
import com.bytedance.awemeopen.biz.carplay.base.kts.gone
import com.bytedance.awemeopen.biz.carplay.base.kts.inVisible
import com.bytedance.awemeopen.biz.carplay.base.kts.visible
import com.bytedance.awemeopen.biz.carplay.base.kts.waitForMeasured
import com.bytedance.awemeopen.biz.carplay.base.utils.ScreenUtils
import com.bytedance.awemeopen.biz.carplay.base.view.textview.ScrollMentionTextView
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.log.AoLogger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 描述相关 UI 展示交互处理
 */
class VideoFeedDescPresenter(val view: View) {

    // For logging
    private val TAG = "VideoFeedDescPresenter"
    /**
     * Gates printLog; while false every log call does nothing, although its message string is
     * still built by the caller.
     */
    private var openLog: Boolean = false

    val context: Context
        get() = view.context

    // Tags
    private val tagOfDescExpand = R.id.common_feed_desc_expand
    /**
     * Resolved on first use; it is the gap added next to the toggle in the tail-width and
     * bottom-padding math.
     */
    private val dp4: Int by lazy {
        context.resources.getDimensionPixelSize(com.bytedance.styles.R.dimen.spacing_2)
    }

    /**
     * These lookups run at construction, so a layout missing any of these ids fails here, because
     * each property has a non-null type.
     */
    private var mRootContainer: ViewGroup = view.findViewById(R.id.desc_container_fl)
    private var mDescContainer: ViewGroup = view.findViewById(R.id.description_ll)
    private var mDescView: ScrollMentionTextView = view.findViewById(R.id.feed_item_desc)
    private var mDescToggleView: TextView = view.findViewById(R.id.tv_toggle)

    /**
     * Its on-screen top is the lower limit that the expanded description may reach.
     */
    private val avatarImageView: AocCompatImageView = view.findViewById(R.id.feed_item_user_avatar)
    private val musicTitleView: View = view.findViewById(R.id.feed_item_music_title)
    /**
     * Hidden in bind for series items and shown for all others.
     */
    private val interactiveView: View = view.findViewById(R.id.feed_item_interactive)

    // 截断描述的最大行数，默认4行
    private var finalMaxLines = 4

    /**
     * Clicks are debounced by 500 ms and do nothing until preformOnPreDraw has stored both texts.
     * A null or false tag means the text is collapsed, so the click expands with the full text; a
     * true tag folds back to the truncated text.
     */
    init {
        mDescToggleView.setOnClickListener(object : DebounceOnClickListener(500L) {
            override fun doClick(view: View?) {
                if (descFullText != null && descTruncatedText != null) {
                    // 未标记为展开时，点击即展开
                    val isExpand = (mDescToggleView.getTag(tagOfDescExpand) ?: false) == false
                    onToggleClick(if (isExpand) descFullText!! else descTruncatedText!!, isExpand)
                }
            }
        })
        // Enlarges the toggle's hit area by a standard dimension, since the label is small.
        mDescToggleView.expandTouchArea(
            context.resources.getDimensionPixelSize(R.dimen.dimen_standard_10)
        )
    }

    /**
     * Set by handleToggleFullDesc and cleared on reset; while true, a later measurement that finds
     * the text fits does not hide the toggle.
     */
    private var mHasShowFullDescToggle = false

    /**
     * Set on expand when the capped expanded height differs from the full text height, meaning the
     * text must scroll.
     */
    private var enableScroll: Boolean = false

    private var descFullText: SpannableStringBuilder? = null
    /**
     * Layout height plus top padding, taken in preformOnPreDraw; 0 means not yet measured.
     */
    private var descFullTextHeight: Int = 0
    private var descTruncatedText: SpannableStringBuilder? = null
    /**
     * Read from the view after the truncated text is posted; it is the start height of the expand
     * animation and the end height of the collapse.
     */
    private var descTruncatedTextHeight: Int = 0
    private var descExpandTextHeight = 0
    /**
     * Cached after the first expand following each bind, so computeDescExpandedHeight runs at most
     * once per item.
     */
    private var descComputedExpandedHeight = 0
    private var descExpanded = false
    /**
     * Nullable so that the very first bind never matches the early-return check.
     */
    private var isCurrent: Boolean? = null

    private var aweme: Aweme? = null

    /**
     * 计算描述展开时高度, 标准:
     * 1、底部不被 icon 遮挡
     * 2、完全展开
     * 考虑因素：
     * 1、描述过长时，用最大高度判断当前被头像的高度遮挡了几行，算出能展开几行
     */
    private fun computeDescExpandedHeight(): Int {
        // Half the screen height is the fallback whenever a measured value cannot be trusted.
        val screenHeight = ScreenUtils.getScreenHeight(context)
        val halfScreen = (screenHeight * 0.5f).toInt()
        val lineHeight = mDescView.lineHeight
        // A zero line height makes the line-rounding below impossible, so half the screen is
        // returned directly.
        if (lineHeight == 0) {
            return halfScreen
        }

        var approximateHeight: Int
        var expandedHeight: Int

        // 下方已经遮挡，这种情况一般不会遇到
        val descBottom: Int = getAvatarPosition()
        // Zero only when neither the avatar nor the screen yields a position; the full text
        // height, capped at half the screen, is then used.
        if (descBottom == 0) {
            expandedHeight = Math.min(descFullTextHeight, halfScreen)
            printLog("computeDescExpandedHeight error, top == 0, $descFullTextHeight, $halfScreen")
        } else {
            val location = IntArray(2)
            mDescView.getLocationOnScreen(location)
            val descTop = location[1]

            // Distance between the bottom of the description view and the avatar top, taken as an
            // absolute value so its sign does not matter.
            approximateHeight = Math.abs(descTop + mDescView.height - descBottom)

            if (approximateHeight > screenHeight) {
                printLog("Oops, you got a super bigger approximateHeight[$approximateHeight]")
                approximateHeight = halfScreen
            }

            // A value below the collapsed height would shrink the view on expand, so half the
            // screen is used instead.
            if (approximateHeight < descTruncatedTextHeight) {
                printLog("Oops, you got a smaller approximateHeight[$approximateHeight] < descTruncatedTextHeight[$descTruncatedTextHeight], halfScreen: $halfScreen")
                approximateHeight = halfScreen
            }

            val lineHeightWithLineGap = lineHeight + mDescView.lineSpacingExtra
            // 【核心】剪去最后一行并追加省略文案的高度，后面单独考虑
            val preciseHeight = ((approximateHeight / lineHeightWithLineGap).toInt() * lineHeightWithLineGap
                    - (lineHeightWithLineGap / 2f).roundToInt() - lineHeightWithLineGap)
            // Full text shorter than the limit is shown whole, and onToggleClick then sees equal
            // heights and leaves scrolling off.
            if (descFullTextHeight != 0 && descFullTextHeight < preciseHeight) {
                return descFullTextHeight
            }
            val msg = "computeDescExpandedHeight: bottom[${descTop + mDescView.height}] - top[$descBottom], " +
                    "approximateHeight[$approximateHeight], lineHeightWithLineGap: $lineHeightWithLineGap, preciseHeight[$preciseHeight]"
            printLog(msg)
            expandedHeight = preciseHeight.roundToInt()
        }
        printLog("computeDescExpandedHeight result: $expandedHeight")
        return expandedHeight
    }

    /**
     * 修正文案附加信息的范围并设置到描述上
     */
    private fun configTextExtra(aweme: Aweme, view: ScrollMentionTextView) {
        // Clamps each non-null range to lie within the description length, changing the aweme's
        // objects in place, before the helper applies them to the view.
        aweme.textExtra?.forEach {
            if (it != null) {
                if (it.start < 0) {
                    it.start = 0
                }
                if (it.end > aweme.desc.atLeastEmptyString().length) {
                    it.end = aweme.desc.atLeastEmptyString().length
                }
            }
        }
        DescCommonHelper.setTextExtraList(aweme, view)
    }

    /**
     * 配置描述
     */
    private fun configVideoDesc() {
        // Spans keep the text's own color and are drawn bold.
        mDescView.setSpanColor(mDescView.currentTextColor)
        mDescView.setSpanStyle(Typeface.BOLD)
        mRootContainer.invalidate()

        // The collapsed state uses the non-scrolling link movement method.
        updateDescMovementMethod(false)

        // 只处理最近一次配置对应的测量回调
        val token = preDrawToken
        mDescView.waitForMeasured {
            if (token == preDrawToken) {
                preDrawToken++
                preformOnPreDraw()
            }
        }

    }

    /**
     * 使能文案滚动，同时控制可滚动文案最后一行是否毛玻璃
     */
    private fun enableScrollAndFadeLastLine(enable: Boolean) {
        // While scrolling is enabled, taps on the text are forwarded to the container; disabling
        // removes that listener.
        if (enable) {
            mDescView.setCanScroll(true)
            mDescView.lastLineFadeEnable = true
            mDescView.setOnClickListener {
                mDescContainer.performClick()
            }
        } else {
            mDescView.setCanScroll(false)
            mDescView.lastLineFadeEnable = false
            mDescView.setOnClickListener(null)
        }
    }

    /**
     * Returns the avatar's screen y, or half the screen height when that y is not positive.
     */
    private fun getAvatarPosition(): Int {
        val avatarPosition = IntArray(2)
        avatarImageView.getLocationOnScreen(avatarPosition)
        val descBottom = if (avatarPosition[1] > 0) {
            avatarPosition[1]
        } else {
            (ScreenUtils.getScreenHeight(context) * 0.5).toInt()
        }
        return descBottom
    }

    /**
     * 获取追加「展开」后的省略号长度
     */
    private fun getExpectedTailWidth(view: TextView, tailStr: String = ""): Int {
        // Width of a short sample string in the view's paint plus the toggle width plus dp4.
        // Example: 30 px text, a 60 px toggle and an 8 px gap need 98 px free on the last line.
        val endTextWhenTruncated = "... ${tailStr.length}"
        val measureTextWidth = view.paint.measureText(endTextWhenTruncated).roundToInt()
        return measureTextWidth + mDescToggleView.width + dp4
    }

    /**
     * 对描述进行截断
     *
     * @param endCharIndexOfLastLine 最后一行的最后一个字符的索引
     */
    private fun truncatePreciseText(
        view: TextView,
        maxLines: Int,
        text: CharSequence,
        expectWidthForTail: Int,
        endCharIndexOfLastLine: Int,
        remainedWidth: Float,
        eclipsedText: CharSequence
    ): SpannableStringBuilder {
        // Refines the first cut by reading the layout of the text already set on the view. A null
        // layout returns eclipsedText unchanged. At exactly maxLines the cut may move either way.
        // Above maxLines the text is trimmed again, up to four times.
        var newEclipseIndex = endCharIndexOfLastLine
        var newEclipsedText = eclipsedText
        val curLineCount = view.lineCount
        val curDescLayout = view.layout
        var finalSpannableText = SpannableStringBuilder(eclipsedText)
        if (curDescLayout == null) {
            printLog("error descView.layout == null")
        } else if (curLineCount == maxLines) {
            val curRemainedWidth = view.width - curDescLayout.getLineWidth(maxLines - 1)
            val curLastLineEnd = curDescLayout.getLineEnd(maxLines - 1)
            val curLastLineStart = curDescLayout.getLineStart(maxLines - 1)
            val curLastLineWidth = curDescLayout.getLineWidth(maxLines - 1)
            // 一个文案的宽度
            val approximateFontWidth = curLastLineWidth / (curLastLineEnd - curLastLineStart)
            val widthDiff = curRemainedWidth - expectWidthForTail
            val fontsDiff = widthDiff / approximateFontWidth
            // Example: 200 px left minus 98 px needed gives 102 px; at 20 px per character that is
            // 5.1, so the cut moves 5 characters later.
            newEclipseIndex = endCharIndexOfLastLine + fontsDiff.toInt()
            printLog("after truncate, curRemainedWidth[$curRemainedWidth], widthDiff[$widthDiff], fontsDiff[$fontsDiff], newEclipseIndex[$newEclipseIndex], curLastLineEnd[$curLastLineEnd], curLastLineStart[$curLastLineStart], curLastLineWidth[$curLastLineWidth], approximateFontWidth[$approximateFontWidth]")
            if (curRemainedWidth != remainedWidth && newEclipseIndex < curLastLineEnd) {
                // Moving the cut later across a newline would pull the next paragraph onto this
                // line, so the old text is kept in that case.
                val shouldEclipsed = !(fontsDiff > 0 && text.substringSafely(
                    endCharIndexOfLastLine - 1, newEclipseIndex
                ).toString().contains("\n"))
                // Re-cuts only when the new index stays past the line start and the difference
                // exceeds one character width.
                if (newEclipseIndex > curLastLineStart && abs(widthDiff) > approximateFontWidth) {
                    if (shouldEclipsed) {
                        newEclipsedText =
                            text.substringSafely(0, newEclipseIndex).removeSuffix("\n")
                    } else {
                        newEclipsedText = eclipsedText
                    }
                    printLog("newEclipsedText[$newEclipsedText]")
                    // Text is reassigned only when it changed, to avoid a needless relayout.
                    if (!TextUtils.equals(newEclipsedText, eclipsedText)) {
                        finalSpannableText = SpannableStringBuilder(newEclipsedText)
                        setDescSafely(finalSpannableText)
                    }
                }
            }
        } else if (curLineCount > maxLines) {
            // 最多重新截断 4 次，直到最后一行能放下追加的文案，或者截断后的文案不再变化
            val textViewWidth = view.width
            printLog("after truncate, lineCount[${view.lineCount}] > maxLines[$maxLines]! textViewWidth[$textViewWidth], expectWidth[$expectWidthForTail]")
            var c = 0
            // Each pass measures the layout produced by the shorter text set in the previous pass,
            // and stops once fewer than maxLines lines remain.
            while (c < 4 && view.layout.lineCount >= maxLines) {
                val lastLineEndCharIndex = view.layout.getLineEnd(maxLines - 1)
                val lastLineStartCharIndex = view.layout.getLineStart(maxLines - 1)
                val lastLineEndCharWidth = view.layout.getLineWidth(maxLines - 1)
                val remainedWidth = textViewWidth - lastLineEndCharWidth
                val approximateFontWidth = lastLineEndCharWidth / (lastLineEndCharIndex - lastLineStartCharIndex + 1)
                val widthDiff = remainedWidth - expectWidthForTail
                // Stops once the text fits in maxLines and the last line has at least one
                // character's width left beyond the tail.
                if (view.layout.lineCount <= maxLines && widthDiff >= 0 && widthDiff >= approximateFontWidth) {
                    break
                }
                // Example: 40 px left and 98 px needed gives -58 px; at 20 px per character that
                // is 2.9, so the cut moves back 3 characters.
                val fontsDiff = (abs(widthDiff) / approximateFontWidth).toFloat()
                var newEclipseIndex = lastLineEndCharIndex - fontsDiff.roundToInt()
                // 处理倒数第二行异常断开的情况
                if (maxLines - 2 >= 0 && newEclipseIndex < view.layout.getLineEnd(maxLines - 2)) {
                    val secondLastLineEndCharIndex = view.layout.getLineEnd(maxLines - 2)
                    val secondLastLineWidthDiff =
                        view.layout.getLineWidth(maxLines - 2)
                            .let { textViewWidth - it - expectWidthForTail }
                    if (secondLastLineWidthDiff >= approximateFontWidth) {
                        printLog("!!!re-eclipse [$c]，newEclipseIndex[$newEclipseIndex] < secondLastLineEnd[$secondLastLineEndCharIndex], secondLastLineWidthDiff[$secondLastLineWidthDiff] >= approximateFontWidth[$approximateFontWidth], change newEclipseIndex from[$newEclipseIndex] to [$secondLastLineEndCharIndex]")
                        newEclipseIndex = secondLastLineEndCharIndex
                    }
                }

                // Trims the result of the previous pass, so each pass works on shorter text.
                newEclipsedText =
                    newEclipsedText.substringSafely(0, newEclipseIndex).removeSuffix("\n")
                printLog("re-eclipse [$c], curLastLineWidth[$lastLineEndCharWidth], curRemainedWidth[$remainedWidth], widthDiff: [$widthDiff], approximateFontWidth[$approximateFontWidth], curLastLineEnd[$lastLineEndCharIndex], curLastLineStart[$lastLineStartCharIndex], fontsDiff[$fontsDiff], newEclipseIndex[$newEclipseIndex], newEclipsedText[$newEclipsedText]")
                // Stops when the trim gives back the first cut, since further passes would change
                // nothing.
                if (TextUtils.equals(newEclipsedText, eclipsedText)) {
                    break
                }
                finalSpannableText = SpannableStringBuilder(newEclipsedText)
                setDescSafely(finalSpannableText)
                ++c
            }
        }
        return finalSpannableText
    }

    /**
     * 判断描述的移动方式
     */
    private fun updateDescMovementMethod(isExpand: Boolean) {
        // An IndexOutOfBoundsException while setting the method is logged, and the previous method
        // stays in place.
        try {
            mDescView.movementMethod = if (isExpand) {
                ClickLinkScrollMovementMethod
            } else {
                ClickLinkMovementMethod.getInstance()
            }
        } catch (e: IndexOutOfBoundsException) {
            AoLogger.e(TAG, e)
        }
    }

    /**
     * 绑定数据
     */
    fun bind(aweme: Aweme, isCurrent: Boolean) {
        // Rebinding the same item (by equality) with the same current flag changes nothing and is
        // skipped.
        if (this.aweme == aweme && this.isCurrent == isCurrent) {
            return
        }

        if (aweme.isSeries()) {
            interactiveView.visibility = View.GONE
        } else {
            interactiveView.visibility = View.VISIBLE
        }

        this.aweme = aweme
        this.isCurrent = isCurrent

        // Clears the state left by the previous item before any new text is measured.
        resetViewStatus()

        // A conversion failure is swallowed and the description is shown as it is.
        if (!aweme.isHashTag()) {
            try {
                aweme.convertChallengeToHashTag()
            } catch (e: Exception) {
                // do nothing
            }
        }

        // The toggle is hidden and reset to its expand label until preformOnPreDraw finds an
        // overflow.
        mDescToggleView.inVisible()
        mDescToggleView.text = context.getString(R.string.aoc_feed_content_desc_expand)

        // The same helper value is read again in preformOnPreDraw to detect overflow.
        this.mDescView.maxLines = DescCommonHelper.getMaxLines(aweme, context)
        this.mDescView.minLines = 0

        // Series items show text formatted from the current episode and the series description;
        // other items show desc, or empty text when it is null.
        if (aweme.isSeries()) {
            val seriesInfo = aweme.seriesInfo
            setDescSafely(context.getString(com.bytedance.awemeopen.biz.carplay.R.string.aoc_series_desc, seriesInfo?.stats?.currentEpisode, seriesInfo?.desc))
        }else{
            setDescSafely(aweme.desc ?: "")
        }

        configTextExtra(aweme, mDescView)

        configVideoDesc()

        /**
         * 恢复滚动
         */
        if (mDescView.scrollY != 0) {
            val scrollY = mDescView.scrollY
            mDescView.scrollTo(0, 0)
            printLog("should reset last scroll status, $scrollY")
        }

        // Undoes the fixed height, padding and scrolling that the expanded state may have left.
        mDescView.setCanScroll(false)
        val layoutParams = mDescView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mDescView.layoutParams = layoutParams
        mDescView.setPadding(mDescView.paddingLeft, mDescView.paddingTop, mDescView.paddingRight, 0)
        mDescContainer.setPadding(0, 0, 0, 0)

        // A fixed width gives the line measurements below a known width.
        mDescView.width = ScreenUtils.getScreenWidth(context)
        mDescView.tag = aweme.aid

        // A negative y left on the view is moved back to 0.
        if (mDescView.y < 0 ) {
            printLog("asyncConfigView: descView.y: ${mDescView.y}")
            mDescView.y = 0f
        }
    }

    /**
     * Raised by each measurement callback that runs; see configVideoDesc.
     */
    private var preDrawToken = 0

    private fun preformOnPreDraw() {
        // Needs bind to have set aweme first.
        val maxLines = DescCommonHelper.getMaxLines(aweme!!, context)
        val endTextWhenTruncated =
            DescCommonHelper.getEndTextWhenTruncated(context)
        val endTextLength = endTextWhenTruncated.length
        // The last line must end at or past this index before the emoji shortcut below is tried.
        val swallowedTailTextLength = endTextWhenTruncated.length + 1
        val rawText = mDescView.text
        // A line count of zero is treated as exactly maxLines, which counts as no overflow.
        val lineCount = if (mDescView.lineCount == 0) {
            maxLines
        } else {
            mDescView.lineCount
        }
        descOriginLineCount = lineCount
        // Taken before any cut, so it is the height of the full text.
        mDescView.layout?.let {
            descFullTextHeight = it.height + mDescView.paddingTop
        }
        printLog("onPreDraw, maxLines: $maxLines, descView.height=" + mDescView.height + ", descFullTextHeight=$descFullTextHeight" + ", lineCount is " + mDescView.lineCount + " content is " + mDescView.getText())
        // 超过最大行数时截断并显示展开按钮
        if (lineCount > maxLines) {
            finalMaxLines = maxLines
            // Holds the zero-based index of the last visible line, maxLines - 1.
            val curLastLineEndCharIndex = maxLines - 1

            // A failed width read counts as an empty line, so the whole width seems free.
            val lastLineWidth = try {
                mDescView.layout?.getLineWidth(curLastLineEndCharIndex) ?: 0f
            } catch (e: Exception) {
                0f
            }

            val rawSpannableString = mDescView.text
            val lastLineEnd = mDescView.layout?.getLineEnd(curLastLineEndCharIndex) ?: 0
            val lastLineStart = mDescView.layout?.getLineStart(curLastLineEndCharIndex) ?: 0
            val lengthOfLastLine = lastLineEnd - lastLineStart
            if (mDescView.layout != null) {
                printLog("onPreDraw endCharIndexOfLastLine: $lastLineEnd, lengthOfLastLine: $lengthOfLastLine, text.length: ${mDescView.text.length}")
            }
            // Without a layout the cut starts at half the text length.
            var endCharIndexOfLastLine =
                if (lastLineEnd == 0) {
                    rawSpannableString.length / 2
                } else lastLineEnd

            val remainedWidth = mDescView.width - lastLineWidth
            val expectWidthForTail = getExpectedTailWidth(mDescView)
            // When the tail already fits, the cut stays at the end of the last visible line.
            if (remainedWidth >= expectWidthForTail) {
                printLog("get eclipsedText, remainedWidth[$remainedWidth] >= expectWidthForTail[$expectWidthForTail]")
            } else run {
                // If the two characters where the tail text would begin contain an emoji, the cut
                // is placed exactly endTextLength characters back and no width is measured.
                if (endCharIndexOfLastLine >= swallowedTailTextLength) {
                    val end = endCharIndexOfLastLine - endTextLength
                    if (end + 2 <= rawSpannableString.length && HashTagUtil.containEmoji(
                            rawSpannableString.subSequence(
                                end,
                                end + 2
                            ).toString()
                        )
                    ) {
                        printLog("onPreDraw get eclipsedText, endTextLength: $endTextLength, end: $end")
                        endCharIndexOfLastLine = max(0, end)
                        return@run
                    }
                }
                // Width still missing. Example: 98 px needed with 40.5 px left gives 98 - 40 = 58.
                val expectedRemainedWidth = expectWidthForTail - remainedWidth.toInt()
                val truncatedLength = getTruncateTextLength(
                    mDescView,
                    rawSpannableString,
                    endCharIndexOfLastLine,
                    lengthOfLastLine,
                    expectedRemainedWidth
                )
                val end = endCharIndexOfLastLine - truncatedLength
                printLog("onPreDraw get eclipsedText, truncatedLength: $truncatedLength, end: $end")
                // Clamped so a long trim never gives a negative index.
                endCharIndexOfLastLine = max(0, end)
            }

            // 把省略掉的内容第一次裁剪
            val eclipsedText = rawSpannableString.substringSafely(0, endCharIndexOfLastLine).removeSuffix("\n")
            setDescSafely(eclipsedText)
            printLog("onPreDraw eclipsedText: $eclipsedText")

            // 保存原始完整的文本
            descFullText = SpannableStringBuilder(SpannableString.valueOf(rawText))
            // 截断后的文本
            val spannableStringBuilder =
                truncatePreciseText(
                    mDescView,
                    maxLines,
                    rawSpannableString,
                    expectWidthForTail,
                    endCharIndexOfLastLine,
                    remainedWidth,
                    eclipsedText
                ).append("...")

            printLog("onPreDraw eclipsedText finally: $spannableStringBuilder")
            setDescSafely(spannableStringBuilder)

            handleToggleFullDesc(spannableStringBuilder, descFullText!!, false)
            descTruncatedText = spannableStringBuilder

            // Posted so the height is read after the truncated text has been laid out.
            mDescView.post {
                descTruncatedTextHeight = mDescView.height
            }
        } else if (!mHasShowFullDescToggle) {
            mDescToggleView.gone()
            descFullText = SpannableStringBuilder(SpannableString.valueOf(rawText))
        }
    }

    private var descOriginLineCount = 0
    private var descCollapseLineCount = 0


    private var leftAreaHeightPercent = 0f
    private var descAreaHeightInLeftPercent = 0f
    private var descAreaHeightInScreenPercent = 0f
    /**
     * Counts how many characters before the cut must go to free moreWidth. Starting at 3, it adds
     * one character at a time until the measured width of that tail reaches moreWidth or the count
     * reaches the last line's length. Example: at 10 px per character, 58 px gives 6. It returns
     * at least 3, even after an exception.
     */
    private fun getTruncateTextLength(
        view: TextView,
        fullText: CharSequence,
        endCharIndexOfLastLine: Int,
        lengthOfLastLine: Int,
        moreWidth: Int
    ): Int {
        var i = 3
        var lastSubText = ""
        printLog("getTruncateTextLength, fullText:[$fullText], moreWidth:[$moreWidth], lastLineLength:[$lengthOfLastLine], endCharIndexOfLastLine:[$endCharIndexOfLastLine]")
        // 需要截掉的文字进行测量
        try {
            var lastTextWidth: Float
            lastSubText =
                fullText.substringSafely(endCharIndexOfLastLine - i, endCharIndexOfLastLine)
                    .toString()
            lastTextWidth = view.paint.measureText(lastSubText)
            while (i < lengthOfLastLine) {
                printLog("getTruncateTextLength loop, truncatedTextWidth: $lastTextWidth")
                if (lastTextWidth >= moreWidth) {
                    break
                }
                i += 1
                lastSubText =
                    fullText.substringSafely(endCharIndexOfLastLine - i, endCharIndexOfLastLine)
                        .toString()
                lastTextWidth = view.paint.measureText(lastSubText)
            }
        } catch (e: Exception) {
            printLog(e.toString())
        }

        printLog("getTruncateTextLength: truncatedText:[$lastSubText], truncateTextLength:$i")
        return i
    }

    /**
     * If setting the text throws, the error is logged and the view keeps its previous text.
     */
    private fun setDescSafely(text: CharSequence) {
        try {
            mDescView.text = text
            printLog("setDescSafely, directly")
        } catch (e: Exception) {
            AoLogger.e(TAG, e)
        }
    }

    /**
     * 显示展开/收起按钮
     */
    private fun handleToggleFullDesc(
        truncatedText: SpannableStringBuilder,
        fullText: SpannableStringBuilder,
        shouldToggleSmoothly: Boolean = false
    ) {
        // Marks the toggle as shown, so that a later fitting measurement will not hide it, then
        // makes it visible and relayouts the container.
        mHasShowFullDescToggle = true
        mDescToggleView.visible()
        mRootContainer.requestLayout()
    }

    /**
     * Every per-item field returns to its default, and the toggle tag is cleared so the next click
     * expands.
     */
    private fun resetViewStatus() {
        setDescSafely("")
        descComputedExpandedHeight = 0
        mHasShowFullDescToggle = false
        finalMaxLines = 4
        enableScroll = false
        descFullText = null
        descFullTextHeight = 0
        descTruncatedText = null
        descTruncatedTextHeight = 0
        descExpanded = false
        expectWidthForTail = 0
        mDescToggleView.setTag(tagOfDescExpand, null)

        descLineReduced = false
        descOriginLineCount = 0
        descCollapseLineCount = 0
        leftAreaHeightPercent = 0f
        descAreaHeightInLeftPercent = 0f
        descAreaHeightInScreenPercent = 0f
    }

    private var expectWidthForTail = 0
    /**
     * Switches between expanded and collapsed text, then animates the height from one stored value
     * to the other. The bottom padding is animated only when the expanded text would cover the
     * toggle or scrolls.
     */
    private fun onToggleClick(
        fullText: SpannableStringBuilder,
        isExpand: Boolean, isByTapBtn: Boolean = true
    ) {
        // Clicks while the toggle is not visible are ignored.
        if (mDescToggleView.visibility != View.VISIBLE) {
            return
        }

        if (isExpand) {
            if (!descExpanded) {
                descExpanded = true
            }
        }

        // The stored state is what the next click reads to choose its direction.
        mDescToggleView.setTag(tagOfDescExpand, isExpand)

        // Captured so that delayed text swaps can check the view still shows the same item.
        val boundAweme = aweme
        // On a tap to collapse, the truncated text is set after 250 ms and again when the
        // animation ends, so the longer text stays while the height shrinks.
        if (!isExpand && isByTapBtn) {
            mDescView.postDelayed({
                if (aweme === boundAweme) {
                    setDescSafely(fullText)
                }
            }, 250)
        } else {
            setDescSafely(fullText)
        }

        mDescView.scrollTo(0, 0)

        updateDescMovementMethod(isExpand)

        // The expanded height comes from the cache; the collapsed height is the truncated height
        // measured after layout.
        val finalHeight: Int = if (isExpand) {
            if (descComputedExpandedHeight == 0) {
                descComputedExpandedHeight = computeDescExpandedHeight()
            }
            descComputedExpandedHeight
        } else {
            descTruncatedTextHeight
        }

        enableScroll = false

        var paddingBottom = 0
        var paddingBottomAnimationBlock: (() -> Unit)? = null

        val msg = if (isExpand) {
            // A height below the full text height means the text was capped and must scroll.
            enableScroll = finalHeight != descFullTextHeight
            descExpandTextHeight = finalHeight
            printLog("onToggleClick -> expand, descComputedExpandedHeight[$descComputedExpandedHeight], descFullTextHeight[$descFullTextHeight], descExpandTextHeight[$descExpandTextHeight], descTruncatedTextHeight[$descTruncatedTextHeight], descFinalHeight[$finalHeight]")

            val descViewLineCount = mDescView.lineCount
            // 最后一行的剩余宽度
            val remainedWidth =
                mDescView.width - (mDescView.layout?.getLineWidth(descViewLineCount - 1) ?: 0f)
            // 若没有开启滚动, 判断最后一行是否已经占满, 占满需要下移
            if (!enableScroll) {
                enableScrollAndFadeLastLine(false)
                // When the toggle plus the gap does not fit beside the last line, the container
                // gets bottom padding of toggle height plus dp4 so the text sits above it.
                if (remainedWidth < mDescToggleView.width + dp4) {
                    paddingBottom = mDescToggleView.height + dp4
                    paddingBottomAnimationBlock = {
                        mDescContainer.setPadding(0, 0, 0, paddingBottom)
                    }
                    printLog("onToggleClick, prohibit scroll, should paddingBottom $paddingBottom")
                }
                "onToggleClick, prohibit scroll"
            } else {
                enableScrollAndFadeLastLine(true)
                // Scrolling text always reserves room for the toggle below it.
                paddingBottom = mDescToggleView.height + dp4
                paddingBottomAnimationBlock = {
                    mDescContainer.setPadding(0, 0, 0, paddingBottom)
                }
                "onToggleClick, enable scroll, padding: $paddingBottom"
            }
        } else {
            // Collapsing removes scrolling and padding at once.
            enableScrollAndFadeLastLine(false)
            mDescContainer.setPadding(0, 0, 0, 0)

            "onToggleClick -> collapsed, descTruncatedTextHeight[$descTruncatedTextHeight]"
        }

        printLog(msg)

        // Blocks taps on the toggle and text while the animation runs, restores them at the end
        // and then removes itself. On collapse it also sets the final text for the same item.
        val reset = object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                mDescToggleView.setClickable(false)
                mDescView.setClickable(false)
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!isExpand && aweme === boundAweme) {
                    setDescSafely(fullText)
                }
                mDescToggleView.isClickable = true
                mDescView.isClickable = true
                animation.removeListener(this)
            }
        }
        if (isExpand) {
            val animators = mutableListOf<Animator>()

            // Grows the view from the truncated height to the final height over 300 ms.
            animators.add(
                FeedLongDescAnimator.heightAnimate(
                    mDescView,
                    descTruncatedTextHeight,
                    finalHeight,
                    300, reset
                )
            )

            // The toggle is hidden with alpha, relabeled to fold and shown again after 300 ms, the
            // length of the animation.
            mDescToggleView.alpha = 0f
            mDescToggleView.setText(R.string.aoc_feed_content_desc_fold)

            // The padding is animated only when a non-zero padding was chosen above.
            if (paddingBottom != 0 && paddingBottomAnimationBlock != null) {
                animators.add(
                    FeedLongDescAnimator.paddingBottomAnimate(
                        mDescContainer,
                        0,
                        paddingBottom,
                        300,
                        null
                    )
                )
            }

            FeedLongDescAnimator.playTogether(animators)

            mDescToggleView.postDelayed({
                mDescToggleView.alpha = 1f
            }, 300)
        } else {
            val animators = mutableListOf<Animator>()
            // Shrinks the view from the last expanded height back to the truncated height.
            animators.add(
                FeedLongDescAnimator.heightAnimate(
                    mDescView,
                    descExpandTextHeight,
                    descTruncatedTextHeight,
                    300,
                    reset
                )
            )
            mDescToggleView.alpha = 0f
            mDescToggleView.setText(R.string.aoc_feed_content_desc_expand)

            val bottomPadding: Int = mDescContainer.paddingBottom
            if (bottomPadding != 0) {
                animators.add(
                    FeedLongDescAnimator.paddingBottomAnimate(
                        mDescContainer,
                        bottomPadding,
                        0,
                        50,
                        null
                    )
                )
            }

            FeedLongDescAnimator.playTogether(animators)

            mDescToggleView.postDelayed({
                mDescToggleView.alpha = 1f
            }, 300)
        }
    }

    private var descLineReduced = false

    /**
     * Writes at debug level only when openLog is true.
     */
    private fun printLog(msg: String) {
        if (openLog) {
            LogLancet.printLog(Level.D, TAG, msg)
        }
    }
}
