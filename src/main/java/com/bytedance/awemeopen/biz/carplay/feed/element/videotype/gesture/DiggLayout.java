/*
 * Shows like icons that pop and float away at touch points, reusing their image views.
 * showLikeView takes a pooled view or makes one with the shared drawable, places it at the touch
 * and starts a random animation tracked in unfinishedAnimations. When it ends the view leaves the
 * layout and may return to the pool; reset cancels tracked animations.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bytedance.awemeopen.biz.carplay.R;
import com.bytedance.awemeopen.infra.base.task.AoPool;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Random;

public class DiggLayout extends FrameLayout {
    private static final String TAG = "LikeLayout";
    /**
     * At most this many finished views are kept for reuse.
     */
    private static final int QUEUE_LIMIT = 3;

    private Context mContext;
    Queue<ImageView> mLikeViews = new LinkedList<>();

    Random mRandom;
    /**
     * Static, so the drawable loaded once is shared by all instances.
     */
    private static Drawable mSrcDrawable ;

    int mLikeViewHeight = -1;
    int mLikeViewWidth = -1;

    public DiggLayout(Context context) {
        this(context, null);
    }

    public DiggLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiggLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs in the constructor, so subclass size overrides execute before subclass fields are set.
     */
    private void init(Context context) {
        mContext = context;
        mRandom = new Random();
        mLikeViewWidth = getLikeViewWidth(context);
        mLikeViewHeight = getLikeViewHeight(context);
    }

    //播放点赞图标的动画，结束后回收view
    private void startAnimation(final ImageView view) {
        //控制左右偏移
        int rotation = mRandom.nextInt(40) - 20;
        // Tilt from -20 to 19 degrees, also steering the sideways drift below.
        view.setRotation(rotation);

        //主动画
        final AnimationSet mainSet = new AnimationSet(false);
        unfinishedAnimations.add(mainSet);

        // Phase one, 300 ms: shrinks from 1.6 to normal size around the centre with overshoot.
        ScaleAnimation scaleUpAnimation = new ScaleAnimation(1.6f,1.0f,1.6f,1,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleUpAnimation.setFillAfter(true);
        scaleUpAnimation.setInterpolator(new OvershootInterpolator());
        scaleUpAnimation.setFillBefore(true);
        scaleUpAnimation.setDuration(300);

        //整体变透明、向上偏移、放大
        AnimationSet set = new AnimationSet(true);
        // Phase two starts at 500 ms and lasts 500 ms, sharing one decelerate interpolator.
        set.setDuration(500);
        set.setStartOffset(500);
        set.setFillAfter(true);
        set.setInterpolator(new DecelerateInterpolator());

        //放大,2.0-2.9范围内随机值
        float radarNum = (mRandom.nextInt(10) + 20f) / 10;
        // Scales from 1.6 to radarNum about the bottom centre; nextInt 7 gives 2.7.
        ScaleAnimation scale = new ScaleAnimation(1.6f,radarNum,1.6f,radarNum,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,1.0f);
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        //根据三角函数控制上移和偏移
        int height = (int) (50f * getContext().getResources().getDimension(R.dimen.dimen_standard_1));
        // Rises between height and 2*height-1 pixels; nextInt needs height to be positive.
        float translateY = -(mRandom.nextInt(height) + height);
        // Drift is translateY times tan of half the tilt in radians: tilt 10 and translateY -100
        // give about -8.75.
        float translateX = (float) (translateY * Math.tan((rotation * Math.PI / 360)));
        TranslateAnimation trans = new TranslateAnimation(0,translateX,0,translateY);
        set.addAnimation(scale);
        set.addAnimation(alpha);
        set.addAnimation(trans);

        mainSet.addAnimation(scaleUpAnimation);
        mainSet.addAnimation(set);

        view.startAnimation(mainSet);
        mainSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                unfinishedAnimations.remove(animation);
                // Removal is posted to the message queue instead of running inside the animation
                // callback.
                post(new Runnable() {
                    @Override
                    public void run() {
                        //回收view
                        if (mLikeViews.size() < QUEUE_LIMIT) {
                            mLikeViews.add(view);
                        }
                        // Clears the filled-after transform so a reused view starts without the
                        // old one.
                        view.clearAnimation();
                        removeView(view);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    int getLikeViewHeight(Context context) {
        return (int)context.getResources().getDimension(R.dimen.aoc_feed_digg_height);
    }

    int getLikeViewWidth(Context context) {
        return (int)context.getResources().getDimension(R.dimen.aoc_feed_digg_width);
    }

    List<Animation> unfinishedAnimations = new ArrayList<>();
    /**
     * Cancels each animation still in unfinishedAnimations, with the loop handed to
     * AoPool.runOnUIThread.
     */
    public void reset() {
        AoPool.INSTANCE.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (Animation animation : unfinishedAnimations) {
                    animation.cancel();
                }
            }
        });
    }

    public void showLikeView(float x, float y) {
        ImageView imageView = null;
        // A new view gets the shared drawable; pooled views keep the one already set.
        if (mLikeViews.isEmpty()) {
            imageView = new ImageView(mContext);
            if (mSrcDrawable == null) {
                mSrcDrawable = ContextCompat.getDrawable(mContext, R.drawable.aoc_feed_item_biglike);
            }

            imageView.setImageDrawable(mSrcDrawable);
        } else {
            imageView = mLikeViews.poll();
        }

        final LayoutParams lp = new LayoutParams(mLikeViewWidth, mLikeViewHeight);
        //调整爱心的位置
        lp.setMargins((int) (x - mLikeViewWidth / 2), (int) (y - mLikeViewHeight), 0, 0);
        imageView.setLayoutParams(lp);
        // Pooled views were removed from the layout, so they are added again here.
        if (imageView.getParent() == null) {
            addView(imageView);
        }
        startAnimation(imageView);
    }
}
