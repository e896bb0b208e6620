/*
 * Declares matching that turns one Params into a list of configs of the given Type.
 */
package com.ss.android.ugc.aweme.playerkit.configpicker;

import java.lang.reflect.Type;

import java.util.List;

public interface IConfigMatcher {
    <T> List<T> match(Params params, Type configType);
}
