/*
 * Exposes a bound AIDL endpoint that receives named events with JSON-string parameters and
 * forwards them to the SDK event service. Each call is dropped when isReady returns false.
 * Otherwise the params string is parsed, with empty or malformed text replaced by an empty
 * JSONObject, and a send failure is logged instead of being thrown back to the binder caller.
 */
package com.bytedance.awemeopen.biz.carplay.carcard.standard.cards.event

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.bytedance.awemeopen.biz.carbase.event.EventAidlInterface
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.servicesapi.ServiceManager
import com.bytedance.awemeopen.servicesapi.event.AoEventService
import org.json.JSONObject

open class EventServerService : Service() {

    /**
     * Subclasses can override this to gate event forwarding; the default accepts every call.
     */
    open fun isReady(): Boolean {
        return true
    }

    private val binder = object : EventAidlInterface.Stub() {
        override fun event(eventName: String, params: String) {
            if (!isReady()) {
                return
            }
            AoLogger.d("awemecarsdk_3.20.0.0-rc.17card", "eventName: $eventName, params: $params")
            val paramsJsonObject = if (params.isEmpty()) {
                JSONObject()
            } else {
                try {
                    JSONObject(params)
                } catch (exception: Exception) {
                    AoLogger.w("awemecarsdk_3.20.0.0-rc.17card", "card event json parse fail")
                    JSONObject()
                }
            }
            try {
                ServiceManager.getService(AoEventService::class.java).sendEventV3(eventName, paramsJsonObject, null)
            } catch (e: Exception) {
                AoLogger.w("awemecarsdk_3.20.0.0-rc.17card", "card event sendEventV3 fail")
            }
        }

    }
    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }
}
