/*
 * Callback contract for a mask layer: it reads and sets the autoplay and mute flags, and receives
 * each option click together with its view holder.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer;

public interface MaskLayerListener {

    void setAutoplayMode(boolean autoplay);

    boolean isAutoplayMode();

    void seMutePlayMode(boolean mute);

    boolean isMutePlayMode();

    void onClickMaskLayerOption(MaskLayerOptionViewHolder maskLayerOptionViewHolder, MaskLayerOption option);
}
