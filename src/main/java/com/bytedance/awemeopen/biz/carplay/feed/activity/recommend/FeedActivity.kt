/*
 * Hosts the feed screen: it picks one root fragment at creation and closes itself when young mode
 * changes under it. createFragment reads young mode from AoYoungService and the listen-only flag
 * from the intent action, and young mode takes precedence. While the scope is registered, the
 * young-scope listener compares the new mode with the type of the hosted fragment and finishes the
 * activity when they disagree. Back presses go to the hosted fragment when it is a FeedFragment or
 * a SwitchFeedFragment.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.recommend

import android.os.Build

import androidx.fragment.app.Fragment

import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeFragmentActivity
import com.bytedance.awemeopen.biz.carplay.base.scope.young.YoungScopeChangeListener
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoYoungService
import com.bytedance.awemeopen.biz.carplay.feed.activity.SwitchFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.rec.ListenRecFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.article.YoungArticleFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.rec.YoungRecFragment
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer

class FeedActivity : AwemeFragmentActivity<Fragment>() {
    /**
     * Lazy, so regScope and unregScope pass the same listener instance to the scope service.
     */
    private val youngScopeListener by lazy {
        object : YoungScopeChangeListener(this.activityName()) {
            override fun onChange(event: String, newYoungMode: Boolean) {
                val fm = findFragment()
                // Only these two fragment classes count as young; any other hosted fragment,
                // including null, is treated as non-young.
                val isTypeYoung = fm is YoungRecFragment || fm is YoungArticleFeedFragment

                when {
                    isTypeYoung && !newYoungMode -> {
                        finish()
                    }
                    // When young mode turns on over a normal feed, isForbidBackListen is set
                    // before finishing. It goes on the feed's view model, or on the listen child
                    // of a switch fragment if one is bound under tag.listen.
                    !isTypeYoung && newYoungMode -> {
                        if (fm is FeedFragment) {
                            fm.viewModel.isForbidBackListen = true
                        } else if (fm is SwitchFeedFragment) {
                            (fm.findFragment("tag.listen") as? ListenFeedFragment)?.apply {
                                viewModel.isForbidBackListen = true
                            }
                        }
                        finish()
                    }
                }
                if ((newYoungMode && !isTypeYoung) || (!newYoungMode && isTypeYoung)) {
                    finish()

                }
            }
        }
    }

    override fun allowShowInMode(show: Boolean) = true

    override fun onStop() {
        super.onStop()
        // Runs pending pre-draw listeners on stop only when the optimizer has a context and the
        // device is on API 21 or above; any throwable is swallowed so onStop still completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    window.decorView.viewTreeObserver.dispatchOnPreDraw()
                } catch (ignored: Throwable) {
                }
            }

        }
    }

    override fun createFragment(): Fragment {
        return createFragmentInner(
            CarplayEnv.getService(AoYoungService::class.java).isYoungMode(this),
            intent.action == ACTION_LISTEN_ONLY
        )
    }

    /**
     * Young mode is checked first, so young mode plus listen-only gives YoungRecFragment, and
     * neither flag gives RecommendSwitchFeedFragment.
     */
    private fun createFragmentInner(young: Boolean, listenOnly: Boolean): Fragment {
        return when {
            young -> YoungRecFragment()
            listenOnly -> ListenRecFeedFragment()
            else -> RecommendSwitchFeedFragment()
        }
    }

    override fun getSystemUIType(): String = "FEED"

    /**
     * Feed fragments handle back themselves; only other fragment types fall back to the activity
     * default.
     */
    override fun onBackPressed() {
        when (val fm = findFragment()) {
            is FeedFragment -> {
                fm.backPress(this)
            }
            is SwitchFeedFragment -> {
                fm.backPress(this)
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun regScope() {
        super.regScope()
        scopeService.addListener(
            YoungScopeChangeListener::class.java.name,
            youngScopeListener
        )
    }

    override fun unregScope() {
        super.unregScope()
        scopeService.removeListener(
            YoungScopeChangeListener::class.java.name,
            youngScopeListener
        )
    }

    companion object {
        const val ACTION_LISTEN_ONLY = "action.listen.only"
    }

    override fun useDefaultYoungModeManner() = false
}
