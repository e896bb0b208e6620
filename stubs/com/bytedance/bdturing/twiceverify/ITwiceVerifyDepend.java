// Stand-in for the closed captcha (BdTuring) SDK: the app's hook for a second verification step; the stand-in
// never runs one, so it asks nothing of the app.
package com.bytedance.bdturing.twiceverify;

public interface ITwiceVerifyDepend {
}
