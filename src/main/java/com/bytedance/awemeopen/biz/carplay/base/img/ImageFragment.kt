/*
 * Shows one image loaded from a URL list, with loading and error states. handleArguments takes the
 * list from the nested "params" Bundle and stores it in the ViewModel, and onViewCreated passes it
 * to showImage. showImage puts the status layout into loading, and this fragment's own
 * AoBitmapLoadCallback methods then reset it on success or switch it to error on failure. Tapping
 * the root view finishes the host activity.
 */
package com.bytedance.awemeopen.biz.carplay.base.img

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.fragment.BaseFragment
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatToolbar
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoSystemUIService
import com.bytedance.awemeopen.infra.base.image.AoBitmapLoadCallback
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions

class ImageFragment : BaseFragment(), AoBitmapLoadCallback {

    companion object {
        const val PARAM_URL = "url"

        /**
         * A null or empty list is stored as a null entry, so readers get null rather than an empty
         * list. The result holds "url" at its top level, so a caller must nest it under "params"
         * (as ImageActivity.startActivity does) before handleArguments can find it.
         */
        fun createArguments(urlList: List<String>?): Bundle {
            var newUrlList: ArrayList<String>? = null
            if (urlList != null && urlList.isNotEmpty()) {
                newUrlList = ArrayList(urlList)
            }
            val bundle = Bundle()
            bundle.putStringArrayList(PARAM_URL, newUrlList)
            return bundle
        }
    }

    lateinit var imageView: AocCompatImageView
    lateinit var statusLayout: ImageStatusLayout

    /**
     * ViewModelProvider(this) scopes the ViewModel to this fragment, so urlList outlives view
     * recreation and configuration changes.
     */
    private val imageViewModel by lazy {
        ViewModelProvider(this)[ImageViewModel::class.java]
    }

    private val systemUIService: AoSystemUIService by lazy {
        CarplayEnv.getService(AoSystemUIService::class.java)
    }

    override fun getViewModel(): ImageViewModel {
        return imageViewModel
    }

    /**
     * Without a "params" Bundle, urlList keeps whatever value it already had.
     */
    override fun handleArguments(arguments: Bundle?) {
        val params = arguments?.getBundle("params")
        if (params != null) {
            getViewModel().urlList = params.getStringArrayList(PARAM_URL)
        }
    }

    override fun layoutResId(): Int {
        return R.layout.aoc_fragment_image
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rootView = view.findViewById<View>(R.id.root_view)
        rootView.setOnClickListener {
            activity?.finish()
        }

        val guideline = view.findViewById<Guideline>(R.id.guide_horizontal)
        // setGuidelineBegin takes pixels, so the service's margin is used as a pixel offset from
        // the top.
        guideline.setGuidelineBegin(systemUIService.getTitleCenterLineTopMargin(requireActivity()))

        val feedToolbar = view.findViewById<AocCompatToolbar>(R.id.feed_toolbar)
        feedToolbar.setBackImage(R.drawable.aoc_ic_close_write)

        // Both lateinit fields must be set before showImage, because showImage and the load
        // callbacks use them.
        imageView = view.findViewById(R.id.image)
        statusLayout = view.findViewById(R.id.status_view)
        showImage(getViewModel().urlList)
    }

    override fun onSuccess() {
        statusLayout.reset()
    }

    override fun onFail(exception: Exception) {
        statusLayout.error()
    }

    private fun showImage(urlList: List<String>?) {
        statusLayout.startAnim(true)
        // A null or empty list still goes through loadImage, with an empty string as its only URL,
        // so the same callback path decides the final status.
        val aoLoadImageOptions = if (urlList != null && urlList.isNotEmpty()) {
            AoLoadImageOptions(urlList)
        } else {
            AoLoadImageOptions("")
        }
        // CENTER_INSIDE only scales an image down to fit and never enlarges it.
        aoLoadImageOptions.scaleType(ImageView.ScaleType.CENTER_INSIDE)
        aoLoadImageOptions.bitmapLoadCallback(this)
        imageView.loadImage(aoLoadImageOptions)
    }
}
