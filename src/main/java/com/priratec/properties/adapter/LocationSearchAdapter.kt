/*
 * Adapter that binds two kinds of location search results into the same row layout, a key line and
 * an address line: Baidu suggestion items and Google Places autocomplete predictions.
 */
package com.priratec.properties.adapter

import com.baidu.mapapi.search.sug.SuggestionResult
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R

class LocationSearchAdapter :
    BaseAdapter<Any>(R.layout.item_location_search) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        when (item) {
            is SuggestionResult.SuggestionInfo -> {
                holder.setText(R.id.tv_key, item.key)
                // The address line is city, district and address joined with no separator between
                // them.
                holder.setText(
                    R.id.tv_address,
                    item.city + item.district + item.address
                )
            }
            else -> {
                // Every item that is not a Baidu suggestion is cast here, so an item of any third
                // type throws ClassCastException.
                item as AutocompletePrediction
                // A null style argument returns the text without highlight spans.
                holder.setText(R.id.tv_key, item.getPrimaryText(null).toString())
                holder.setText(R.id.tv_address, item.getFullText(null).toString())
            }
        }

    }
}
