package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.google.gson.Gson
import com.priratec.common.bean.Internationalization
import com.priratec.properties.bean.response.ItemCommercialTowerBean

class DescriptionTextWatcher(
    private val view: TextView, private val bean: ItemCommercialTowerBean
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Beyond 3000 characters the counter is left unchanged, e.g. it stays at "3000/3000".
        if (s.toString().length <= 3000) view.text = s.toString().length.toString() + "/3000"
    }

    override fun afterTextChanged(s: Editable) {
        when (bean.key?.field) {
            "Description__c" -> {
                // The plain description and its JSON form are both rewritten on every edit; the
                // other four languages are copied from the current multilingual value, so they
                // stay null if that value is null.
                bean.value?.commercialTower?.descriptionC = s.toString()
                // Stores the multilingual description as JSON, with the typed text as the first language
                bean.value?.commercialTower?._multilingualDescriptionC =
                    Gson().toJson(
                        Internationalization(
                            s.toString(),
                            bean.value?.commercialTower?.multilingualDescriptionC?.thTH,
                            bean.value?.commercialTower?.multilingualDescriptionC?.viVN,
                            bean.value?.commercialTower?.multilingualDescriptionC?.zhHans,
                            bean.value?.commercialTower?.multilingualDescriptionC?.zhHant
                        )
                    )
            }
        }
    }

}
