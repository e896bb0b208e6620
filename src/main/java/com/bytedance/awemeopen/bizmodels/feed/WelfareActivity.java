package com.bytedance.awemeopen.bizmodels.feed;

import java.io.Serializable;

/**
 * The "activity_info" of an MvModel. Nothing reads its fields, so Gson leaves the payload's keys
 * out; it is Serializable because MvModel is.
 */
public final class WelfareActivity implements Serializable {
}
