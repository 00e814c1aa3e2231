/*
 * Swaps a commercial office row from its read-only value view to its edit view on click, and
 * clears the stored building date when the row is the building-year field.
 */
package com.priratec.properties.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.priratec.properties.bean.response.ItemCommercialOfficeBean

class BuildingYearClickListener(
    private val valueView: AppCompatTextView,
    private val editView: AppCompatTextView,
    private val bean: ItemCommercialOfficeBean
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        valueView.visibility = View.GONE
        editView.visibility = View.VISIBLE
        // Any other key field only swaps the two views.
        when (bean.key?.field) {
            "Building_Year__c" -> {
                bean.value?.commercialProperty?.run {
                    this.buildingDateC = null
                }
            }
        }
    }
}
