/*
 * Inspects each response after it returns from the chain and, for negative errno values in the
 * body, posts an error event to the main thread with the tips text and an optional view Intent.
 * The response from the chain is returned as is, and failures while handling the body are only
 * logged. getBaseResponse accepts an already-deserialized BaseResponse2 or a raw JSON string, and
 * dealErrorCode picks which event to send.
 */
package com.bytedance.auto.lite.network.intercept

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.intercept.Interceptor
import com.google.gson.Gson

class ResponseErrorCodeInterceptor : Interceptor {

    /**
     * Main-looper handler, so GlobalData.notifyErrorEvent runs on the UI thread whatever thread
     * the interceptor runs on.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        val originRequest = chain.request()
        val path = originRequest.url
        val orignResponse = chain.proceed(chain.request())
        try {
            val originBody = orignResponse.body()
            dealErrorCode(originBody, path)
        } catch (e: Exception) {
            CubeLogger.d(
                TAG,
                "dealErrorCode exception:${e.message},url:${path}"
            )
        }
        return orignResponse
    }


    private fun dealErrorCode(originBody: Any, path: String) {
        val body = getBaseResponse(originBody) ?: return
        if (body.errno < 0) {
            CubeLogger.d(
                TAG,
                "url:${path} ,errno:${body.errno},tips:${body.tips},logid:${body.logid}"
            )
            // Codes are matched on their decimal text in branch order, so the -21 branch is
            // checked first and -210 also takes it; the result is a tips-to-Intent pair, or null
            // when nothing is shown.
            val tips = when {
                body.errno.toString().contains("-21") -> {
                    val info = body.info
                    val intent =
                        info?.targetSchema?.let { Intent("android.intent.action.VIEW", Uri.parse(it)) }
                    body.tips to intent
                }

                body.errno.toString().contains("-22") -> {
                    val info = body.info
                    // Opens the in-app webview deeplink with targetUrl as the url extra, which may
                    // be null.
                    val intent = Intent("android.intent.action.VIEW", Uri.parse("byted://deeplink/webview"))
                    intent.putExtra("url", info?.targetUrl)
                    body.tips to intent
                }

                body.tips.isNotEmpty() -> {
                    body.tips to null
                }
                else -> null
            }
            tips?.let {
                // The event is delivered after 100 ms on the main thread.
                mHandler.postDelayed({
                    GlobalData.notifyErrorEvent(
                        it
                    )
                }, 100)
            }
        }
    }

    private fun getBaseResponse(originBody: Any?): BaseResponse2<*>? {
        try {
            return when (originBody) {
                is BaseResponse2<*> -> originBody
                is String -> {
                    val gson = Gson()
                    val baseResponse = gson.fromJson(originBody, BaseResponse2::class.java)
                    baseResponse
                }
                else -> null
            }
        } catch (e: Exception) {
            CubeLogger.e(TAG, "getBaseResponse exception:${e.message}")
            return null
        }
    }

    companion object {
        const val TAG = "ResponseErrorCodeInterceptor"
    }
}
