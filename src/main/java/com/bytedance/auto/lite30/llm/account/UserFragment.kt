/*
 * Shows the logged-in user's name and a circle-cropped avatar, with a two-step logout. The logout
 * button swaps the info group for a confirmation group. Confirming logs out through AccountManager
 * and finishes the host activity, while cancel or back swaps the groups back. Close goes through
 * LifecycleMgr.finishAllActivity instead of finishing only this activity.
 */
package com.bytedance.auto.lite30.llm.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bytedance.auto.lite.account.AccountManager
import com.bytedance.auto.lite.infra.core.api.LifecycleMgr
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.databinding.FragmentUserCardBinding

/**
 * 登出 Fragment
 */
class UserFragment : Fragment() {

    private var _binding: FragmentUserCardBinding? = null
    /**
     * Reading this before onCreateView has assigned _binding throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_card, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d("CardLogin", "UserFragment -> onDestroyView()")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CubeLogger.d("CardLogin", "UserFragment -> onViewCreated()")

        val accountManager = AccountManager.instance()
        // The name and avatar are read once per view creation, so a later change in AccountManager
        // shows only after the view is recreated.
        binding.cardUserName.text = accountManager.getUserName()

        // Glide.with(this) ties the request to this fragment's lifecycle; the bitmap is decoded
        // preferring ARGB_8888 and then cropped to a circle.
        Glide.with(this)
            .asBitmap()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .apply(RequestOptions().circleCrop())
            .load(accountManager.getUserImage())
            .into(binding.cardUserImage)

        binding.cardUserLogout.setOnClickListener {
            // The two groups are shown one at a time, so the confirmation panel replaces the user
            // info in the same space.
            binding.cardUserInfoGroup.visibility = View.INVISIBLE
            binding.cardUserLogoutGroup.visibility = View.VISIBLE
        }

        binding.cardLogoutOkBtn.setOnClickListener {
            // Logout is called before finish, so it has already run by the time the activity
            // starts closing.
            AccountManager.instance().logout()
            requireActivity().finish()
        }

        binding.cardLogoutCancelBtn.setOnClickListener {
            binding.cardUserLogoutGroup.visibility = View.INVISIBLE
            binding.cardUserInfoGroup.visibility = View.VISIBLE
        }

        binding.cardBackBtn.setOnClickListener {
            // While the confirmation is showing, back acts like cancel; it finishes the activity
            // only from the info view.
            if (binding.cardUserLogoutGroup.visibility == View.VISIBLE) {
                binding.cardUserLogoutGroup.visibility = View.INVISIBLE
                binding.cardUserInfoGroup.visibility = View.VISIBLE
            } else {
                requireActivity().finish()
            }
        }

        binding.cardCloseBtn.setOnClickListener { LifecycleMgr.finishAllActivity() }
    }
    companion object {
        fun newInstance(): UserFragment {
            return UserFragment()
        }
    }
}
