/*
 * Holds a rectangle as four doubles, min and max for x and y, bound by Gson to "x_min", "x_max",
 * "y_min" and "y_max". Nothing checks that each min is at most its max, and a missing key leaves
 * 0.0.
 */
package com.bytedance.awemeopen.bizmodels.feed;

import com.google.gson.annotations.SerializedName;

public final class OcrLocation {
    @SerializedName("x_max")
    private double xMax;
    @SerializedName("x_min")
    private double xMin;
    @SerializedName("y_max")
    private double yMax;
    @SerializedName("y_min")
    private double yMin;

    public final double getXMax() {
        return xMax;
    }

    public final void setXMax(double xMax) {
        this.xMax = xMax;
    }

    public final double getXMin() {
        return xMin;
    }

    public final void setXMin(double xMin) {
        this.xMin = xMin;
    }

    public final double getYMax() {
        return yMax;
    }

    public final void setYMax(double yMax) {
        this.yMax = yMax;
    }

    public final double getYMin() {
        return yMin;
    }

    public final void setYMin(double yMin) {
        this.yMin = yMin;
    }
}
