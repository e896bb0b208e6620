package com.bytedance.awemeopen.bizmodels.share

/**
 * How the share panel was left.
 */
enum class ShareResult {
    Success,
    Fail,
    Cancel
}
