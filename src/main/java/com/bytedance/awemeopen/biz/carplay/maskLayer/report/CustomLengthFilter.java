/*
 * An InputFilter that caps the total text length of an EditText at a fixed maximum, trimming or
 * rejecting each edit and notifying a listener when the cap blocks input.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer.report;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 用来限制 EditText 的字符长度
 */
public class CustomLengthFilter implements InputFilter {

    /**
     * 允许输入的最大长度
     */
    private final int mMax;
    /**
     * Called without a null check whenever an edit is rejected outright, so it must be non-null.
     */
    private final OnReachMaxLengthListener mListener;

    public CustomLengthFilter(int max, OnReachMaxLengthListener listener) {
        mMax = max;
        mListener = listener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // Room left after this edit is the maximum minus the text that stays outside the replaced
        // range. Example: max 10, dest length 8, appending at 8 gives keep 2, so typing "abcd"
        // yields "ab".
        int keep = mMax - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            // 达到最大长度
            mListener.onMaxLength();
            // An empty result drops the whole insertion, while null below accepts it unchanged,
            // per the InputFilter contract.
            return "";
        } else if (keep >= end - start) {
            // 未达到最大长度，保持原输入的内容
            return null; // keep original
        } else {
            // 输入的超过最大限制
            keep += start;
            // Cutting right after a high surrogate would split a surrogate pair, so the cut moves
            // one char left.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    // 第一个字符也是高位字符的emoji，需要避免
                    mListener.onMaxLength();
                    return "";
                }
            }
            // 替换掉超出的内容
            return source.subSequence(start, keep);
        }
    }

    interface OnReachMaxLengthListener {
        void onMaxLength();
    }

}
