/*
 * Shows each tag item's text in a row and registers its remove icon for child clicks. With no
 * lookup list, the text comes from the item itself and is shaped by the type mode. With a lookup
 * list, the item's string is matched against the list's entries and the matched entry's display
 * field is shown instead. Only the list's first entry decides which kind of entry the list is read
 * as.
 */
package com.priratec.common.base.ui.adapter

import android.annotation.SuppressLint
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData

class TagFlexCloseAdapter(
    @LayoutRes layoutResId: Int,
    data: MutableList<Any>,
    private val allList: MutableList<Any>?,
    val type: String? = null
) :
    BaseAdapter<Any>(layoutResId, data) {

    init {
        // Child clicks on the remove icon go to the adapter's child-click listener instead of the
        // row's item click.
        addChildClickViewIds(R.id.imgRemove)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: Any) {
        val tvContent = holder.getView<AppCompatTextView>(R.id.tvContent)
        // A null list and an empty list both take the direct-text path.
        if (allList.isNullOrEmpty()) {
            when (type) {
                "isNumbers" -> {
                    // For example, an item of 5 shows as 5+, while 3 shows as 3.
                    if (item.toString() == "5") tvContent.text = "5+" else tvContent.text =
                        item?.toString()
                }

                "isSpecialNumber" ->
                    if (item.toString() == "6")
                        // Here 6 rather than 5 maps to 5+, and any other item has its commas
                        // turned into tildes, so 1,3 shows as 1~3.
                        tvContent.text = "5+" else tvContent.text = item?.toString()?.replace(",", "~")
                else -> {
                    tvContent.text = item?.toString()
                }
            }

        } else {
            // PickListData entries are matched on id and show valueC.
            if (allList[0] is PickListData) {
                @Suppress("UNCHECKED_CAST")
                val list = (allList as MutableList<PickListData>).filter {
                    it.id == item.toString()
                }
                // An item with no matching entry clears the text and returns early.
                if (list.isEmpty()) {
                    tvContent.text = ""
                    return
                }
                tvContent.text = list[0].valueC
            } else if (allList[0] is MetaPickListData) {
                @Suppress("UNCHECKED_CAST")
                val list = (allList as MutableList<MetaPickListData>).filter {
                    it.value == item.toString()
                }
                if (list.isEmpty()) {
                    tvContent.text = ""
                    return
                }
                tvContent.text = list[0].label
            }

        }
    }

    /**
     * These constants hold the same strings that convert compares type against.
     */
    companion object {
        const val TYPE_NUMBERS: String = "isNumbers"
        const val TYPE_SPECIAL_NUMBER: String = "isSpecialNumber"
    }
}
