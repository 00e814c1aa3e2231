/*
 * Resets a date row in the editor: a click hides the filled date view, reveals the select prompt
 * and nulls the building date held in the row's bean. The views always change; whether the bean
 * changes depends on the row's field key.
 */
package com.priratec.properties.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.properties.bean.ItemPhaseBean
import com.priratec.properties.bean.response.ItemCommercialTowerBean

/**
 * Same as DateClearClickListener but only clears the building date.
 * One class serves the commercial tower rows and the phase rows; the bean's type picks the field
 * it clears.
 */
class BuildingDateClearClickListener private constructor(
    private val mDateView: AppCompatTextView,
    private val mSelectDateView: AppCompatTextView,
    private val mBean: Any
) : View.OnClickListener {
    /**
     * The typed constructors are the only way in, so mBean is always one of the two row types that
     * onClick handles.
     */
    constructor(
        mDateView: AppCompatTextView,
        mSelectDateView: AppCompatTextView,
        mBean: ItemCommercialTowerBean
    ) : this(mDateView, mSelectDateView, mBean as Any)

    constructor(
        hideView: AppCompatTextView,
        showView: AppCompatTextView,
        itemBean: ItemPhaseBean
    ) : this(hideView, showView, itemBean as Any)

    override fun onClick(v: View?) {
        mDateView.visibility = View.GONE
        mSelectDateView.visibility = View.VISIBLE
        when (mBean) {
            is ItemCommercialTowerBean -> when (mBean.key?.field) {
                "Building_Date__c" -> mBean.value?.commercialTower?.buildingDateC = null
            }
            is ItemPhaseBean -> {
                val itemBean = mBean
                // A key other than "Building_Date__c", or a null key or value, leaves the data
                // unchanged even though the views were already swapped.
                when (itemBean.key?.field) {
                    "Building_Date__c" -> {
                        itemBean.value?.buildingDateC = null
                    }
                }
            }
        }
    }
}
