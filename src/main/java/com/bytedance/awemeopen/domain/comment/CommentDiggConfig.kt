package com.bytedance.awemeopen.domain.comment

import com.bytedance.awemeopen.domain.base.VoidConfig

/**
 * Callbacks of a comment like or unlike, and where its access token comes from.
 */
class CommentDiggConfig : VoidConfig()
