/*
 * Converts between the player SDK's IResolution values and the video engine's Resolution values,
 * in both directions. Each listed value maps to the one with the same name, so a listed value
 * survives a round trip unchanged. Anything not listed, including null going in and Undefine
 * coming out, becomes the Undefine value of the target type.
 */
package com.ss.android.ugc.aweme.player.sdk.impl

import com.ss.android.ugc.aweme.player.sdk.model.IResolution
import com.ss.ttvideoengine.Resolution

object ResolutionUtil {

    /**
     * Null input, and any IResolution without a branch, gives Resolution.Undefine, so the engine
     * always receives a value.
     */
    fun getResolution(resolution: IResolution?): Resolution {

        return when (resolution) {
            null -> Resolution.Undefine
            IResolution.Standard -> Resolution.Standard
            IResolution.High -> Resolution.High
            IResolution.SuperHigh -> Resolution.SuperHigh
            IResolution.ExtremelyHigh -> Resolution.ExtremelyHigh
            IResolution.FourK -> Resolution.FourK
            IResolution.HDR -> Resolution.HDR
            IResolution.Auto -> Resolution.Auto
            IResolution.L_Standard -> Resolution.L_Standard
            IResolution.H_High -> Resolution.H_High
            IResolution.TwoK -> Resolution.TwoK
            // The frame-rate variants are matched by name, so each 50F, 60F and 120F entry needs a
            // matching constant on both sides and a branch in both functions.
            IResolution.ExtremelyHigh_50F -> Resolution.ExtremelyHigh_50F
            IResolution.ExtremelyHigh_60F -> Resolution.ExtremelyHigh_60F
            IResolution.TwoK_50F -> Resolution.TwoK_50F
            IResolution.TwoK_60F -> Resolution.TwoK_60F
            IResolution.FourK_50F -> Resolution.FourK_50F
            IResolution.FourK_60F -> Resolution.FourK_60F
            IResolution.ExtremelyHigh_120F -> Resolution.ExtremelyHigh_120F
            IResolution.TwoK_120F -> Resolution.TwoK_120F
            IResolution.FourK_120F -> Resolution.FourK_120F
            else -> Resolution.Undefine
        }
    }

    /**
     * The else branch catches every other Resolution value, including Undefine.
     */
    fun toIResolution(resolution: Resolution): IResolution {
        return when (resolution) {
            Resolution.Standard -> IResolution.Standard
            Resolution.High -> IResolution.High
            Resolution.SuperHigh -> IResolution.SuperHigh
            Resolution.ExtremelyHigh -> IResolution.ExtremelyHigh
            Resolution.FourK -> IResolution.FourK
            Resolution.HDR -> IResolution.HDR
            Resolution.Auto -> IResolution.Auto
            Resolution.L_Standard -> IResolution.L_Standard
            Resolution.H_High -> IResolution.H_High
            Resolution.TwoK -> IResolution.TwoK
            Resolution.ExtremelyHigh_50F -> IResolution.ExtremelyHigh_50F
            // The branch order here differs from getResolution but does not matter, since each
            // branch matches exactly one value.
            Resolution.TwoK_50F -> IResolution.TwoK_50F
            Resolution.FourK_50F -> IResolution.FourK_50F
            Resolution.ExtremelyHigh_60F -> IResolution.ExtremelyHigh_60F
            Resolution.TwoK_60F -> IResolution.TwoK_60F
            Resolution.FourK_60F -> IResolution.FourK_60F
            Resolution.ExtremelyHigh_120F -> IResolution.ExtremelyHigh_120F
            Resolution.TwoK_120F -> IResolution.TwoK_120F
            Resolution.FourK_120F -> IResolution.FourK_120F
            else -> IResolution.Undefine
        }
    }
}
