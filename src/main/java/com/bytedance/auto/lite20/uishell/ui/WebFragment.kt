/*
 * Shows one of several agreement and policy web pages, chosen by an integer content type, by
 * hosting an inner web view fragment in its container. deepLinkTo encodes the content type and
 * text zoom into a deep link URI. onCreate reads them back through WebFragmentArgs, then derives
 * the policy type and URL in that order. onCreateView builds a view only for a non-blank URL.
 * onViewCreated installs the inner fragment, the title and the back button, and onDestroyView
 * removes the inner fragment again.
 */
package com.bytedance.auto.lite20.uishell.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy
import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.databinding.UishellWebFragmentBinding

class WebFragment : BaseFragment() {

    companion object {
        /**
         * These codes drive contentUrl, policyType and initTitleBar; any other value falls through
         * to the user agreement.
         */
        const val CONTENT_AGREEMENT = 0
        const val CONTENT_PRIVACY = 1
        const val CONTENT_COMMUNITY_POLICY = 2
        const val CONTENT_PRIVACY_CLAUSE = 3
        const val CONTENT_PERMISSION_LIST = 4
        const val CONTENT_SDK_LIST = 5
        const val CONTENT_FILINGS = 6

        /**
         * Navigation goes by URI, so the graph must declare a matching deep link. The query always
         * carries textZoom, which is 0 unless the caller passes a value.
         */
        fun deepLinkTo(
            navController: NavController,
            contentType: Int = CONTENT_AGREEMENT,
            textZoom: Int = 0
        ) {
            val request =
                NavDeepLinkRequest.Builder.fromUri(
                    Uri.parse("byted://link/web?contentType=${contentType}&textZoom=$textZoom")
                ).build()
            navController.navigate(
                request
            )
        }
    }

    /**
     * Set only when arguments exist; without them, the read in onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mUrl: String

    private var mContentType: Int = 0

    private var mTextZoom: Int = 0

    private lateinit var mPolicyType: String


    /**
     * Kept so that onDestroyView can remove the inner fragment it added.
     */
    private var mWebFragment: com.bytedance.auto.lite20.uishell.webview.WebFragment? = null

    private var _binding: UishellWebFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * span.
     */
    private val mBinding get() = _binding!!

    /**
     * Recomputed on every read. Three types pass mPolicyType, so that field must be set first; for
     * example, type 4 calls getPrivacyOtherUrl("permission_list").
     */
    private val contentUrl: String
        get() = when (mContentType) {
            CONTENT_PRIVACY -> CubeUserPrivacy.getUserPrivacyUrl()
            CONTENT_COMMUNITY_POLICY -> getString(R.string.uishell_community_policy_url)
            CONTENT_PRIVACY_CLAUSE, CONTENT_PERMISSION_LIST, CONTENT_SDK_LIST -> CubeUserPrivacy.getPrivacyOtherUrl(
                mPolicyType
            )
            CONTENT_FILINGS -> getString(R.string.uishell_filings_url)
            else -> CubeUserPrivacy.getUserAgreementUrl()
        }

    private val policyType: String
        get() = when (mContentType) {
            CONTENT_PRIVACY_CLAUSE -> "privacy"
            CONTENT_PERMISSION_LIST -> "permission_list"
            CONTENT_SDK_LIST -> "sdk_list"
            else -> ""
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any web view is created here; a null handler skips
        // the call.
        PlatformLoader.getPlatform().webHookHandler?.hookWebView()

        super.onCreate(savedInstanceState)
        arguments?.let {
            val args = WebFragmentArgs.fromBundle(it)
            mContentType = args.contentType
            mTextZoom = args.textZoom
            // Must precede the next line, because contentUrl reads mPolicyType.
            mPolicyType = policyType
            mUrl = contentUrl
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning no view means onViewCreated is not called, so no inner fragment, title or
        // listener is set up.
        if (mUrl.isBlank()) {
            return null
        }

        _binding = UishellWebFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mWebFragment?.let {
            // The inner fragment lives in the activity's fragment manager rather than a child
            // manager, so it is not torn down along with this fragment and must be removed here.
            requireActivity().supportFragmentManager.beginTransaction().remove(it)
                .commitAllowingStateLoss()
        }

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initTitleBar()
        initListener()
    }

    private fun initView() {
        mWebFragment =
            com.bytedance.auto.lite20.uishell.webview.WebFragment.newInstance(mUrl).setTextZoom(mTextZoom)
                .setBackground(R.color.web_background_color)
        // replace puts the inner fragment into this layout's container by id;
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(mBinding.webContainer.id, mWebFragment!!).commitAllowingStateLoss()
    }

    private fun initTitleBar() {
        mBinding.includeTitle.tvTitle.apply {
            // Mirrors the contentUrl mapping, so the title always matches the page loaded.
            val title = when (mContentType) {
                CONTENT_PRIVACY -> R.string.uishell_privacy
                CONTENT_COMMUNITY_POLICY -> R.string.uishell_community_policy
                CONTENT_PRIVACY_CLAUSE -> R.string.uishell_privacy_clause
                CONTENT_PERMISSION_LIST -> R.string.uishell_permission_list
                CONTENT_SDK_LIST -> R.string.uishell_sdk_list
                CONTENT_FILINGS -> R.string.uishell_filings
                else -> R.string.uishell_user_agreement
            }
            setText(title)
        }
    }

    private fun initListener() {
        mBinding.includeTitle.btnBack.setOnClickListener {
            // Pops the navigation back stack, which destroys this view and triggers the removal in
            // onDestroyView.
            findNavController().popBackStack()
        }
    }
}
