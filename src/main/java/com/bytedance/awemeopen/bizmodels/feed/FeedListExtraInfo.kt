package com.bytedance.awemeopen.bizmodels.feed

/**
 * Extra info of a feed page: whether the access token sent with the request was accepted, and the
 * host's chain params. Read from the extra_info string by FeedListExtraInfoAsStringAdapter.
 */
class FeedListExtraInfo {
    /**
     * 0 or absent when the token was accepted; any other value means the server found it invalid.
     */
    var accessTokenStatus: Int? = null

    var hostExtraInfo: HostExtraInfo? = null

    fun tokenInValidate(): Boolean {
        val status = accessTokenStatus
        return status != null && status != 0
    }
}
