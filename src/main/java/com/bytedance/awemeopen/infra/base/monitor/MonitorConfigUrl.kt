package com.bytedance.awemeopen.infra.base.monitor

/**
 * Where the SDK monitor fetches its report config from.
 */
object MonitorConfigUrl {
    fun getReportUrls(): Array<String> {
        return arrayOf("https://mon.snssdk.com/monitor/appmonitor/v2/settings")
    }
}
