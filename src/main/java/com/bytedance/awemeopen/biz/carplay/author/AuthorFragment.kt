/*
 * Shows one author's profile page. handleArguments moves the open id and an optional feed item
 * into a fragment-scoped view model, and layoutResId picks a portrait, wide or default layout.
 * onViewCreated then binds the views, attaches LiveData observers and requests the profile, and
 * last registers a follow-status listener tied to the view lifecycle. The follow state is an Int
 * held in the view model and shared by the button click handler, the voice actions, that listener
 * and the server-load observer. Views must be bound before the observers run, because every
 * observer writes into lateinit view fields.
 */
package com.bytedance.awemeopen.biz.carplay.author

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.author.content.base.AuthorContentStatusLayout
import com.bytedance.awemeopen.biz.carplay.author.content.tabs.AuthorContentsAdapter
import com.bytedance.awemeopen.biz.carplay.author.profile.AuthorInfoState
import com.bytedance.awemeopen.biz.carplay.author.view.AuthorStatusLayout
import com.bytedance.awemeopen.biz.carplay.base.fragment.BaseFragment
import com.bytedance.awemeopen.biz.carplay.base.kts.displayCount
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.base.utils.FollowCountFormatter
import com.bytedance.awemeopen.biz.carplay.base.utils.ScreenUtils
import com.bytedance.awemeopen.biz.carplay.base.utils.ToolbarUtils
import com.bytedance.awemeopen.biz.carplay.base.view.viewpager.TabLayoutMediator
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatToolbar
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoScreenSuitableService
import com.bytedance.awemeopen.biz.carplay.env.def.AoSystemUIService
import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoPerformanceOptService
import com.bytedance.awemeopen.biz.carplay.env.def.voice.AoVoiceControlService
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.event.FeedEventDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper.CoverHelper
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.profile.User
import com.bytedance.awemeopen.bizmodels.user.AOLoginType
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.common.service.follow.FollowCallback
import com.bytedance.awemeopen.common.service.follow.FollowExtra
import com.bytedance.awemeopen.common.service.follow.FollowStatusListener
import com.bytedance.awemeopen.common.service.follow.IFollowService
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.util.NetworkUtils
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.google.android.material.tabs.TabLayout
import com.bytedance.styles.R as BaseR

class AuthorFragment : BaseFragment() {

    companion object {
        const val NAME = "author"

        const val PARAM_OPEN_ID = "openId"
        const val PARAM_AWEME = "aweme"

        /**
         * The feed item is stored in MemoryBundle and only the returned key goes into the Bundle.
         * handleArguments reads both keys from a nested bundle under "params", so callers are
         * expected to place this result under that key.
         */
        fun createArguments(
            openId: String,
            aweme: Aweme? = null
        ) = Bundle().apply {
            putString(PARAM_OPEN_ID, openId)
            putString(PARAM_AWEME, MemoryBundle.put(aweme))
        }
    }

    /**
     * Resolved lazily through ViewModelProvider(this), so the same instance serves a recreated
     * view of this fragment and carries isParamsInit, openId and the follow state across it.
     */
    private val authorViewModel by lazy {
        ViewModelProvider(this).get(AuthorViewModel::class.java)
    }

    private val followService: IFollowService =
        AoServiceManager.get(IFollowService::class.java)

    /**
     * Assigned only when the view lifecycle reaches ON_CREATE and removed on ON_DESTROY; it stays
     * unassigned when onViewCreated skips initialization because the open id is empty.
     */
    private lateinit var followStatusListener: FollowStatusListener
    private val userInfoService: IUserInfoService by lazy {
        AoServiceManager.get(IUserInfoService::class.java)
    }
    private val screenSuitableService: AoScreenSuitableService by lazy {
        CarplayEnv.getService(AoScreenSuitableService::class.java)
    }

    private val systemUIService: AoSystemUIService =
        CarplayEnv.getService(AoSystemUIService::class.java)

    private val performanceOptService: AoPerformanceOptService by lazy {
        BdpManager.getInst().getService(AoPerformanceOptService::class.java)
    }

    private val voiceControlService: AoVoiceControlService by lazy {
        CarplayEnv.getService(AoVoiceControlService::class.java)
    }

    /**
     * Voice handler. It does nothing when the author is already followed; otherwise it clicks
     * followBtn, so the network check, analytics and failure toasts of a real tap all run. It
     * expects followStatus to already hold a value.
     */
    private fun follow() {
        val openId = getOpenId() ?: return
        val followStatus = authorViewModel.followStatus.value!!
        if (!followService.isFollowed(openId, followStatus)) {
            followBtn.performClick()
        }
    }

    /**
     * Mirror of follow(): it clicks only when followService reports the author as followed, and
     * the click handler then takes its unfollow branch.
     */
    private fun unfollow() {
        val openId = getOpenId() ?: return
        val followStatus = authorViewModel.followStatus.value!!
        if (followService.isFollowed(openId, followStatus)) {
            followBtn.performClick()
        }
    }

    /**
     * Prefers the loaded profile's open id when it is non-empty and falls back to the feed item's
     * author. For example, profile openId "" with aweme.author.openId "x" gives "x"; with neither,
     * null makes the voice actions no-ops.
     */
    private fun getOpenId(): String? {
        return authorViewModel.userInfo.value?.data?.openId?.takeIf { it.isNotEmpty() }
            ?: authorViewModel.aweme?.author?.openId
    }

    /**
     * Non-null only when the inflated layout contains scroll_layout; see initAuthorContent.
     */
    var verticalScreenPresenter: AuthorFragmentVerticalScreenPresenter? = null
        private set

    private lateinit var toolbar: AocCompatToolbar
    private lateinit var statusLayout: AuthorStatusLayout
    private lateinit var avatarView: AocCompatImageView
    private lateinit var nickNameTV: TextView
    private lateinit var praiseTv: TextView
    private lateinit var followerTv: TextView
    private lateinit var followingTv: TextView
    private lateinit var briefInfoTv: TextView
    private lateinit var tabLayout: TabLayout
    private lateinit var contentViewPager: ViewPager
    private lateinit var followBtn: TextView

    private lateinit var authorContentStatus: AuthorContentStatusLayout

    override fun getViewModel(): ViewModel = authorViewModel

    /**
     * Runs its body once per view model. The flag is set before the bundle is read, so even a
     * missing "params" bundle marks parameters as handled, and a recreated view reuses the stored
     * openId and aweme instead of popping MemoryBundle again.
     */
    override fun handleArguments(bundle: Bundle?) {
        if (authorViewModel.isParamsInit.not()) {
            authorViewModel.isParamsInit = true

            bundle?.getBundle("params")?.let { paramsBundle ->
                authorViewModel.openId = paramsBundle.getString(PARAM_OPEN_ID)
                paramsBundle.getString(PARAM_AWEME)?.let {
                    authorViewModel.aweme = MemoryBundle.pop(it) as Aweme?
                }
            }
        }
    }

    /**
     * Portrait screens always get the port layout; in landscape, screenSuitableService.isWide
     * chooses between the wide and default layouts.
     */
    override fun layoutResId(): Int {
        return if (ScreenUtils.isVerticalScreen(requireContext())) {
            R.layout.aoc_author_layout_port
        } else {
            if (screenSuitableService.isWide(resources)) {
                R.layout.aoc_author_layout_wide
            } else {
                R.layout.aoc_author_layout
            }
        }
    }

    /**
     * With a null or empty openId nothing is bound, observed or loaded, and the page stays as
     * inflated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val openId = authorViewModel.openId
        if (openId.isNullOrEmpty().not()) {
            initByOpenId(view, openId!!, authorViewModel.aweme)
        }
    }


    /**
     * Voice actions live only while the fragment is resumed, so follow commands cannot reach a
     * page in the background.
     */
    override fun onPause() {
        super.onPause()
        unregisterVoiceActions()
    }

    override fun onResume() {
        super.onResume()
        registerVoiceActionWithCallbacks()
    }

    /**
     * The order matters: observers attached in initViewModelByOpenId write into views that
     * initView binds, and the listener registered last reads the view model those calls fill.
     */
    private fun initByOpenId(view: View, openId: String, aweme: Aweme?) {
        // 初始化View
        initView(view, openId, aweme)
        // VM请求数据
        initViewModelByOpenId(openId)
        // 设置生命周期回调
        initLifecycleObservers()
    }

    private fun initLifecycleObservers() {
        // LifecycleRegistry replays the events up to its current state to a newly added observer,
        // so ON_CREATE is still delivered even though the observer is added from onViewCreated.
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        followStatusListener = object : FollowStatusListener {

                            // Ignores changes for any user other than the one displayed. It
                            // recomputes the button state from the current status; when the
                            // fragment is attached and the changed id belongs to the logged-in
                            // account, it forces -1 so the button is hidden.
                            override fun onChange(openId: String?, status: Int) {
                                val userOpenId = authorViewModel.userInfo.value?.data?.openId
                                if (openId != userOpenId) return
                                val followStatus = followService.followType(
                                    openId!!,
                                    authorViewModel.followStatus.value!!
                                )
                                val finalFollowStatus = if (context == null) {
                                    followStatus
                                } else {
                                    // 当前登录用户自己的主页，显示为自己（-1）
                                    val currentOpenId = userInfoService.getAccessToken()?.openId
                                    if (currentOpenId == openId) {
                                        -1
                                    } else {
                                        followStatus
                                    }
                                }
                                authorViewModel.updateFollowStatus(finalFollowStatus)
                            }
                        }
                        followService.addFollowStatusListener(followStatusListener)
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        followService.removeFollowStatusListener(followStatusListener)
                    }
                    else -> {
                    }
                }
            }
        )
    }

    /**
     * Returns false until userInfo has a value; it then compares open ids only.
     */
    fun isSameUser(user: User): Boolean {
        val userData = authorViewModel.userInfo.value
        if (userData != null) {
            return user.openId == userData.data.openId
        }
        return false
    }


    /**
     * Each init step binds its own lateinit views. The follow button and content pager need the
     * open id, and the follow button also takes the feed item for analytics.
     */
    private fun initView(view: View, openId: String, aweme: Aweme?) {
        AoLogger.i("AuthorFragment", "initView")
        initBg(view)
        // 初始化导航
        initNaviBar(view)
        // 初始化状态
        initStatus(view, openId)
        // 初始化用户基础信息
        initBaseInfoView(view)
        // 初始化关注
        initFollowButton(view, openId, aweme)
        // 初始化简介
        initAuthorDesc(view)
        // 初始化用户内容
        initAuthorContent(view, openId)
    }

    /**
     * The content error view retries the whole profile request, not just the content. The adapter
     * receives this fragment and the open id for the tab pages.
     */
    private fun initAuthorContent(view: View, openId: String) {
        authorContentStatus = view.findViewById(R.id.author_content_status)
        authorContentStatus.errorView?.setOnClickListener {
            authorViewModel.loadProfileFromServer(requireContext(), openId)
        }
        tabLayout = view.findViewById(R.id.author_tab_layout)
        contentViewPager = view.findViewById(R.id.author_content_viewpager)
        val verticalScrollLayout = view.findViewById<View>(R.id.scroll_layout)
        if (verticalScrollLayout != null) {
            verticalScreenPresenter = AuthorFragmentVerticalScreenPresenter(view)
        }
        val adapter = AuthorContentsAdapter(contentViewPager, this, openId)
        contentViewPager.adapter = adapter

        // Each tab position indexes authorViewModel.tabList, so every position the pager exposes
        // must be a valid index into that list.
        val configurationStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            // 依次为tab赋值
            tab.text = getString(authorViewModel.tabList[position].titleResId)
            // Long-press is disabled on each tab view, and the empty tooltip below keeps the
            // framework from showing one; tooltipText is set only above API level O.
            tab.view.isLongClickable = false
            // 禁用tooltip
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.O) {
                tab.view.tooltipText = ""
            }
        }

        // viewPager联动
        val tabLayoutMediator = TabLayoutMediator(
            tabLayout,
            contentViewPager,
            configurationStrategy
        )
        // Tabs are created and kept in sync with the pager only after attach().
        tabLayoutMediator.attach()

        // 重新布局
        tabLayout.requestLayout()
    }

    private fun initAuthorDesc(view: View) {
        briefInfoTv = view.findViewById(R.id.user_brief_info)
    }

    private fun initFollowButton(
        view: View,
        openId: String,
        aweme: Aweme?
    ) {
        // The click needs an attached context and a network connection; without a network it shows
        // a toast and sends no request. followType maps the current status to an action: 0
        // follows; 1, 2 and 4 unfollow; any other value, such as -1 for the user's own page, does
        // nothing.
        followBtn = view.findViewById(R.id.car_play_follow_button)
        followBtn.setOnClickListener {
            val context = this.context ?: return@setOnClickListener
            if (NetworkUtils.isNetworkAvailable(context).not()) {
                AocCompatToastUtils.showToast(context, R.string.aoc_load_error_network)
                return@setOnClickListener
            }
            val currentFollowStatus: Int = authorViewModel.followStatus.value!!
            val followType: Int = followService.followType(openId, currentFollowStatus)
            when (followType) {
                0 -> {
                    FeedEventDataModel.follow("author", openId, aweme)
                    // Fixed source values sent with every follow made from this page.
                    val followExtra = FollowExtra().apply {
                        fromPre = 13
                        fromLabel = 19
                        fromAction = 1909
                    }
                    // The request uses the application context, while LoginConfig takes the
                    // activity for any login it needs. Only failures are reported through the
                    // callback, as codes in followCallbackStatus.
                    followService.followByOpenId(
                        AoContext.application,
                        openId,
                        currentFollowStatus,
                        followExtra,
                        LoginConfig(
                            requireActivity(),
                            AOLoginType.AOLoginType_PROFILE_FOLLOW
                        ),
                        object : FollowCallback {

                            override fun onFail(errorCode: Int) {
                                // 1 makes the followCallbackStatus observer show the follow-error
                                // toast.
                                authorViewModel.updateFollowCallbackStatus(1)
                            }

                            override fun onNetworkFail() {
                                // 0 makes the followCallbackStatus observer show the
                                // network-unavailable toast.
                                authorViewModel.updateFollowCallbackStatus(0)
                            }
                        }
                    )
                }
                1, 2, 4 -> {

                    // Analytics are logged before the request, so they are recorded even when the
                    // unfollow later fails.
                    FeedEventDataModel.followCancel("author", openId, aweme)
                    // 取消关注
                    followService.unFollowByOpenId(
                        AoContext.application,
                        openId,
                        currentFollowStatus,
                        LoginConfig(
                            requireActivity(),
                            AOLoginType.AOLoginType_PROFILE_FOLLOW
                        ),
                        object : FollowCallback {

                            override fun onFail(errorCode: Int) {
                                authorViewModel.updateFollowCallbackStatus(1)
                            }

                            override fun onNetworkFail() {
                                authorViewModel.updateFollowCallbackStatus(0)
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Only binds views; they are filled in by the userInfo observer.
     */
    private fun initBaseInfoView(view: View) {
        avatarView = view.findViewById(R.id.author_avatar)
        nickNameTV = view.findViewById(R.id.author_nickname)
        praiseTv = view.findViewById(R.id.author_praise_count)
        followingTv = view.findViewById(R.id.author_following_count)
        followerTv = view.findViewById(R.id.author_follower_count)
    }

    private fun initNaviBar(view: View) {
        toolbar = view.findViewById(R.id.author_toolbar)
        ToolbarUtils.setToolbarTitle(toolbar, R.string.aoc_author_homepage)
        toolbar.setBackImage(com.bytedance.styles.R.drawable.ic_back_normal)
        // Back navigation goes through INavigationService's back stack for the hosting activity.
        toolbar.setBackAction {
            val naviService = AoServiceManager.get(INavigationService::class.java)
            naviService.backStack(requireActivity())
        }
        val guideline = view.findViewById<Guideline>(R.id.guide_horizontal)
        // The horizontal guideline's begin offset comes from AoSystemUIService, so the title lines
        // up with that service's title center line.
        guideline.setGuidelineBegin(
            systemUIService.getTitleCenterLineTopMargin(requireActivity())
        )
    }

    /**
     * The page-level error view retries the same profile request as the content error view.
     */
    private fun initStatus(view: View, openId: String) {
        statusLayout = view.findViewById(R.id.status_view)
        statusLayout.setOnErrorClick {
            authorViewModel.loadProfileFromServer(requireContext(), openId)
        }
    }

    private fun initViewModelByOpenId(openId: String) {
        // Observers come first; updateProfileFromSpecial is called next, and the server request
        // always follows, so LOCAL_USER placeholders can show until SERVER_LOADED_SUCCESS replaces
        // them.
        initViewModelObserver()
        authorViewModel.updateProfileFromSpecial(openId)
        authorViewModel.loadProfileFromServer(requireContext(), openId) // 再次请求，更新用户数据
    }

    private fun initViewModelObserver() {
        // Renders the page by load state. NEW shows the empty view, and the local states show
        // loading only while it.loading is true. A server success clears the status view, and a
        // server failure shows the retryable error.
        authorViewModel.userInfo.observe(viewLifecycleOwner) {
            when (it.state) {
                AuthorInfoState.State.NEW -> {
                    statusLayout.empty()
                }

                AuthorInfoState.State.LOCAL_OPEN_ID -> {
                    if (it.loading) {
                        statusLayout.loading()
                    }
                }
                AuthorInfoState.State.LOCAL_USER -> {
                    if (it.loading) {
                        statusLayout.loading()
                    }
                    // In LOCAL_USER and SERVER_LOADED_SUCCESS the data is cast to User, so the
                    // view model must store a User in those states.
                    val user = (it.data as User)
                    loadAvatar(user)
                    // Counts are unknown before the server response, so they read "-" until the
                    // success branch fills them.
                    praiseTv.text = "-"
                    followingTv.text = "-"
                    followerTv.text = "-"
                    updateNameAndDesc(user)
                }
                AuthorInfoState.State.SERVER_LOADED_SUCCESS -> {
                    statusLayout.reset()
                    val user = (it.data as User)
                    loadAvatar(user)
                    praiseTv.displayCount(user.totalFavorited)
                    followingTv.displayCount(user.followingCount)
                    // The follower count is formatted by FollowCountFormatter from the whole User
                    // rather than by displayCount.
                    followerTv.text = FollowCountFormatter.getComplianceFollowCount(user)

                    val currentOpenId = user.openId
                    // The status shown is derived through followService from the server's
                    // user.followStatus; when the displayed user is the logged-in account it
                    // becomes -1, which the followStatus observer renders as an invisible button.
                    var followStatus = followService.followType(currentOpenId, user.followStatus)
                    val uesrOpenId = userInfoService.getAccessToken()?.openId
                    if (uesrOpenId == currentOpenId) {
                        // 当前登录用户自己的主页，显示为自己（-1）
                        followStatus = -1
                    }
                    authorViewModel.updateFollowStatus(followStatus)

                    updateNameAndDesc(user)

                    // A blocked state takes precedence over a private account; only when neither
                    // flag is set is the content area reset to show the tabs.
                    if (it.block) {
                        authorContentStatus.block()
                    } else if (it.privacyAccount) {
                        authorContentStatus.privacyCount()
                    } else {
                        authorContentStatus.reset()
                    }
                }
                AuthorInfoState.State.SERVER_LOADED_FAIL -> {
                    statusLayout.error()
                }
            }
        }

        // Maps the status code to the button's look. Status 0 uses the accent background, and 1, 2
        // and 4 use the secondary background with their own text. Any other value, including -1,
        // makes the button INVISIBLE, so it keeps its layout space.
        authorViewModel.followStatus.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    followBtn.visibility = View.VISIBLE
                    followBtn.setBackgroundResource(BaseR.drawable.base_btn_accent_bg)
                    followBtn.text = resources.getText(R.string.aoc_author_button_follow)
                    followBtn.contentDescription = resources.getString(R.string.aoc_voice_follow)
                    followBtn.setTextColor(resources.getColorStateList(BaseR.color.base_btn_text_accent_color))
                }
                1 -> {
                    followBtn.visibility = View.VISIBLE
                    followBtn.setBackgroundResource(BaseR.drawable.base_btn_secondary_bg)
                    followBtn.text = resources.getText(R.string.aoc_author_button_followed)
                    followBtn.contentDescription = resources.getString(R.string.aoc_voice_cancel_follow)
                    followBtn.setTextColor(resources.getColorStateList(BaseR.color.base_btn_text_secondary_color))
                }
                2 -> {
                    followBtn.visibility = View.VISIBLE
                    followBtn.setBackgroundResource(BaseR.drawable.base_btn_secondary_bg)
                    followBtn.text = resources.getText(R.string.aoc_author_button_mutual_follow)
                    followBtn.setTextColor(resources.getColorStateList(BaseR.color.base_btn_text_secondary_color))
                }
                4 -> {
                    followBtn.visibility = View.VISIBLE
                    followBtn.setBackgroundResource(BaseR.drawable.base_btn_secondary_bg)
                    followBtn.text =
                        resources.getText(R.string.aoc_author_button_follow_requested)
                    followBtn.setTextColor(resources.getColorStateList(BaseR.color.base_btn_text_secondary_color))
                }
                else -> {
                    // SELF
                    followBtn.visibility = View.INVISIBLE
                }
            }
        }
        // Turns failure codes from the follow callbacks into long toasts; other values show
        // nothing.
        authorViewModel.followCallbackStatus.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    AocCompatToastUtils.showToast(
                        context,
                        R.string.aoc_network_unavailable,
                        Toast.LENGTH_LONG
                    )
                }
                1 -> {
                    AocCompatToastUtils.showToast(
                        context,
                        R.string.aoc_error_follow,
                        Toast.LENGTH_LONG
                    )
                }
            }
        }
    }

    private fun initBg(view: View) {
        // Nothing is set when the performance service forbids rendering, so the layout's own
        // background stays.
        if (performanceOptService.isForbidRender) return
        val background = view.findViewById<View>(R.id.author_root)
        // A boolean resource, which can differ by resource configuration, picks the low-version
        // drawable or the default one.
        if (resources.getBoolean(R.bool.aoc_author_low_version_bg)) {
            background.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.aoc_author_default_low_version_bg
            )
        } else {
            background.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.aoc_author_default_bg
            )
        }
    }

    /**
     * 加载头像，如果为空使用默认头像
     *  @param user:User，用户信息
     */
    private fun loadAvatar(user: User) {
        // 头像
        val notWebpCover = CoverHelper.findNotWebpCover(user.avatarMedium?.urlList)
        // Only a non-WebP URL from the medium avatar list is loaded, as a round image with the
        // default avatar as placeholder and error drawable.
        if (notWebpCover != null) {
            avatarView.loadImage(AoLoadImageOptions(notWebpCover).apply {
                round(true)
                placeHolder(R.drawable.aoc_ic_avatar)
                error(R.drawable.aoc_ic_avatar)
            })
        } else {
            // Without a usable URL, the default avatar is set as the view's background, not loaded
            // as its image.
            avatarView.setBackgroundResource(R.drawable.aoc_ic_avatar)
        }
    }

    private fun updateNameAndDesc(user: User) {
        // A null nickname leaves the previous name and the vertical-screen title unchanged.
        user.nickname?.let {
            nickNameTV.text = it
            verticalScreenPresenter?.updateTitleText(it)
        }

        briefInfoTv.text = user.signature
        // An empty or null signature hides the bio view completely, so it takes no space.
        briefInfoTv.visibility = if (user.signature.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun registerVoiceActionWithCallbacks() {
        // The action keys must match the ones in unregisterVoiceActions, or a handler would stay
        // registered after onPause.
        voiceControlService.registerVoiceAction("FOLLOW") {
            follow()
        }
        voiceControlService.registerVoiceAction("CANCEL_FOLLOW") {
            unfollow()
        }
    }

    private fun unregisterVoiceActions() {
        voiceControlService.unregisterVoiceAction("FOLLOW")
        voiceControlService.unregisterVoiceAction("CANCEL_FOLLOW")
    }
}
