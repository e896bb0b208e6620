/*
 * Defines the fixed set of personal-center pages and decides which entrances, sub-tabs and delete
 * support each one shows. Every decision first reads an optional server-side PersonalConfig stored
 * under the key "personal". It falls back to bundled string arrays only when that config, or the
 * part for the page, is null. Page holds resource ids and the page name used for all lookups. Its
 * tabs getter and supportDelete compare the instance against the PAGE_ constants, so only the
 * like, collect and history pages can get tabs or a server delete flag.
 */
package com.bytedance.auto.lite20.personal

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.netconfig.NetConfigManager
import com.bytedance.auto.lite20.personal.data.PersonalConfig
import java.util.Locale

object PersonalPages {
  private const val TAG = "PersonalPages"

  val PAGE_LIKE = Page(
    R.string.personal_func_home,
    R.drawable.personal_func_like_selector,
    "like",
    R.string.personal_func_home_contentDesc,
  )

  val PAGE_COLLECT = Page(
    R.string.personal_func_collect,
    R.drawable.personal_func_collect_selector,
    "collect",
    R.string.personal_func_collect_contentDesc,
  )

  /**
   * Evaluated once when the object initialises: on the "air" product type the history entry uses
   * the disabled text, icon and description and has enable = false; on all other types it is a
   * normal entry.
   */
  val PAGE_HISTORY = if (CubePlatformConfig.productTypeName() == "air") {
    Page(
      R.string.personal_func_history_disable,
      R.drawable.personal_func_history_disable,
      "history",
      R.string.personal_func_history_contentDesc_disable,
      false
    )
  } else {
    Page(
      R.string.personal_func_history,
      R.drawable.personal_func_history_selector,
      "history",
      R.string.personal_func_history_contentDesc,
    )
  }
  val PAGE_ACCOUNT = Page(
    R.string.personal_func_account_management,
    R.drawable.personal_func_account_selector,
    "account",
    R.string.personal_func_account_management_contentDesc,
  )

  val PAGE_CLEAN = Page(
    R.string.personal_setting_cache,
    R.drawable.personal_func_clean_selector,
    "clean",
    R.string.personal_setting_cache_contentDesc,
  )

  val PAGE_SETTING = Page(
    R.string.personal_func_settings,
    R.drawable.personal_func_settings_selector,
    "setting",
    R.string.personal_func_settings_contentDesc,
  )

  private val resources: Resources by lazy {
    CubeContext.getApplication().resources
  }

  private val supportDeletePages: Array<String> by lazy {
    resources.getStringArray(R.array.personal_support_delete)
  }

  /**
   * Name lookups search this list. Display order does not come from here but from the entrance
   * name list in getPersonalEntrances.
   */
  private val allPages = listOf(PAGE_LIKE, PAGE_COLLECT, PAGE_HISTORY, PAGE_CLEAN, PAGE_ACCOUNT, PAGE_SETTING)

  /**
   * Cached enum entries that tabs matches against configured tab names through their tab field.
   */
  private val allPageTabs = PageTab.values()

  /**
   * 从网络配置
   */
  private val netConfig: PersonalConfig? by lazy {
    // Lazy, so the lookup and the log run at most once per process. A null result is cached too,
    // so a later server config is not picked up by these getters.
    NetConfigManager.getClassValueByKeys(PersonalConfig::class.java, "personal")
      ?.also {
        CubeLogger.d(TAG, "personal config:$it")
      }
  }

  /**
   * The argument is lowercased with Locale.ROOT, so "History" finds PAGE_HISTORY. first throws
   * NoSuchElementException when no page has that name.
   */
  fun getPageByName(name: String): Page {
    return allPages.first {
      it.pageName == name.lowercase(Locale.ROOT)
    }
  }

  /**
   * A non-null server list wins even when it is empty; only a null list falls back to
   * R.array.personal_entrance.
   */
  fun getPersonalEntrances(): List<Page> {
    var entrances = netConfig?.entrances

    if (entrances == null) {
      val context = CubeContext.getApplication()
      entrances = context.resources
        .getStringArray(R.array.personal_entrance)
        .asList()
    }

    // Keeps the order of the name list, drops names that match no page and repeats a page for
    // duplicate names. For example, ["setting", "foo", "like"] gives [PAGE_SETTING, PAGE_LIKE].
    // Matching here is case-sensitive, unlike getPageByName.
    return entrances
      .orEmpty()
      .map { pageName ->
        allPages.filter { page -> page.pageName == pageName }
      }
      .flatten()
  }

  class Page(
    /**
     * 标签的文本内容
     */
    @StringRes val titleRes: Int,

    /**
     * 标签的图片资源
     */
    @DrawableRes
    val iconRes: Int,

    /**
     * 对应的页面
     */
    val pageName: String,

    /**
     * 多语言适配，标签的content description
     */
    @StringRes val contentDesc: Int,

    val enable: Boolean = true,
  ) {
    /**
     * 标签的文本内容
     */
    val textString: String by lazy {
      CubeContext.getApplication().resources.getString(titleRes)
    }

    /**
     * 多语言适配，标签的content description
     */
    val contentDescString: String by lazy {
      CubeContext.getApplication().resources.getString(contentDesc)
    }

    /**
     * 附加信息
     */
    var extra: String = ""

    /**
     * 存在子Tab的页面，具体的子Tab
     */
    val tabs: List<PageTab>
      get() {
          // Recomputed on every access. For the three tabbed pages, a non-null server tab list
          // (even an empty one) replaces the bundled array; every other page gets no tabs.
          val tabNames = when (this) {
            PAGE_LIKE -> {
              val netTabs = netConfig?.likeConfig?.tabs
              if (netTabs != null) {
                netTabs
              } else {
                resources.getStringArray(R.array.personal_like_tabs).asList()
              }
            }
            PAGE_COLLECT -> {
              val netTabs = netConfig?.collectConfig?.tabs
              if (netTabs != null) {
                netTabs
              } else {
                resources.getStringArray(R.array.personal_collect_tabs).asList()
              }
            }
            PAGE_HISTORY -> {
              val netTabs = netConfig?.historyConfig?.tabs
              if (netTabs != null) {
                netTabs
              } else {
                resources.getStringArray(R.array.personal_history_tabs).asList()
              }
            }
            else -> emptyList()
          }
          // Each configured name becomes the enum entries whose tab equals it, in config order,
          // and unknown names are skipped. For example, ["a", "b"] where only "b" is known yields
          // just the "b" tab.
          return tabNames.orEmpty().map { name ->
            allPageTabs.filter { enumTab ->
              enumTab.tab == name
            }
          }.flatten()
        }

    /**
     * 支持删除操作
     */
    fun supportDelete(): Boolean {
      // When the server config object for this page exists, its supportDelete value decides
      // outright. Pages without one, including every page other than like, collect and history,
      // are checked against the bundled R.array.personal_support_delete by pageName.
      val config = when (this) {
        PAGE_LIKE -> {
          netConfig?.likeConfig
        }
        PAGE_COLLECT -> {
          netConfig?.collectConfig
        }
        PAGE_HISTORY-> {
          netConfig?.historyConfig
        }
        else -> null
      }

      return if (config != null) {
        config.supportDelete
      } else {
        supportDeletePages.any { it == pageName }
      }
    }
  }

  /**
   * 是否显示 bytecast
   * @return true 显示
   *         false 不显示
   */
  fun isShowByteCast(): Boolean {
    // True only when the platform enables ByteCast and the server config carries a byteCastConfig
    // with support == true. If the server config is missing, the result is false.
    return CubePlatformConfig.enableByteCast() &&
      netConfig?.byteCastConfig != null &&
      netConfig?.byteCastConfig?.support == true
  }
}
