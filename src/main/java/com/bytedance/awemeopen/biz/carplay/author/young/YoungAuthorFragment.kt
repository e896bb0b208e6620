/*
 * Shows an author's profile screen. The fragment reads an open id and an optional aweme from its
 * arguments, binds the toolbar, status, header and tabbed content views, then observes the view
 * model's userInfo state to fill in the avatar, name and signature and to switch between empty,
 * loading, error, block and privacy displays. handleArguments copies the parameters into the view
 * model once, so a recreated fragment reuses them. onViewCreated builds the screen only for a
 * non-empty open id, binding every view before the observer is registered and the profile load
 * starts. Retry clicks on both error views reload the profile from the server with the same open
 * id.
 */
package com.bytedance.awemeopen.biz.carplay.author.young

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.author.AuthorFragmentVerticalScreenPresenter
import com.bytedance.awemeopen.biz.carplay.author.content.base.AuthorContentStatusLayout
import com.bytedance.awemeopen.biz.carplay.author.profile.AuthorInfoState
import com.bytedance.awemeopen.biz.carplay.author.view.AuthorStatusLayout
import com.bytedance.awemeopen.biz.carplay.author.young.content.YoungAuthorContentsAdapter
import com.bytedance.awemeopen.biz.carplay.base.fragment.BaseFragment
import com.bytedance.awemeopen.biz.carplay.base.utils.ScreenUtils
import com.bytedance.awemeopen.biz.carplay.base.utils.ToolbarUtils
import com.bytedance.awemeopen.biz.carplay.base.view.viewpager.TabLayoutMediator
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatToolbar
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoSystemUIService
import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoPerformanceOptService
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.profile.User
import com.bytedance.awemeopen.common.service.follow.IFollowService
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.google.android.material.tabs.TabLayout

class YoungAuthorFragment : BaseFragment() {

    /**
     * Set only when the inflated layout contains scroll_layout, otherwise null; updateNameAndDesc
     * pushes the nickname to it as a title.
     */
    var verticalScreenPresenter: AuthorFragmentVerticalScreenPresenter? = null
        private set

    /**
     * Scoped to this fragment through ViewModelProvider(this), so openId, aweme and isParamsInit
     * survive view recreation.
     */
    private val authorViewModel: YoungAuthorViewModel by lazy {
        ViewModelProvider(this)[YoungAuthorViewModel::class.java]
    }

    private val followService = AoServiceManager.get(IFollowService::class.java)
    private val systemUIService = CarplayEnv.getService(
        AoSystemUIService::class.java
    )
    private val performanceOptService by lazy {
        BdpManager.getInst().getService(AoPerformanceOptService::class.java)
    }
    /**
     * These views are assigned by the init functions called from onViewCreated. The observer
     * callbacks touch them, so they must run only after initView.
     */
    private lateinit var contentViewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private lateinit var nickNameTV: TextView
    private lateinit var briefInfoTv: TextView
    private lateinit var avatarView: AocCompatImageView
    private lateinit var authorContentStatus: AuthorContentStatusLayout
    private lateinit var statusLayout: AuthorStatusLayout
    private lateinit var toolbar: AocCompatToolbar

    companion object {
        const val PARAM_AWEME = "aweme"
        const val PARAM_OPEN_ID = "openId"
        const val NAME = "author"

        /**
         * The bundle holds only a key string from MemoryBundle, not the aweme itself.
         * handleArguments reads these keys from a nested bundle under "params", so callers must
         * place this bundle there.
         */
        fun createArguments(openId: String, aweme: Aweme? = null) = Bundle().apply {
            putString(PARAM_OPEN_ID, openId)
            putString(PARAM_AWEME, MemoryBundle.put(aweme))
        }
    }

    private fun initAuthorContent(view: View, openId: String) {
        authorContentStatus =
            view.findViewById(R.id.author_content_status)

        // errorView may be null, in which case no retry is wired for the content area.
        authorContentStatus.errorView?.setOnClickListener {
            authorViewModel.loadProfileFromServer(requireContext(), openId)
        }

        tabLayout = view.findViewById(R.id.author_tab_layout)
        contentViewPager = view.findViewById(R.id.author_content_viewpager)
        // Whether the layout has scroll_layout decides if the vertical-screen presenter exists;
        // layoutResId picks the layout by orientation.
        if (view.findViewById<View?>(R.id.scroll_layout) != null) {
            verticalScreenPresenter =
                AuthorFragmentVerticalScreenPresenter(
                    view
                )
        }

        val adapter = YoungAuthorContentsAdapter(contentViewPager, this@YoungAuthorFragment, openId)
        contentViewPager.adapter = adapter

        // Each tab's title comes from the view model's tabList at the same position, so tabList
        // needs an entry for every adapter page. Long-press is disabled, and on API levels above O
        // the tooltip is blanked.
        TabLayoutMediator(tabLayout, contentViewPager) { tab, pos ->
            tab.text =
                getString(
                    authorViewModel.tabList[pos].titleResId
                )
            tab.view.isLongClickable = false
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                tab.view.tooltipText = ""
            }
        }.attach()
    }

    private fun initAuthorDesc(view: View) {
        briefInfoTv = view.findViewById(R.id.user_brief_info)
    }

    private fun initBaseInfoView(view: View) {
        avatarView = view.findViewById(R.id.author_avatar)
        nickNameTV = view.findViewById(R.id.author_nickname)
    }

    private fun initBg(view: View) {
        // When rendering is forbidden, no background is set and the root keeps whatever the layout
        // gives it.
        if (performanceOptService.isForbidRender()) {
            return
        }

        view.findViewById<View>(R.id.author_root).background = ContextCompat.getDrawable(
            requireContext(),
            if (resources.getBoolean(R.bool.aoc_author_low_version_bg)) {
                R.drawable.aoc_author_default_low_version_bg
            } else {
                R.drawable.aoc_author_default_bg
            }
        )
    }

    private fun initByOpenId(view: View, openId: String, aweme: Aweme?) {
        initView(view, openId, aweme)
        initViewModelByOpenId(openId)
    }

    private fun initNaviBar(view: View) {
        toolbar = view.findViewById(R.id.author_toolbar)
        ToolbarUtils.setToolbarTitle(toolbar, R.string.aoc_author_homepage)
        toolbar.setBackImage(com.bytedance.styles.R.drawable.ic_back_normal)
        toolbar.setBackAction {
            AoServiceManager.get(INavigationService::class.java)
                .backStack(requireActivity())
        }

        val guideLineTitleCenterLine =
            view.findViewById<Guideline>(R.id.guide_horizontal)
        // The guideline begins at the title center line margin reported by the system UI service
        // for this activity.
        guideLineTitleCenterLine.setGuidelineBegin(
            systemUIService.getTitleCenterLineTopMargin(
                requireActivity()
            )
        )
    }

    private fun initStatus(view: View, openId: String) {
        statusLayout = view.findViewById(R.id.status_view)
        statusLayout.setOnErrorClick {
            authorViewModel.loadProfileFromServer(requireContext(), openId)
        }
    }

    /**
     * Order matters: the status layout and text views must be bound before initViewModelByOpenId
     * starts delivering states.
     */
    private fun initView(view: View, openId: String, aweme: Aweme?) {
        initBg(view)
        initNaviBar(view)
        initStatus(view, openId)
        initBaseInfoView(view)
        initAuthorDesc(view)
        initAuthorContent(view, openId)
    }

    /**
     * The observer is attached first, then the local profile is set and the server load begins, so
     * both the local and the server states reach the views.
     */
    private fun initViewModelByOpenId(openId: String) {
        initViewModelObserver()
        authorViewModel.updateProfileFromSpecial(openId)
        authorViewModel.loadProfileFromServer(requireContext(), openId)
    }

    /**
     * The when block maps each state to the outer status layout. Only a successful server load
     * resets it and decides the content area's block, privacy or normal display.
     */
    private fun initViewModelObserver() {
        authorViewModel.userInfo.observe(
            viewLifecycleOwner
        ) { state ->
            when (state.state) {
                AuthorInfoState.State.NEW -> {
                    statusLayout.empty()
                }

                AuthorInfoState.State.LOCAL_OPEN_ID -> {
                    // The loading display appears only while the loading flag is set; otherwise
                    // the status layout is left as it is.
                    if (state.loading) {
                        statusLayout.loading()
                    }
                }

                AuthorInfoState.State.LOCAL_USER -> {
                    if (state.loading) {
                        statusLayout.loading()
                    }

                    val user = state.data
                    loadAvatar(user)
                    updateNameAndDesc(user)
                }

                AuthorInfoState.State.SERVER_LOADED_SUCCESS -> {
                    statusLayout.reset()

                    val user = state.data
                    loadAvatar(user)
                    // The follow type is worked out from the user's open id and follow status
                    // through the follow service, then stored in the view model.
                    authorViewModel.updateFollowStatus(
                        followService.followType(user.openId, user.followStatus)
                    )
                    updateNameAndDesc(user)

                    // Block is checked before privacy, so a user who is both shows the block
                    // display.
                    if (state.block) {
                        authorContentStatus.block()
                    } else if (state.privacyAccount) {
                        authorContentStatus.privacyCount()
                    } else {
                        authorContentStatus.reset()
                    }
                }

                AuthorInfoState.State.SERVER_LOADED_FAIL -> {
                    statusLayout.error()
                }

                else -> {}
            }
        }
    }

    private fun loadAvatar(user: User) {
        val urlList = user.avatarThumb?.urlList
        // Without a URL list, the default avatar is set as a background instead of being loaded.
        // With one, the same drawable serves as placeholder and error image, and the image is
        // rounded.
        if (urlList == null) {
            avatarView.setBackgroundResource(R.drawable.aoc_ic_avatar)
            return
        }

        avatarView.loadImage(
            AoLoadImageOptions(urlList).apply {
                round(true)
                placeHolder(R.drawable.aoc_ic_avatar)
                error(R.drawable.aoc_ic_avatar)
            }
        )
    }

    private fun updateNameAndDesc(user: User) {
        // A null nickname leaves the previous name and title unchanged.
        user.nickname?.let {
            nickNameTV.text = it
            verticalScreenPresenter?.updateTitleText(it)
        }

        briefInfoTv.text = user.signature
        // A null or empty signature hides the text view, so it takes no space.
        briefInfoTv.visibility = if (user.signature.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun getViewModel(): ViewModel = authorViewModel

    override fun layoutResId() =
        if (ScreenUtils.isVerticalScreen(requireContext())) {
            R.layout.aoc_author_young_layout_port
        } else {
            R.layout.aoc_author_young_layout
        }

    override fun handleArguments(args: Bundle?) {
        // Runs only once per view model. Later calls, such as after the view is recreated, keep
        // the stored parameters.
        if (authorViewModel.isParamsInit) {
            return
        }

        // The flag is set before params are read, so missing params still count as handled. openId
        // then stays null, and onViewCreated builds nothing.
        authorViewModel.isParamsInit = true
        val params = args?.getBundle("params") ?: return
        authorViewModel.openId = params.getString(PARAM_OPEN_ID)

        params.getString(PARAM_AWEME)?.let {
            // The stored string is a MemoryBundle key; the aweme is fetched by that key and cast
            // to a nullable Aweme.
            authorViewModel.aweme = MemoryBundle.pop(it) as Aweme?
        }
    }

    fun isSameUser(user: User): Boolean {
        // Returns false until the view model has emitted a state; otherwise compares open ids
        // only.
        val value = authorViewModel.userInfo.value ?: return false
        return user.openId == value.data.openId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val openId = authorViewModel.openId
        // With a null or empty open id, no view is bound and no load starts, leaving the inflated
        // layout as it is.
        if (openId.isNullOrEmpty()) {
            return
        }

        initByOpenId(view, openId, authorViewModel.aweme)
    }
}
