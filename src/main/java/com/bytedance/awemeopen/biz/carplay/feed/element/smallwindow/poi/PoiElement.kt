/*
 * Shows or hides the point-of-interest row of a feed item. ability() must run before bind, because
 * bind reads the lateinit ability; accept allows rebinding only on full updates. bind hides the
 * row and drops its click listener when the ability disallows POIs or the item has no valid POI.
 * Otherwise it shows the row, fills the city and name text, and sends taps to the ability's
 * openPoi with the bound item.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.smallwindow.poi

import android.view.View
import android.widget.TextView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.element.base.FeedElement
import com.bytedance.awemeopen.bizmodels.feed.poi.PoiStruct

class PoiElement(val view: View) : FeedElement<PoiElementAbility> {
    private lateinit var ability: PoiElementAbility
    private var poiContainer: View
    private var poiDistance: TextView = view.findViewById(R.id.feed_poi_distance)
    private var poiName: TextView =
        view.findViewById(R.id.feed_poi_name)

    init {
        poiContainer = view.findViewById(R.id.feed_poi_container)
    }

    override fun ability(ability: PoiElementAbility): PoiElement {
        this.ability = ability
        return this
    }

    override fun accept(condition: FeedItemUpdate): Boolean {
        return condition.updateAll
    }

    /**
     * Shows the city of the POI.
     */
    private fun updatePoiDistance(poi: PoiStruct?) {
        poiDistance.text = poi?.city
    }

    override fun bind(model: FeedAwemeItemEntity) {
        val aweme = model.aweme

        // Clearing the listener stops a reused view from opening the POI of a previously bound
        // item.
        if (!ability.isShowPoi() || !aweme.hasValidPoi()) {
            poiContainer.visibility = View.GONE
            poiContainer.setOnClickListener(null)
            return
        }

        val poi = aweme.poiStruct
        poiContainer.visibility = View.VISIBLE

        updatePoiDistance(poi)

        // A null struct or a null name both give empty text.
        poiName.text = poi?.poiName ?: ""

        poiContainer.setOnClickListener {
            ability.openPoi(aweme)
        }
    }
}
