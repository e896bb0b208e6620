/*
 * Builds a lightweight two-button alert dialog tied to a host Activity, with text from an
 * AlertDialogParam and optional styling from an AlertDialogTheme. The constructors only store
 * their arguments. The views are created in onCreate, which inflates the layout and then looks up
 * views, applies the theme, fills in the text and wires listeners, in that order. Button clicks
 * and cancellation are forwarded to the optional callback. show is skipped while the Activity is
 * finishing, and dismiss swallows any exception.
 */
package com.bytedance.bdturing.comonui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.bdturing.R;

/**
 * 自定义轻量级Alert弹窗
 */
public class TuringAlertDialog extends Dialog {
    /**
     * 标题
     */
    private TextView mTvTitle;
    /**
     * 解释内容
     */
    private TextView mTvContent;
    /**
     * 取消按钮
     */
    private TextView mLeftBtn;
    /**
     * 确认按钮
     */
    private TextView mRightBtn;
    /**
     * 分割线,按钮按钮区域横线
     */
    private View mHorizontalDivideLine;
    /**
     * 分割线,左右按钮之间竖线
     */
    private View mVerticalDivideLine;
    /**
     * root view root，用于设置背景
     */
    private View mContentView;
    /**
     * 弹窗文案参数
     */
    private AlertDialogParam mParam;
    /**
     * 是否能被取消
     */
    private boolean mCancelable;
    /**
     * 事件回调
     */
    private TuringAlertDialogCallBack mDialogCallback;

    /**
     * 弹窗主题样式参数
     */
    private AlertDialogTheme mTheme;

    /**
     * 弹窗依赖的Activity的上下文
     */
    protected Activity mContext;

    /**
     * Passes a null theme, so setTheme returns at once and the layout's own sizes, colors and
     * backgrounds stay in effect.
     */
    public TuringAlertDialog(Activity context, AlertDialogParam param, boolean cancelable, TuringAlertDialogCallBack callBack) {
        this(context, param, null, cancelable, callBack);
    }

    /**
     * No view is touched here; everything stored is read later in onCreate, so changes to these
     * fields only matter before the dialog is first shown.
     */
    public TuringAlertDialog(Activity context, AlertDialogParam param, AlertDialogTheme theme, boolean cancelable, TuringAlertDialogCallBack callBack) {
        super(context, R.style.BdTuring_Alert_Dialog);
        mContext = context;
        mDialogCallback = callBack;
        mParam = param;
        mTheme = theme;
        mCancelable = cancelable;
    }

    /**
     * Only non-empty strings replace the layout text, so a null or "" field keeps whatever the
     * layout defines; mParam itself is dereferenced and must not be null.
     */
    private void bindData() {
        if (!TextUtils.isEmpty(mParam.title)) {
            mTvTitle.setText(mParam.title);
        }
        if (!TextUtils.isEmpty(mParam.contentText)) {
            mTvContent.setText(mParam.contentText);
        }
        if (!TextUtils.isEmpty(mParam.lefBtnText)) {
            mLeftBtn.setText(mParam.lefBtnText);
        }
        if (!TextUtils.isEmpty(mParam.rightBtnText)) {
            mRightBtn.setText(mParam.rightBtnText);
        }
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel: 1dp at density 1.5
     * gives 1.5 + 0.5 = 2.0, so 2px rather than 1px.
     */
    private int dpToPix(Context cxt, float dp) {
        float density = cxt.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Neither click listener dismisses the dialog; only the cancel path (back press when
     * cancelable) closes it here, and each callback is skipped when mDialogCallback is null.
     */
    private void initAction() {
        this.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (mDialogCallback != null) {
                    mDialogCallback.onCancel();
                }
            }
        });

        mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialogCallback != null) {
                    mDialogCallback.onLeftBtnClick();
                }
            }
        });

        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialogCallback != null) {
                    mDialogCallback.onRightBtnClick();
                }
            }
        });
    }

    /**
     * findViewById only finds these views after setContentView, so this must run after the layout
     * is set in onCreate. Touches outside never cancel; back-press cancelling follows mCancelable.
     */
    private void initView() {
        mHorizontalDivideLine = findViewById(R.id.v_divide_line_h);
        mVerticalDivideLine = findViewById(R.id.v_divide_line_v);
        mTvTitle = findViewById(R.id.tv_dlg_title);
        mTvContent = findViewById(R.id.tv_dlg_content);
        mLeftBtn = findViewById(R.id.tv_alert_dlg_left);
        mRightBtn = findViewById(R.id.tv_alert_dlg_right);
        mContentView = findViewById(R.id.root_view);

        this.setCanceledOnTouchOutside(false);
        this.setCancelable(mCancelable);
    }

    /**
     * Text sizes go to setTextSize, which reads them as sp, while margins and line thickness are
     * converted from dp. The title and content layout params are cast to MarginLayoutParams, which
     * throws if their parent supplies another type.
     */
    private void setTheme() {
        if (mTheme == null) {
            return;
        }

        mTvTitle.setTextSize(mTheme.getTitleTextSize());
        mTvTitle.setTextColor(mTheme.getTitleTextColor());
        ViewGroup.MarginLayoutParams titleLp = (ViewGroup.MarginLayoutParams) mTvTitle.getLayoutParams();
        titleLp.topMargin = dpToPix(getContext(), mTheme.getTitleTopMargin());
        mTvTitle.setLayoutParams(titleLp);

        mTvContent.setTextSize(mTheme.getContentTextSize());
        mTvContent.setTextColor(mTheme.getContentTextColor());
        ViewGroup.MarginLayoutParams contentLp = (ViewGroup.MarginLayoutParams) mTvContent.getLayoutParams();
        contentLp.topMargin = dpToPix(getContext(), mTheme.getContentTopMargin());
        mTvContent.setLayoutParams(contentLp);

        mLeftBtn.setTextSize(mTheme.getCancelTextSize());
        mLeftBtn.setTextColor(mTheme.getCancelTextColor());
        if (mTheme.getCancelBtnBg() != null) {
            mLeftBtn.setBackground(mTheme.getCancelBtnBg());
        }

        mRightBtn.setTextSize(mTheme.getConfirmTextSize());
        mRightBtn.setTextColor(mTheme.getConfirmTextColor());
        if (mTheme.getConfirmBtnBg() != null) {
            mRightBtn.setBackground(mTheme.getConfirmBtnBg());
        }

        mHorizontalDivideLine.setBackgroundColor(mTheme.getDivideLineColor());
        // One thickness serves both dividers, as the horizontal line's height and the vertical
        // line's width.
        int lineHeight = dpToPix(getContext(), mTheme.getDivideLineHeight());
        ViewGroup.LayoutParams lpH = mHorizontalDivideLine.getLayoutParams();
        lpH.height = lineHeight;
        mHorizontalDivideLine.setLayoutParams(lpH);

        mVerticalDivideLine.setBackgroundColor(mTheme.getDivideLineColor());
        ViewGroup.LayoutParams lpV = mVerticalDivideLine.getLayoutParams();
        lpV.width = lineHeight;
        mVerticalDivideLine.setLayoutParams(lpV);

        // Backgrounds, like the button backgrounds above, are only replaced when the theme
        // supplies a drawable.
        if (mTheme.getDialogBg() != null) {
            mContentView.setBackground(mTheme.getDialogBg());
        }
    }

    @Override
    public void dismiss() {
        // Any Exception from the platform dismiss is printed and swallowed, so callers never see
        // it.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Activity getHostActivity() {
        return mContext;
    }

    public boolean isViewValid() {
        // Checks only isFinishing; an Activity that is already destroyed but not reported as
        // finishing still counts as valid.
        return !mContext.isFinishing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: setTheme, bindData and initAction all use the fields that initView
        // fills.
        setContentView(R.layout.bdturing_alert_dialog_layout);
        initView();
        setTheme();
        bindData();
        initAction();
    }


    @Override
    public void show() {
        // When the host is finishing, nothing is shown, so onCreate never runs and no callback can
        // fire.
        if (!isViewValid()) {
            return;
        }
        super.show();
    }
}
