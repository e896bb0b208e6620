/*
 * Builds a developer settings screen of toggle rows, action rows and build details, and wires each
 * row to a stored preference, a debug service or a process-level action. onViewCreated calls
 * initView, which fills the header and runs one init helper per row before setting up the
 * remaining click handlers inline. Most toggles keep their state in a captured local and write
 * each change back to storage, while the tool toggles read the service state again on each click.
 * The view binding and the lazily built activation-info dialog exist only between onCreateView and
 * onDestroyView, and the destination listener is registered and removed within the same window.
 */
package com.bytedance.auto.lite20.personal.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bytedance.auto.lite.adaption.common.DefaultDialog
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.provider.Preference
import com.bytedance.auto.lite.base.util.RuntimeUtil
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.base.util.cache.CacheUtils
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.debug.CubeAnyDoor
import com.bytedance.auto.lite.infra.core.debug.CubeDoraemon
import com.bytedance.auto.lite.infra.core.debug.CubePlayerTest
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.storage.CubeStorage
import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.api.CubeAwemeService
import com.bytedance.auto.lite.serviceapi.config.CubeHostBuildConfigService
import com.bytedance.auto.lite.serviceapi.config.log.Level
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.databinding.DeveloperSettingsFragmentBinding
import com.bytedance.auto.lite20.personal.databinding.PersonalDeviceActivateInfoBinding
import com.bytedance.bdp.bdpbase.manager.BdpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.system.exitProcess

class DeveloperFragment : BaseFragment() {

    companion object {
        const val TAG = "PersonalDeveloperFragment"
    }

    /**
     * Backing field for binding; it is null before onCreateView and after onDestroyView.
     */
    private var _binding: DeveloperSettingsFragmentBinding? = null
    /**
     * Built together with deviceActivateInfoDialog in showDeviceActivateInfo and cleared together
     * with it, so the two always refer to the same dialog content.
     */
    private var deviceActivateInfoBinding: PersonalDeviceActivateInfoBinding? = null
    private var deviceActivateInfoDialog: DefaultDialog? = null

    /**
     * Resolved on first use only, so a single storage handle serves every later read in this
     * fragment.
     */
    private val settingsManager by lazy {
        CubeStorage.getSettingManager()
    }

    // Refreshes the PPE subtitle when navigation comes back to this screen
    private val onDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.personal_developer_settings_fragment) {
                // Runs again when navigation returns here from the PPE picker, so the subtitle
                // shows the name chosen there; it also sets the click listener again, which just
                // replaces the earlier one.
                initPpeEnv()
            }
        }

    private fun clearAppUserData(packageName: String) {
        // Passes the shell command "pm clear" with this app's package name to RuntimeUtil, which
        // wipes this app's stored data.
        RuntimeUtil.execRuntimeProcess("pm clear $packageName")
    }

    private fun exitApp() {
        // The activity is asked to finish, then exitProcess ends the whole process with status 0
        // straight away, so nothing after this call runs.
        requireActivity().finish()
        exitProcess(0)
    }

    /**
     * Throws if read outside the view lifecycle, so every click handler relies on the view still
     * being alive.
     */
    private val binding: DeveloperSettingsFragmentBinding
        get() = _binding!!

    private fun initAnywhereDoor() {
        // Without the tool the row is greyed out and shown as off, and no click listener is set.
        if (!CubeAnyDoor.hasAnyDoor()) {
            binding.svPersonalAnywhereDoor.isEnabled = false
            binding.svPersonalAnywhereDoor.isSelected = false
            return
        }
        var anywhereDoorEnable = CubeAnyDoor.getAnywhereSwitch()
        binding.svPersonalAnywhereDoor.isSelected = anywhereDoorEnable
        binding.svPersonalAnywhereDoor.setDebounceOnClickListener {
            // Reads the switch again on each click instead of trusting the captured value, so a
            // change made elsewhere is not toggled against stale state.
            anywhereDoorEnable = CubeAnyDoor.getAnywhereSwitch()
            CubeAnyDoor.switchEnable(!anywhereDoorEnable)
            binding.svPersonalAnywhereDoor.isSelected = !anywhereDoorEnable
            LogLancet.printLog(Level.D, TAG, "initAnywhereDoor switch to: ${!anywhereDoorEnable}")
        }
    }

    private fun initAppLog() {
        // Read once; later clicks flip the captured local and write it back instead of reading the
        // preference again.
        var isAppLogTest = Preference.isAppLogEnable()
        binding.svPersonalAppLogTest.isSelected = isAppLogTest
        binding.svPersonalAppLogTest.setDebounceOnClickListener {
            isAppLogTest = !isAppLogTest
            binding.svPersonalAppLogTest.isSelected = isAppLogTest
            Preference.enableAppLog(isAppLogTest)
        }
    }

    private fun initDoraemonKit() {
        if (CubeDoraemon.hasDoraemon()) {
            binding.svPersonalDoraemonKit.isSelected = CubeDoraemon.isEnable()
            binding.svPersonalDoraemonKit.setDebounceOnClickListener {
                // Both lines use the state from before the change: if isEnable() returns true, the
                // row is deselected and enable(false) is called.
                binding.svPersonalDoraemonKit.isSelected = !CubeDoraemon.isEnable()
                CubeDoraemon.enable(!CubeDoraemon.isEnable())
            }
        } else {
            binding.svPersonalDoraemonKit.isSelected = false
            binding.svPersonalDoraemonKit.isEnabled = false
        }
    }

    private fun initDouyinModuleConfig() {
        binding.svDouyinDebug.setOnClickListener {
            // The click can arrive after the fragment has detached, when context is null, so the
            // handler returns early.
            val context = context ?: return@setOnClickListener
            BdpManager.getInst().getService(CubeAwemeService::class.java).gotoDebugHome(context)
        }
    }

    private fun initGeckoConfig() {
        var isOnline = Preference.isGeckoOnline()
        updateGeckoUI(isOnline)
        binding.svPersonalGeckoOnline.setDebounceOnClickListener {
            // The current state comes from the row's radio selection, not the preference; if the
            // row is selected, online is stored as false and the subtitle switches to the test
            // environment.
            isOnline = binding.svPersonalGeckoOnline.isRadioSelect()
            Preference.setGeckoOnline(!isOnline)
            updateGeckoUI(!isOnline)
            ToastUtils.show(R.string.personal_gecko_env_has_changed, context)
            LogLancet.printLog(Level.I, TAG, "setGeckoOnline to ${!isOnline}")
        }
    }

    /**
     * Keeps the selection and the subtitle in step, since the click handler reads the state back
     * from the selection.
     */
    private fun updateGeckoUI(isOnline: Boolean) {
        binding.svPersonalGeckoOnline.isSelected = isOnline
        binding.svPersonalGeckoOnline.setSubtitle(if (isOnline) R.string.personal_gecko_online_env else R.string.personal_gecko_test_env)
    }

    private fun initPpeEnv() {
        binding.svPersonalPpeEnv.setSubtitle(Preference.getCurrentPPEName())
        binding.svPersonalPpeEnv.setDebounceOnClickListener {
            findNavController().navigate(R.id.action_personal_developer_settings_fragment_to_personal_ppe_select_fragment)
        }
    }

    private fun initVideoEngineKernelLog() {
        // Display only: the row is disabled and its title just adds one of two fixed labels,
        // depending on whether the kernel log is open.
        binding.svPersonalKernelLog.isEnabled = false
        val isOpen = RuntimeUtil.isTTVideoEngineKernelLogOpen()
        binding.svPersonalKernelLog.setTitle("${getString(R.string.personal_video_engine_kernel_log)}${if (isOpen) "打开" else "关闭"}")
    }

    private fun initVideoEngineSoftDecode() {
        // Stored under the key "soft_decode", which defaults to false when nothing has been saved
        // yet.
        var isSoftDecode = CubeStorage.getSettingManager().getValue("soft_decode", false)
        binding.svPersonalVideoSoftDecode.isSelected = isSoftDecode
        binding.svPersonalVideoSoftDecode.setDebounceOnClickListener {
            isSoftDecode = !isSoftDecode
            binding.svPersonalVideoSoftDecode.isSelected = isSoftDecode
            CubeStorage.getSettingManager().storeValue("soft_decode", isSoftDecode)
            ToastUtils.show(R.string.personal_video_engine_soft_decode_has_changed, context)
        }
    }

    private fun initView() {
        binding.includeTitle.apply {
            tvTitle.setText(R.string.personal_developer_settings)
            btnBack.setOnClickListener {
                findNavController().navigateUp()
            }
        }

        // Each helper touches only its own row, so the order of these calls does not change the
        // result.
        initDoraemonKit()
        initVideoEngineKernelLog()
        initVideoEngineSoftDecode()
        initAnywhereDoor()
        initAppLog()
        initPpeEnv()
        initGeckoConfig()
        initDouyinModuleConfig()

        binding.svPersonalExitProcess.setOnClickListener {
            exitApp()
        }

        binding.svPersonalClearData.setOnClickListener {
            clearAppUserData(requireContext().packageName)
        }
        // The accessibility shortcut appears only in debug builds; otherwise the row keeps the
        // visibility from its layout.
        if (CubeEnv.isDebug()) {
            binding.svAccessibility.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                    // Needed when the settings screen may be started from a context outside an
                    // activity task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }
        }

        binding.svPersonalClearHomePageData.setOnClickListener {
            val result = CacheUtils.clearContentCache()
            CubeLogger.d(TAG, "clearContentCache result:$result")
            // The process exits only when the cache clear reports success, so the home page loads
            // again on the next launch; on failure the app keeps running and shows a toast.
            if (result) {
                exitApp()
            } else {
                ToastUtils.show(R.string.personal_remove_home_data_failure, requireContext())
            }
        }
        binding.svPersonalClearImageCache.setOnClickListener {
            CubeLogger.d(TAG, "clearDiskCache")
            val activity = requireActivity()
            // Glide's disk cache must be cleared off the main thread; the activity's scope is
            // used, so the work continues even if this fragment's view is destroyed first.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                Glide.get(activity).clearDiskCache()
                CubeLogger.d(TAG, "clear done")
                // The toast needs the main thread, so control switches back there after the disk
                // work.
                withContext(Dispatchers.Main) {
                    ToastUtils.show(R.string.personal_remove_image_data_success, activity)
                }
            }
        }
        // When the build-config service is not registered, both build text views keep their layout
        // defaults.
        CubeServiceManager.getServiceOrNull(CubeHostBuildConfigService::class.java)?.let {
            CubeLogger.d(TAG, "buildBranchName:${it.buildBranchName()}")
            binding.tvPersonalBuildBranch.text = requireContext().resources.getString(
                R.string.personal_business_build_branch_name,
                it.buildBranchName()
            )
            binding.tvPersonalBuildCommitHash.text = requireContext().resources.getString(
                R.string.personal_business_build_commit_hash,
                it.buildLastCommitId()
            )
        }
        binding.svDeviceActivateInfo.setOnClickListener {
            showDeviceActivateInfo()
        }
        binding.jumpPlayerBtn.setOnClickListener {
            val url = binding.mediaUrlEt.text.toString()
            // Only an empty string is rejected; any other text is passed on as the URL.
            if (url.isEmpty()) {
                ToastUtils.show("请输入视频播放地址", context)
                return@setOnClickListener
            }
            if (CubePlayerTest.hasPlayerTest()) {
                CubePlayerTest.startPlayerTestActivity(url)
            } else {
                ToastUtils.show("未接入视频测试服务", context)
            }
        }
        // Same pattern as the app-log toggle: the captured value is flipped, saved, then shown.
        var isFullscreen = Preference.isMainPageFullscreen()
        binding.svPersonalFullscreenTest.isSelected = isFullscreen
        binding.svPersonalFullscreenTest.setOnClickListener {
            isFullscreen = !isFullscreen
            Preference.enableMainPageFullscreen(isFullscreen)
            binding.svPersonalFullscreenTest.isSelected = isFullscreen
            ToastUtils.show(R.string.personal_main_page_fullscreen_has_changed, context)
        }
    }

    private fun showDeviceActivateInfo() {
        // Any dialog already showing is dismissed first, so repeated taps never stack windows.
        deviceActivateInfoDialog?.dismiss()
        // The dialog and its binding are created once per view lifetime and reused until
        // onDestroyView clears them.
        if (deviceActivateInfoDialog == null) {
            deviceActivateInfoBinding =
                PersonalDeviceActivateInfoBinding.inflate(LayoutInflater.from(context), null, false)
            deviceActivateInfoDialog = DefaultDialog(
                context = requireContext(),
                title = context?.resources?.getString(R.string.personal_activate_info) ?: "",
                contentView = deviceActivateInfoBinding?.root
            )
        }
        // All three values are read again on every show, so the dialog never shows stale
        // identifiers.
        deviceActivateInfoBinding?.deviceUuid?.text =
            PlatformLoader.getPlatform().deviceInfo.uuid
        deviceActivateInfoBinding?.activateUuid?.text =
            settingsManager.getValue<String>("activate_device_uuid", "")
        deviceActivateInfoBinding?.deviceId?.text = CubeAppLogger.deviceId()
        deviceActivateInfoDialog?.show()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to the container here, because the fragment manager adds the returned root
        // itself.
        _binding = DeveloperSettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed here because the listener calls initPpeEnv, which would use the binding after it
        // has been cleared.
        findNavController().removeOnDestinationChangedListener(onDestinationChangedListener)
        // Dismissed so the dialog window does not outlive the view. The next show rebuilds
        // the dialog and its binding, because both references are cleared.
        deviceActivateInfoDialog?.dismiss()
        deviceActivateInfoDialog = null
        deviceActivateInfoBinding = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Added after initView; NavController also calls a new listener at once for the current
        // destination, so initPpeEnv runs a second time at startup.
        findNavController().addOnDestinationChangedListener(onDestinationChangedListener)
    }
}
