/*
 * Integer error codes grouped in a companion object, readable without an instance.
 */
package com.bytedance.awemeopen.common.service.follow

class FollowConstants {
    companion object {
        const val ERROR_LACK_LOGIN_INFO_AND_NOT_ACTIVITY = 100
        const val ERROR_LACK_LOGIN_INFO_AUTO_LOGIN_FAIL = 101
        const val ERROR_NUMBER_CAN_NOT_FOLLOW_YOURSELF = -888
    }
}
