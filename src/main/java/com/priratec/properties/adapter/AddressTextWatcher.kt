/*
 * Writes the text typed into an edit field back into the unit record, choosing the target property
 * by the bean's key field name. For unit number and street address it also rebuilds the
 * multilingual JSON with Gson, putting the new text first and keeping the record's existing thTH,
 * viVN, zhHans and zhHant values. MSL_Id__c only gets its plain value.
 */
package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher
import com.google.gson.Gson
import com.priratec.common.bean.Internationalization
import com.priratec.properties.bean.ItemUnitBean

class AddressTextWatcher(private val unitBean: ItemUnitBean) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * All work happens after the edit; the other two callbacks are empty. A null key, an unmatched
     * field or a null value means nothing is written.
     */
    override fun afterTextChanged(editable: Editable) {
        val s = editable.toString()
        when (unitBean.key?.field) {
            "Unit_Number__c" -> {
                unitBean.value?.unitNumberC = s
                // The JSON is rebuilt and a new Gson made on every keystroke. Only the first entry
                // changes, so typing "12A" leaves the other four entries as they were.
                unitBean.value?.set_multilingualUnitNumberC(
                    Gson().toJson(
                        Internationalization(
                            s,
                            unitBean.value?.multilingualUnitNumberC?.thTH,
                            unitBean.value?.multilingualUnitNumberC?.viVN,
                            unitBean.value?.multilingualUnitNumberC?.zhHans,
                            unitBean.value?.multilingualUnitNumberC?.zhHant
                        )
                    )
                )
            }
            "Street_Address__c" -> {
                unitBean.value?.streetAddressC = editable.toString()
                unitBean.value?.set_multilingualStreetC(
                    Gson().toJson(
                        Internationalization(
                            s,
                            unitBean.value?.multilingualStreetC?.thTH,
                            unitBean.value?.multilingualStreetC?.viVN,
                            unitBean.value?.multilingualStreetC?.zhHans,
                            unitBean.value?.multilingualStreetC?.zhHant
                        )
                    )
                )
            }
            "MSL_Id__c" -> {
                unitBean.value?.mslIdC = editable.toString()
            }
        }
    }
}
