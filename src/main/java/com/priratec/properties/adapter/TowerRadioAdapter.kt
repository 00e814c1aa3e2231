/*
 * Binds a radio-style list of filter options, checking the row that matches checkData, and writes
 * the chosen value into the tower item. In boolean mode, checkData holds true, false or null,
 * which match the rows labelled "Yes", "No" and "All". Otherwise it holds the chosen label, or
 * null for "All". A click updates checkData and calls applyTowerType, which stores the value, runs
 * the callback and rebinds every row so the check marks follow.
 */
package com.priratec.properties.adapter

import android.annotation.SuppressLint
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.DefaultFilterRow
import com.priratec.properties.R
import com.priratec.properties.bean.ItemTowerBean
import com.priratec.util.StringUtil

class TowerRadioAdapter constructor(
    layoutResId: Int,
    private val item: ItemTowerBean,
    private val isBool: Boolean,
    data: MutableList<DefaultFilterRow>?,
    private var checkData: Any? = null,
    private var function: () -> Unit = {},
) : BaseAdapter<DefaultFilterRow>(layoutResId, data) {

    // Only a tower item whose key field is "Tower_Type__c" receives the value. For any other key,
    // the callback still runs and the list still redraws.
    @SuppressLint("NotifyDataSetChanged")
    private fun applyTowerType(value: Any?) {
        when (item.key?.field) {
            "Tower_Type__c" -> {
                item.value?.towerTypeC = value as String?
            }
        }
        function.invoke()
        // A full refresh is needed because the previously checked row must be unchecked as well.
        notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: DefaultFilterRow) {
        holder.setText(R.id.tvRadio, item.label)
        val card = holder.getView<ConstraintLayout>(R.id.card)
        val cbRadio = holder.getView<CheckBox>(R.id.cbRadio)
        if (isBool) {
            when (checkData) {
                true -> {
                    cbRadio.isChecked = (item.label == "Yes")
                }
                false -> {
                    cbRadio.isChecked = (item.label == "No")
                }
                null -> {
                    cbRadio.isChecked = (item.label == "All")
                }
            }
            card.setOnClickListener {
                // A label other than "All", "No" or "Yes" makes the click do nothing.
                checkData = when (item.label) {
                    "All" -> null
                    "No" -> false
                    "Yes" -> true
                    else -> return@setOnClickListener
                }
                applyTowerType(checkData)
            }
        } else {
            when (checkData) {
               "Yes" -> {
                    cbRadio.isChecked = (item.label == "Yes")
                }
                "No" -> {
                    cbRadio.isChecked = (item.label == "No")
                }
                null -> {
                    cbRadio.isChecked = (item.label == "All")
                }
                else -> {
                    // Any other stored label checks the row whose label text equals it.
                    cbRadio.isChecked = (item.label == checkData)
                }
            }
            card.setOnClickListener {
                // A row with an empty id means no selection, so its click stores null, which
                // checks the row labelled "All".
                checkData = if (StringUtil.isEmpty(item.id)) {
                    null
                } else {
                    item.label
                }
                applyTowerType(checkData)
            }
        }
    }
}
