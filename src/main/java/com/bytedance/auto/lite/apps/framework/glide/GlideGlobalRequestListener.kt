/*
 * Inspects every resource Glide loads successfully and gets a Bitmap when the resource is a Bitmap
 * or a BitmapDrawable. It then runs that bitmap through each IHugeImageChecker added with
 * addHugeImageCheck. For each checker that flags the bitmap, it appends a block to a log file in
 * the cache directory. The block holds the rule name, a timestamp, the model, the bitmap size and
 * config, and the target view's ancestor chain. Both callbacks return false, so Glide still
 * delivers the result to the target as usual.
 */
package com.bytedance.auto.lite.apps.framework.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Logs Glide load results and writes a report to the cache directory
 * whenever a registered checker flags a loaded bitmap as huge.
 */
class GlideGlobalRequestListener(private val context: Context) : RequestListener<Any> {
    companion object {
        const val TAG = "GlideImageChecker"
        const val LOGGER_FILE_NAME = "glide_load_report.log"
    }

    /**
     * Stays null until the first checker is added, and while it is null onResourceReady runs no
     * checks.
     */
    private var checkerHugeImageChecks: ArrayList<IHugeImageChecker>? = null

    /**
     * Creates the list on the first add. Duplicates are kept, so a checker added twice runs and
     * reports twice.
     */
    fun addHugeImageCheck(check: IHugeImageChecker) {
        if (checkerHugeImageChecks != null) {
            checkerHugeImageChecks?.add(check)
        } else {
            checkerHugeImageChecks = arrayListOf(check)
        }
    }

    override fun onLoadFailed(e: GlideException?,
                              model: Any?,
                              target: Target<Any>?,
                              isFirstResource: Boolean): Boolean {
        CubeLogger.d(TAG, "onLoadFailed model $model ")
        e?.printStackTrace()
        // Returning false leaves failure handling to Glide's normal path.
        return false
    }

    override fun onResourceReady(resource: Any?,
                                 model: Any?,
                                 target: Target<Any>?,
                                 dataSource: DataSource?,
                                 isFirstResource: Boolean): Boolean {

        CubeLogger.d(TAG, "onResourceReady resourceSize " +
                "$resource model $model datasource $dataSource")

        // Only bitmap-backed results are checked. Any other resource type gives null and ends the
        // callback early.
        val bitmap = when (resource) {
            is Bitmap -> resource
            is BitmapDrawable -> resource.bitmap
            else -> null
        }
        if (bitmap == null) {
            return false
        }
        CubeLogger.d(TAG, "size ${bitmap.width}x${bitmap.height}" +
                " hasAlpha:${bitmap.hasAlpha()} config: ${bitmap.config.name} " +
                "size:${bitmap.byteCount} bitmap:$bitmap")

        CubeLogger.d(TAG, "target $target")

        // Only view-backed targets supply a view, which is used for the whitelist check and the
        // ancestor dump. Other targets pass null.
        val view = if (target is ViewTarget<*, *>) {
            target.view
        } else {
            null
        }

        // Checkers are evaluated independently, so one bitmap can produce several report entries.
        checkerHugeImageChecks?.forEach { checkerHugeImage ->
            if (checkerHugeImage.isHugeImage(context, view, bitmap)) {
                write2File(checkerHugeImage, model, bitmap, view)
            }
        }
        return false
    }

    /**
     * Blocks the calling thread until the append finishes, because runBlocking waits for its
     * IO-dispatched body.
     */
    private fun write2File(checker: IHugeImageChecker, model: Any?, bitmap: Bitmap, view: View?) {
        CubeLogger.d(TAG, "found huge image!")
        runBlocking(Dispatchers.IO) {
            var fos: FileOutputStream? = null
            try {
                val file = File(context.cacheDir, LOGGER_FILE_NAME)
                // Opening in append mode keeps earlier reports, so the file grows with every hit.
                fos = FileOutputStream(file, true)
                val sb = StringBuilder()

                sb.append("trigger the rule: ${checker.ruleName}\n")
                sb.append(LocalDateTime.now().toString() + "\n")
                sb.append("url:$model\n")
                sb.append("bitmap size: ${bitmap.width}x${bitmap.height} ${bitmap.config}\n")
                sb.append("ViewTree target: $view \n")

                var indent = 0

                // Walk up the view hierarchy, indenting one step per level
                var viewParent = view?.parent
                // Each ancestor raises indent by one. At depth 3 the format "%3s" pads two spaces
                // to three characters. At depths 1 and 2 the pad stays two spaces, because the
                // argument is already that long.
                while (viewParent != null) {
                    indent++
                    sb.append(String.format("%1\$" + indent + "s", "  "))
                    sb.append(viewParent.toString() + " \n")
                    viewParent = viewParent.parent
                }

                sb.append("\n\n")

                val text = sb.toString().toByteArray()
                fos.write(text)
                fos.flush()
            } catch (e: IOException) {
                CubeNpth.reportCustomException(
                    ExceptionPriority.p3,
                    ExceptionBusinessType.Framework,
                    "write2File",
                    null,
                    e
                )
                e.printStackTrace()
            } finally {
                // Closing is guarded on its own so a close failure is reported the same way. fos
                // is still null if opening the file threw.
                try {
                    fos?.close()
                } catch (e: IOException) {
                    CubeNpth.reportCustomException(
                        ExceptionPriority.p3,
                        ExceptionBusinessType.Framework,
                        "write2File",
                        null,
                        e
                    )
                    e.printStackTrace()
                }
            }
        }
    }
}
