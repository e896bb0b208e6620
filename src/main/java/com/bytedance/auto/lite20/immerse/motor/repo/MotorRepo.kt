/*
 * Singleton that fetches guide video detail for an item; its API service is built lazily on first
 * use with a Gson that routes Data elements through MotorDeserializer.
 */
package com.bytedance.auto.lite20.immerse.motor.repo

import android.util.ArrayMap

import com.bytedance.auto.lite.network.apiservice.ApiServiceManager
import com.bytedance.auto.lite20.immerse.motor.api.MotorApi
import com.bytedance.auto.lite20.immerse.motor.data.BaseResponseMotor
import com.bytedance.auto.lite20.immerse.motor.data.MotorDeserializer
import com.bytedance.auto.lite20.immerse.motor.data.MotorGuideVideoDetailData
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import kotlinx.coroutines.rx2.await

object MotorRepo {

    private val service by lazy {
        val gson = createGson()
        ApiServiceManager.getContentApiService(
            MotorApi::class.java,
            "https://api.motor-service.example",
            gson
        )
    }

    private fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(MotorGuideVideoDetailData.Data::class.java, MotorDeserializer())
            .create()
    }

    suspend fun loadMotorInfo(iid: String): BaseResponseMotor<MotorGuideVideoDetailData> {
        val map = ArrayMap<String, Any>(1)
        // The request sends a single gid parameter carrying the given iid.
        map["gid"] = iid
        // Suspends until the Rx result arrives; a failure is thrown to the caller.
        return service.guideVideoDetail(map).await()
    }
}
