/*
 * Routes the EU19 commercial form and changes its base activity in three places. It appends EU19
 * rows to fields before the views are built. It refills the checkbox list of the
 * Accept_Payment_Method__c row whenever viewModel.metaPickLists emits. For each row it picks a
 * TextWatcher, a click listener or a chip remover by the row's field name, and a field not named
 * gets null. Each factory builds a fresh ItemFormBean over the same listing, so every watcher and
 * listener it makes is tied to that one object.
 */
package com.priratec.listing.eu19

import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.listing.adapter.listingFormFields
import kotlin.jvm.internal.Ref
import com.priratec.common.bean.OppoFilterData
import com.priratec.listing.CreateCommercialListingActivity
import com.priratec.listing.R
import com.priratec.listing.bean.ItemFormBean

/**
 * The commercial create-listing form under the EU19 skin: the same form, fields and saves, each
 * row written into the listing by the EU19 watchers and clear listeners; it also takes the
 * accepted payment methods, each picked shown as a chip that ItemChildClickListener removes.
 */
@Route(path = "/listing/eu19/EU19CreateCommercialListingActivity")
class EU19CreateCommercialListingActivity : CreateCommercialListingActivity() {

    override fun initBeforeViews() {
        super.initBeforeViews()
        // super runs first, so the base rows are already in fields; the rows that
        // listingFormFields returns for the EU19 asset path are appended after them.
        fields = fields + listingFormFields("eu19/form-eu19-commercial-listing-create-fields.json")
    }

    override fun initData() {
        // After the base setup, each metaPickLists emission replaces the row's checkBoxList with
        // the non-null values of the lists keyed Commercial_Listing__c,Accept_Payment_Method__c.
        // single throws unless fields holds exactly one Accept_Payment_Method__c row.
        super.initData()
        // The accepted payment methods are picked from their pick list.
        viewModel.metaPickLists.observe(this) { lists ->
            fields.single { it.field == "Accept_Payment_Method__c" }.checkBoxList =
                lists.filter { it.key == "Commercial_Listing__c,Accept_Payment_Method__c" }.mapNotNull { it.value }
        }
        viewModel.queryPriceCurrencyIsoCode(this)
    }

    override fun removerFor(field: OppoFilterData, chips: MutableList<Any?>): OnItemChildClickListener? =
        ItemChildClickListener(listing.acceptPaymentMethod?.split(";").orEmpty().toMutableList(), ItemFormBean(field, listing),
            Ref.ObjectRef<MutableList<Any?>>().apply { element = chips })

    /**
     * Each call builds a new row over listing. The price and percent watchers also get the row's
     * et_value view, and the two agent fields share AgentNameWatcher.
     */
    override fun watcherFor(field: OppoFilterData, holder: BaseViewHolder): TextWatcher? {
        val row = ItemFormBean(field, listing)
        return when (field.field) {
            "Name__c", "Listing_Name__c", "Keyno__c", "Commission_Notes__c", "PaymentTerm__c" -> TextFieldWatcher(row)
            "Listed_Price__c", "Down_Payment_Amount__c" -> PriceRangeWatcher(row, holder.getView(R.id.et_value))
            "Commission__c", "EffDiv__c" -> PercentInputWatcher(row, holder.getView(R.id.et_value))
            "Listing_Agent__c", "Landlord__c" -> AgentNameWatcher(row)
            else -> null
        }
    }

    /**
     * The two availability dates share one listener that also gets the hint view. The start and
     * end dates each get their own listener type, both with the iv_clear icon.
     */
    override fun clearFor(field: OppoFilterData, holder: BaseViewHolder): View.OnClickListener? {
        val row = ItemFormBean(field, listing)
        return when (field.field) {
            "Availability_Date__c", "Date_Available__c" -> ToggleDateVisibilityClickListener(holder.getView(R.id.tv_date), holder.getView(R.id.tv_date_hint), row)
            "Agency_Start_Date__c" -> ClearValueClickListener(holder.getView(R.id.tv_date), row, holder.getView(R.id.iv_clear))
            "Agency_End_Date__c" -> ClearSecondaryValueClickListener(holder.getView(R.id.tv_date), row, holder.getView(R.id.iv_clear))
            else -> null
        }
    }
}
