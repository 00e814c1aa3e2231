package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import com.google.gson.Gson
import com.priratec.common.bean.Internationalization
import com.priratec.properties.bean.response.ItemCommercialOfficeBean

/**
 * Keeps the description counter label in step with the text and writes each edit back into the
 * bean's commercial property, only when the bean's key field is "Description__c".
 */
class DescriptionTextWatcher(
    private val countView: TextView,
    private val bean: ItemCommercialOfficeBean
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val totalCnt = 3000
        // Past 3000 characters the label keeps its last value, so it can show "3000/3000" while
        // the text is longer.
        if (s.toString().length > totalCnt) {  // 超过totalCnt个字符时不再更新计数
            return
        }
        countView.text = "${s.toString().length}/$totalCnt"
    }

    override fun afterTextChanged(s: Editable) {
        when (bean.key?.field) {
            "Description__c" -> {
                bean.value?.commercialProperty?.run {
                    this.descriptionC = s.toString()
                }
                bean.value?.commercialProperty?.run {
                    // The multilingual JSON is rebuilt from the new text plus the existing
                    // translations, so an edit replaces only the first value and keeps thTH, viVN,
                    // zhHans and zhHant.
                    this._multilingualDescriptionC = Gson().toJson(
                        Internationalization(
                            s.toString(),
                            thTH = bean.value?.commercialProperty?.multilingualDescriptionC?.thTH,
                            viVN = bean.value?.commercialProperty?.multilingualDescriptionC?.viVN,
                            zhHans = bean.value?.commercialProperty?.multilingualDescriptionC?.zhHans,
                            zhHant = bean.value?.commercialProperty?.multilingualDescriptionC?.zhHant
                        )
                    )
                }
            }
        }
    }
}
