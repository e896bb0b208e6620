/*
 * Registers a default AoDialogAdaptionService at priority -10 whose onCreateDialog leaves every
 * dialog unchanged; the class is open, so subclasses can override that hook.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl

import android.app.Dialog

import com.bytedance.awemeopen.biz.carplay.env.def.AoDialogAdaptionService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    services = [AoDialogAdaptionService::class],
    priority = -10,
    owner = "developer2",
    title = "对话框",
    desc = "对话框默认无需修改，在车娱侧会进一步修改"
)
open class AoDialogAdaptionServiceImpl : AoDialogAdaptionService {
    override fun onCreateDialog(dialog: Dialog) {
    }
}
