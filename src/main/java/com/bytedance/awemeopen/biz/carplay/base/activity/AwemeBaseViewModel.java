/*
 * Base Android ViewModel with no added state, for other view models to extend.
 */
package com.bytedance.awemeopen.biz.carplay.base.activity;

import androidx.lifecycle.ViewModel;

public class AwemeBaseViewModel extends ViewModel {
    public AwemeBaseViewModel() {
        super();
    }
}
