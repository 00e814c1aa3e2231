/*
 * Routes the EU19 residential form and changes only which TextWatcher and click listener each row
 * gets, chosen by the row's field name. Both factories wrap the shared request in a fresh
 * ItemListingFormBean, so each watcher and listener is tied to that one request. A field not named
 * gets null and keeps no EU19 handler.
 */
package com.priratec.listing.eu19

import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.bean.OppoFilterData
import com.priratec.listing.NewCreateListingActivity
import com.priratec.listing.R
import com.priratec.listing.bean.ItemListingFormBean

/**
 * The residential create-listing form under the EU19 skin: the same form, fields and saves, each
 * row written into the listing by the EU19 watchers and clear listeners.
 */
@Route(path = "/listing/eu19/EU19CreateListingActivity")
class EU19CreateListingActivity : NewCreateListingActivity() {

    /**
     * InterPrice is the only range field here; it and the two commission fields also get et_value,
     * and Cooperation_Note__c's watcher gets the tv_count view.
     */
    override fun watcherFor(field: OppoFilterData, holder: BaseViewHolder): TextWatcher? {
        val row = ItemListingFormBean(field, request)
        return when (field.field) {
            "Name__c", "Permit_Number__c", "Listing_Name__c" -> FieldTextWatcher(row)
            "InterPrice" -> AmountRangeTextWatcher(row, holder.getView(R.id.et_value))
            "Commission__c", "Coop_Listing_Commission_Split__c" -> CommissionTextWatcher(row, holder.getView(R.id.et_value))
            "Cooperation_Note__c" -> NoteCounterTextWatcher(holder.getView(R.id.tv_count), row)
            "Listing_Agent__c", "Landlord__c" -> AgentClearTextWatcher(row)
            else -> null
        }
    }

    /**
     * Date_Available__c's listener gets both the date and its hint; the agency start and end dates
     * each get the iv_clear icon.
     */
    override fun clearFor(field: OppoFilterData, holder: BaseViewHolder): View.OnClickListener? {
        val row = ItemListingFormBean(field, request)
        return when (field.field) {
            "Date_Available__c" -> DateAvailableClickListener(holder.getView(R.id.tv_date), holder.getView(R.id.tv_date_hint), row)
            "Agency_Start_Date__c" -> ClearTextClickListener(holder.getView(R.id.tv_date), holder.getView(R.id.iv_clear), row)
            "Agency_End_Date__c" -> ClearFieldClickListener(holder.getView(R.id.tv_date), row, holder.getView(R.id.iv_clear))
            else -> null
        }
    }
}
