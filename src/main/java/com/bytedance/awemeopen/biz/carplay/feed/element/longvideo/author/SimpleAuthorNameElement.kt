/*
 * Author-name element that writes the nickname into the inherited title text view unchanged,
 * overriding the base rendering hook.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.longvideo.author

import android.view.View

import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.author.name.AuthorNameElement

/**
 * 作者昵称
 *
 * 直接展示nickname
 */
class SimpleAuthorNameElement(v: View) : AuthorNameElement(v) {

    override fun renderAuthorName(nickname: String) {
        titleTextView.text = nickname
    }
}
