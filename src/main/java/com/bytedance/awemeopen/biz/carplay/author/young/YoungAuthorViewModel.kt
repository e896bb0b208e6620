/*
 * Holds a young author's profile page state: profile data wrapped in AuthorInfoState, the follow
 * status, and a derived ContentReady signal. A local openId may be set first through
 * updateProfileFromSpecial. loadProfileFromServer then fetches the User through
 * IYoungAuthorService and passes the result to updateProfileFromServer. Each update changes the
 * same AuthorInfoState instance and assigns it back to _userInfo so observers fire. _contentReady
 * listens to that state and emits only after a successful load of an account that is neither
 * blocked nor private.
 */
package com.bytedance.awemeopen.biz.carplay.author.young

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.author.UserUtils
import com.bytedance.awemeopen.biz.carplay.author.content.base.ContentReady
import com.bytedance.awemeopen.biz.carplay.author.content.tabs.AuthorTabInfo
import com.bytedance.awemeopen.biz.carplay.author.profile.AuthorInfoState
import com.bytedance.awemeopen.biz.carplay.author.profile.AuthorInfoState.State.LOCAL_OPEN_ID
import com.bytedance.awemeopen.biz.carplay.author.profile.AuthorInfoState.State.SERVER_LOADED_SUCCESS
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel
import com.bytedance.awemeopen.bizmodels.profile.User
import com.bytedance.awemeopen.common.service.young.author.IYoungAuthorService
import com.bytedance.awemeopen.domain.base.template.ObjectCallback

class YoungAuthorViewModel :
    ViewModel() {

    /**
     * Seeded with an empty User so callers can use value!! before any load has run.
     */
    private val _userInfo = MutableLiveData<AuthorInfoState<User>>().apply {
        value = AuthorInfoState(User())
    }

    var userInfo: LiveData<AuthorInfoState<User>> = _userInfo

    var aweme: Aweme? = null

    /**
     * 参数是否初始化
     */
    var isParamsInit = false

    internal val tabList = listOf(
        AuthorTabInfo(
            R.string.aoc_author_tab_article,
            1
        ),
    )

    /**
     * Starts at -1 and changes only through updateFollowStatus.
     */
    private val _followStatus = MutableLiveData<Int>().apply { value = -1 }
    var followStatus: LiveData<Int> = _followStatus
    var openId: String? = null

    fun loadProfileFromServer(c: Context, openId: String) {
        val preValue = _userInfo.value!!
        if (preValue.isLoadedOrLoading) {
            //已经加载过或正在加载，就跳出！
            return
        }
        val appContext = c.applicationContext
        // Setting loading before the async call makes a repeated call return at the guard above.
        preValue.loading = true
        _userInfo.value = preValue
        val target = AoServiceManager.get(
            IYoungAuthorService::class.java,
        )
        target.getUserProfile(appContext, openId, object : ObjectCallback<User> {
            override fun onSuccess(data: User) {
                updateProfileFromServer(data)
            }

            override fun onFail(e: Exception?) {
                // preValue is the live instance held by _userInfo, so a failure updates the same
                // object the success path would.
                preValue.state = AuthorInfoState.State.SERVER_LOADED_FAIL
                preValue.loading = false
                _userInfo.value = preValue
            }
        })
    }

    fun updateFollowStatus(followStatus: Int) {
        _followStatus.value = followStatus
    }

    fun updateProfileFromServer(user: User) {
        val data = _userInfo.value!!
        val userAvatar: UrlModel? = data.data.avatarThumb
        data.loading = false
        data.data = user
        // An avatar already held locally wins over the server's. If the old thumb was non-null, it
        // replaces the avatarThumb that came with user.
        if (userAvatar != null) {
            data.data.avatarThumb = userAvatar
        }
        data.state = SERVER_LOADED_SUCCESS
        data.block = user.isBlock
        data.privacyAccount = UserUtils.isPrivateAccount(user)
        data.fondListVisible = user.showFavoriteList;
        _userInfo.value = data
    }

    fun updateProfileFromSpecial(openId: String) {
        val data = _userInfo.value!!
        // Applies only before anything is known: an existing openId, or a load in flight or
        // finished, leaves the state untouched.
        if (data.data.openId.isNotEmpty() || data.isLoadedOrLoading) {
            return
        }
        data.data.openId = openId
        data.state = LOCAL_OPEN_ID
        _userInfo.value = data
    }

    private val _contentReady = MediatorLiveData<ContentReady>().apply {
        addSource(_userInfo) {
            // Waits for a successful server load. Blocked or private accounts never produce
            // ContentReady, so content that waits on it never starts loading.
            if (it.state != SERVER_LOADED_SUCCESS) {
                return@addSource
            }
            if (it.block || it.privacyAccount) {
                return@addSource
            }
            value = ContentReady(
                fondListVisible = it.fondListVisible
            )
        }
    }

    val contentReady = _contentReady
}
