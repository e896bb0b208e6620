/*
 * Runs the report flows: fetching the list of report reasons, submitting a report, and building a
 * web view for the web report page. The public entry points first check the network and ask the
 * config's tokenSource for a token. They then hand off to an inner method that calls ReportRepo on
 * the IO pool and switches to the UI thread to send the result to the config callbacks. An empty
 * token ends the flow with fail(null) before any request. Each public call builds a Continuable so
 * that a login-expiry result can be retried once with a new token; the retry passes a null
 * Continuable, so a second expiry goes to fail instead.
 */
package com.bytedance.awemeopen.domain.report

import android.app.Activity
import android.content.Context
import com.bytedance.awemeopen.domain.base.Continuable
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.util.NetworkUtils

class ReportDomain {

    companion object {
        private const val TAG = "ReportDomain"
    }

    internal fun getReportReasonListInner(
        context: Context,
        reportType: Int,
        lang: String,
        token: String,
        config: ReportReasonConfig,
        continuable: Continuable?
    ) {
        // The repository call runs off the main thread, while every config callback in this method
        // is invoked on the UI thread.
        AoPool.executeIO {
            val result = ReportRepo.getReportReasonList(context, reportType, lang, token)
            AoPool.runOnUIThread {
                result.then({
                    // A response with a null or empty reason list counts as a failure, so success
                    // only ever receives a non-empty list.
                    if (!it.reasons.isNullOrEmpty()) {
                        config.success?.invoke(it.reasons!!)
                    } else {
                        config.fail?.invoke(null)
                    }
                }, { e, _ ->
                    config.fail?.invoke(e)
                }, {
                    // With a Continuable, the caller's loginExpire handler gets it so it can
                    // resume with a fresh token. On the retry path the Continuable is null, so the
                    // flow falls to fail(null). If loginExpire itself is null, nothing is called
                    // here.
                    continuable?.apply {
                        config.loginExpire?.invoke(continuable)
                    } ?: run {
                        config.fail?.invoke(null)
                    }
                })
            }
        }
    }

    internal fun reportInner(
        context: Context,
        reportType: Int,
        ownerOpenId: String,
        objectId: String,
        reason: Int,
        reasonDecCode: Int?,
        reportDesc: String,
        token: String,
        config: ReportConfig,
        continuable: Continuable?
    ) {
        AoPool.executeIO {
            val result =
                ReportRepo.report(
                    context,
                    reportType,
                    ownerOpenId,
                    objectId,
                    reason,
                    reasonDecCode,
                    reportDesc,
                    token
                )
            AoPool.runOnUIThread {
                // The four handlers go to success, error, login expiry and duplicate report in
                // that order; only this path has a duplication outcome.
                result.then({
                    config.success?.invoke()
                }, { e, _ ->
                    config.fail?.invoke(e)
                }, {
                    continuable?.apply {
                        config.loginExpire?.invoke(continuable)
                    } ?: run {
                        config.fail?.invoke(null)
                    }
                }, {
                    config.duplication?.invoke()
                })
            }
        }
    }

    fun commentReportUseToast(): Boolean {
        // Returns true when comment reporting is disabled in the settings, and false when it is
        // enabled.
        return !AoReportSettings.enableCommentReport()
    }

    fun createReportWebView(
        activity: Activity,
        pipelineId: Int,
        objectId: String,
        authorOpenId: String,
        enterFrom: String,
        webReportCallback: WebReportCallback
    ): ReportWebView {
        val reportWebView = ReportWebView(activity, webReportCallback)
        // The query parameters are built by interpolating the caller's values directly into the
        // string.
        val contentUrl = "https://" +
            "report.example/falcon/fe_report/report_v2/report/index.html?" +
            "pipeline_id=$pipelineId&object_id=$objectId&" +
            "enter_from=$enterFrom&author_open_id=$authorOpenId&is_content_open=1"
        AoLogger.i(TAG, contentUrl)
        val byteNetEnvConfig = AoEnv.getByteNetEnvConfig()
        // When a network environment config exists, the page is loaded with its environment header
        // set to "1" and an x-tt-env header holding the channel name the config gives for this
        // URL. Otherwise the page loads with no extra headers.
        if (byteNetEnvConfig != null) {
            val headers = mapOf(
                byteNetEnvConfig.envHeaderName to "1",
                "x-tt-env" to byteNetEnvConfig.getChannelName(contentUrl)
            )
            reportWebView.loadUrl(contentUrl, headers)
        } else {
            reportWebView.loadUrl(contentUrl)
        }
        return reportWebView
    }

    fun getReportReasonList(
        context: Context,
        reportType: Int,
        lang: String,
        config: ReportReasonConfig
    ) {
        // Without a network only noNetwork is called, and tokenSource is never asked for a token.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            config.noNetwork?.invoke()
            return
        }

        // The request starts only inside this callback, once tokenSource supplies a token.
        config.tokenSource.invoke { token ->
            if (token.isNullOrEmpty()) {
                config.fail?.invoke(null)
                return@invoke
            }
            // Retries once with the token obtained after a login expiry
            val continuable = object : Continuable {
                override fun processed(newToken: String) {
                    getReportReasonListInner(
                        context,
                        reportType,
                        lang,
                        newToken,
                        config,
                        null
                    )
                }
            }

            getReportReasonListInner(
                context,
                reportType,
                lang,
                token,
                config,
                continuable
            )
        }
    }

    fun report(
        context: Context,
        reportType: Int,
        ownerOpenId: String,
        objectId: String,
        reason: Int,
        reasonDecCode: Int?,
        reportDesc: String,
        config: ReportConfig
    ) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            config.noNetwork?.invoke()
            return
        }

        config.tokenSource.invoke { token ->
            if (token.isNullOrEmpty()) {
                config.fail?.invoke(null)
                return@invoke
            }

            // Retries once with the token obtained after a login expiry
            val continuable = object : Continuable {
                override fun processed(newToken: String) {
                    reportInner(
                        context,
                        reportType,
                        ownerOpenId,
                        objectId,
                        reason,
                        reasonDecCode,
                        reportDesc,
                        newToken,
                        config,
                        null
                    )
                }
            }

            reportInner(
                context,
                reportType,
                ownerOpenId,
                objectId,
                reason,
                reasonDecCode,
                reportDesc,
                token,
                config,
                continuable
            )
        }
    }
}
