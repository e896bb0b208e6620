package com.bytedance.awemeopen.domain.comment

import com.bytedance.awemeopen.bizmodels.comment.CommentCreateResult
import com.bytedance.awemeopen.domain.base.ObjectConfig

/**
 * Callbacks of one comment request; success receives the CommentCreateResult.
 */
class CommentPublishConfig : ObjectConfig<CommentCreateResult>()
