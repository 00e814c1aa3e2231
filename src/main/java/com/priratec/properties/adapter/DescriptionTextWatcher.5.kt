package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.google.gson.Gson
import com.priratec.common.bean.Internationalization
import com.priratec.properties.bean.ItemUnitBean

class DescriptionTextWatcher(private val counterView: TextView, private val unitBean: ItemUnitBean) :
    TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Past 3000 characters the counter keeps its last value instead of showing a count above
        // the limit.
        if (charSequence.toString().length > 3000) return
        counterView.text = "${charSequence.toString().length}/3000"
    }

    override fun afterTextChanged(editable: Editable) {
        when (unitBean.key?.field) {
            "Description__c" -> {
                // The plain description and its multilingual JSON are both written, so they stay
                // in step on every edit.
                unitBean.value?.descriptionC = editable.toString()
                // Only the first language slot is replaced with the typed text; the other four
                // translations are carried over from the existing multilingual value.
                unitBean.value?.set_multilingualDescriptionC(
                    Gson().toJson(
                        Internationalization(
                            editable.toString(),
                            unitBean.value?.multilingualDescriptionC?.thTH,
                            unitBean.value?.multilingualDescriptionC?.viVN,
                            unitBean.value?.multilingualDescriptionC?.zhHans,
                            unitBean.value?.multilingualDescriptionC?.zhHant
                        )
                    )
                )
            }
            "Fireplace_Description__c" -> {
                // The fireplace description has no multilingual copy, so only the plain field is
                // set.
                unitBean.value?.fireplaceDescriptionC = editable.toString()
            }
        }
    }
}
