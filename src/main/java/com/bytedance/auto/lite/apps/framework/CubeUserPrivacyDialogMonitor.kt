/*
 * Shows a privacy-agreement dialog on each resumed page until the user accepts the policy. start()
 * registers a lifecycle callback only while the policy is not yet permitted. On each resume, pages
 * matched by the platform config or the class-name whitelist are skipped. Otherwise checkAgreement
 * drops any existing dialog and builds a new one owned by the resumed activity. OK records
 * permission, while cancel finishes all activities and kills the process after a global release.
 */
package com.bytedance.auto.lite.apps.framework

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.bytedance.auto.lite.adaption.common.DefaultDialog
import com.bytedance.auto.lite.apps.framework.globalrelease.CubeGlobalReleaser
import com.bytedance.auto.lite.base.ui.delegate.DefaultActivityLifecycleCallbacks
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy
import com.bytedance.auto.lite.infra.core.api.LifecycleMgr
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.context.CubeContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import kotlin.math.min

/**
 * 在用户同意隐私协议之前，每个页面恢复时都显示全局的隐私协议弹窗
 */
object CubeUserPrivacyDialogMonitor {
    /**
     * Bound to the activity that created it; it is cleared on every check so a dialog from an
     * earlier page is never shown again.
     */
    private var agreementDialog: DefaultDialog? = null
    /**
     * Held outside the dialog so the checkbox state carries over to the dialog rebuilt on the next
     * resumed page.
     */
    private var userChecked: Boolean = false
    private val WEB_URI by lazy { Uri.parse("byted://deeplink/webview") }
    private val coroutineScope: CoroutineScope by lazy {
        // SupervisorJob keeps one failed child from cancelling the scope; with no dispatcher
        // given, launch runs on Dispatchers.Default.
        CoroutineScope(SupervisorJob())
    }
    /**
     * Matched by substring of the full class name, so "com.app.WebActivity" and "WebActivityHost"
     * both count as listed.
     */
    internal val whiteListActivityName: Array<out String> = arrayOf("WebActivity", "CardActivity", "UserActivity")
    private val agreementText by lazy {
        CubeContext.getApplication().getString(R.string.app_agreement_privacy)
    }

    private val agreementTextLink by lazy {
        CubeContext.getApplication().getString(R.string.app_agreement_privacy_link)
    }

    /**
     * Delegation supplies every other callback; only resume is overridden, and nothing in this
     * object unregisters it, so resumes after permission still run checkAgreement.
     */
    private val activityCallback = object : Application.ActivityLifecycleCallbacks by DefaultActivityLifecycleCallbacks() {
        override fun onActivityResumed(activity: Activity) {
            if (!ignoreAgreementCheckPage(activity)) {
                checkAgreement(activity)
            }
        }
    }

    private fun checkAgreement(activity: Activity) {
        val isPermitted = CubeUserPrivacy.isPolicyPermitted()
        // Dismissal comes before the permission test so an open dialog closes once the policy is
        // permitted; it also leaves agreementDialog null, so the block below runs each time.
        dismissDialog()
        if (isPermitted) return

        if (agreementDialog == null) {
            val flCheckBoxRoot = LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_agreement, null, false)
            agreementDialog = DefaultDialog(
                    context = activity,
                    messageId = R.string.app_agreement_btn_ok,
                    cancelMessageId = R.string.app_agreement_btn_cancel,
                    customView = flCheckBoxRoot,
                    onOk = { doOnAgreementResult(true) },
                    onCancel = { doOnAgreementResult(false) },
                    cancelable = true,
                    isHighLightMsgId = true,
                    widthPercent = activity.resources.getInteger(R.integer.user_privacy_dialog_width))

            val userAgreementCb = flCheckBoxRoot.findViewById<CheckBox>(R.id.cb_privacy)
            //先移除监听，恢复上次的勾选状态时不触发回调
            userAgreementCb.setOnCheckedChangeListener(null)
            userAgreementCb.isChecked = userChecked
            userAgreementCb.setOnCheckedChangeListener { _, isChecked -> userChecked = isChecked }

            val privacyTv: TextView = flCheckBoxRoot.findViewById(R.id.tv_privacy_text)
            initUserAgreementContent(privacyTv, activity)
        }

        agreementDialog?.show()
    }

    private fun dismissDialog() {
        agreementDialog?.dismiss()
        agreementDialog = null
    }

    /**
     *  处理用户协议的同意结果，不同意时结束所有页面并杀掉进程
     */
    internal fun doOnAgreementResult(isAgree: Boolean) {
        // Cancel path: activities are finished at once, then killProcess waits in the coroutine
        // until releaseBeforeKillProcess returns.
        if (!isAgree) {
            LifecycleMgr.finishAllActivity()
            coroutineScope.launch {
                CubeGlobalReleaser.releaseBeforeKillProcess()
                android.os.Process.killProcess(android.os.Process.myPid())
            }
        } else {
            CubeUserPrivacy.permitPolicy()
        }
    }

    private fun ignoreAgreementCheckPage(activity: Activity): Boolean {
        // The whitelist test is passed to CubePlatformConfig as a lambda and its answer is
        // returned unchanged.
        return CubePlatformConfig.ignoreAgreementDialogShowPage(activity) {
            whiteListActivityName.firstOrNull { name ->
                activity.componentName.className.contains(name)
            } != null
        }
    }

    private fun initUserAgreementContent(tv: TextView, activity: Activity) {
        val source = SpannableString(agreementText)
        val spanStart = source.indexOf(agreementTextLink)
        // min clamps the end to the text, e.g. length 20 with the link at 15 and 6 long gives
        // min(21, 20) = 20.
        val spanEnd = min(spanStart + agreementTextLink.length, source.length)
        source.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        toAgreementPrivacy(activity)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Only the underline is removed; the link keeps the paint's default link
                        // colour.
                        ds.isUnderlineText = false
                    }
                }, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = SpannableStringBuilder(source)
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; a
        // transparent highlight hides the press background.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.highlightColor = Color.TRANSPARENT
    }

    /**
     * 去用户协议
     */
    internal fun toAgreementPrivacy(activity: Activity) {
        Intent(Intent.ACTION_VIEW, WEB_URI).apply {
            // Setting the package keeps the deeplink resolved inside this application.
            `package` = CubeContext.getApplication().packageName
            putExtra("url", CubeUserPrivacy.getPrivacyOtherUrl("user_license_agreement"))
            putExtra("title", activity.resources.getString(R.string.app_agreement_privacy_title))
            activity.startActivity(this)
        }
    }

    fun start() {
        // Once the policy is permitted, later launches never register the callback.
        if (!CubeUserPrivacy.isPolicyPermitted()) CubeContext.getApplication().registerActivityLifecycleCallbacks(activityCallback)
    }
}
