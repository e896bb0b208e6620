/*
 * Turns a count into a short label: empty for zero or less, digits below 10000, otherwise a value
 * in units of 10000 followed by w+.
 */
package com.bytedance.auto.lite20.uishell.ext;

public final class MathExtKt {

    public static String toFuzzyReadableCount(int count) {
        if (count <= 0) {
            return "";
        } else if (count < 10000) {
            return String.valueOf(count);
        }
        int temp;
        if (count < 100000) {
            temp = count / 10000;
        } else {
            // From 100000 the value is floored to whole tens: 2345678 gives 23 * 10, so "230w+".
            // At 9990000 and above it caps at "999w+".
            if (count < 9990000) {
                temp = count / 100000 * 10;
            } else {
                temp = 999;
            }
        }
        return temp + "w+";
    }
}
