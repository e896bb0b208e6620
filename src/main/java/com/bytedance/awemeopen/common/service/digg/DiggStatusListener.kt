package com.bytedance.awemeopen.common.service.digg

/**
 * The like-state listener as the service hands it to the digg domain.
 */
fun interface DiggStatusListener : com.bytedance.awemeopen.domain.digg.DiggStatusListener
