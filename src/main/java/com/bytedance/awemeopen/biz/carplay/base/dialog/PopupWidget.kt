/*
 * Holds the content of a popup hosted by a fragment, taking activity, context, resources and view
 * lifecycle from that fragment. The lifecycle hooks do nothing until a subclass overrides them.
 * onViewCreated finds the title, close button and content container in the given view and fills
 * them from the overridable getters. It then inflates the subclass layout into the container and
 * hands it to onContentViewCreated; closing goes through the Callback.
 */
package com.bytedance.awemeopen.biz.carplay.base.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.kts.expandTouchArea
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setImageViewPressedOval

abstract class PopupWidget(
    val fragment: Fragment,
    val callback: Callback
) {
    /**
     * Set only in onViewCreated; stays null before that, or if the layout has no view with that
     * id.
     */
    var mTitleView: TextView? = null
    var mCloseButton: View? = null
    var mContentView: FrameLayout? = null

    fun activity(): FragmentActivity? {
        return fragment.activity
    }

    fun context(): Context? {
        return fragment.context
    }

    /**
     * Reads the fragment's view lifecycle, which throws when the fragment has no view yet or its
     * view has been destroyed.
     */
    val lifecycleOwner: LifecycleOwner
        get() {
            return fragment.viewLifecycleOwner
        }

    /**
     * Throws when the fragment is not attached, unlike activity() and context(), which return
     * null.
     */
    fun requireActivity(): FragmentActivity {
        return fragment.requireActivity()
    }

    fun requireContext(): Context {
        return fragment.requireContext()
    }

    open fun onCreate(savedInstanceState: Bundle?) {}
    open fun onAttach(context: Context) {}
    open fun onDetach() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onStart() {}
    open fun onStop() {}
    open fun onDestroyView() {}
    open fun onDestroy() {}
    open fun onDismiss(dialogInterface: DialogInterface?) {}

    open fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mTitleView = view.findViewById(R.id.title)
        mCloseButton = view.findViewById(R.id.close_button)
        mContentView = view.findViewById(R.id.content_view)
        // Passes null when the close view is missing or is not an ImageView.
        setImageViewPressedOval(mCloseButton as? ImageView)

        mTitleView?.text = getTitle()
        view.findViewById<View?>(R.id.title_divider)
            ?.apply { visibility = if (isTitleDividerVisible()) View.VISIBLE else View.GONE }

        mCloseButton?.apply {
            contentDescription = getCloseButtonContentDescription()
            if (isCloseButtonVisible()) {
                visibility = View.VISIBLE
                setOnClickListener { callback.dismiss() }

                if (this is ImageView) {
                    this.expandTouchArea(1.5f)
                }
            } else {
                // INVISIBLE rather than GONE, so the hidden button still takes its space in the
                // layout.
                visibility = View.INVISIBLE
            }
        }

        mContentView?.apply {
            // Attaches the subclass layout to the container, so its children already exist when
            // onContentViewCreated runs next.
            fragment.layoutInflater.inflate(getContentViewId(), this)
            onContentViewCreated(this, savedInstanceState)
        }
    }

    abstract fun getContentViewId(): Int
    open fun getTitleId(): Int {
        return 0
    }

    /**
     * A title id of 0 gives an empty title; so does a fragment that has no context.
     */
    open fun getTitle(): String {
        val titleId = getTitleId()
        return if (titleId == 0) "" else fragment.context?.getString(titleId) ?: ""
    }

    /**
     * Fragment.resources needs the fragment attached and throws otherwise; the same holds for the
     * two visibility checks below.
     */
    open fun getCloseButtonContentDescription(): String {
        return fragment.resources.getString(R.string.aoc_voice_close)
    }

    abstract fun onContentViewCreated(
        vgContentView: ViewGroup,
        savedInstanceState: Bundle?
    )

    open fun isCloseButtonVisible(): Boolean {
        return fragment.resources.getBoolean(R.bool.aoc_popup_close_button_visible)
    }

    open fun isTitleDividerVisible(): Boolean {
        return fragment.resources.getBoolean(R.bool.aoc_popup_title_divider_visible)
    }

    open fun onSaveInstanceState(outState: Bundle) {}

    interface Callback {
        fun show()
        /**
         * onDismiss is optional; the close button passes none.
         */
        fun dismiss(onDismiss: (() -> Unit)? = null)
    }
}
