/*
 * Declares picking a single config of the given Type for one Params.
 */
package com.ss.android.ugc.aweme.playerkit.configpicker;

import java.lang.reflect.Type;


public interface IConfigPicker {
    <T> T pick(Params params, Type configType);
}
