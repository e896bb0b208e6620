package com.bytedance.awemeopen.servicesapi.platform;

import android.view.View;

/**
 * A video view the host supplies.
 */
public interface IHostVideoView {
    View getView();
}
