/*
 * Watches a commercial office lookup text box. Once its text becomes empty, it nulls both the
 * shown name and the stored id of the linked landlord, estate management company or property
 * agent, chosen by the row's key field. Non-empty text, and any other key field, leave the bean as
 * it is.
 */
package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher

import com.priratec.properties.bean.response.ItemCommercialOfficeBean
import com.priratec.util.StringUtil

class EmptyFieldTextWatcher(
    private val bean: ItemCommercialOfficeBean
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // 输入清空时同时清除已选的名称和ID
        if (StringUtil.isEmpty(s.toString())) {
            // Name and id are cleared as a pair, so a blank box never keeps a hidden id from an
            // earlier pick; a null commercialProperty skips both assignments.
            when (bean.key?.field) {
                "Building_Landlord__c" -> {
                    bean.value?.commercialProperty?.run {
                        this.buildingLandlordName = null
                    }
                    bean.value?.commercialProperty?.run {
                        this.buildingLandlordC = null
                    }
                }
                "Estate_Management_Company__c" -> {
                    bean.value?.commercialProperty?.run {
                        this.estateManagementCompanyName = null
                    }
                    bean.value?.commercialProperty?.run {
                        this.estateManagementCompanyC = null
                    }
                }
                "Property_Agent__c" -> {
                    bean.value?.commercialProperty?.run {
                        this.propertyAgentName = null
                    }
                    bean.value?.commercialProperty?.run {
                        this.propertyAgentC = null
                    }
                }
            }
        }
    }
}
