/*
 * Generic single-fragment host. onCreate sets the container layout and closes the activity if the
 * intent has no extras. It then restores or creates TraceParams, registers the young-mode
 * listener, and adds the fragment from createFragment under FRAGMENT_TAG unless one already
 * exists. The intent extras become that fragment's arguments. Subclasses decide through
 * allowShowInMode whether the activity may stay open when young mode changes. They can opt out of
 * the default listener by overriding useDefaultYoungModeManner. regScope and unregScope are paired
 * in onCreate and onDestroy.
 */
package com.bytedance.awemeopen.biz.carplay.base.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParamsSource
import com.bytedance.awemeopen.biz.carplay.base.kts.serializable
import com.bytedance.awemeopen.biz.carplay.base.scope.AoScopeService
import com.bytedance.awemeopen.biz.carplay.base.scope.young.YoungScopeChangeListener
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv

/**
 * 默认页面Activity
 */
abstract class AwemeFragmentActivity<F: Fragment>: AwemeBaseActivity(), TraceParamsSource {

    companion object {
        const val FRAGMENT_TAG = "__fragment_tag__"
    }

    /**
     * Null until onCreate reads or creates it; getTraceParams returns this field.
     */
    private var _traceParams: TraceParams? = null

    open fun activityName() = toString()

    abstract fun createFragment(): F
    /**
     * The lookup uses FRAGMENT_TAG, so a fragment the fragment manager restored after recreation
     * is found.
     */
    fun findFragment(): F? = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? F
    abstract fun allowShowInMode(young: Boolean): Boolean

    open fun regScope() {
        if (useDefaultYoungModeManner()) {
            scopeService.addListener(YoungScopeChangeListener::class.java.name, youngScopeListener)
        }
    }

    open fun unregScope() {
        if (useDefaultYoungModeManner()) {
            scopeService.removeListener(YoungScopeChangeListener::class.java.name, youngScopeListener)
        }
    }

    open fun useDefaultYoungModeManner() = true

    protected val scopeService: AoScopeService by lazy { CarplayEnv.getService(AoScopeService::class.java) }

    // Finishes the activity when the young mode no longer allows it to be shown
    private val youngScopeListener by lazy {
        // The listener is lazy, so activityName is only evaluated when regScope first uses it,
        // after any subclass override is in place.
        object : YoungScopeChangeListener(activityName()) {
            override fun onChange(event: String, young: Boolean) {
                if (!allowShowInMode(young)) {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aoc_activity_fragment_container)
        val arguments = intent.extras
        // Without extras there are no fragment arguments, so the activity closes before
        // registering the scope listener or adding a fragment. onDestroy still calls unregScope.
        if (arguments == null) {
            finish()
            return
        }
        val paramsBundle = arguments.getBundle("params")
        // The params come from the nested "params" bundle. If the bundle or the entry is missing,
        // a new instance is created and begun immediately.
        val params = paramsBundle?.serializable(
            "key.trace.params",
            TraceParams::class.java
        ) ?: TraceParams().also {
            it.begin()
        }
        this._traceParams = params
        // On recreation, begin is called again on whichever params were chosen above.
        if (savedInstanceState != null) {
            params.begin()
        }

        regScope()

        // After recreation the tagged fragment is usually already restored, so this check prevents
        // adding a second copy.
        if (findFragment() == null) {
            createFragment().apply {
                this.arguments = arguments
            }.also {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, it, FRAGMENT_TAG)
                    .commit()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregScope()
    }

    override fun getTraceParams(): TraceParams? {
        return _traceParams
    }
}
