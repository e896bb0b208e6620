/*
 * Installs a WebView provider through reflection on the platform's WebViewFactory class when the
 * platform config enables it. An existing provider is left untouched; otherwise the provider-class
 * lookup is chosen by API level, the provider is built with a fresh WebViewDelegate, and it is
 * stored in the factory's static provider field. Every reflective failure is caught and logged, so
 * a missing or changed member only leaves the provider as it was.
 */
package com.bytedance.auto.lite.adaption.platform

import android.os.Build
import com.bytedance.auto.lite.adaption.common.IWebViewHookHandler
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionLogger
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig

class DefaultWebViewHookHandler: IWebViewHookHandler {
    companion object {
        const val TAG = "DefaultWebViewHookHandler"
    }

    /**
     * 通过反射创建 WebView provider 实例，并写入 WebViewFactory.sProviderInstance。
     */
    override fun hookWebView() {
        if (!CubePlatformConfig.enableHookWebView()) {
            return
        }
        AdaptionLogger.d(TAG, "hookWebView()....")
        try {
            val webViewFactoryClass = Class.forName("android.webkit.WebViewFactory")
            val sProviderInstanceField = webViewFactoryClass.getDeclaredField("sProviderInstance")
            sProviderInstanceField.isAccessible = true

            // A null receiver reads the static field; a non-null value means the platform already
            // created its provider, and that provider is kept.
            val sProviderInstance = sProviderInstanceField[null]
            if (sProviderInstance != null) {
                AdaptionLogger.d(TAG, "sProviderInstance isn't null")
                return
            }

            // API 23 and up use getProviderClass, API 22 uses getFactoryClass, and anything older
            // returns without change.
            val getProviderClassMethod = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                webViewFactoryClass.getDeclaredMethod("getProviderClass")
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                webViewFactoryClass.getDeclaredMethod("getFactoryClass")
            } else {
                AdaptionLogger.d(TAG, "Don't need to Hook WebView")
                return
            }

            getProviderClassMethod.isAccessible = true
            val factoryProviderClass = getProviderClassMethod.invoke(webViewFactoryClass) as Class<*>
            val delegateClass = Class.forName("android.webkit.WebViewDelegate")
            val delegateConstructor = delegateClass.getDeclaredConstructor()
            delegateConstructor.isAccessible = true
            // Below Android O the provider is built through a public constructor that takes the
            // delegate. From O on it is built by a static factory method whose name is read from
            // the factory's constant, with create used when that constant is null or not a string.
            val providerInstance: Any? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {//低于Android O版本
                val providerConstructor = factoryProviderClass.getConstructor(delegateClass)
                providerConstructor.isAccessible = true
                providerConstructor.newInstance(delegateConstructor.newInstance())
            } else {//Android O 及以上版本
                val chromiumMethodName = webViewFactoryClass.getDeclaredField("CHROMIUM_WEBVIEW_FACTORY_METHOD")
                chromiumMethodName.isAccessible = true
                val chromiumMethodNameStr = chromiumMethodName[null] as? String
                val staticFactory = factoryProviderClass.getMethod(
                    if (chromiumMethodNameStr == null) "create" else chromiumMethodNameStr,
                    delegateClass
                )
                staticFactory.invoke(null, delegateConstructor.newInstance())
            }
            // Only a non-null provider is written into the static field; otherwise the failure is
            // just logged.
            val reslut = if (providerInstance != null) {
                sProviderInstanceField["sProviderInstance"] = providerInstance
                "Hook success!"
            } else "Hook failed!"

            AdaptionLogger.d(TAG, reslut)
        } catch (e: Throwable) {
            AdaptionLogger.e(TAG, "hookWebView(),error = ${e.message}")
        }
    }
}
