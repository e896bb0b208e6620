/*
 * Chooses which host app label to report by checking installed packages in a fixed order. The full
 * package is checked first, then the lite package, and "H5" is returned when neither is found.
 */
package com.bytedance.awemeopen.appserviceimpl.event

import android.content.Context
import com.bytedance.awemeopen.infra.util.PackageUtils

object AuthHostAppUtil {

    private const val DY_PACKAGE_NAME = "com.ss.android.ugc.aweme"
    private const val DY_LITE_PACKAGE_NAME = "com.ss.android.ugc.aweme.lite"

    fun getAuthHostApp(context: Context): String {
        // When both packages are installed, the full package wins because it is checked first.
        val dyExist = PackageUtils.isAppExist(DY_PACKAGE_NAME, context)
        if (dyExist) {
            return "douyin"
        }
        val liteExist = PackageUtils.isAppExist(DY_LITE_PACKAGE_NAME, context)
        if (liteExist) {
            return "douyinLite"
        }

        return "H5"
    }
}
