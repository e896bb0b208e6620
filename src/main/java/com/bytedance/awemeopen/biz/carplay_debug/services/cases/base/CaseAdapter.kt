/*
 * Shows a fixed, built-in list of test cases in a RecyclerView, with a feed-style or author-style
 * row for each case. getItemViewType maps each item's CaseType to an integer view type.
 * onCreateViewHolder turns that integer back into the matching layout and holder class, and
 * onBindViewHolder passes the item at that position to the holder it receives. One LayoutInflater
 * is built from the first parent's context and reused for all later holders.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.cases.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay_debug.R

class CaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until the first onCreateViewHolder call, which fills it.
     */
    private var inflater: LayoutInflater? = null

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder, so the two
     * values must stay distinct.
     */
    companion object {
        const val TYPE_FEED = 0
        const val TYPE_AUTHOR = 1
    }

    /**
     * Never reassigned, so the count and order of rows are fixed. The fourth argument fills aid,
     * only the Author entry sets openId, and every entry keeps the default playPosition of 0.
     */
    private var caseList = listOf(
        CaseItem(
            CaseType.Feed,
            "无法强插的视频",
            "",
            "7199187366572051773"
        ),

        CaseItem(
            CaseType.Feed,
            "点赞特别少",
            "",
            "7191103339868835106"
        ),

        CaseItem(
            CaseType.Author,
            "喜欢列表可见",
            "",
            "7080364120003857671",
            "77225a5e-e181-4883-be65-234d85c1e3ba"
        ),

        CaseItem(
            CaseType.Feed,
            "合集功能(最后)",
            "天之痕",
            "7196768507747503416"
        ),

        CaseItem(
            CaseType.Feed,
            "合集功能(倒数第3个)",
            "天之痕",
            "7195584621625593147"
        ),

        CaseItem(
            CaseType.Feed,
            "合集（内容少, 靠后）",
            "仙剑",
            "7187867467153280293"
        ),

        CaseItem(
            CaseType.Feed,
            "合集（内容少， 靠前）",
            "仙剑",
            "7187714963123834171"
        ),

        CaseItem(
            CaseType.Feed,
            "合集功能(从中间开始)",
            "撤退的矮人",
            "7198369532182793506"
        ),

        CaseItem(
            CaseType.Feed,
            "合集功能",
            "战鹰与柯洁",
            "7222914610314186039"
        ),

        CaseItem(
            CaseType.Feed,
            "超长视频",
            "10小时视频",
            "6989151581426027806"
        ),

        CaseItem(
            CaseType.Feed,
            "音量均衡",
            "音量大",
            "7275249489013673257"
        ),

        CaseItem(
            CaseType.Feed,
            "音量均衡",
            "音量小",
            "7275304064248859962"
        )
    )

    /**
     * Inflates without attaching (false) because RecyclerView attaches the holder's view itself;
     * the constructor reference passed in decides the holder class.
     */
    private fun <VH : RecyclerView.ViewHolder> useLayoutResIdToCreateHolder(
        layoutId: Int,
        parent: ViewGroup,
        inflater: LayoutInflater,
        createHolder: (View) -> VH
    ): VH {
        val view = inflater.inflate(layoutId, parent, false)
        return createHolder(view)
    }

    override fun getItemCount(): Int {
        return caseList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Must agree with onCreateViewHolder; for example position 2, the only Author entry,
        // yields TYPE_AUTHOR and so gets a CaseAuthorViewHolder.
        return when (caseList[position].type) {
            CaseType.Feed -> TYPE_FEED
            CaseType.Author -> TYPE_AUTHOR
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = caseList[position]
        // Checks the holder's class rather than the view type, so a holder of any other class is
        // left unbound.
        if (holder is CaseFeedViewHolder) {
            holder.bind(data)
        } else if (holder is CaseAuthorViewHolder) {
            holder.bind(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reuses the cached inflater, or builds one from the parent's context and stores it.
        val inflater = inflater ?: LayoutInflater.from(parent.context).also { inflater = it }
        // Any code other than the two constants throws, but getItemViewType only ever returns
        // those two.
        return when (viewType) {
            TYPE_FEED -> useLayoutResIdToCreateHolder(
                R.layout.item_aweme_case_feed,
                parent,
                inflater,
                ::CaseFeedViewHolder
            )
            TYPE_AUTHOR -> useLayoutResIdToCreateHolder(
                R.layout.item_aweme_case_author,
                parent,
                inflater,
                ::CaseAuthorViewHolder
            )

            else -> throw IllegalStateException("unknown type")
        }
    }
}
