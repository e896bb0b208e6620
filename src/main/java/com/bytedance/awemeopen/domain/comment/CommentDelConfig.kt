package com.bytedance.awemeopen.domain.comment

import com.bytedance.awemeopen.bizmodels.comment.CommentDelResult
import com.bytedance.awemeopen.domain.base.ObjectConfig

/**
 * Callbacks of one comment request; success receives the CommentDelResult.
 */
class CommentDelConfig : ObjectConfig<CommentDelResult>()
