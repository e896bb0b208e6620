/*
 * An image view whose loads go through an AoImageService fetched from BdpManager on first access.
 * Every load binds the options to this view with into(this), then passes the converted options to
 * the service together with the view's context. loadRemote and loadRoundRemote only build
 * AoLoadImageOptions from a URL or URL list and reuse that path; the round variant also adds
 * center crop and rounding.
 */
package com.bytedance.awemeopen.infra.base.image

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.bytedance.awemeopen.servicesapi.image.AoImageService
import com.bytedance.bdp.bdpbase.manager.BdpManager

open class AoImageView: AppCompatImageView {

    /**
     * Lazy, so constructing the view does not look up the service.
     */
    val imageService: AoImageService by lazy {
        BdpManager.getInst().getService(AoImageService::class.java)
    }

    constructor(context: Context): super(context){
        init()
    }

    constructor(context: Context, attr: AttributeSet?): super(context, attr) {
        init()
    }

    constructor(context: Context, attr: AttributeSet?, defStyle: Int): super(context, attr, defStyle){
        init()
    }

    constructor(context: Context, attr: AttributeSet?, defStyle: Int, defStyleRes: Int): super(context, attr, defStyle){
        init()
    }

    protected fun init(){

    }

    fun loadImage(aoAppLoadImageOptions: AoLoadImageOptions) {
        aoAppLoadImageOptions.into(this)
        imageService.loadImage(context, aoAppLoadImageOptions.convertToAoLoadImageOptions())
    }

    fun loadRemote(url: String){
        val aoAppLoadingImageOptions = AoLoadImageOptions(url)
        loadImage(aoAppLoadingImageOptions)
    }

    fun loadRemote(urls: List<String>){
        val aoAppLoadingImageOptions = AoLoadImageOptions(urls)
        loadImage(aoAppLoadingImageOptions)
    }

    fun loadRoundRemote(url: String){
        val aoAppLoadingImageOptions = AoLoadImageOptions(url)
        aoAppLoadingImageOptions.centerCrop()
        aoAppLoadingImageOptions.round(true)
        loadImage(aoAppLoadingImageOptions)
    }
}
