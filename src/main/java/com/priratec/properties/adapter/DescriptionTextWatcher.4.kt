package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.google.gson.Gson
import com.priratec.common.bean.Internationalization
import com.priratec.properties.bean.ItemTowerBean

//简介输入监听
class DescriptionTextWatcher(
    private val countView: TextView,
    private val bean: ItemTowerBean
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Past 3000 characters the counter is left at its last value rather than showing an
        // overflow such as 3001/3000.
        if (s.toString().length > 3000) {
            return
        } else {
            // Shows the current length against the cap, e.g. "120/3000".
            countView.text = "${s.toString().length}${"/"}${"3000"}"
        }
    }

    override fun afterTextChanged(s: Editable) {
        when (bean.key?.field) {
            "Description__c" -> {
                // As with Name, the plain text is stored and also put in the default slot of the
                // multilingual JSON, keeping the other locales' values.
                bean.value?.descriptionC =  s.toString()

                bean.value?.apply {
                    this._multilingualDescriptionC =
                        Gson().toJson(
                            Internationalization(
                                s.toString(),
                                bean.value?.multilingualDescriptionC?.thTH,
                                bean.value?.multilingualDescriptionC?.viVN,
                                bean.value?.multilingualDescriptionC?.zhHans,
                                bean.value?.multilingualDescriptionC?.zhHant
                            )
                        )
                }
            }
        }
    }
}
