/*
 * Hands out a BitrateSelector, whose select gives null until init is called.
 */
package com.ss.android.ugc.aweme.bitrateselector.api;


public interface IBitrateSelectorService {
    BitrateSelector build();
}
