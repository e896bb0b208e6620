/*
 * Extends ISeekBar with what a host needs to drive a seek bar: the backing View, pushing new data
 * through updateSeekBar, and adding or removing ISeekInterceptor instances. Per their contract, an
 * interceptor can block a seek by returning true.
 */
package com.bytedance.auto.lite20.uishell.ui.seekbar;

import android.view.View;

import com.bytedance.auto.lite20.uishell.ui.seek.ISeekBar;
import com.bytedance.auto.lite20.uishell.ui.seek.ISeekInterceptor;
import com.bytedance.auto.lite20.uishell.ui.seek.SeekBarViewData;

/**
 * ISeekBar 对外暴露的接口定义
 */
public interface ISeekBarViewController extends ISeekBar {

    View getSeekBarView();

    /**
     * 更新进度条
     * @param slideSeekBarViewData 进度条数据
     */
    void updateSeekBar(SeekBarViewData slideSeekBarViewData);

    /**
     *
     * @param seekInterceptor 当前SeekInterceptor
     */
    void addSeekInterceptor(ISeekInterceptor seekInterceptor);

    /**
     *
     * @param seekInterceptor 当前 SeekInterceptor
     */
    void removeSeekInterceptor(ISeekInterceptor seekInterceptor);
}
