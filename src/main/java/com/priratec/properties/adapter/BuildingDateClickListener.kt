/*
 * Click handler that hides one text view, shows the other, and clears the building date on the
 * shared bean when the bean's key field is Building_Date__c.
 */
package com.priratec.properties.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.properties.bean.ItemTowerBean

//操作建筑日期
class BuildingDateClickListener(
    private val hideView: AppCompatTextView,
    private val showView: AppCompatTextView,
    private val bean: ItemTowerBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        hideView.visibility = View.GONE
        showView.visibility = View.VISIBLE
        when (bean.key?.field) {
            "Building_Date__c" -> bean.value?.buildingDateC = null
        }
    }
}
