/*
 * Holds typed references to the views of the play list dialog fragment layout: a title bar, a
 * title text, a SmartRefreshLayout and a RecyclerView under a ConstraintLayout root. Both inflate
 * forms end in bind. bind looks up each view by id in a fixed order, then either builds the holder
 * or throws, naming the first id it could not find.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.auto.lite20.uishell.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances are made only through bind, so every public field is non-null once a binding exists.
 */
public final class UishellPlayListDialogFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout playListTitleBar;

    @NonNull
    public final TextView popupTitle;

    @NonNull
    public final SmartRefreshLayout rlPlayList;

    @NonNull
    public final RecyclerView rvPlayList;

    private UishellPlayListDialogFragmentBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull RelativeLayout playListTitleBar, @NonNull TextView popupTitle,
                                                 @NonNull SmartRefreshLayout rlPlayList, @NonNull RecyclerView rvPlayList) {
        this.rootView = rootView;
        this.playListTitleBar = playListTitleBar;
        this.popupTitle = popupTitle;
        this.rlPlayList = rlPlayList;
        this.rvPlayList = rvPlayList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UishellPlayListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UishellPlayListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated layout root as the returned view, so bind can cast it;
        // the parent only supplies layout parameters here, and attaching is done separately, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.uishell_play_list_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UishellPlayListDialogFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.play_list_title_bar;
            RelativeLayout playListTitleBar = rootView.findViewById(id);
            if (playListTitleBar == null) {
                break missingId;
            }

            id = R.id.popup_title;
            TextView popupTitle = rootView.findViewById(id);
            if (popupTitle == null) {
                break missingId;
            }

            id = R.id.rl_play_list;
            SmartRefreshLayout rlPlayList = rootView.findViewById(id);
            if (rlPlayList == null) {
                break missingId;
            }

            // rvPlayList is checked last, so if both it and rlPlayList are absent the message
            // names rl_play_list.
            id = R.id.rv_play_list;
            RecyclerView rvPlayList = rootView.findViewById(id);
            if (rvPlayList == null) {
                break missingId;
            }

            return new UishellPlayListDialogFragmentBinding((ConstraintLayout) rootView,
                    playListTitleBar, popupTitle, rlPlayList, rvPlayList);
        }
        // getResourceName turns the numeric id into its full resource name for the message; the
        // failure surfaces as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
