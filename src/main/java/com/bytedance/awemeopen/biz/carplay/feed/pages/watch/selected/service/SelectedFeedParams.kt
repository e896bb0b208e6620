/*
 * Carries the video ids and optional entry source for one selected-items request.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.selected.service

class SelectedFeedParams(val aids: List<String>) {
    var hostEnterFrom = ""
}
