package com.bytedance.awemeopen.common.service.collect

/**
 * The collect-state listener as the service hands it to the collect domain.
 */
interface CollectStatusListener : com.bytedance.awemeopen.domain.collect.CollectStatusListener
