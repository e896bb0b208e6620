/*
 * Shows third-party accounts as rows, binding each Account from BaseAdapter's contentList onto the
 * row's item view. Binding picks a background style from the row's position and fills in the icon,
 * the title and a subtitle. It sets the button text and the selected state from whether the
 * account's status equals STATUS_BOUND. Clicks on the item view are wired through the view holder
 * to the adapter's listener.
 */
package com.bytedance.auto.lite20.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bytedance.auto.lite.account.data.Account
import com.bytedance.auto.lite.base.ui.BaseAdapter
import com.bytedance.auto.lite.base.ui.BaseViewHolder
import com.bytedance.auto.lite.base.ui.OnItemViewClickListener
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.databinding.PersonalAccount3rdItemBinding

class PartnerAccountAdapter : BaseAdapter<Account>() {

    override fun onBindViewHolder(holder: BaseViewHolder<Account>, position: Int) {
        val item = contentList[position]
        (holder as PartnerAccountViewHolder).binding.svAccountItem.apply {
            // Style 1 is for a lone row, 2 for the first of several rows, 4 for the last and 3 for
            // the rows between; with three rows, positions 0, 1 and 2 get 2, 3 and 4.
            setBackgroundStyle(when (position) {
                0 -> if (contentList.size == 1) 1 else 2
                contentList.lastIndex -> 4
                else -> 3
            })
            setIconUrl(item.logoUrl)
            setTitle(item.platformName)
            setSubtitle(build3rdUserName(item))
            // Both branches set the text and the selected state, so a recycled row never keeps the
            // state of a previous account.
            if (STATUS_BOUND == item.status) {
                setButtonText(R.string.personal_account_act_unbind)
                isSelected = true
            } else {
                setButtonText(R.string.personal_account_act_bind)
                isSelected = false
            }
        }
    }

    /**
     * Unbound accounts get the not-bound label. A bound account gets its platform name and user
     * name formatted together when both are non-blank, with accounts matched by isToutiao using a
     * fixed string resource as the platform name. Otherwise it gets the generic bound label.
     */
    private fun build3rdUserName(item: Account): String {
        val context = CubeContext.getApplication()
        return when {
            STATUS_BOUND != item.status -> {
                context.getString(R.string.personal_account_status_not_bind)
            }
            item.platformName.isNotBlank() && item.userName.isNotBlank() -> {
                val platformName =
                    if (isToutiao(item)) context.getString(R.string.personal_setting_3rd_toutiao) else item.platformName
                context.getString(
                    R.string.personal_setting_3rd_account_username_format,
                    platformName,
                    item.userName
                )
            }
            else -> {
                context.getString(R.string.personal_account_status_bound)
            }
        }
    }

    /**
     * The listener is passed with !!, so creating a holder throws when the adapter's listener is
     * null.
     */
    class PartnerAccountViewHolder(val binding: PersonalAccount3rdItemBinding, listener: OnItemViewClickListener?) : BaseViewHolder<Account>(binding.root, listener!!) {
        init {
            setClickableView(binding.svAccountItem);
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Account> {
        return PartnerAccountViewHolder(PersonalAccount3rdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }

    companion object {
        const val STATUS_BOUND = "1"

        @JvmStatic
        fun isToutiao(item: Account): Boolean {
            return "-1" == item.platformId && "inner" == item.platformType
        }
    }
}
