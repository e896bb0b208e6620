package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

/**
 * Lets the app put its own url (a local file, say) in place of a model's urls. Empty or null means
 * no replacement.
 */
public interface IVideoUrlHookHook {
    String hook(SimVideoUrlModel model);
}
