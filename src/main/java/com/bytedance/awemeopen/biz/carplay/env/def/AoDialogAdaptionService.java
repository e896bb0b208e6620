/*
 * Hook that receives a Dialog when it is created, so the host can adjust its behavior for each
 * vehicle unit.
 */
package com.bytedance.awemeopen.biz.carplay.env.def;

import android.app.Dialog;

import com.bytedance.bdp.bdpbase.annotation.BdpService;

@BdpService(
        category = "UI",
        title = "对话框",
        owner = "sunjie",
        desc = "优化对话框在不同车机上的行为",
        since = "1.1.0"
)
public interface AoDialogAdaptionService extends AoCarplayService {

    void onCreateDialog(Dialog dialog);

}
