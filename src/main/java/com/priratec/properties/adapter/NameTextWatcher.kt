/*
 * Text watcher that copies edited text into the bean field named by the bean's key. Name updates
 * both the plain name and a JSON multilingual name, and Local_Name__c updates the local name. The
 * other two callbacks are empty.
 */
package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher
import com.google.gson.Gson
import com.priratec.common.bean.Internationalization
import com.priratec.properties.bean.ItemTowerBean

//名称输入监听
class NameTextWatcher(private val bean: ItemTowerBean) :
    TextWatcher {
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

    }

    override fun afterTextChanged(s: Editable) {
        when (bean.key?.field) {
            "Name" -> {
                bean.value?.name = s.toString()

                bean.value?.apply {
                    // The typed text fills the first Internationalization argument, and the other
                    // four values are carried over from the current multilingualNameC. Editing
                    // Name therefore replaces only that one slot in the serialized JSON.
                    this._multilingualNameC =
                        Gson().toJson(
                            Internationalization(
                                s.toString(),
                                bean.value?.multilingualNameC?.thTH,
                                bean.value?.multilingualNameC?.viVN,
                                bean.value?.multilingualNameC?.zhHans,
                                bean.value?.multilingualNameC?.zhHant
                            )
                        )
                }
            }
            "Local_Name__c" -> bean.value?.localNameC = s.toString()
        }
    }
}
