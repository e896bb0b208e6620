package com.bytedance.awemeopen.domain.comment

import com.bytedance.awemeopen.bizmodels.comment.CommentList
import com.bytedance.awemeopen.domain.base.ObjectConfig

/**
 * Callbacks of one comment request; success receives the CommentList.
 */
class CommentListConfig : ObjectConfig<CommentList>()
