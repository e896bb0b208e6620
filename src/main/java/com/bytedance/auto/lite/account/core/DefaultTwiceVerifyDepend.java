package com.bytedance.auto.lite.account.core;

import com.bytedance.bdturing.twiceverify.ITwiceVerifyDepend;

/**
 * The second-step verification hook handed to BdTuringConfig. The app adds nothing to the SDK's
 * own handling.
 */
public class DefaultTwiceVerifyDepend implements ITwiceVerifyDepend {
}
