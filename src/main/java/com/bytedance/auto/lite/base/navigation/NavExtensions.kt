/*
 * Wraps Navigation calls with throttling, action checks and graph-scoped ViewModel lookup.
 * Deep-link navigation builds NavOptions from the caller's flags, lets registered filters adjust
 * them, then navigates and turns failures into a false result. The ViewModel helpers take the
 * store of a nav graph's back stack entry on first access; the safe variant falls back to the
 * fragment's own store when the graph is absent.
 */
package com.bytedance.auto.lite.base.navigation

import android.net.Uri
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.base.R
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.config.log.Level
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import kotlin.math.abs
import kotlin.reflect.KClass

fun buildDeepLink(destination: DeepLinkDestination): NavDeepLinkRequest {
    val uri = Uri.parse(destination.uri)

    return NavDeepLinkRequest.Builder.fromUri(uri).build()
}

/**
 * Filters run in registration order on every deepLinkNavigateTo call, after the built-in flags are
 * set, so a filter can override popUpTo or singleTop.
 */
private val navOptionsFilters = mutableListOf<(Uri, NavOptions.Builder) -> Unit>()
fun addNavOptionsFilter(filter: (Uri, NavOptions.Builder) -> Unit) {
    navOptionsFilters.add(filter)
}

/**
 * A single top-level value shared by all NavControllers, so a deep link on any controller
 * throttles the next one on any other.
 */
var lastNavigateTimestamp = 0L

fun NavController.deepLinkNavigateTo(
    deepLinkDestination: DeepLinkDestination,
    popUpToStart: Boolean = false,
    launchSingleTop: Boolean = false
): Boolean {
    LogLancet.printLog(Level.I, "NavExtension", "deepLinkNavigateTo $deepLinkDestination")

    val curTimestamp = System.currentTimeMillis()
    // In milliseconds: if the last call was at 1000 and this one is at 1080, then 80 ≤ 100 and the
    // call is dropped without updating the timestamp; abs also drops calls when the clock has
    // moved back by up to the threshold.
    if (abs(curTimestamp - lastNavigateTimestamp) <= FAST_NAVIGATE_THRESHOLD) {
        return false
    }

    // The timestamp is set before navigating, so a navigation that then fails still blocks calls
    // for the next threshold window.
    lastNavigateTimestamp = curTimestamp

    val builder = NavOptions.Builder()
        .setLaunchSingleTop(launchSingleTop)
    if (popUpToStart) {
        builder.setPopUpTo(this.graph.id, true)
    }
    navOptionsFilters.forEach { filter ->
        filter(Uri.parse(deepLinkDestination.uri), builder)
    }

    // Any exception from navigate, such as no destination matching the URI, is reported and
    // logged, and the call returns false instead of throwing.
    return try {
        navigate(buildDeepLink(deepLinkDestination), builder.build())
        LogLancet.printLog(Level.I, "NavExtension", "deepLinkNavigateTo2")
        true
    } catch (e: Exception) {
        CubeNpth.reportCustomException(
            ExceptionPriority.p2, ExceptionBusinessType.Base,
            "NavExtension", "cannot navigate to $deepLinkDestination", e
        )
        e.printStackTrace()
        LogLancet.printLog(Level.W, "NavExtension", "cannot navigate to $deepLinkDestination")
        false
    }
}

inline fun <reified VM : ViewModel> Fragment.navGraphViewModels(
    noinline navControllerProvider: () -> NavController = { findNavController() },
    navGraphId: Int,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // The entry is resolved once and shared by the store and factory producers; getBackStackEntry
    // throws if the graph is not on the back stack when the ViewModel is first read.
    val backStackEntry by lazy {
        val navController = navControllerProvider()
        navController.getBackStackEntry(navGraphId)
    }
    val storeProducer = {
        backStackEntry.viewModelStore
    }
    val factoryPromise = {
        factoryProducer?.invoke() ?: backStackEntry.defaultViewModelProviderFactory
    }
    return createViewModelLazy(
        VM::class,
        storeProducer,
        factoryPromise
    )
}

inline fun <reified VM : ViewModel> Fragment.safeNavGraphViewModels(
    navGraphId: Int,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
    noinline parentFragmentProvider: (() -> Fragment?)? = null
): Lazy<VM> {
    // The store lambda is used only when the graph is not on the back stack; the factory is the
    // caller's or the fragment's default and is used with whichever store is chosen.
    return createNavViewModelLazy(
        navGraphId,
        parentFragmentProvider, VM::class,
        {
            viewModelStore
        },
        {
            factoryProducer?.invoke() ?: defaultViewModelProviderFactory
        }
    )
}

fun <VM : ViewModel> Fragment.createNavViewModelLazy(
    navGraphId: Int,
    parentFragmentProvider: (() -> Fragment?)? = null,
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    val factoryPromise = factoryProducer ?: { this.getDefaultViewModelProviderFactory() }
    // The controller comes from the provided parent fragment, or from this fragment if there is no
    // provider or the provider returns null.
    val navControllerProvider = {
        val parentFragment = parentFragmentProvider?.invoke() ?: this
        parentFragment.findNavController()
    }
    return NavViewModelLazy(
        viewModelClass, navControllerProvider, navGraphId, storeProducer, factoryPromise
    )
}

const val FAST_NAVIGATE_THRESHOLD: Int = 100

const val IMMERSE_PATH = "/immerse"

const val HOT_IMMERSE_PATH = "/hot_immerse"

const val SEARCH_PATH = "/search"

const val NAV_MEDIA_TYPE_AUDIO = "audio"

const val NAV_MEDIA_TYPE_VIDEO = "video"

const val NAV_MEDIA_TYPE_MUSIC = "music"

const val REDIRECT = "redirect"

fun Fragment.findRootNavController(): NavController {
    // Ignores nested hosts and always uses the activity's nav_host_fragment; requireActivity
    // throws if the fragment is not attached.
    val activity = requireActivity()
    return Navigation.findNavController(activity, R.id.nav_host_fragment)
}

fun NavController.safeNavigate(directions: NavDirections) {
    // Navigates only if the current destination resolves the action id; a null current destination
    // or an unknown action only logs a warning.
    currentDestination?.getAction(directions.actionId)?.run {
        navigate(directions)
    } ?: run {
        LogLancet.printLog(
            Level.W,
            "NavExtension",
            "cannot found actionId: ${directions.actionId} in graph"
        )
    }
}

fun NavController.safeNavigate(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null
) {
    // resId must be an action id that the current destination can resolve; a bare destination id
    // is not found by getAction and is only logged.
    currentDestination?.getAction(resId)?.run {
        navigate(resId, args, navOptions)
    } ?: run {
        CubeLogger.w("NavExtension", "cannot found destId $resId in graph")
    }
}
