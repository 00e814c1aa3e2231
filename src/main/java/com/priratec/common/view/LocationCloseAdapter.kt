/*
 * Shows location ids as closable tags and builds each label by looking the id up in an optional
 * list of Location records. Taps on the remove icon are reported through the base adapter's
 * child-click mechanism.
 */
package com.priratec.common.view

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.entities.Location
import com.priratec.util.StringUtil

class LocationCloseAdapter(data: MutableList<String>, allList: MutableList<Location>?=null,) :
    BaseAdapter<String>(R.layout.tag_with_close,data) {
    var locations = allList;

    init {
        addChildClickViewIds(R.id.imgRemove)
    }
    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: String) {
        // With no match, or with locations null, the label is left unchanged, so a recycled row
        // keeps its previous text.
        val location = locations?.filter { it.id == item };
        if (location != null && location.isNotEmpty()) {
            if (StringUtil.isEmpty(location[0].parentTitle))
                holder.getView<AppCompatTextView>(R.id.tvContent).text = location[0].value
            else holder.getView<AppCompatTextView>(R.id.tvContent).text =
                location[0].parentTitle + ">" + location[0].value
        }
    }
}
