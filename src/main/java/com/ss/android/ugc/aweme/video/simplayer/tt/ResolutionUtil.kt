/*
 * Maps the player SDK's IResolution values one to one onto the TTVideoEngine Resolution values of
 * the same name.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt

import com.ss.android.ugc.aweme.player.sdk.model.IResolution
import com.ss.ttvideoengine.Resolution

object ResolutionUtil {

    fun getResolution(resolution: IResolution?): Resolution {
        // A null argument, or any IResolution not listed below, falls through to
        // Resolution.Undefine, so callers always get a non-null value.
        return when (resolution) {
            IResolution.Standard -> Resolution.Standard
            IResolution.High -> Resolution.High
            IResolution.SuperHigh -> Resolution.SuperHigh
            IResolution.ExtremelyHigh -> Resolution.ExtremelyHigh
            IResolution.FourK -> Resolution.FourK
            IResolution.HDR -> Resolution.HDR
            // Auto is passed through as Auto and is not resolved to a concrete resolution here.
            IResolution.Auto -> Resolution.Auto
            IResolution.L_Standard -> Resolution.L_Standard
            IResolution.H_High -> Resolution.H_High
            IResolution.TwoK -> Resolution.TwoK
            IResolution.ExtremelyHigh_50F -> Resolution.ExtremelyHigh_50F
            IResolution.TwoK_50F -> Resolution.TwoK_50F
            IResolution.FourK_50F -> Resolution.FourK_50F
            IResolution.ExtremelyHigh_60F -> Resolution.ExtremelyHigh_60F
            IResolution.TwoK_60F -> Resolution.TwoK_60F
            IResolution.FourK_60F -> Resolution.FourK_60F
            IResolution.ExtremelyHigh_120F -> Resolution.ExtremelyHigh_120F
            IResolution.TwoK_120F -> Resolution.TwoK_120F
            IResolution.FourK_120F -> Resolution.FourK_120F
            else -> Resolution.Undefine
        }
    }

}
