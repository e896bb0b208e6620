/*
 * Debug screen that opens the Aweme home page for one typed aid or for a '#'-separated list of
 * aids. It also opens the author page for a typed open id and lists cases in a vertical
 * RecyclerView. initViews must run after setContentView in onCreate, because it binds the lateinit
 * views by id. onStop forces a pre-draw dispatch on the decor view when the transition crash
 * optimizer holds a context.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.cases

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay.aweme.AwemeOpen
import com.bytedance.awemeopen.biz.carplay.aweme.AwemeOpenIniter
import com.bytedance.awemeopen.biz.carplay.aweme.AwemeParams
import com.bytedance.awemeopen.biz.carplay_debug.R
import com.bytedance.awemeopen.biz.carplay_debug.base.ToolbarActivity
import com.bytedance.awemeopen.biz.carplay_debug.services.cases.base.CaseAdapter
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer

class CasesActivity : ToolbarActivity() {

    companion object {
        /**
         * No extras are added, and the screen reads nothing from its intent.
         */
        fun launch(context: Context) {
            val intent = Intent(context, CasesActivity::class.java)
            context.startActivity(intent)
        }
    }

    lateinit var aidEdittext: EditText
    lateinit var aidBtn: Button
    lateinit var aidsEdittext: EditText
    lateinit var aidsBtn: Button
    lateinit var recyclerView: RecyclerView
    /**
     * Created with the activity, before any view exists, and attached to the RecyclerView in
     * initViews.
     */
    var adapter: CaseAdapter = CaseAdapter();
    lateinit var authorUidEdit: EditText

    private fun initViews() {
        aidEdittext = findViewById(R.id.aweme_sdk_aid_edittext)
        aidBtn = findViewById(R.id.aweme_sdk_aid_btn)
        aidBtn.setOnClickListener {
            val params = AwemeParams()
            // The typed text is passed untrimmed and unchecked.
            params.setAid(aidEdittext.text.toString())
            AwemeOpen.startAwemeHomePage(this@CasesActivity, params)

        }
        aidsEdittext = findViewById(R.id.aweme_sdk_aids_edittext)
        aidsBtn = findViewById(R.id.aweme_sdk_aids_btn)
        aidsBtn.setOnClickListener {
            val idsStr: String = aidsEdittext.text.toString()
            // Input without a '#' is ignored, so a single aid needs the other field. For example,
            // "12 # 34" becomes ["12", "34"], and a trailing '#' adds an empty entry.
            if (idsStr.contains("#")) {
                val aweme_sdk_ids = AwemeParams()
                val ids =
                    idsStr.split("#").map { it.trim() }
                aweme_sdk_ids.setAids(ids)
                AwemeOpen.startAwemeHomePage(this@CasesActivity, aweme_sdk_ids)
            }
        }

        authorUidEdit = findViewById(R.id.single_author_edit)

        recyclerView = findViewById(R.id.cases_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(
            this@CasesActivity,
            LinearLayoutManager.VERTICAL, false
        )
        recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cases)
        initViews()
    }

    override fun onStop() {
        super.onStop()
        // Dispatching pre-draw runs any pending pre-draw listeners before the activity stops. Any
        // Throwable from it is swallowed so that onStop still completes.
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                val observer: ViewTreeObserver = window.decorView.viewTreeObserver
                observer.dispatchOnPreDraw()
            } catch (ignore: Throwable) {
            }
        }
    }

    /**
     * The View argument is unused. AwemeOpenIniter.init() runs before the empty check, so it runs
     * even when only the toast is shown.
     */
    fun singleAuthor(v: View) {
        val userId = authorUidEdit.text.toString()
        AwemeOpenIniter.init()
        // An empty id shows a long toast instead of opening the page. Whitespace alone counts as
        // non-empty and is sent as the open id.
        if (userId.isNotEmpty()) {
            AwemeOpen.startAwemeAuthorPage(
                this@CasesActivity,
                AwemeParams().apply { setOpenId(userId) }
            )
        } else Toast.makeText(this@CasesActivity, "没有User信息", Toast.LENGTH_LONG).show()
    }


}
