/*
 * Registers this device's uuid with the content API without using the response.
 */
package com.bytedance.auto.lite20.uishell.repo

import com.bytedance.auto.lite.launch.DeviceUtils
import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite20.uishell.api.RegisterApi
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

object RegisterRepo {
    private val service: RegisterApi by lazy {
        ApiServiceManager.getContentApiService(RegisterApi::class.java, "https://content-api.example")
    }

    fun register(): Disposable {
        val body = mutableMapOf<String, Any>()
        // A null uuid is sent as an empty string rather than being left out.
        body["uuid"] = DeviceUtils.getUuid() ?: ""
        // Runs the request on the io scheduler and discards the result. The returned Disposable is
        // the only handle for cancelling it.
        return service.register(body)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }
}
