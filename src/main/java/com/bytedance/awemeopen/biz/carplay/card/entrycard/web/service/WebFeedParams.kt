/*
 * Plain holder of resolved query values that WebFeedRepo turns into request parameters.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.web.service

class WebFeedParams {
    var count = 0
    var moduleId = ""
    var referType = ""
    var hostEnterFrom = ""
    var aoContentScene: String? = null
}
