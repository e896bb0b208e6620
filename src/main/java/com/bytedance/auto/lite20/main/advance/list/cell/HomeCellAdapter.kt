/*
 * Adapts a list of GroupInfo into RecyclerView rows, building a different view holder for each
 * group type. getItemViewType turns a group's groupType into a layout resource id through
 * HomeUiConfig.getLayoutCell. onCreateViewHolder switches on that same id to build the matching
 * holder and hands it a subset of the constructor callbacks. The width and fragment are passed on
 * as fetcher lambdas, so holders read current values when they call them rather than values frozen
 * when the adapter was built. Diffing matches rows by groupId and never treats contents as equal,
 * so every matched row is rebound when a new list is submitted.
 */
package com.bytedance.auto.lite20.main.advance.list.cell

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil

import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleAdapter
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.cell.holder.CellEmpty
import com.bytedance.auto.lite20.main.advance.list.cell.holder.CellEnd
import com.bytedance.auto.lite20.main.advance.list.cell.holder.douyin.CellDouyinLongVideo
import com.bytedance.auto.lite20.main.advance.list.cell.holder.douyin.douyin_heart.CellDouyinHeart
import com.bytedance.auto.lite20.main.advance.list.cell.holder.douyin.douyin_hot.CellDouyinHot
import com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.CellAudioTop
import com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.CellDefault
import com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.CellHorizontalList
import com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.banner.CellSuffuseBanner
import com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.gallery.CellGallery
import com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.soda_top.CellSodaTopLand
import com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.soda_top.CellSodaTopPort
import com.bytedance.auto.lite20.main.advance.list.cell.holder.lynx.CellLynx
import com.bytedance.auto.lite20.main.advance.list.config.HomeUiConfig
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfo

/**
 * Each constructor callback is only forwarded to holders and never called here. Which ones a
 * holder receives depends on its layout branch in onCreateViewHolder.
 */
class HomeCellAdapter(
    private val onCellShow: (Int, GroupInfo) -> Unit,
    private val onCellClick: ItemClick<GroupInfo>,
    private val onCardShow: (Int, Card) -> Unit,
    private val onCardClick: ItemClick<Card>,
    private val containerWidthFetcher: () -> Int,
    private val fragmentFetcher: () -> Fragment,
) : BaseSimpleAdapter<GroupInfo, BaseSimpleHolder<GroupInfo, out ViewDataBinding>>(
    object : DiffUtil.ItemCallback<GroupInfo>() {
        override fun areContentsTheSame(oldItem: GroupInfo, newItem: GroupInfo): Boolean {
            // Contents are never treated as equal, so cells are always rebound
            return false
        }

        /**
         * A new list item with the same groupId as an old one counts as the same row. Because
         * contents never compare equal, that row gets a change and rebind rather than a remove
         * followed by an insert.
         */
        override fun areItemsTheSame(oldItem: GroupInfo, newItem: GroupInfo): Boolean {
            return oldItem.groupId == newItem.groupId
        }
    }
) {

    companion object {
        const val TAG = "HomeCellAdapter"
    }

    // Read only when a lynx holder is created. Changing it later does not affect holders that
    // already exist and are being reused, so set it before rows are first laid out.
    internal var isInLynxTab = false

    // The view type is the layout resource id itself, so it must match one of the R.layout
    // branches in onCreateViewHolder. Any other id falls through to CellEmpty.
    override fun getItemViewType(position: Int): Int {
        return HomeUiConfig.getLayoutCell(getItem(position).groupType)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseSimpleHolder<GroupInfo, out ViewDataBinding> {
        return when (viewType) {
            // The lynx holder receives only the isInLynxTab flag and none of the show or click
            // callbacks.
            R.layout.home_item_cell_lynx -> CellLynx(parent, isInLynxTab)
            // The three holders from here through the long-video branch report cell-level shows
            // through onCellShow but receive no click callbacks.
            R.layout.home_item_cell_douyin_hot -> CellDouyinHot(
                parent,
                onCellShow,
                containerWidthFetcher,
                fragmentFetcher,
            )
            R.layout.home_item_cell_douyin_heart_selected -> CellDouyinHeart(
                parent,
                onCellShow,
                containerWidthFetcher,
                fragmentFetcher,
            )
            R.layout.home_item_cell_douyin_long_video -> CellDouyinLongVideo(
                parent,
                onCellShow,
                containerWidthFetcher,
                fragmentFetcher,
            )
            // The audio-top and horizontal-list holders get only card-level show and click
            // callbacks, not the cell-level ones.
            R.layout.home_item_cell_audio_top -> CellAudioTop(
                parent,
                onCardShow,
                onCardClick,
                containerWidthFetcher,
                fragmentFetcher,
            )
            R.layout.home_item_cell_gallery -> CellGallery(
                parent,
                onCellClick,
                onCardShow,
                onCardClick,
                containerWidthFetcher,
                fragmentFetcher,
            )
            // Named arguments here pass the same callbacks, in the same order, as the positional
            // gallery and soda-top branches.
            R.layout.home_item_cell_banner_suffuse_bg -> CellSuffuseBanner(
                parent,
                onCellClick = onCellClick,
                onCardShow = onCardShow,
                onCardClick = onCardClick,
                containerWidthFetcher = containerWidthFetcher,
                fragmentFetcher = fragmentFetcher,
            )
            R.layout.home_item_cell_horizontal_list -> CellHorizontalList(
                parent,
                onCardShow,
                onCardClick,
                containerWidthFetcher,
                fragmentFetcher,
            )
            R.layout.home_item_cell_soda_top_land -> CellSodaTopLand(
                parent,
                onCellClick,
                onCardShow,
                onCardClick,
                containerWidthFetcher,
                fragmentFetcher,
            )
            R.layout.home_item_cell_soda_top_port -> CellSodaTopPort(
                parent,
                onCellClick,
                onCardShow,
                onCardClick,
                containerWidthFetcher,
                fragmentFetcher,
            )
            // The tail row takes no callbacks.
            R.layout.home_item_cell_tail -> CellEnd(parent)
            // The default, gallery, banner and both soda-top holders all receive the cell click
            // plus the card show and click callbacks.
            R.layout.home_item_cell_default -> CellDefault(
                parent,
                onCellClick,
                onCardShow,
                onCardClick,
                containerWidthFetcher,
                fragmentFetcher,
            )
            else -> CellEmpty(parent)
        }
    }

}
