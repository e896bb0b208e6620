package com.bytedance.auto.lite.style.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The favourite (collect) button. playCollectLottieAnim runs the collect animation forwards (to
 * collected) or backwards (to not collected) and reports its start and end; callers send the
 * collect request from onLottieAnimEnd. updateCollectLottieShowFrame only shows the end frame of
 * a state. The view is selected while collected, so a selector drawable follows the state when no
 * animation is loaded; without one the callbacks still fire at once.
 */
public class CubeFavoriteAnimatorView extends LottieAnimationView {

    public interface LottieAnimatorCallback {
        default void onLottieAnimEnd(boolean isDigged) {
        }

        default void onLottieAnimStart(boolean isDigged) {
        }
    }

    private LottieAnimatorCallback lottieAnimatorCallback;
    private boolean isDigged = false;

    public CubeFavoriteAnimatorView(Context context) {
        this(context, null);
    }

    public CubeFavoriteAnimatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CubeFavoriteAnimatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addAnimatorListener(new AnimatorListenerAdapter() {
            private boolean canceled = false;

            @Override
            public void onAnimationStart(Animator animation) {
                canceled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                if (lottieAnimatorCallback != null) {
                    lottieAnimatorCallback.onLottieAnimEnd(isDigged);
                }
            }
        });
    }

    public LottieAnimatorCallback getLottieAnimatorCallback() {
        return lottieAnimatorCallback;
    }

    public void setLottieAnimatorCallback(LottieAnimatorCallback callback) {
        this.lottieAnimatorCallback = callback;
    }

    public void playCollectLottieAnim(boolean isDigged) {
        this.isDigged = isDigged;
        setSelected(isDigged);
        if (lottieAnimatorCallback != null) {
            lottieAnimatorCallback.onLottieAnimStart(isDigged);
        }
        if (getComposition() == null) {
            if (lottieAnimatorCallback != null) {
                lottieAnimatorCallback.onLottieAnimEnd(isDigged);
            }
            return;
        }
        cancelAnimation();
        setSpeed(isDigged ? 1f : -1f);
        setProgress(isDigged ? 0f : 1f);
        playAnimation();
    }

    public void updateCollectLottieShowFrame(boolean isDigged) {
        this.isDigged = isDigged;
        setSelected(isDigged);
        if (getComposition() != null && !isAnimating()) {
            setProgress(isDigged ? 1f : 0f);
        }
    }
}
