package com.bytedance.awemeopen.share.serviceapi;

/**
 * How the host's share panel was left.
 */
public enum AoShareResult {
    Success,
    Fail,
    Cancel
}
