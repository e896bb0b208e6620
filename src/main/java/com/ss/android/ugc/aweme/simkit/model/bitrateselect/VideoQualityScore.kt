package com.ss.android.ugc.aweme.simkit.model.bitrateselect

/**
 * The quality score of one gear (keyed by its video quality type), plain and after 1.5x or 2x
 * super resolution.
 */
class VideoQualityScore {
    var videoQuality: Int = 0
    var qualityScore: Float = 0f
    var qualityScoreSr1d5: Float = 0f
    var qualityScoreSr2: Float = 0f
}
