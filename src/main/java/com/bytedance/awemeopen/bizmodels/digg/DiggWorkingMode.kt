package com.bytedance.awemeopen.bizmodels.digg

/**
 * Where likes are kept: on the server for the signed-in account, or only on the device.
 */
enum class DiggWorkingMode {
    SERVER_MODE,
    LOCAL_MODE
}
