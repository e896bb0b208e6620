/*
 * Hosts a YoungSelectedSwitchFeedFragment in AwemeFragmentActivity, which may show only when young
 * is true, and reports the "FEED" system UI type.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.young.selected

import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeFragmentActivity

/**
 * Young-mode selected feed. Closes once young mode is left.
 */
class YoungSelectedFeedActivity : AwemeFragmentActivity<YoungSelectedSwitchFeedFragment>() {

    override fun allowShowInMode(young: Boolean): Boolean {
        return young
    }

    override fun createFragment(): YoungSelectedSwitchFeedFragment {
        return YoungSelectedSwitchFeedFragment()
    }

    override fun getSystemUIType(): String {
        return "FEED"
    }
}
