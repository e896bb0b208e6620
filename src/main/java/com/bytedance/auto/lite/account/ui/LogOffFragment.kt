/*
 * Shows the account log-off web page in a WebView built at runtime and added to the layout's
 * frame. The frame is revealed only after the main frame loads without error. onViewCreated wires
 * the close button, configures the WebView, loads the URL from CubeUserPrivacy and routes back
 * presses into the page history. onDestroyView unregisters the bridge module and destroys the
 * WebView before dropping the binding. onStart and onStop bracket a stay-time report.
 */
package com.bytedance.auto.lite.account.ui

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.bytedance.auto.lite.account.R
import com.bytedance.auto.lite.account.core.JsBridgeModule
import com.bytedance.auto.lite.account.databinding.AcLogoffBinding
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.sdk.bytebridge.web.conduct.JsBridge

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LogOffFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: AcLogoffBinding? = null
    private val binding get() = _binding!!

    /**
     * Set in onStart and subtracted in onStop, so a start at 10000 and a stop at 25000 reports a
     * duration of 15000 ms.
     */
    private var pageEnterTime = 0L

    /**
     * Lazy values are read once, on first use from the WebView setup or page callbacks, when the
     * fragment is attached and resources are available.
     */
    private val enableImmerseStatusBar by lazy {
        PlatformLoader.getPlatform().systemUiSettings.enableImmerseStatusBar()
    }
    private val logoffPaddingTop by lazy {
        resources.getDimension(R.dimen.ac_logoff_padding_top)
    }
    private val initialScale by lazy {
        resources.getInteger(R.integer.ac_logoff_initial_scale)
    }
    private val textZoom by lazy {
        resources.getInteger(R.integer.ac_logoff_text_zoom)
    }

    private val supportZoom by lazy {
        resources.getBoolean(R.bool.ac_logoff_support_zoom)
    }

    /**
     * loadSuccess starts true; a main-frame error sets it false, so onPageFinished keeps the
     * failure text showing instead of revealing the frame.
     */
    private val webclient = object : WebViewClient() {
        var loadSuccess = true
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (loadSuccess) {
                // Runs on the view lifecycle scope, so it is cancelled if the view is destroyed
                // during the delays. The frame appears after 200 ms, and the loading text and
                // close button are hidden about 200 ms later.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(200)
                    binding.frameLayout.visibility = View.VISIBLE
                    delay(200)
                    binding.loadingText.visibility = View.GONE
                    binding.titleLayout.closeBtn.visibility = View.GONE
                }
                // getDimension already returns pixels as a Float, so the script receives a value
                // such as 48.0px.
                if (enableImmerseStatusBar) {
                    // Push the page content below the immersive status bar
                    webView.loadUrl("javascript:function setTopMargin(){document.getElementsByTagName('header')[0].style.paddingTop='${logoffPaddingTop}px';document.getElementById('delete-account-root').style.paddingTop='${logoffPaddingTop}px'};setTopMargin();")
                }
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            CubeLogger.d(
                TAG,
                "onReceivedError error:" + error
                    .toString() + ",errorCode=" + error?.errorCode + ",description=" + error?.description
            )
            // Errors for subresources are only logged; just a main-frame failure changes the text
            // and blocks the reveal.
            if (request?.isForMainFrame != true) return
            binding.loadingText.text = getString(R.string.account_page_load_failed)
            loadSuccess = false
        }

        // URLs the bridge recognises are consumed as bridge messages; returning false lets the
        // WebView navigate to any other URL itself.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url?.let {
                if (JsBridge.canHandleUrl(url)) {
                    JsBridge.delegateMessage(view!!, url)
                    return true
                }
            }
            return false
        }
    }

    private lateinit var webView: WebView
    /**
     * The lambda finishes the host activity if there is one. The module is registered with the
     * WebView during setup and unregistered in onDestroyView.
     */
    private val jsBridgeModule = JsBridgeModule {
        activity?.finish()
    }

    /**
     * Runs the platform hook before the WebView is constructed. The WebView uses the application
     * context and gets its client before onViewCreated calls loadUrl.
     */
    private fun initWebViewConfig() {
        PlatformLoader.getPlatform().webHookHandler?.hookWebView()
        webView = WebView(requireContext().applicationContext)
        binding.frameLayout.addView(webView)
        webView.setInitialScale(initialScale)
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = false
        webView.webViewClient = webclient
        // Appends a marker to the default user agent instead of replacing it.
        webView.settings.userAgentString = webView.settings.userAgentString + " byte_autoservice_lite"
        webView.settings.textZoom = textZoom
        CubeLogger.d(TAG, "UA info ${webView.settings.userAgentString}")
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        // Transparent, so the frame's own background shows through.
        webView.setBackgroundColor(Color.TRANSPARENT)


        JsBridge.delegateJavaScriptInterface(webView)
        JsBridge.registerBridgeModule(jsBridgeModule, webView)
        // Zoom support is only changed when the resource disables it; otherwise the WebView
        // default stays.
        if (!supportZoom) {
            webView.settings.setSupportZoom(supportZoom)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.ac_logoff, container, false)
        return binding.root
    }

    /**
     * Unregisters the bridge and detaches the WebView from its frame before destroying it. The
     * binding is cleared last because the frame belongs to it.
     */
    override fun onDestroyView() {
        JsBridge.unregisterBridgeModule(webView, jsBridgeModule)
        val webviewParent = webView.parent as ViewGroup
        webviewParent.removeAllViews()
        webView.destroy()
        _binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            // Any exception from saveState, including an uninitialised webView, is logged and
            // swallowed so the fragment still saves its own state.
            webView.saveState(outState)
        } catch (e: Exception) {
            CubeLogger.d(TAG, "onSaveInstanceState exception:" + e.message)
        }
    }

    override fun onStart() {
        super.onStart()
        pageEnterTime = SystemClock.elapsedRealtime()
    }

    override fun onStop() {
        super.onStop()
        CubeAppLogger.report2("stay_page") {
            it.put("page_name", "AccountLogOff")
            it.put("duration", SystemClock.elapsedRealtime() - pageEnterTime)
        }
    }

    /**
     * The WebView must be configured before loadUrl so the client and bridge see the first page.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleLayout.closeBtn.setOnClickListener {
            activity?.finish()
        }
        binding.lifecycleOwner = viewLifecycleOwner
        initWebViewConfig()
        val curLogout = getString(R.string.account_logout_url)
        val logoutUrl = CubeUserPrivacy.getAccountLogoutUrl(curLogout)
        webView.loadUrl(logoutUrl)
        // The callback is tied to this fragment's lifecycle. It steps back through web history
        // first and finishes the activity only when there is none left.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                requireActivity().finish()
            }
        }
        CubeAppLogger.report2("enter_page") {
            it.put("page_name", "AccountLogOff")
            it.put("enter_from_page", "PersonalAccount")
        }
    }

    companion object {
        const val TAG = "LogOffFragment"
    }
}
