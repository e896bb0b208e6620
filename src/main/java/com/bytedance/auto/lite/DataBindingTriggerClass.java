/*
 * Empty class whose only role is to carry the BindingBuildInfo annotation.
 */
package com.bytedance.auto.lite;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
