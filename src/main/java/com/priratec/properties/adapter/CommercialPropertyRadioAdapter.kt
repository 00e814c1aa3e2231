/*
 * Shows a single-choice list of DefaultFilterRow options for one field of a commercial office item
 * and keeps the selection in checkValue. Tapping a row stores its id in checkValue. When the field
 * key is "AreaGLN__c", the id is also written into the item's commercialProperty. All rows are
 * then redrawn and the id is passed to onValueChanged. Whether a row is checked is decided by
 * comparing its label against checkValue.
 */
package com.priratec.properties.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.DefaultFilterRow
import com.priratec.properties.R
import com.priratec.properties.bean.response.ItemCommercialOfficeBean

/**
 * 功能：商业物业
 */
class CommercialPropertyRadioAdapter(
    private val commercialOfficeItem : ItemCommercialOfficeBean,
    data: MutableList<DefaultFilterRow>?,
    private var checkValue: Any? = null
) : BaseAdapter<DefaultFilterRow>(
    R.layout.adapter_radio, data
) {

    /**
     * The default does nothing; the owner replaces it to learn the chosen id.
     */
    var  onValueChanged: (it: String) -> Unit = {}

    @SuppressLint("NotifyDataSetChanged")
    private fun updateCommercialProperty(checkValue: Any?) {
        // Any other field key leaves the bean unchanged, and only the list redraw happens.
        when(commercialOfficeItem.key?.field){
            "AreaGLN__c" -> {
                commercialOfficeItem.value?.commercialProperty?.areaGLNC = checkValue as String?
            }
            else -> {

            }
        }
        // A full redraw is used because selecting one row must also uncheck the previously checked
        // row.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: DefaultFilterRow) {
        holder.setText(R.id.tvRadio, item.label)
        val card: ViewGroup = holder.getView<ConstraintLayout>(R.id.card)
        val cbRadio: CheckBox = holder.getView(R.id.cbRadio)

        // The codes "G", "L" and "N" match the rows labelled "Gross", "Lettable" and "NET"; any
        // other value must equal a row's label. For example, checkValue "L" checks only the
        // Lettable row.
        if (this.checkValue == "G") {
            cbRadio.isChecked = item.label == "Gross"
        } else if (this.checkValue == "L") {
            cbRadio.isChecked = item.label == "Lettable"
        } else if (this.checkValue == "N") {
            cbRadio.isChecked = item.label == "NET"
        } else {
            cbRadio.isChecked = item.label == this.checkValue
        }
        card.setOnClickListener {
            // After a tap, checkValue holds the row's id, and the next bind compares it by the
            // rules above.
            this.checkValue = item.id
            updateCommercialProperty(this.checkValue)
            // Called after the bean update and the redraw, with the same id.
            onValueChanged.invoke(this.checkValue as String)
        }

    }
}
