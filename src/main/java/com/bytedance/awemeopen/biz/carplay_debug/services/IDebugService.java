package com.bytedance.awemeopen.biz.carplay_debug.services;

/**
 * Common base type for debug services.
 */
public interface IDebugService {
}
