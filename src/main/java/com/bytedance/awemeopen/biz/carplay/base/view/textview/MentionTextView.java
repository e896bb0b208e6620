/*
 * Builds a SpannableString over a TextView's text from a list of TextExtraStruct entries, each
 * giving a start, an end and a type, and shows it in the view. The instance setTextExtraList wraps
 * this view's settings in an anonymous CustomSpanBuilder and hands it to the static
 * setTextExtraListStatic. That method clamps each range, chooses spans by type and returns the
 * result. setTextExtraList4Optimize runs the same routine with TextPreMeasureBuilder, which needs
 * no view instance. Click spans read the view's listeners, override color and underline flag at
 * draw and click time. A Handler driven by press state turns a long press into a long-click
 * callback that suppresses the click that follows.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.awemeopen.biz.carplay.R;
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickUtils;
import com.bytedance.awemeopen.biz.carplay.comment.view.widget.ClickSpanWorkaroundTextView;
import com.bytedance.awemeopen.bizmodels.feed.video.TextExtraStruct;

import java.util.List;

/**
 * Span colors, style and size are read from this view's fields each time setTextExtraList builds
 * its spans, so setters take effect only on the next call.
 */
public class MentionTextView extends ClickSpanWorkaroundTextView {
    /**
     * Alpha multiplier that ClickMentionSpanForCustomColor applies to its color while pressed.
     */
    private static final float FACTOR = 0.75f;
    public static final int TEXT_EXTRA_STRUCT_TYPE_AD = 5;
    private OnSpanClickListener mOnSpanClickListener;
    private boolean mShowUnderline;
    /**
     * Override color set through setSpanColor; 0 means no override, and ClickMentionSpan then
     * falls back to its own color or the link color.
     */
    private int mOutSetSpanColor;

    /**
     * When false, canScrollVertically and canScrollHorizontally both report false whatever the
     * content.
     */
    private boolean canScroll;
    /**
     * style of Span, e.g.:Typeface.BOLD, Typeface.NORMAL
     */
    private int mSpanStyle;
    /**
     * size of Span
     */
    private float mSpanSize;
    /**
     * color of Span
     */
    private int mSpanColor;
    /**
     * Last span text applied by setTextExtraList; the three-argument setTextExtraList adds spans
     * to it and is a no-op while it is null.
     */
    protected SpannableString spannableString;

    private OnSpanLongClickListener mOnSpanLongClickListener;
    /**
     * Created lazily on the first press of a span that has a long-click listener, and shared by
     * every ClickMentionSpan of this view.
     */
    private Handler mHandler;
    private OnPressedListener mOnPressedListener;
    /**
     * Set by the delayed long-press task and cleared on each new press; while true,
     * ClickMentionSpan.onClick ignores the click.
     */
    private boolean mIsInterceptByLongClick;

    private boolean mIsHashTagEnhance = true;
    // 话题是否可以被点开
    private boolean mIsHashTagClickable = true;
    private OnSpanShowListener mOnSpanShowListener;
    // 测量过就不需要重复布局计算了。
    private int preMeasuredWidth = 0;
    /**
     * Only used when both this and preMeasuredWidth are above 0.
     */
    private int preMeasuredHeight = 0;

    public boolean isShowUnderline() {
        return mShowUnderline;
    }

    public void setShowUnderline(boolean mShowUnderline) {
        this.mShowUnderline = mShowUnderline;
    }

    public int getSpanStyle() {
        return mSpanStyle;
    }

    public void setSpanStyle(int mSpanStyle) {
        this.mSpanStyle = mSpanStyle;
    }

    public float getSpanSize() {
        return mSpanSize;
    }

    public void setSpanSize(float mSpanSize) {
        this.mSpanSize = mSpanSize;
    }

    public int getSpanColor() {
        return mSpanColor;
    }

    /**
     * Stores the override in mOutSetSpanColor rather than mSpanColor, so getSpanColor keeps
     * returning the base color captured in init.
     */
    public void setSpanColor(int color) {
        mOutSetSpanColor = color;
    }

    /**
     * Scales only the alpha channel and rounds it. For example, alpha 255 with factor 0.75 gives
     * round(191.25) = 191, while red, green and blue stay unchanged.
     */
    public int adjustAlpha(int color, float factor) {
        final int alpha = Math.round(Color.alpha(color) * factor);
        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Replaces every filter already set on the view with a single length limit of size characters.
     */
    public void setMaxSize(int size) {
        InputFilter filter = new InputFilter.LengthFilter(size);
        setFilters(new InputFilter[]{filter});
    }

    public interface OnSpanClickListener {
        void onClick(View widget, TextExtraStruct struct);
    }

    /**
     * Gives setTextExtraListStatic its colors, spans and flags. Implementations may return null
     * spans, and the caller then skips that span.
     */
    private interface CustomSpanBuilder {
        AbsoluteSizeSpan buildAbsoluteSizeSpan();

        StyleSpan buildStyleSpan();

        StyleSpan buildBoldSpan();

        int atOrHashTagColor();

        int replyColor();

        int forwardColor();

        int currentTextColor();

        ClickMentionSpan buildClickMentionSpan(TextExtraStruct struct, int color);

        ClickMentionSpan buildClickMentionSpan4OnPressedListener(TextExtraStruct struct, int color, OnPressedListener mOnPressedListener);

        ClickMentionSpanForCustomColor buildCustomColorSpan(TextExtraStruct struct, int color);

        boolean isHashTagClickable();

        boolean isHashTagEnhance();

        OnSpanShowListener getOnSpanShowListener();
    }

    /**
     * Pressed state is kept per span. setPressed invalidates the view, so updateDrawState runs
     * again and can draw the pressed look.
     */
    public abstract class CustomClickableSpan extends ClickableSpan {
        private boolean pressed = false;

        public boolean isPressed() {
            return pressed;
        }

        public void setPressed(boolean pressed) {
            this.pressed = pressed;
            invalidate();
        }

    }

    /**
     * Supplies only style, bold and size spans. Every color is 0 and every click span and the show
     * listener are null. The result therefore carries the spans that change text metrics and no
     * click behavior.
     */
    public static class TextPreMeasureBuilder implements CustomSpanBuilder {
        private final int spanStyle;
        private final int spanSize;
        private final boolean isHashTagEnhance;
        private final boolean isHashTagClickable;

        public TextPreMeasureBuilder(int spanStyle, int spanSize, boolean isHashTagEnhance, boolean isHashTagClickable) {
            this.spanStyle = spanStyle;
            this.spanSize = spanSize;
            this.isHashTagEnhance = isHashTagEnhance;
            this.isHashTagClickable = isHashTagClickable;
        }

        @Override
        public AbsoluteSizeSpan buildAbsoluteSizeSpan() {
            return new AbsoluteSizeSpan(spanSize);
        }

        @Override
        public StyleSpan buildStyleSpan() {
            return new StyleSpan(spanStyle);
        }

        @Override
        public StyleSpan buildBoldSpan() {
            return new StyleSpan(Typeface.BOLD);
        }

        @Override
        public int atOrHashTagColor() {
            return 0;
        }

        @Override
        public int replyColor() {
            return 0;
        }

        @Override
        public int forwardColor() {
            return 0;
        }

        @Override
        public int currentTextColor() {
            return 0;
        }

        @Override
        public ClickMentionSpan buildClickMentionSpan(TextExtraStruct struct, int color) {
            return null;
        }

        @Override
        public ClickMentionSpan buildClickMentionSpan4OnPressedListener(TextExtraStruct struct, int color, OnPressedListener mOnPressedListener) {
            return null;
        }

        @Override
        public ClickMentionSpanForCustomColor buildCustomColorSpan(TextExtraStruct struct, int color) {
            return null;
        }

        @Override
        public boolean isHashTagClickable() {
            return isHashTagClickable;
        }

        @Override
        public boolean isHashTagEnhance() {
            return isHashTagEnhance;
        }

        @Override
        public OnSpanShowListener getOnSpanShowListener() {
            return null;
        }
    }

    /**
     * Returning true from filter drops that struct before any span is built for it.
     */
    public interface ITextExtraStructFilter {
        boolean filter(TextExtraStruct struct);
    }

    private class ClickMentionSpan extends CustomClickableSpan {
        private OnSpanClickListener mOnSpanClickListener;
        private TextExtraStruct mStruct;
        private int spanColor;
        private MentionTextView.OnPressedListener mOnPressedListener;

        /**
         * Paint color is chosen in this order: the view-wide override if nonzero, then spanColor
         * if nonzero, otherwise the paint's link color.
         */
        ClickMentionSpan(OnSpanClickListener onClickListener, OnSpanLongClickListener mOnSpanLongClickListener, TextExtraStruct struct, int spanColor,
                         MentionTextView.OnPressedListener onPressedListener) {
            mOnSpanClickListener = onClickListener;
            MentionTextView.this.mOnSpanLongClickListener = mOnSpanLongClickListener;
            mStruct = struct;
            this.spanColor = spanColor;
            if (mOutSetSpanColor != 0) {
                getPaint().setColor(mOutSetSpanColor);
            } else {
                getPaint().setColor(this.spanColor == 0 ? getPaint().linkColor : this.spanColor);
            }
            mOnPressedListener = onPressedListener;
        }

        @Override
        public void setPressed(boolean pressed) {
            // Each new press clears any earlier long-press interception, so a fresh tap can click
            // again.
            if (pressed) {
                mIsInterceptByLongClick = false;
            }

            if (mOnPressedListener != null) {
                mOnPressedListener.setPressed(pressed);
            }

            // Runs before super.setPressed, so the long-press task is posted or cancelled before
            // the redraw is triggered.
            handleLongClick(pressed);
            super.setPressed(pressed);
        }

        /**
         * With no long-click listener, nothing is posted and clicks are never intercepted.
         */
        private void handleLongClick(boolean pressed) {
            if (mOnSpanLongClickListener == null) {
                return;
            }

            if (pressed) {
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // Fires after the system long-press timeout if the span is still pressed. It sets
                // the intercept flag first, so the click delivered on release is ignored.
                mHandler.postDelayed(() -> {
                    mIsInterceptByLongClick = true;
                    mOnSpanLongClickListener.onLongClick(mStruct);
                }, ViewConfiguration.getLongPressTimeout());
            } else {
                if (mHandler != null) {
                    // A release before the timeout removes the pending task. Because the Handler
                    // is shared, this clears every callback and message queued on it.
                    mHandler.removeCallbacksAndMessages(null);
                }
            }
        }

        /**
         * The double-click check runs first, then the long-press check. A click arrives only if
         * neither blocks it and a listener is set.
         */
        @Override
        public void onClick(View widget) {
            if (NoDoubleClickUtils.isDoubleClick(widget)) {
                return;
            }

            if (mIsInterceptByLongClick) {
                return;
            }

            if (mOnSpanClickListener != null) {
                mOnSpanClickListener.onClick(widget, mStruct);
            }
        }

        /**
         * Applies the same color order as the constructor at every draw, so a later setSpanColor
         * takes effect on redraw without rebuilding spans.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            int color = mOutSetSpanColor != 0 ? mOutSetSpanColor : this.spanColor;
            ds.setColor(color == 0 ? ds.linkColor : color);
            ds.setUnderlineText(mShowUnderline);
        }
    }

    private class ClickMentionSpanForCustomColor extends CustomClickableSpan {
        private OnSpanClickListener mOnSpanClickListener;
        private TextExtraStruct mStruct;
        private boolean boldText;
        private int spanColor;

        ClickMentionSpanForCustomColor(OnSpanClickListener onClickListener, TextExtraStruct struct, int spanColor) {
            mOnSpanClickListener = onClickListener;
            mStruct = struct;
            this.spanColor = spanColor;
            // Bold is read once from the struct when the span is created; later changes to the
            // struct are not seen.
            boldText = mStruct.isBoldText();
        }

        @Override
        public void onClick(View widget) {
            if (NoDoubleClickUtils.isDoubleClick(widget)) {
                return;
            }
            if (mOnSpanClickListener != null) {
                mOnSpanClickListener.onClick(widget, mStruct);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Unlike ClickMentionSpan, this span ignores the view-wide override color.
            int color = (spanColor == 0) ? ds.linkColor : spanColor;
            // While pressed, the color keeps its red, green and blue but gets 0.75 of its alpha
            // through adjustAlpha.
            int newColor = isPressed() ? adjustAlpha(color, FACTOR) : color;
            ds.setColor(newColor);
            ds.setUnderlineText(mShowUnderline);
            if (boldText) {
                ds.setFakeBoldText(true);
            }else{
                ds.setFakeBoldText(false);
            }
        }
    }

    public interface OnSpanLongClickListener {
        void onLongClick(TextExtraStruct struct);
    }

    public MentionTextView(Context context) {
        super(context);
        init();
    }

    public MentionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MentionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * mSpanSize and mSpanColor are captured from the text size and color at construction time.
     * Later changes to the view's text size or color do not update them unless the span setters
     * are called.
     */
    private void init() {
        mShowUnderline = false;
        mSpanStyle = Typeface.NORMAL;
        mSpanSize = getTextSize();
        mSpanColor = getCurrentTextColor();
        canScroll = true;
        mOutSetSpanColor = 0;
        // A transparent highlight keeps tapped clickable spans from showing a selection
        // background.
        setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * set ArrayList<TextExtraStruct>
     *
     * @param list the list to set
     */
    public void setTextExtraList(List<TextExtraStruct> list, ITextExtraStructFilter filter) {
        // Each method reads this view's fields when called, so listeners and flags set before this
        // call are captured by the spans built here.
        CustomSpanBuilder customSpanBuilder = new CustomSpanBuilder() {
            @Override
            public AbsoluteSizeSpan buildAbsoluteSizeSpan() {
                // getTextSize returns pixels, and AbsoluteSizeSpan(int) takes pixels, so the cast
                // only drops the fraction.
                return new AbsoluteSizeSpan((int) mSpanSize);
            }

            @Override
            public StyleSpan buildStyleSpan() {
                return new StyleSpan(mSpanStyle);
            }

            @Override
            public StyleSpan buildBoldSpan() {
                return new StyleSpan(Typeface.BOLD);
            }

            @Override
            public int atOrHashTagColor() {
                return getResources().getColor(R.color.hash_tag_color);
            }

            @Override
            public int replyColor() {
                return getResources().getColor(R.color.aoc_white);
            }

            @Override
            public int forwardColor() {
                return getResources().getColor(R.color.aoc_white);
            }

            @Override
            public int currentTextColor() {
                return mSpanColor;
            }

            @Override
            public ClickMentionSpan buildClickMentionSpan(TextExtraStruct struct, int color) {
                return new ClickMentionSpan(mOnSpanClickListener, mOnSpanLongClickListener, struct, color, mOnPressedListener);
            }

            @Override
            public ClickMentionSpan buildClickMentionSpan4OnPressedListener(TextExtraStruct struct, int color, OnPressedListener mOnPressedListener) {
                return new ClickMentionSpan(mOnSpanClickListener, null, struct, mSpanColor, mOnPressedListener);
            }

            @Override
            public ClickMentionSpanForCustomColor buildCustomColorSpan(TextExtraStruct struct, int color) {
                return new ClickMentionSpanForCustomColor(mOnSpanClickListener, struct, color);
            }

            @Override
            public boolean isHashTagEnhance() {
                return mIsHashTagEnhance;
            }

            @Override
            public boolean isHashTagClickable() {
                return mIsHashTagClickable;
            }

            @Override
            public OnSpanShowListener getOnSpanShowListener() {
                return mOnSpanShowListener;
            }
        };
        // Starts from the view's current text, so the text must be set before the list is applied.
        CharSequence text = setTextExtraListStatic(getText(), list, filter, customSpanBuilder);
        // A null or empty list returns the current text unchanged. Any other input yields a new
        // SpannableString that is stored and shown.
        if (text instanceof SpannableString) {
            spannableString = (SpannableString) text;
            setText(spannableString);
        }
    }

    /**
     * Static entry point that builds the spans with no view. It is useful for preparing text off a
     * view, for example with setPreMeasuredSize.
     */
    public static CharSequence setTextExtraList4Optimize(CharSequence charSequence, List<TextExtraStruct> list, ITextExtraStructFilter filter, int spanStyle, int spanSize, boolean isHashTagEnhance, boolean isHashTagClickable) {
        return setTextExtraListStatic(charSequence, list, filter, new TextPreMeasureBuilder(spanStyle, spanSize, isHashTagEnhance, isHashTagClickable));
    }

    private static CharSequence setTextExtraListStatic(CharSequence charSequence, List<TextExtraStruct> list, ITextExtraStructFilter filter, CustomSpanBuilder customSpanBuilder) {
        // A null text, a null list or an empty list returns the input as is, and the show listener
        // is not called.
        if (charSequence == null || list == null || list.isEmpty()) {
            return charSequence;
        }
        SpannableString spannable = new SpannableString(charSequence);
        if (TextUtils.isEmpty(spannable.toString())) {
            return spannable;
        }
        int length = spannable.length();
        // Structs are processed in list order. Later spans over the same range are added on top,
        // and none replaces an earlier one.
        for (TextExtraStruct struct : list) {
            // Drops filtered structs, reversed ranges and ranges wholly outside the text. Ranges
            // that only overlap are clamped below. For example, with length 10, the range -2..15
            // becomes 0..10 and 12..14 is skipped.
            if ((filter != null && filter.filter(struct))
                    || struct.getStart() > struct.getEnd()
                    || struct.getStart() > length
                    || struct.getEnd() < 0) {
                continue;
            }
            int start = struct.getStart() < 0 ? 0 : struct.getStart();
            int end = struct.getEnd() > length ? length : struct.getEnd();

            Object span = null;

            // After clamping, a range of zero length such as 5..5 is skipped, as are types 7 and
            // 8.
            if (end <= start || struct.getType() == 7 || struct.getType() == 8) {
                continue;
            }
            // Each branch either continues, so nothing more is added, or leaves in span the object
            // that the shared setSpan after the chain applies to the range.
            if (struct.getType() == 65281) {
                // 使用外部提供的span
                span = struct.getCustomSpan();
            } else if (struct.getType() == 4) {
                continue;
            } else if (struct.getType() == 65282) {
                // With TextPreMeasureBuilder this returns null, so types 65282 and 65286 add
                // nothing in the static path.
                span = customSpanBuilder.buildCustomColorSpan(struct, struct.getColor());
                if (span == null) {
                    continue;
                }
            } else if (struct.getType() == 65286) {
                span = customSpanBuilder.buildCustomColorSpan(struct, struct.getColor());
                if (span == null) {
                    continue;
                }
            } else if (struct.getType() == 65285) {
                // 外部span只覆盖第一个字符
                Object currentSpan = struct.getCustomSpan();
                // Limits the custom span to one character. For example, range 3..8 gives 3..4.
                int shortEnd = start + 1 > end ? end : start + 1;
                spannable.setSpan(currentSpan, start, shortEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                span = customSpanBuilder.buildStyleSpan();
                if (span != null) {
                    spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // A click span is added only when the custom span also acts as an
                // OnPressedListener. Otherwise the branch ends with just the custom and style
                // spans.
                if (currentSpan instanceof OnPressedListener) {
                    span = customSpanBuilder.buildClickMentionSpan4OnPressedListener(struct, customSpanBuilder.currentTextColor(), (OnPressedListener) currentSpan);
                    if (span == null) {
                        continue;
                    }
                } else {
                    continue;
                }
            } else if (struct.getType() == TEXT_EXTRA_STRUCT_TYPE_AD) {
                // Structs flagged to hide search words get no spans at all, even their custom
                // span.
                if (struct.isHideSearchWords()) {
                    continue;
                }

                Object currentSpan = struct.getCustomSpan();
                if (currentSpan != null) {
                    spannable.setSpan(currentSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // A struct that is not clickable keeps only its custom span. A clickable one also
                // gets the style span and a click span.
                if (struct.isClickable()) {
                    span = customSpanBuilder.buildStyleSpan();
                    if (span != null) {
                        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (currentSpan instanceof OnPressedListener) {
                        span = customSpanBuilder.buildClickMentionSpan4OnPressedListener(struct, customSpanBuilder.currentTextColor(), (OnPressedListener) currentSpan);
                        if (span == null) {
                            continue;
                        }
                    } else {
                        span = customSpanBuilder.buildClickMentionSpan(struct, customSpanBuilder.currentTextColor());
                        if (span == null) {
                            continue;
                        }
                    }
                } else {
                    continue;
                }
            } else {
                // some enter word color is different.
                // 2: forward, 0/1: at user or topic, 3: reply
                int spanColor = customSpanBuilder.currentTextColor();

                if (struct.getType() == 2) {
                    spanColor = customSpanBuilder.forwardColor();
                } else if (struct.getType() == 0 || struct.getType() == 1) {
                    spanColor = customSpanBuilder.atOrHashTagColor();
                } else if (struct.getType() == 3) {
                    spanColor = customSpanBuilder.replyColor();
                }

                // Every type in this branch gets a click span except type 1 when hashtags are not
                // clickable. The bold or style span and the size span below are added either way.
                if (!(struct.getType() == 1 && !customSpanBuilder.isHashTagClickable())) {
                    ClickMentionSpan clickMentionSpan = customSpanBuilder.buildClickMentionSpan(struct, spanColor);
                    if (clickMentionSpan != null) {
                        spannable.setSpan(clickMentionSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                // Type 3 always gets a bold span. Type 1 gets the configured style only when
                // hashtag enhancement is on, and every other type always gets it.
                if (struct.getType() == 3) {
                    span = customSpanBuilder.buildBoldSpan();
                    if (span != null) {
                        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else if (struct.getType() != 1 || customSpanBuilder.isHashTagEnhance()) {
                    span = customSpanBuilder.buildStyleSpan();
                    if (span != null) {
                        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                span = customSpanBuilder.buildAbsoluteSizeSpan();
                if (span == null) {
                    continue;
                }
            }
            // Uses the Spanned.SPAN_EXCLUSIVE_EXCLUSIVE flag like the others, so text typed at
            // either edge of the range does not take the span.
            spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The show listener is called for every struct in the list, including structs that were
        // filtered out or skipped.
        if (customSpanBuilder.getOnSpanShowListener() != null) {
            OnSpanShowListener onSpanShowListener = customSpanBuilder.getOnSpanShowListener();
            for (TextExtraStruct struct : list) {
                onSpanShowListener.onShow(struct);
            }
        }

        return spannable;
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * Lets the view refuse scrolling, for example so a parent can handle scroll gestures instead.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        if (!canScroll) {
            return false;
        } else {
            return super.canScrollVertically(direction);
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!canScroll) {
            return false;
        } else {
            return super.canScrollHorizontally(direction);
        }
    }

    @Override
    public CharSequence getText() {
        try {
            return super.getText();
        } catch (Exception ex) {
            return super.getText();
        }
    }

    /**
     * Adds one extra span to the text from the last setTextExtraList call and shows it again.
     * Ranges beyond the length or reversed are ignored.
     */
    public void setTextExtraList(int start, int end, Object customSpan) {
        if (spannableString == null) {
            return;
        }
        int length = spannableString.length();
        if (start > length || end > length || start > end) {
            return;
        }
        spannableString.setSpan(customSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }

    public void setOnSpanLongClickListener(OnSpanLongClickListener onSpanLongClickListener) {
        mOnSpanLongClickListener = onSpanLongClickListener;
    }

    public interface OnPressedListener {
        void setPressed(boolean pressed);
    }

    public void setIsHashTagEnhance(boolean isHashTagEnhance) {
        mIsHashTagEnhance = isHashTagEnhance;
    }

    public void setOnSpanClickListener(OnSpanClickListener onSpanClickListener) {
        this.mOnSpanClickListener = onSpanClickListener;
    }

    public void setOnSpanShowListener(OnSpanShowListener onSpanShowListener) {
        this.mOnSpanShowListener = onSpanShowListener;
    }

    public void setIsHashTagClickable(boolean isHashTagClickable) {
        this.mIsHashTagClickable = isHashTagClickable;
    }

    /**
     * When both values are above 0, onMeasure reports them directly without laying out the text.
     * Setting either to 0 restores normal measurement.
     */
    public void setPreMeasuredSize(int preMeasuredWidth, int preMeasuredHeight) {
        this.preMeasuredWidth = preMeasuredWidth;
        this.preMeasuredHeight = preMeasuredHeight;
    }

    public int getPreMeasuredHeight() {
        return preMeasuredHeight;
    }

    public int getPreMeasuredWidth() {
        return preMeasuredWidth;
    }
    /**
     * When an IllegalArgumentException is thrown, measurement is retried through the standard
     * TextView path. Other exceptions are caught without a retry.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            if (preMeasuredHeight > 0 && preMeasuredWidth > 0) {
                setMeasuredDimension(preMeasuredWidth, preMeasuredHeight);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } catch (Exception e) {
            if (e instanceof IllegalArgumentException) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    /**
     * Called once per struct at the end of each static build that has a listener. With
     * TextPreMeasureBuilder it is never called.
     */
    public interface OnSpanShowListener {
        void onShow(TextExtraStruct struct);
    }
}
