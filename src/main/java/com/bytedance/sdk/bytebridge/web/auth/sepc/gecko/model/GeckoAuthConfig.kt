/*
 * Holds the settings for the Gecko file group permission check, and can only be built through the
 * nested Builder because the constructor is private. Each Builder setter writes straight into one
 * shared instance and returns the builder so calls can be chained. Any field that is not set keeps
 * its default: empty strings, aid 0, a null context, and the check turned on.
 */
package com.bytedance.sdk.bytebridge.web.auth.sepc.gecko.model

import android.content.Context

class GeckoAuthConfig private constructor() {

    /***
     * 宿主Application
     */
    var application: Context? = null

    /***
     * 设备id
     */
    var deviceId: String = ""

    /***
     * 应用版本号
     */
    var appVersion: String = ""

    /***
     * accessKey
     */
    var accessKey: String = ""

    /***
     * aid
     */
    var aid: Int = 0

    /***
     * 下发Access控制文件路径
     */
    var localFileUrl: String = ""

    /***
     * 规则配置文件的gecko地址
     */
    var geckoUrl: String = ""

    /***
     * 是否启用Gecko文件分组权限验证
     */
    var enableGeckoAuth: Boolean = true

    class Builder {
        /**
         * The builder creates this instance as soon as it is made, not when build is called, and
         * every setter changes this same object.
         */
        private val geckoAuthConfig: GeckoAuthConfig = GeckoAuthConfig()
        fun application(application: Context?): Builder {
            geckoAuthConfig.application = application
            return this
        }

        fun deviceId(deviceId: String): Builder {
            geckoAuthConfig.deviceId = deviceId
            return this
        }

        fun appVersion(appVersion: String): Builder {
            geckoAuthConfig.appVersion = appVersion
            return this
        }

        fun accessKey(accessKey: String): Builder {
            geckoAuthConfig.accessKey = accessKey
            return this
        }

        fun aid(aid: Int): Builder {
            geckoAuthConfig.aid = aid
            return this
        }

        fun localFileUrl(localFileUrl: String): Builder {
            geckoAuthConfig.localFileUrl = localFileUrl
            return this
        }

        fun geckoUrl(url: String): Builder {
            geckoAuthConfig.geckoUrl = url
            return this
        }

        fun enableGeckoAuth(enable: Boolean): Builder {
            geckoAuthConfig.enableGeckoAuth = enable
            return this
        }

        /**
         * Hands back the same object with no copy, so calling setters after build still changes a
         * config that is already in use.
         */
        fun build(): GeckoAuthConfig {
            return geckoAuthConfig
        }
    }
}
