/*
 * Declares the cover card views for an immersive screen: the card, its image, the title and author
 * labels and the favorite icon, plus the root view.
 */
package com.bytedance.auto.lite20.immerse.ui.abs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * @description 沉浸式封面UI接口
 */
public interface IImmerseCoverUI {

    View getRootView();

    CardView getImmerseAudioCover();

    ImageView getImmerseAudioCoverIv();

    TextView getImmerseAudioTitle();

    TextView getImmerseAudioAuthor();

    ImageView getImmerseAudioFavoriteImg();
}
