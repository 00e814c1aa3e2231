/*
 * Swaps two text views, hiding one and showing the other, and clears one date on the contact held
 * by an ItemContactBean. The item's key field picks the date: "Birthdate" clears birthdate and
 * "Date_First_Met__c" clears dateFirstMetC.
 */
package com.priratec.contact.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.contact.bean.ItemContactBean

class ClearDateFieldClickListener : View.OnClickListener {
    private lateinit var item: ItemContactBean
    private lateinit var hideView: AppCompatTextView
    private lateinit var showView: AppCompatTextView

    constructor(hideView: AppCompatTextView, showView: AppCompatTextView, item: ItemContactBean) {
        this.item = item
        this.hideView = hideView
        this.showView = showView
    }

    override fun onClick(v: View?) {
        hideView.visibility = View.GONE
        showView.visibility = View.VISIBLE
        // With any other field name or a null key, only the views swap and the contact is left
        // unchanged.
        when (item.key?.field) {
            "Birthdate" -> {
                item.value?.contact?.birthdate = null
            }
            "Date_First_Met__c" -> {
                item.value?.contact?.dateFirstMetC = null
            }
        }

    }

}
