/*
 * Card holder base that binds a MusicCardViewModel into each card's data binding: on bind it
 * stores the card's plid on the view model and makes the fragment the binding's lifecycle owner.
 */
package com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bytedance.auto.lite.base.core.component.CustomViewModelStoreOwner
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.ui.recycler.ItemShow
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite20.main.BR
import com.bytedance.auto.lite20.main.advance.list.data.Card

/**
 * has ViewModel
 */
open class BaseAudioPlayableCard<Binding : ViewDataBinding>(
  parent: ViewGroup, layoutId: Int,
  onCardClick: ItemClick<Card>,
  onCardShow: (Int, Card) -> Unit,
  private val fragmentFetcher: () -> Fragment,
) : BaseSimpleHolder<Card, Binding>(
  inflateBinding<Binding>(parent, layoutId),
  ItemShow(onCardShow),
  onCardClick,
) {

  /**
   * 本地的 Card plid 缓存
   */
  private var currentCardPlid: String? = null

  /**
   * The fetcher is called on every access, so each bind uses whatever fragment it returns at that
   * moment.
   */
  private val fragment: Fragment
    get() = fragmentFetcher()

  /**
   * This is built once during construction, so fragmentFetcher must already return a fragment when
   * the holder is created.
   */
  private val vmStore = CustomViewModelStoreOwner(fragment)

  /**
   * The view model is created on first bind from the holder's own store and reused afterwards.
   */
  protected val vmMusic: MusicCardViewModel by lazy {
    ViewModelProvider(vmStore).get(MusicCardViewModel::class.java)
  }

  override fun onBindVariable(b: Binding, data: Card) {
    vmMusic.currentCardPlid = data.plid
    b.run {
      lifecycleOwner = fragment
      setVariable(BR.vmMusic, vmMusic)
    }
  }
}
