/*
 * Holds the author page state: one mutable AuthorInfoState filled from an open id, from a user
 * passed in directly, or from a server profile fetch, plus follow status values and the fixed tab
 * list. Each update changes that same state object in place and then sets it again on the LiveData
 * so observers are notified. contentReady emits only after a successful server load of a profile
 * that is neither blocked nor private.
 */
package com.bytedance.awemeopen.biz.carplay.author

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.author.content.base.ContentReady
import com.bytedance.awemeopen.biz.carplay.author.content.tabs.AuthorTabInfo
import com.bytedance.awemeopen.biz.carplay.author.profile.AuthorInfoState
import com.bytedance.awemeopen.biz.carplay.base.arch.LiveEvent
import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.profile.User
import com.bytedance.awemeopen.common.service.author.IAuthorService
import com.bytedance.awemeopen.domain.base.template.ObjectCallback

class AuthorViewModel : ViewModel() {
    var openId: String? = null

    private val _userInfo = MutableLiveData<AuthorInfoState<User>>().apply {
        // Starts with an empty User, and no method here ever sets null, so the !! reads in the
        // update methods always find a value.
        value = AuthorInfoState(User())
    }
    var userInfo: LiveData<AuthorInfoState<User>> = _userInfo

    var aweme: Aweme? = null

    /**
     * Fixed two-tab list in display order, with ids 1 and 2.
     */
    internal val tabList = listOf(
        AuthorTabInfo(
            R.string.aoc_author_tab_article,
            1
        ),
        AuthorTabInfo(
            R.string.aoc_author_tab_fond,
            2
        )

    )

    /**
     * -1 is the value before any follow status is reported; the callback event below starts the
     * same way.
     */
    private val _followStatus = MutableLiveData<Int>().apply {
        value = -1
    }
    var followStatus: LiveData<Int> = _followStatus

    private val _followCallbackStatus = MutableLiveEvent<Int>().apply {
        value = -1
    }

    var followCallbackStatus: LiveEvent<Int> = _followCallbackStatus

    var isParamsInit: Boolean = false


    val contentReady: MediatorLiveData<ContentReady> =
        MediatorLiveData<ContentReady>().apply {
            // Loading, failed and local states emit nothing, and a blocked or private profile
            // never produces a value.
            addSource(_userInfo) { info ->
                if (info.state == AuthorInfoState.State.SERVER_LOADED_SUCCESS) {
                    if (!info.block && !info.privacyAccount
                    ) {
                        value =
                            ContentReady(info.fondListVisible)
                    }
                }
            }

        }

    fun updateFollowCallbackStatus(followStatus: Int) {
        _followCallbackStatus.setValue(followStatus)

    }


    fun updateFollowStatus(followStatus: Int) {
        _followStatus.setValue(followStatus)
    }

    fun loadProfileFromServer(c: Context, openId: String) {
        // Returns early when isLoadedOrLoading is true, so repeated calls do not start a second
        // request.
        val userInfo = _userInfo.value!!
        if (userInfo.isLoadedOrLoading) {
            return
        }

        val context = c.applicationContext

        // The loading flag is published before the request starts.
        userInfo.loading = true
        _userInfo.setValue(userInfo)


        val authorService =
            AoServiceManager.get(IAuthorService::class.java)

        authorService.getUserProfileByOpenId(
            context,
            openId,
            object : ObjectCallback<User> {
                // On failure the previous data stays; only the state becomes failed and loading is
                // cleared.
                override fun onFail(e: Exception?) {
                    userInfo.state = AuthorInfoState.State.SERVER_LOADED_FAIL
                    userInfo.loading = false
                    _userInfo.setValue(userInfo)

                }

                override fun onSuccess(data: User) {
                    updateProfileFromServer(data)
                }
            })

    }

    fun updateProfileFromSpecial(openId: String) {
        val userInfo = _userInfo.value!!
        // Applies only while no open id is known and no server load is running or done.
        if (userInfo.data.openId.isNotEmpty() || userInfo.isLoadedOrLoading) {
            return
        }
        userInfo.data.openId = openId
        userInfo.state = AuthorInfoState.State.LOCAL_OPEN_ID
        _userInfo.setValue(userInfo)
    }

    fun updateProfileFromServer(user: User) {
        val userInfo = _userInfo.value!!

        userInfo.loading = false
        // A locally held avatar thumbnail replaces the server one. If it is null, the server value
        // stays.
        val originAvatarThumb = userInfo.data.avatarThumb
        userInfo.data = user
        originAvatarThumb?.let {
            userInfo.data.avatarThumb = it
        }
        userInfo.state = AuthorInfoState.State.SERVER_LOADED_SUCCESS
        // These flags feed contentReady, which emits only when block and privacyAccount are both
        // false.
        userInfo.block = user.isBlock()
        userInfo.privacyAccount = UserUtils.isPrivateAccount(user)
        userInfo.fondListVisible = user.getShowFavoriteList()
        _userInfo.setValue(userInfo)
    }

    fun updateProfileFromVideo(user: User) {
        val userInfo = _userInfo.value!!
        // No loading guard: the user replaces whatever data is present, and the state becomes
        // LOCAL_USER even after a server load.
        userInfo.data = user
        userInfo.state = AuthorInfoState.State.LOCAL_USER
        _userInfo.setValue(userInfo)
    }
}
