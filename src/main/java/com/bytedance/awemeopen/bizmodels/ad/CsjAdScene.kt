package com.bytedance.awemeopen.bizmodels.ad

/**
 * Where a full-screen ad is placed.
 */
enum class CsjAdScene {
    FIT_CONTAINER_FEED,
    FIT_CONTAINER_FOLLOW
}
