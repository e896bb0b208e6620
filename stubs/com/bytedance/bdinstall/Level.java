// Stand-in for the closed device-register (bdinstall) SDK: how many common parameters a request carries.
package com.bytedance.bdinstall;

public enum Level {
    /** The full set. */
    L0,
    /** The identifying subset (ids, app and platform). */
    L1
}
