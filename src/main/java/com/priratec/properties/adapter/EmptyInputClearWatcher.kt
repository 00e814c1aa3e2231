/*
 * Clears a lookup row's stored reference when its text box is emptied, dropping the display name
 * and its paired id together for the landlord and estate management rows.
 */
package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher
import com.priratec.properties.bean.response.ItemCommercialTowerBean
import com.priratec.util.StringUtil

class EmptyInputClearWatcher(private val mBean: ItemCommercialTowerBean) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
    override fun afterTextChanged(s: Editable?) {
        // Only empty text acts; non-empty text and other keys change nothing.
        if (StringUtil.isEmpty(s.toString())) {
            when (mBean.key?.field) {
                "Building_Landlord__c" -> {
                    // Both halves are nulled so a name never survives without its id.
                    mBean.value?.commercialTower?.buildingLandlordName = null
                    mBean.value?.commercialTower?.buildingLandlordC = null
                }
                "Estate_Management_Company__c" -> {
                    mBean.value?.commercialTower?.estateManagementCompanyName = null
                    mBean.value?.commercialTower?.estateManagementCompanyC = null
                }
            }
        }
    }
}
