package com.bytedance.awemeopen.common.service.follow

/**
 * The follow-state listener as the service hands it to the follow domain.
 */
interface FollowStatusListener : com.bytedance.awemeopen.domain.follow.FollowStatusListener
