package com.bytedance.awemeopen.biz.carplay.aweme

/**
 * Open base for parameter objects; hostEnterFrom starts as an empty string.
 */
open class BaseParams {

    var hostEnterFrom: String = ""
}
