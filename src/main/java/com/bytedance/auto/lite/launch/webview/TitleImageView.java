/*
 * An image view whose click finishes the hosting activity when its topImage attribute selects the
 * back mode. Both attributes are read once from XML in the constructor, and the view then
 * registers itself as its own click listener.
 */
package com.bytedance.auto.lite.launch.webview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.auto.lite.base.R;

public class TitleImageView extends AppCompatImageView implements View.OnClickListener {

    private final Context context;
    private final int viewMode;
    private int searchType = TOP_BACK;
    private static final int TOP_BACK = 0;
    private static final int TOP_SEARCH = 1;
    public TitleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleImageView);
        // The default 0 equals TOP_BACK, so a view declared without topImage acts as a back
        // button.
        viewMode = typedArray.getInt(R.styleable.TitleImageView_topImage, 0); // 初始化布局类型
        searchType = typedArray.getInt(R.styleable.TitleImageView_searchType, 0);

        typedArray.recycle();

        initListener();
    }

    private void initListener() {
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (viewMode == TOP_BACK) {
            // If the view was inflated with a context that is not an Activity, the click is
            // ignored.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }
}
