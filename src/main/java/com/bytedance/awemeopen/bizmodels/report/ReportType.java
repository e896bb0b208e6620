/*
 * Report-type integer codes held as constants, with a private constructor that leaves INSTANCE as
 * the only object.
 */
package com.bytedance.awemeopen.bizmodels.report;

public final class ReportType {
    public static final ReportType INSTANCE = new ReportType();

    public static final int VIDEO_PICO = 101;
    public static final int VIDEO = VIDEO_PICO;
    public static final int COMMENT = 82;

    private ReportType() {
    }
}
