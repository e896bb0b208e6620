/*
 * Binds one Comment into a RecyclerView row: avatar and nickname, an optional label tag, folding
 * mention-aware text, a relative time, and at most one attached picture or animated emoji. bind is
 * the entry point: it stores the comment, resets both load-failure flags, then runs the update
 * methods in a fixed order. The picture and emoji views are inflated lazily from ViewStubs and
 * kept for reuse, and a picture on the row hides the emoji. Text is laid out only after the
 * content view is measured, and folding and expanding swap the onSpanClick handler kept on the
 * comment's commentViewHolderParam, so each tap on the span toggles the state.
 */
package com.bytedance.awemeopen.biz.carplay.comment.view.holder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carbase.desc.FeedLongDescAnimator
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.emoji.EmojiViewHelper
import com.bytedance.awemeopen.biz.carplay.base.kts.gone
import com.bytedance.awemeopen.biz.carplay.base.kts.visible
import com.bytedance.awemeopen.biz.carplay.base.kts.waitForMeasured
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.base.utils.TimeUtils
import com.bytedance.awemeopen.biz.carplay.base.view.textview.MentionTextView
import com.bytedance.awemeopen.biz.carplay.comment.CommentListViewCallback
import com.bytedance.awemeopen.biz.carplay.comment.util.CommentFoldAnimationUtil
import com.bytedance.awemeopen.biz.carplay.comment.util.getFULL_ELLIPSIZE
import com.bytedance.awemeopen.biz.carplay.comment.util.getSPAN_SIZE
import com.bytedance.awemeopen.biz.carplay.comment.util.TextMeasurementUtil
import com.bytedance.awemeopen.biz.carplay.comment.util.getDisplayText
import com.bytedance.awemeopen.biz.carplay.comment.util.getDisplayTextExtra
import com.bytedance.awemeopen.biz.carplay.comment.util.hasTextExtra
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.bizmodels.comment.Comment
import com.bytedance.awemeopen.bizmodels.emoji.Emoji
import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel
import com.bytedance.awemeopen.bizmodels.profile.User
import com.bytedance.awemeopen.infra.base.image.AoBitmapLoadCallback
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions

/**
 * Subclasses supply an itemView whose layout contains every id looked up in init, and callback
 * decides through isCardPage whether the picture and emoji react to clicks.
 */
abstract class BaseCommentViewHolder(
    itemView: View,
    val callback: CommentListViewCallback
) : RecyclerView.ViewHolder(itemView) {
    private var context: Context = itemView.context
    /**
     * Set only by bind; every update method reads it, so calling any of them before the first bind
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mComment: Comment

    var mAvatarView: AocCompatImageView
    var mTitleView: TextView
    var mStyleView: TextView
    var mContentView: MentionTextView
    var mTimeView: TextView

    /**
     * Shared container for both stub-inflated views; bind shows it only when one of them is
     * visible.
     */
    var mViewStubs: View

    /**
     * Stays null until a bound comment first has a picture; a ViewStub can be inflated only once,
     * so the inflated view is kept and reused on later binds.
     */
    var mImageView: AocCompatImageView? = null
    /**
     * When true, a tap on the picture reloads it instead of passing its URLs to
     * callback.onClickImage.
     */
    var mIsImageFailed: Boolean = false
    /**
     * Created on the first load and reused for all later loads into the same view.
     */
    var mImageCallback: AoBitmapLoadCallback? = null
    var mImageViewStub: ViewStub

    var mGifEmojiView: AocCompatImageView? = null
    var mIsGifEmojiFailed: Boolean = false
    var mGifEmojiCallback: AoBitmapLoadCallback? = null
    var mGifEmojiViewStub: ViewStub

    /**
     * Fixed height for both the picture and the emoji, 100 times the dimen_standard_1 size; widths
     * are scaled from it.
     */
    val mGifEmojiViewHeight =
            context.resources.getDimensionPixelSize(R.dimen.dimen_standard_1) * 100
    /**
     * Upper bound on the scaled width, 180 times the same unit.
     */
    val mMaximumGifEmojiViewWidth =
            context.resources.getDimensionPixelSize(R.dimen.dimen_standard_1) * 180

    init {
        mAvatarView = itemView.findViewById(R.id.avatar)
        mTitleView = itemView.findViewById(R.id.title)
        mStyleView = itemView.findViewById(R.id.style)
        mContentView = itemView.findViewById(R.id.content)
        mTimeView = itemView.findViewById(R.id.time)

        mViewStubs = itemView.findViewById(R.id.view_stubs)

        mImageViewStub = itemView.findViewById(R.id.image_view_stub)

        mGifEmojiViewStub = itemView.findViewById(R.id.gif_emoji_view_stub)

        // breakStrategy exists only from API 23, so older devices keep their default line
        // breaking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mContentView.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
        }
    }

    /**
     * Expands folded text with an animation: it marks the comment unfolded, points the span at
     * foldComment, re-renders the text, then builds a StaticLayout of the full text at the current
     * width and animates the height from the old value to that layout's height. If no layout is
     * built, the text still changes but without animation.
     */
    private fun extendComment() {
        val contentView = mContentView
        // Read before updateTextContent runs, because the re-render resets the height to
        // WRAP_CONTENT.
        val oldHeight = contentView.height

        mComment.commentViewHolderParam?.let {
            it.isFolded = false
            it.onSpanClick = {
                foldComment()
            }
        }
        updateTextContent(itemView.context)

        val text = mComment.getDisplayText(false)
        val getLayout: StaticLayout? = TextMeasurementUtil.buildCommentLayout(
                mComment,
                contentView,
                text,
                contentView.width,
                getSPAN_SIZE()
        )

        getLayout?.let {
            val targetHeight = it.height
            FeedLongDescAnimator.playTogether(
                    listOf(
                            CommentFoldAnimationUtil.heightAnimate(
                                    contentView,
                                    oldHeight,
                                    targetHeight,
                                    listener = object : AnimatorListenerAdapter() {
                                        // Clicks are disabled while the height animates so a
                                        // second tap cannot start another fold or expand midway.
                                        override fun onAnimationStart(animation: Animator) {
                                            contentView.isClickable = false
                                        }

                                        override fun onAnimationEnd(animation: Animator) {
                                            contentView.isClickable = true
                                            // Removed so the listener does not fire again if the
                                            // same animator is reused.
                                            animation.removeListener(this)
                                        }
                                    }
                            )
                    )
            )
        }
    }

    /**
     * Folding has no animation; it flips the state, points the span at extendComment and
     * re-renders.
     */
    private fun foldComment() {
        mComment.commentViewHolderParam?.let {
            it.isFolded = true
            it.onSpanClick = {
                extendComment()
            }
        }
        updateTextContent(itemView.context)
    }

    /**
     * Loads the animated emoji with autoplay off. A null model or an empty URL list goes straight
     * to onFail, which shows the replay icon and marks the emoji failed, so the next tap retries.
     */
    private fun loadGifImage(imageModel: UrlModel?) {
        if (mGifEmojiCallback == null) {
            mGifEmojiCallback = object : AoBitmapLoadCallback {
                override fun onSuccess() {
                    mIsGifEmojiFailed = false
                }

                override fun onFail(exception: Exception?) {
                    mGifEmojiView?.setImageResource(R.drawable.aoc_ic_replay)
                    mIsGifEmojiFailed = true
                }
            }
        }
        if (imageModel == null || imageModel.urlList.isNullOrEmpty()) {
            mGifEmojiCallback?.onFail(null)
            return
        }
        val loadOptions = AoLoadImageOptions(imageModel.urlList)
        loadOptions.autoPlayAnimations(false)
        loadOptions.bitmapLoadCallback(mGifEmojiCallback)
        loadOptions.scaleType(ImageView.ScaleType.FIT_CENTER)
        mGifEmojiView?.loadImage(loadOptions)
    }

    /**
     * Same flow as loadGifImage for the attached picture, except that the model is never null
     * here.
     */
    private fun loadImage(imageModel: UrlModel) {
        if (mImageCallback == null) {
            mImageCallback = object : AoBitmapLoadCallback {
                override fun onSuccess() {
                    mIsImageFailed = false
                }

                override fun onFail(exception: Exception?) {
                    mImageView?.setImageResource(R.drawable.aoc_ic_replay)
                    mIsImageFailed = true
                }
            }
        }

        if (imageModel.urlList.isNullOrEmpty()) {
            mImageCallback?.onFail(null)
            return
        }
        val loadOptions = AoLoadImageOptions(imageModel.urlList)
        loadOptions.autoPlayAnimations(false)
        loadOptions.bitmapLoadCallback(mImageCallback)
        loadOptions.scaleType(ImageView.ScaleType.FIT_CENTER)
        mImageView?.loadImage(loadOptions)
    }

    /**
     * Uses the bundled avatar drawable when the user has no thumbnail URLs; the same drawable is
     * the placeholder, and the result is center-cropped and rounded. A null user leaves the
     * nickname empty.
     */
    private fun updateAvatar(user: User?) {
        val avatarThumb = user?.avatarThumb
        mAvatarView.let {
            val loadOptions = if (avatarThumb?.urlList.isNullOrEmpty()) {
                AoLoadImageOptions(R.drawable.aoc_ic_avatar)
            } else {
                AoLoadImageOptions(avatarThumb?.urlList)
            }
            loadOptions.placeHolder(R.drawable.aoc_ic_avatar)
            loadOptions.into(it)
            loadOptions.centerCrop()
            loadOptions.round(true)
            it.loadImage(loadOptions)
        }
        mTitleView.text = user?.nickname ?: ""
    }

    /**
     * Shows the animated emoji at the fixed height with an aspect-preserving width. Size comes
     * from the emoji itself, or from its URL model when either emoji dimension is 0; with no
     * usable size the view is square.
     */
    private fun updateGifEmoji() {
        val emoji: Emoji? = mComment.emoji
        val emojiImageModel: UrlModel? = emoji?.animateUrl
        if (emojiImageModel == null || emojiImageModel.urlList.isNullOrEmpty()) {
            mGifEmojiView?.visibility = View.GONE
        } else {
            val emojiImageModel: UrlModel? = mComment.emoji?.animateUrl
            var width = mComment.emoji?.width ?: 0
            var height = mComment.emoji?.height ?: 0

            if (mGifEmojiView == null) {
                mGifEmojiView = mGifEmojiViewStub.inflate() as AocCompatImageView
            }
            // On card pages no click listener is set, so taps neither retry nor open the emoji.
            if (!callback.isCardPage()) {
                mGifEmojiView?.setOnClickListener(NoDoubleClickListener {
                    if (mIsGifEmojiFailed) {
                        loadGifImage(emojiImageModel)
                    } else {
                        callback.onClickImage(context, emojiImageModel?.urlList)
                    }
                })
            }

            mGifEmojiView?.let {
                it.visibility = View.VISIBLE

                if (width == 0 || height == 0) {
                    width = emojiImageModel?.width ?: 0
                    height = emojiImageModel?.height ?: 0
                }

                var targetWidth = mGifEmojiViewHeight
                if (width > 0 && height > 0) {
                    // Integer math: a 300 by 200 emoji gives 300 * H / 200 = 1.5H, while 400 by
                    // 100 gives 4H, which is capped to the maximum width.
                    targetWidth = width * mGifEmojiViewHeight / height
                    if (targetWidth > mMaximumGifEmojiViewWidth) {
                        targetWidth = mMaximumGifEmojiViewWidth
                    }
                }

                val gifLayoutParams = it.layoutParams
                gifLayoutParams.width = targetWidth
                it.layoutParams = gifLayoutParams

                loadGifImage(emojiImageModel)
            }
        }
    }

    /**
     * Uses only the first image of the comment, preferring originUrl over cropUrl, and sizes it
     * like the emoji but only from that model's own width and height.
     */
    private fun updateImage() {
        val imageList = mComment.imageList
        val presentImage = imageList?.firstOrNull()
        val imageModel = presentImage?.originUrl ?: presentImage?.cropUrl

        val imageView = mImageView
        // With no image the view is hidden only if it was already inflated; otherwise the stub
        // stays uninflated.
        if (imageModel == null) {
            imageView?.visibility = View.GONE
        } else {
            if (imageView == null) {
                mImageView = mImageViewStub.inflate() as AocCompatImageView
            }
            if (!callback.isCardPage()) {
                mImageView?.setOnClickListener(NoDoubleClickListener {
                    if (mIsImageFailed) {
                        loadImage(imageModel)
                    } else {
                        callback.onClickImage(context, imageModel.urlList)
                    }
                })
            }

            mImageView?.let {
                it.visibility = View.VISIBLE

                val width = imageModel.width
                val height = imageModel.height

                var targetWidth = mGifEmojiViewHeight
                if (width > 0 && height > 0) {
                    targetWidth = width * mGifEmojiViewHeight / height
                    if (targetWidth > mMaximumGifEmojiViewWidth) {
                        targetWidth = mMaximumGifEmojiViewWidth
                    }
                }

                val gifLayoutParams = it.layoutParams
                gifLayoutParams.width = targetWidth
                it.layoutParams = gifLayoutParams

                loadImage(imageModel)
            }
        }
    }

    /**
     * The tag is shown only when labelText is non-empty; a non-empty relationLabel then replaces
     * that text but keeps the same visibility rule.
     */
    private fun updateStyle(comment: Comment) {
        if (TextUtils.isEmpty(comment.labelText)) {
            mStyleView.visibility = View.GONE
        } else {
            mStyleView.visibility = View.VISIBLE
            // 关注文案需要优先
            if (TextUtils.isEmpty(comment.user?.relationLabel)) {
                mStyleView.text = comment.labelText
            } else {
                mStyleView.text = comment.user?.relationLabel ?: ""
            }
            // labelType 1 gets the dark-text author style; every other value gets white text on
            // the follow style.
            if (comment.labelType == 1) {
                mStyleView.setTextColor(context.resources.getColor(R.color.color_text_4))
                mStyleView.setBackgroundResource(R.drawable.aoc_comment_tag_style_author)
            } else {
                mStyleView.setTextColor(context.resources.getColor(R.color.aoc_white))
                mStyleView.setBackgroundResource(R.drawable.aoc_comment_tag_style_follow_new)
            }
        }
    }

    /**
     * Makes the view visible first so it can be measured, then defers the real work, because the
     * folding check needs the view's actual width.
     */
    private fun updateTextContent(context: Context) {
        mContentView.visible()
        mContentView.waitForMeasured {
            updateTextContent(context, false)
        }
    }

    /**
     * Measures the pixel width of the full ellipsis marker and passes it, with the view width, to
     * checkLongCommentFolding, then shows getDisplayText(false). Empty text clears and hides the
     * view. LinkMovementMethod lets clickable spans in the text receive taps.
     */
    private fun updateTextContent(context: Context, isNeedRemoveLine: Boolean) {
        val view = mContentView
        val paint = view.paint
        // Without a paint the ellipsis width falls back to 0.
        val desiredWidth = if (paint != null) {
            Layout.getDesiredWidth(getFULL_ELLIPSIZE(), paint)
        } else 0F

        TextMeasurementUtil.checkLongCommentFolding(
                context,
                mComment,
                mComment.text,
                view,
                view.width,
                desiredWidth,
                getSPAN_SIZE()
        )

        val text = mComment.getDisplayText(false)
        view.movementMethod = LinkMovementMethod.getInstance()
        if (text.isNullOrEmpty()) {
            view.text = ""
            view.gone()
        } else {
            view.text = text
            // 需要复原高度
            view.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
            view.visible()

            EmojiViewHelper.checkEmoji(view)
        }
        // isFolded is a nullable flag: true routes span taps to extendComment, false to
        // foldComment, and null removes the handler. The extras are then built without time or
        // tags and handed to the content view.
        if (mComment.hasTextExtra()) {
            mContentView.setSpanColor(ContextCompat.getColor(itemView.context, R.color.aoc_white))
            mComment.commentViewHolderParam?.let {
                when (it.isFolded) {
                    true -> it.onSpanClick = {
                        extendComment()
                    }
                    false -> it.onSpanClick = {
                        foldComment()
                    }
                    else -> it.onSpanClick = null
                }
            }
            val textExtraList = mComment.getDisplayTextExtra(
                    context = mContentView.context,
                    withTime = false,
                    withTags = false
            )
            mContentView.setTextExtraList(textExtraList, null)
        }
    }

    /**
     * createTime is in seconds; multiplying by the Long 1000L gives milliseconds as a Long, for
     * example 1,000 s becomes 1,000,000 ms.
     */
    private fun updateTime(comment: Comment) {
        mTimeView.visibility = View.VISIBLE
        mTimeView.text = TimeUtils.formatCreateTimeDesc(
                this@BaseCommentViewHolder.itemView.context,
                comment.createTime * 1000L
        )
    }

    /**
     * Failure flags are cleared first so a retry state left by the previous comment does not carry
     * into this one.
     */
    open fun bind(comment: Comment) {
        mComment = comment
        // 状态初始化
        mIsImageFailed = false
        mIsGifEmojiFailed = false
        // 绑定数据
        updateAvatar(comment.user)
        updateStyle(comment)
        updateTextContent(context)
        updateTime(comment)
        // 评论图
        updateImage()
        // 表情包
        if (mImageView?.visibility == View.VISIBLE) {
            mGifEmojiView?.visibility = View.GONE
        } else {
            updateGifEmoji()
        }
        // 判断viewStubs是否需要展示
        if (mImageView?.visibility == View.VISIBLE || mGifEmojiView?.visibility == View.VISIBLE) {
            mViewStubs.visibility = View.VISIBLE
        } else {
            mViewStubs.visibility = View.GONE
        }
    }
}
