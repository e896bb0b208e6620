package com.ss.android.ugc.aweme.simkit;

/**
 * One SimKit instance created by the service.
 */
public interface ISimKit {
}
