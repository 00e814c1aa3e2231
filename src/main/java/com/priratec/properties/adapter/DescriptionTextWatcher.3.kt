package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.google.gson.Gson
import com.priratec.common.bean.Internationalization
import com.priratec.properties.bean.ItemPhaseBean

/**
 * Tracks description length and mirrors the text into the multilingual JSON.
 */
class DescriptionTextWatcher(val counterView: TextView, val itemBean: ItemPhaseBean) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Past 3000 characters the counter stays at its last value instead of showing the
        // overflow.
        if (s.toString().length > 3000) {
            return
        }
        counterView.text = "${s.toString().length}/3000"
    }

    override fun afterTextChanged(s: Editable) {
        // The typed text replaces the first language slot; the other four translations are carried
        // over unchanged, or null when absent.
        when (itemBean.key?.field) {
            "Description__c" -> {
                itemBean.value?.descriptionC = s.toString()
                itemBean.value?._multilingualDescriptionC = Gson().toJson(
                    Internationalization(s.toString(), itemBean.value?.multilingualDescriptionC?.thTH,
                        itemBean.value?.multilingualDescriptionC?.viVN,
                        itemBean.value?.multilingualDescriptionC?.zhHans,
                        itemBean.value?.multilingualDescriptionC?.zhHant))
            }
        }
    }
}
