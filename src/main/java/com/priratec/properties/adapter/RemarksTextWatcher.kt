/*
 * Copies the text of one commercial office text box into the commercialProperty field named by the
 * row's key field each time editing finishes. The text is stored as typed, as a String, even for
 * fields such as parking and ceiling height, and an empty box stores an empty string rather than
 * null. Keys not listed, or a null value or commercialProperty, leave the bean unchanged.
 */
package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher

import com.google.gson.Gson
import com.priratec.common.bean.Internationalization
import com.priratec.properties.bean.response.ItemCommercialOfficeBean

class RemarksTextWatcher(
    private val bean: ItemCommercialOfficeBean
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        when (bean.key?.field) {
            "Name" -> {
                bean.value?.commercialProperty?.run {
                    this.name = s.toString()
                }
                bean.value?.commercialProperty?.run {
                    // For the name, the multilingual JSON is built from the typed text alone.
                    // Unlike the description watcher, no other-language values are passed, so the
                    // JSON holds only what Internationalization's single-argument form produces.
                    this.multilingualNameC = Gson().toJson(
                        Internationalization(
                            s.toString()
                        )
                    )
                }
            }
            "Electricity_Remarks__c" -> {
                bean.value?.commercialProperty?.run {
                    this.electricityRemarksC = s.toString()
                }
            }
            "Water_Supply_Remarks__c" -> {
                bean.value?.commercialProperty?.run {
                    this.waterSupplyRemarksC = s.toString()
                }
            }
            "Heating_Remarks__c" -> {
                bean.value?.commercialProperty?.run {
                    this.heatingRemarksC = s.toString()
                }
            }
            "Sub_Let_Remarks__c" -> {
                bean.value?.commercialProperty?.run {
                    this.subLetRemarksC = s.toString()
                }
            }
            "Local_Name__c" -> {
                bean.value?.commercialProperty?.run {
                    this.localNameC = s.toString()
                }
            }
            "Parking_Remark__c" -> {
                bean.value?.commercialProperty?.run {
                    this.parkingRemarkC = s.toString()
                }
            }
            "Parking__c" -> {
                bean.value?.commercialProperty?.run {
                    this.parkingC = s.toString()
                }
            }
            "Celling_Height__c" -> {
                bean.value?.commercialProperty?.run {
                    this.cellingHeightC = s.toString()
                }
            }
        }
    }
}
