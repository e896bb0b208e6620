/*
 * Base for fragments in the immerse navigation flow. It reads the navigation arguments, parses
 * their optional extras JSON, shares one ImmerseViewModel across the flow's graph, and reports
 * page analytics. onCreate logs enter_page and registers back handling. onCreateView hands args to
 * the view model, and onViewCreated sets its page name. onStart records a timestamp that onStop
 * subtracts to report how long the page stayed.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.immerse.vm.ImmerseViewModel
import org.json.JSONObject

abstract class BaseImmerseFragment : BaseFragment() {

    val args: ImmerseStartFragmentArgs by navArgs()

    /**
     * Scoped to the navigation_immerse_flow graph, so all fragments in that flow get the same
     * instance while the graph is on the back stack.
     */
    val vm: ImmerseViewModel by navGraphViewModels(R.id.navigation_immerse_flow)

    /**
     * Parsed once, on first access. Null or blank extras and malformed JSON all yield null, so
     * every reader below has to cope with a missing object.
     */
    val extras by lazy {
        args.extras.takeIf { !it.isNullOrBlank() }?.run {
            try {
                JSONObject(this)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    open val pageName: String = ""

    /**
     * A page_name in extras wins over pageName. Because it is lazy, the first value read is kept
     * for the fragment's lifetime.
     */
    private val repoPageName: Any by lazy { extras?.opt("page_name") ?: pageName }

    /**
     * Not cached, unlike the page name: when extras lack category_name, the view model's category
     * is read again on each call.
     */
    private fun getRepoCategoryName(): Any = extras?.opt("category_name") ?: vm.getCategoryStr()


    /**
     * With no extras and an empty category string, this returns page_name = pageName,
     * category_name = "Null" and enter_from = "Null".
     */
    fun getReportInfo(): Map<String, Any> {
        val all = HashMap<String, Any>()
        all["page_name"] = repoPageName
        all["category_name"] =
            getRepoCategoryName().takeIf { !TextUtils.isEmpty(it.toString()) } ?: "Null"
        all["enter_from"] = extras?.opt("enter_from") ?: "Null"
        CubeLogger.d(TAG, "reportInfo all data: $all")
        return all
    }

    /**
     * Returns true after finishing the activity; otherwise returns popBackStack's result, which is
     * false when nothing can be popped.
     */
    protected open fun onBackPressed(): Boolean {
        if (args.exitActivity) {
            requireActivity().finish()
            return true
        } else {
            return findNavController().popBackStack()
        }
    }

    /**
     * Stays zero until the first onStart.
     */
    private var pageEnterTime: Long = 0

    /**
     * Adds media_type and list_type to each lifecycle event's params. Play list type 1 or 2 maps
     * to its own name, and any other value maps to mix.
     */
    override val lifeEventParams: (Lifecycle.Event, JSONObject) -> Unit = { _, params ->
        params.put("media_type", vm.isAudioMedia().let { if (it) "audio" else "video" })
        params.put(
            "list_type", vm.getPlayListType().let {
                when(it) {
                    1 -> "xiagua"
                    2 -> "motor"
                    else -> "mix"
                }
            }
        )
    }

    override val lifeEventTag: String = "ImmerseFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CubeLogger.d(TAG, "arguments $args")
        CubeAppLogger.report2("enter_page") {
            it.put("page_name", pageName)
            it.put(
                "enter_from_page",
                args.enterFromPage.takeIf { !TextUtils.isEmpty(it) } ?: "Null"
            )
        }
        // Tied to this fragment's lifecycle, so the callback only intercepts back while the
        // fragment is at least started, and it is removed on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Pushes args into the shared view model after the base view is built, before
        // onViewCreated runs.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            vm.args = args
        }
    }

    override fun onStart() {
        super.onStart()
        pageEnterTime = SystemClock.elapsedRealtime()
    }

    override fun onStop() {
        super.onStop()
        CubeAppLogger.report2("stay_page") {
            it.put("page_name", pageName)
            // Milliseconds since the most recent onStart, so each start/stop cycle is reported on
            // its own.
            it.put("duration", SystemClock.elapsedRealtime() - pageEnterTime)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each view creation overwrites the shared view model's page name, so the most recently
        // created fragment's name wins.
        vm.pageName = pageName
    }

    companion object {
        const val TAG = "immerse_module"
    }
}
