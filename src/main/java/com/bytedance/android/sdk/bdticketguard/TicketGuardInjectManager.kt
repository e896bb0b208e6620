/*
 * Keeps process-wide sets of provider and consumer injectors and installs the ticket-guard
 * interceptor into TTNet's Retrofit stack. The add and remove calls only change the sets, and
 * tryInit does not read them.
 */
package com.bytedance.android.sdk.bdticketguard

import com.bytedance.ttnet.utils.RetrofitUtils

object TicketGuardInjectManager {

    /**
     * mutableSetOf keeps insertion order, and adding the same injector twice stores it once.
     */
    val providerInjectorSet: MutableSet<ProviderInjector> = mutableSetOf()

    val consumerInjectorSet: MutableSet<ConsumerInjector> = mutableSetOf()

    fun addConsumerInjector(consumerInjector: ConsumerInjector) {
        consumerInjectorSet.add(consumerInjector)
    }

    fun addProviderInjector(providerInjector: ProviderInjector) {
        providerInjectorSet.add(providerInjector)
    }

    fun removeConsumerInjector(consumerInjector: ConsumerInjector) {
        consumerInjectorSet.remove(consumerInjector)
    }

    fun removeProviderInjector(providerInjector: ProviderInjector) {
        providerInjectorSet.remove(providerInjector)
    }

    /**
     * Each call creates a new TicketGuardInterceptor instance and hands it to RetrofitUtils.
     */
    @JvmStatic
    fun tryInit() {
        RetrofitUtils.addInterceptor(TicketGuardInterceptor())
        TicketGuardInnerFrameWork.log("TicketGuardInterceptor added")
    }
}
