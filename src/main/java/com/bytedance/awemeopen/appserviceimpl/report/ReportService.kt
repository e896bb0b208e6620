/*
 * Routes report submissions and report-reason lookups to a lazily created ReportDomain, and shows
 * an H5 report web view through a small controller. Each call builds a new config object. Its
 * tokenSource hook supplies an access token, and its loginExpire hook decides whether a re-login
 * can happen. Both hooks choose their path by whether the LoginConfig carries an activity: without
 * one, they use the stored token or fail; with one, they verify the token or log in. The domain's
 * network, failure, duplicate and success outcomes are forwarded to the caller's callback.
 */
package com.bytedance.awemeopen.appserviceimpl.report

import android.app.Activity
import android.content.Context
import android.view.View
import com.bytedance.awemeopen.appserviceimpl.AoServiceManagerInner
import com.bytedance.awemeopen.appserviceimpl.util.ExpireCall
import com.bytedance.awemeopen.bizmodels.user.AccessTokenCallback
import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.common.service.report.H5ReportViewController
import com.bytedance.awemeopen.common.service.report.IReportService
import com.bytedance.awemeopen.common.service.report.ReportCallback
import com.bytedance.awemeopen.common.service.report.ReportReasonCallback
import com.bytedance.awemeopen.common.service.report.WebReportCallback
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.domain.report.ReportConfig
import com.bytedance.awemeopen.domain.report.ReportDomain
import com.bytedance.awemeopen.domain.report.ReportReasonConfig

class ReportService : IReportService {
    /**
     * Created on first use and then shared by every later call on this service instance.
     */
    private val domain by lazy { ReportDomain() }

    /**
     * Only runs the interface's default behaviour; this service registers nothing further.
     */
    override fun onAllServiceRegistered() {
        super.onAllServiceRegistered()
    }

    override fun createH5ReportViewController(
        activity: Activity,
        scene: Int,
        objectId: String,
        authorOpenId: String,
        enterFrom: String,
        callback: WebReportCallback
    ): H5ReportViewController {
        // One web view is built for each call, and the returned controller reload, view and
        // back-press all act on that same instance.
        val reportWebView = domain.createReportWebView(
            activity,
            scene,
            objectId,
            authorOpenId,
            enterFrom,
            callback
        )
        return object : H5ReportViewController {
            override fun reload() {
                reportWebView.reload()
            }

            override fun getView(): View {
                return reportWebView
            }

            override fun onBackPressed(): Boolean {
                // The web view's own result is returned, so the host only handles back itself when
                // the page did not consume it.
                return reportWebView.onBackPressed()
            }
        }
    }

    override fun report(
        context: Context,
        scene: Int,
        ownerOpenId: String,
        objectId: String,
        reportType: Int,
        reportSubType: Int?,
        reportDesc: String,
        config: LoginConfig?,
        callback: ReportCallback
    ) {
        // The application context is passed instead of the given context, so the domain never
        // receives an Activity through this parameter.
        domain.report(
            context.applicationContext,
            scene,
            ownerOpenId,
            objectId,
            reportType,
            reportSubType,
            reportDesc,
            ReportConfig().also {
                // The domain asks for a token through this hook and receives the answer through
                // tokenCallback. The answer may be null when the user service has no token.
                it.tokenSource = { tokenCallback ->
                    if (config?.activity == null) {
                        tokenCallback(
                            AoServiceManagerInner.get(IUserInfoService::class.java)
                                .getAccessToken()?.accessToken
                        )
                    } else {
                        AoServiceManagerInner.get(IUserInfoService::class.java)
                            .getVerifiedToken(config) {
                                // A missing or empty verified token tells the caller an auto-login
                                // is under way. tokenCallback still runs in both cases, so the
                                // domain is never left waiting.
                                if (it == null || it.accessToken.isEmpty()) {
                                    callback.onAutoLogin()
                                }
                                tokenCallback(it?.accessToken)
                            }
                    }
                }
                // The lambda runs when the domain finds the login expired. On a successful login,
                // c.processed hands the fresh token back so the domain can continue.
                it.loginExpire = ExpireCall(config) { c ->
                    if (config?.activity == null) {
                        // Without an activity a re-login is impossible, so the report ends as a
                        // failure with no exception.
                        callback.onFail(null)
                    } else {
                        // onAutoLogin fires before the login starts, so the caller is told before
                        // any login screen appears.
                        callback.onAutoLogin()
                        AoServiceManagerInner.get(IUserInfoService::class.java)
                            .login(config, object : AccessTokenCallback {
                                override fun onFail(exception: Exception?) {
                                    // If the login fails, c.processed is never called, and the
                                    // caller receives the login exception instead.
                                    callback.onFail(exception)
                                }

                                override fun onSuccess(result: AccessTokenResult) {
                                    c.processed(result.accessToken)
                                }
                            })
                    }
                }
                // Each remaining domain outcome maps one-to-one onto the caller's callback. Only
                // report has a duplication outcome.
                it.noNetwork = { callback.onNetworkFail() }
                it.fail = { callback.onFail(it) }
                it.duplication = { callback.onDuplication() }
                it.success = { callback.onSuccess() }
            }
        )
    }

    /**
     * Wiring matches report. This overload passes an empty language string and has no duplication
     * hook.
     */
    override fun getReportReasonList(
        context: Context,
        scene: Int,
        config: LoginConfig?,
        callback: ReportReasonCallback
    ) {
        domain.getReportReasonList(
            context.applicationContext,
            scene,
            "",
            ReportReasonConfig().also {
                it.tokenSource = { tokenCallback ->
                    if (config?.activity == null) {
                        tokenCallback(
                            AoServiceManagerInner.get(IUserInfoService::class.java)
                                .getAccessToken()?.accessToken
                        )
                    } else {
                        AoServiceManagerInner.get(IUserInfoService::class.java)
                            .getVerifiedToken(config) {
                                if (it == null || it.accessToken.isEmpty()) {
                                    callback.onAutoLogin()
                                }
                                tokenCallback(it?.accessToken)
                            }
                    }
                }
                // The expiry handling matches report: with no activity the call fails with null,
                // otherwise it logs in and resumes through c.processed.
                it.loginExpire = ExpireCall(config) { c ->
                    if (config?.activity == null) {
                        callback.onFail(null)
                    } else {
                        callback.onAutoLogin()
                        AoServiceManagerInner.get(IUserInfoService::class.java)
                            .login(config, object : AccessTokenCallback {
                                override fun onFail(exception: Exception?) {
                                    callback.onFail(exception)
                                }

                                override fun onSuccess(result: AccessTokenResult) {
                                    c.processed(result.accessToken)
                                }
                            })
                    }
                }
                it.noNetwork = { callback.onNetworkFail() }
                it.fail = { callback.onFail(it) }
                // The domain's result payload goes directly to the caller's onSuccess.
                it.success = { callback.onSuccess(it) }
            }
        )
    }

    /**
     * Same as the overload above, but the caller's lang is passed to the domain unchanged.
     */
    override fun getReportReasonList(
        context: Context,
        scene: Int,
        lang: String,
        config: LoginConfig?,
        callback: ReportReasonCallback
    ) {
        domain.getReportReasonList(
            context.applicationContext,
            scene,
            lang,
            ReportReasonConfig().also {
                it.tokenSource = { tokenCallback ->
                    if (config?.activity == null) {
                        tokenCallback(
                            AoServiceManagerInner.get(IUserInfoService::class.java)
                                .getAccessToken()?.accessToken
                        )
                    } else {
                        AoServiceManagerInner.get(IUserInfoService::class.java)
                            .getVerifiedToken(config) {
                                if (it == null || it.accessToken.isEmpty()) {
                                    callback.onAutoLogin()
                                }
                                tokenCallback(it?.accessToken)
                            }
                    }
                }
                // The same expiry logic is repeated here, so any change to the re-login flow must
                // be made in all three places.
                it.loginExpire = ExpireCall(config) { c ->
                    if (config?.activity == null) {
                        callback.onFail(null)
                    } else {
                        callback.onAutoLogin()
                        AoServiceManagerInner.get(IUserInfoService::class.java)
                            .login(config, object : AccessTokenCallback {
                                override fun onFail(exception: Exception?) {
                                    callback.onFail(exception)
                                }

                                override fun onSuccess(result: AccessTokenResult) {
                                    c.processed(result.accessToken)
                                }
                            })
                    }
                }
                it.noNetwork = { callback.onNetworkFail() }
                it.success = { callback.onSuccess(it) }
                it.fail = { callback.onFail(it) }
            }
        )
    }
}
