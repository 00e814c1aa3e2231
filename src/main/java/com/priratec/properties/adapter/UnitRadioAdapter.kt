/*
 * Shows filter rows as a radio list. A tap stores the row's id as the selection and, when the
 * item's key field is AreaGLN__c, writes it into the commercial unit's area field. It then redraws
 * the list and reports the id through selectListener.
 */
package com.priratec.properties.adapter

import android.annotation.SuppressLint
import android.widget.CheckBox

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.DefaultFilterRow
import com.priratec.properties.R
import com.priratec.properties.bean.response.ItemCommercialUnitBean

class UnitRadioAdapter(private val item: ItemCommercialUnitBean, data: MutableList<DefaultFilterRow>?, private var checkData: Any?=null) :
    BaseAdapter<DefaultFilterRow>(R.layout.adapter_radio, data) {
    /**
     * Gets the tapped row's id after the item has been updated, and does nothing by default.
     */
    var selectListener: (checkValue:String) -> Unit = {}


    @SuppressLint("NotifyDataSetChanged")
    private fun updateAreaGln(checkValue: Any?) {
        when(item.key?.field) {
            "AreaGLN__c" -> 	   item.value?.commercialUnit?.areaGLNC = checkValue as String?
        }
        notifyDataSetChanged();
    }




    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: DefaultFilterRow) {
        holder.setText(R.id.tvRadio, item.label)
        val card = holder.getView<ConstraintLayout>(R.id.card)
        val cb = holder.getView<CheckBox>(R.id.cbRadio)


        // The codes G, L and N check the rows labelled Gross, Lettable and Net. Any other value is
        // compared with the label itself, so after a tap the stored id is matched against labels.
        when (checkData) {
            "G" -> cb.isChecked = item.label == "Gross"
            "L" -> cb.isChecked = item.label == "Lettable"
            "N" -> cb.isChecked = item.label == "Net"
            else -> cb.isChecked = item.label == checkData
        }
        card.setOnClickListener {
            checkData = item.id
            updateAreaGln(checkData)
            selectListener(checkData as String)
        }
    }
}
