/*
 * Routes two kinds of scope changes, young mode and login, to listeners registered by type.
 * Listeners live in lists keyed by the listener class name, and notifiers are keyed by notifier
 * class name. Each notifier reads those lists when it dispatches and turns an event into a Boolean
 * state. The login notifier subscribes to user changes when this service is built, so it also
 * resolves the user info service at that point.
 */
package com.bytedance.awemeopen.biz.carplay.base.scope

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.base.scope.login.LoginScopeChangeListener
import com.bytedance.awemeopen.biz.carplay.base.scope.login.LoginScopeNotifier
import com.bytedance.awemeopen.biz.carplay.base.scope.young.YoungScopeChangeListener
import com.bytedance.awemeopen.biz.carplay.base.scope.young.YoungScopeNotifier
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoYoungService
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(services = [AoScopeService::class], priority = -10, owner = "sample_owner")
class AoScopeServiceImpl : AoScopeService() {

    /**
     * Only these two keys exist, so addListener with any other type string is silently dropped.
     */
    private val listeners = mutableMapOf<String, MutableList<ScopeChangeListener<*, *>>>(
        YoungScopeChangeListener::class.java.name to arrayListOf(),
        LoginScopeChangeListener::class.java.name to arrayListOf(),
    )

    private val youngService: AoYoungService by lazy {
        CarplayEnv.getService(AoYoungService::class.java)
    }

    internal val userInfoService: IUserInfoService by lazy {
        AoServiceManager.get(IUserInfoService::class.java)
    }

    /**
     * Built eagerly after the fields above, so the listener map and the lazy services already
     * exist when the notifiers are created.
     */
    @Suppress("USELESS_CAST")
    private val notifiers = mapOf<String, ScopeChangeNotifier<*, *>>(
        YoungScopeNotifier::class.java.name to object : YoungScopeNotifier() {
            override fun listeners(): List<ScopeChangeListener<String, Boolean>> =
                listeners[YoungScopeChangeListener::class.java.name] as List<ScopeChangeListener<String, Boolean>>

            // Ignores the event string and reads the current young mode from the application
            // context.
            override fun transform(event: String): Boolean = youngService.isYoungMode(AoContext.getApplication())
        } as ScopeChangeNotifier<*, *>,
        LoginScopeNotifier::class.java.name to object : LoginScopeNotifier() {
            init {
                // Each user change calls notify("login"), and transform then reports the current
                // login state.
                userInfoService.addUserChangedListener { _, _ ->
                    notify("login")
                }
            }

            override fun listeners(): List<ScopeChangeListener<String, Boolean>> =
                listeners[LoginScopeChangeListener::class.java.name] as List<ScopeChangeListener<String, Boolean>>

            override fun transform(event: String): Boolean = userInfoService.isLogin()
        } as ScopeChangeNotifier<*, *>,
    )

    /**
     * Looks up by class name with an unchecked cast. A notifier class outside the two keys yields
     * null, and the cast to a non-null type then fails.
     */
    override fun <Event : Any?, State : Any?> getNotifier(
        nClazz: Class<out ScopeChangeNotifier<Event, State>>,
    ): ScopeChangeNotifier<Event, State> = notifiers[nClazz.name] as ScopeChangeNotifier<Event, State>

    override fun addListener(type: String, listener: ScopeChangeListener<*, *>) {
        listeners[type]?.add(listener)
    }

    override fun removeListener(type: String, listener: ScopeChangeListener<*, *>) {
        listeners[type]?.remove(listener)
    }

    /**
     * Removes every listener whose name() matches, across both lists. It uses the iterator's
     * remove so the list is not changed while it is being walked.
     */
    override fun removeListener(listenName: String) {
        listeners.values.forEach { list ->
            val iter = list.iterator()
            while (iter.hasNext()) {
                if (iter.next().name() == listenName) {
                    iter.remove()
                }
            }
        }
    }
}
