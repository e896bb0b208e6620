package com.bytedance.awemeopen.bizmodels.feed

/**
 * The SDK's extra info on an item: the author's open id, the group source used in events and the
 * host's group id.
 */
class Extra {
    var open_id: String? = null
    var ao_group_source: Int = 0
    var ao_aweme_host_gid: String? = null
}
