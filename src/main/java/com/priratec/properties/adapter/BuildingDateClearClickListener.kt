package com.priratec.properties.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.properties.bean.response.ItemCommercialTowerBean

class BuildingDateClearClickListener(
    private val mDateView: AppCompatTextView,
    private val mSelectDateView: AppCompatTextView,
    private val mBean: ItemCommercialTowerBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        mDateView.visibility = View.GONE
        mSelectDateView.visibility = View.VISIBLE
        // Only the building date field is cleared on the bean; for any other key the click just
        // swaps which view is visible.
        when (mBean.key?.field) {
            "Building_Date__c" -> mBean.value?.commercialTower?.buildingDateC = null
        }
    }
}
