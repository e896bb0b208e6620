package com.bytedance.awemeopen.biz.carplay.feed.activity.young.article

import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeFragmentActivity

/**
 * Young-mode article feed of an author. Closes once young mode is left.
 */
class YoungArticleFeedActivity : AwemeFragmentActivity<YoungArticleSwitchFeedFragment>() {

    override fun allowShowInMode(young: Boolean): Boolean {
        return young
    }

    override fun createFragment(): YoungArticleSwitchFeedFragment {
        return YoungArticleSwitchFeedFragment()
    }

    override fun getSystemUIType(): String {
        return "FEED"
    }
}
