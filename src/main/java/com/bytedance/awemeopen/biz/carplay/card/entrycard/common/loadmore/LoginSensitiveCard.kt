/*
 * Abstract card whose content follows the user's login scope. initScope attaches a lifecycle
 * observer, which registers a scope listener on ON_CREATE and removes it on ON_DESTROY. Gaining
 * scope triggers a first load when checkShouldFirstLoad allows it. Losing scope calls the
 * subclass's clearContentWhenScopeOut. When uiParams.enableTopBtn is set, initViews also binds a
 * back-to-top BeginnerView to the card's recyclerView.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.common.loadmore

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.appserviceimpl.user.UserInfoService
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.scope.AoScopeService
import com.bytedance.awemeopen.biz.carplay.base.scope.login.LoginScopeChangeListener
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setPressedWithAlpha30
import com.bytedance.awemeopen.biz.carplay.card.entrycard.basic.UIParams
import com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.category.BeginnerView
import com.bytedance.bdp.bdpbase.manager.BdpManager

/**
 * 需要判定登录权限并启用返回顶部按钮的卡片基类
 */
abstract class LoginSensitiveCard(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    name: String,
    uiParams: UIParams,
) : LoadMoreItemsBaseCard(context, lifecycleOwner, viewModelStoreOwner, name, uiParams) {

    /**
     * Stays null when enableTopBtn is false or before initViews runs.
     */
    private var bv: BeginnerView? = null

    //用户信息 service
    protected val userInfoService by lazy { AoServiceManager.get(UserInfoService::class.java) }

    //登录权限 service
    protected val scopeService: AoScopeService by lazy {
        BdpManager.getInst().getService(AoScopeService::class.java)
    }

    //登录权限监听器
    private val loginScopeListener by lazy {
        // Lazy, so the same instance is both added and later removed; the card's name is passed to
        // the listener.
        object : LoginScopeChangeListener(name) {
            override fun onChange(event: String, inScope: Boolean) {
                if (inScope) {
                    // Guarded so that a repeated in-scope event loads only when
                    // checkShouldFirstLoad still permits it.
                    if (checkShouldFirstLoad()) {
                        doFirstLoad()
                    }
                } else {
                    clearContentWhenScopeOut()
                }
            }
        }
    }

    //改变进行登录权限监听的生命周期事件
    private val lifecycleObserver = object : LifecycleEventObserver {

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // Registered under the listener class name as its key; removal on destroy uses
                    // the same key and the same instance.
                    scopeService.addListener(
                        LoginScopeChangeListener::class.java.name,
                        loginScopeListener
                    )
                }
                Lifecycle.Event.ON_DESTROY -> {
                    scopeService.removeListener(
                        LoginScopeChangeListener::class.java.name,
                        loginScopeListener
                    )
                    // The observer detaches itself after unregistering, so the lifecycle stops
                    // dispatching events to it.
                    lifecycleOwner.lifecycle.removeObserver(this)
                }
                else -> {}
            }
        }
    }

    private fun initTopBtn(view: View) {
        // Returns before any view lookup, leaving bv null.
        if (uiParams.enableTopBtn.not()) {
            return
        }
        bv = view.findViewById(R.id.bv)
        // Needs recyclerView to be set already, which is why initViews calls super.initViews
        // before this.
        bv?.init(recyclerView)
        setPressedWithAlpha30(bv)
    }

    // 登录权限失去的时候需要的操作
    abstract fun clearContentWhenScopeOut()

    override fun initScope() {
        // If the lifecycle is already past CREATED, the lifecycle library replays ON_CREATE to the
        // new observer, so the scope listener is still registered.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    override fun initViews(rootView: View) {
        super.initViews(rootView)
        initTopBtn(rootView)
    }

}
