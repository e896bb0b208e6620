/*
 * Mutable paging request: account id, start cursor 0, page size 20.
 */
package com.bytedance.awemeopen.common.service.young.author

class YoungArticleListParams {
    /**
     * userOpenId属于哪个账户
     */
    var userOpenId = ""
    var cursor = 0L
    var count = 20
}
