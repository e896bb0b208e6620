package com.bytedance.awemeopen.infra.base.player.resize

/**
 * How the video fills its view: FIT keeps the whole picture, FILL crops to cover the view.
 */
enum class VideoScaleModel {
    FIT,
    FILL
}
