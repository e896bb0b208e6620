/*
 * Opens Keva storage repos, gives a shared background handler, and builds the path of a named
 * SharedPreferences XML file.
 */
package com.bytedance.tma.base.keva

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.bytedance.awemeopen.servicesapi.context.AoHostService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.keva.Keva
import com.bytedance.keva.KevaBuilder
import java.io.File

object KevaManager {
    const val TAG = "KevaManager"

    /**
     * This is built once, on first access, which starts the KevaHandler thread whose looper runs
     * everything posted here.
     */
    val handler: Handler by lazy {
        val thread = HandlerThread("KevaHandler")
        thread.start()
        Handler(thread.looper)
    }

    fun getKeva(repoName: String, mode: Int = Context.MODE_PRIVATE): Keva {
        return Keva.getRepo(repoName, mode)
    }

    fun getSpFile(context: Context, name: String): File {
        // For name "cfg" the path is <dataDir>/shared_prefs/cfg.xml, and the file does not have to
        // exist.
        val sharedPrefsDir = File(context.applicationInfo.dataDir, "shared_prefs")
        return File(sharedPrefsDir, "$name.xml")
    }

    fun preload() {
        // The host application comes from the AoHostService that is registered with BdpManager.
        val app = BdpManager.getInst().getService(AoHostService::class.java).hostApplication
        KevaBuilder.getInstance().setContext(app)
        // Touch the lazy handler so its thread is started now
        handler
    }
}
