package com.bytedance.awemeopen.bizmodels.comment

import com.bytedance.awemeopen.bizmodels.base.ApiResult

/**
 * The answer to deleting a comment; only its status is read.
 */
class CommentDelResult : ApiResult()
