/*
 * Inflates the loading, empty, no-more, error and hand-more views from five layout ids. Each id
 * comes from the matching XML attribute when one is present, and otherwise from an open default
 * hook that a subclass can override. The ids are resolved in init before the base init runs. Each
 * onCreate hook then inflates its stored id against this layout without attaching the result.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.status

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import com.bytedance.awemeopen.biz.carplay.R

/**
 * Status layout whose loading, empty, no-more, error and hand-more views are inflated from layout
 * ids. Each id can be set by an XML attribute and otherwise falls back to the matching open default
 * hook.
 */
open class AocStatusLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsStatusLayout(context, attrs, defStyleAttr) {

    @LayoutRes
    open fun defaultLoadingLayoutId() = R.layout.aoc_view_default_loading

    @LayoutRes
    open fun defaultEmptyLayoutId() = R.layout.aoc_view_default_empty

    @LayoutRes
    open fun defaultNoMoreLayoutId() = R.layout.aoc_view_default_no_more

    @LayoutRes
    open fun defaultErrorLayoutId() = R.layout.aoc_view_default_error

    @LayoutRes
    open fun defaultHandMoreLayoutId() = R.layout.aoc_view_default_hand_more

    /**
     * These start from the default hooks, and init replaces each one with the XML attribute when
     * that attribute is set.
     */
    private var loadingLayoutId = defaultLoadingLayoutId()
    private var emptyLayoutId = defaultEmptyLayoutId()
    private var noMoreLayoutId = defaultNoMoreLayoutId()
    private var errorLayoutId = defaultErrorLayoutId()
    private var handMoreLayoutId = defaultHandMoreLayoutId()


    override fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.AocStatusLayout).apply {
            // getResourceId returns its second argument when the attribute is absent, so an unset
            // attribute keeps the hook's default id.
            loadingLayoutId = getResourceId(R.styleable.AocStatusLayout_loadingLayout, defaultLoadingLayoutId())
            emptyLayoutId = getResourceId(R.styleable.AocStatusLayout_emptyLayout, defaultEmptyLayoutId())
            noMoreLayoutId = getResourceId(R.styleable.AocStatusLayout_noMoreLayout, defaultNoMoreLayoutId())
            errorLayoutId = getResourceId(R.styleable.AocStatusLayout_errorLayout, defaultErrorLayoutId())
            handMoreLayoutId = getResourceId(R.styleable.AocStatusLayout_handMoreLayout, defaultHandMoreLayoutId())
            // The TypedArray has to be recycled once it has been read, so the framework can reuse
            // it.
            recycle()
        }
        // Delegating only after all five ids are assigned means the base init runs with the
        // resolved ids already in place.
        super.init(context, attrs, defStyleAttr)
    }

    /**
     * Passing this as the parent with attachToRoot false builds the layout params for this layout
     * but leaves adding the view to the caller; every hook below uses the same pattern.
     */
    override fun onCreateEmptyView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View =
        LayoutInflater.from(context).inflate(emptyLayoutId, this, false)


    override fun onCreateErrorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View =
        LayoutInflater.from(context).inflate(errorLayoutId, this, false)

    override fun onCreateHandMoreView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View? =
        LayoutInflater.from(context).inflate(handMoreLayoutId, this, false)

    override fun onCreateLoadingView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View =
        LayoutInflater.from(context).inflate(loadingLayoutId, this, false)


    override fun onCreateNoMoreView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): View =
        LayoutInflater.from(context).inflate(noMoreLayoutId, this, false)
}
