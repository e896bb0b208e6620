package com.bytedance.awemeopen.common.service.report;

import android.view.View;

/**
 * Controls the web report page: its view, reloading it, and the back key.
 */
public interface H5ReportViewController {
    void reload();

    View getView();

    /**
     * True when the page consumed the back press.
     */
    boolean onBackPressed();
}
