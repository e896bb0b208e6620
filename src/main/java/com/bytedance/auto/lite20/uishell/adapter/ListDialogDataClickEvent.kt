package com.bytedance.auto.lite20.uishell.adapter

import com.bytedance.auto.lite.base.ui.ItemClick

/**
 * Click callback of the play-list dialogs: the item's position, the clicked view's id and the
 * PlayItem shown there.
 */
interface ListDialogDataClickEvent : ItemClick<PlayItem>
