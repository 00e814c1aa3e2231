/*
 * Shows pick-list options as checkbox rows for a single choice and saves the chosen one. In
 * boolean mode the labels "Yes", "No" and "All" map to true, false and null. Otherwise the row's
 * id is stored. Each tap updates checkData, writes it as a string into the item bean, and redraws
 * all rows so the boxes match the new choice.
 */
package com.priratec.common.base.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.bean.ItemCustomBean
import com.priratec.common.db.entities.PickListData
import com.priratec.util.StringUtil

/**
 * checkData is the current choice and sets which boxes start checked: a Boolean or null in boolean
 * mode, otherwise a label or id.
 */
class CustomRadioAdapter(layoutResId: Int,private val itemBean: ItemCustomBean,private val isBool:Boolean,data: MutableList<PickListData>?,private var checkData:Any? = null)
    : BaseAdapter<PickListData>(layoutResId, data) {
    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: PickListData) {
        holder.setText(R.id.tvRadio, item.valueC)

        val card = holder.getView<ConstraintLayout>(R.id.card)
        val cbRadio = holder.getView<CheckBox>(R.id.cbRadio)
        if (isBool){
            // "Yes" / "No" / "All" map to true / false / null
            when (checkData) {
                true -> cbRadio.isChecked = item.valueC == "Yes"
                false -> cbRadio.isChecked = item.valueC == "No"
                null -> cbRadio.isChecked = item.valueC == "All"
            }
            card.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    when (item.valueC) {
                        "Yes" -> checkData = true
                        "No" -> checkData = false
                        "All" -> checkData = null
                        else -> return
                    }
                    saveCheckValue(checkData)
                }
            })
        }else{
            // A stored "Yes" or "No" is matched by label, null checks the "All" row, and any other
            // value is compared with item.id.
            when (checkData) {
                "Yes" -> cbRadio.isChecked = item.valueC == "Yes"
                "No" -> cbRadio.isChecked = item.valueC == "No"
                null -> cbRadio.isChecked = item.valueC == "All"
                else -> cbRadio.isChecked = item.id == checkData
            }
            card.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // A row whose id StringUtil.isEmpty accepts stores null, so the "All" row is
                    // checked after the redraw.
                    checkData = if (StringUtil.isEmpty(item.id)) null else item.id
                    saveCheckValue(checkData)
                }
            })
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun saveCheckValue(checkValue : Any?){
        // If itemBean.value is null, nothing is stored.
        itemBean.value?.valueTextAreaC = checkValue?.toString()
        // A full redraw is needed because the row that was checked before lives in another holder.
        notifyDataSetChanged()
    }
}
