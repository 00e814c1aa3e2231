/*
 * Shows a list of filter options as checkboxes where one reflects the current selection held in
 * checkData. Clicking a row's card sets checkData from that row, writes the value into the field
 * of item.value chosen by item.key?.field, and rebinds every row so the checkbox states follow.
 * With isBool the selection is true, false or null, matched to the labels "Yes", "No" and "All";
 * otherwise it is a label string, with null or empty meaning "All".
 */
package com.priratec.opportunities.adapter

import android.annotation.SuppressLint
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.db.DefaultFilterRow
import com.priratec.opportunities.R
import com.priratec.opportunities.bean.ItemNeedsAnalysisDetailBean
import com.priratec.util.StringUtil

/**
 * checkData is the single selection shared by all rows; it starts from the constructor value and
 * is replaced on each click.
 */
class RadioAdapter(
    layoutResId: Int,
    private val item: ItemNeedsAnalysisDetailBean,
    private val isBool: Boolean,
    data: MutableList<DefaultFilterRow>?,
    private var checkData: Any? = null
) : BaseAdapter<DefaultFilterRow>(layoutResId, data) {

    @SuppressLint("NotifyDataSetChanged")
    private fun updateFilterValue(checkValue: Any?) {
        // The field name picks the target; an unlisted name writes nothing but still rebinds.
        // String fields need a String or null and Boolean fields a Boolean or null, since each
        // branch casts checkValue to that type.
        when (item.key?.field) {

            "Select_Property__rPet_Friendly__c" -> {
                item.value?.listingC?.selectPropertyR?.petFriendlyC = checkValue as String?
            }
            "New_Development__c" -> {
                item.value?.listingC?.selectPropertyR?.newDevelopmentC = checkValue as String?
            }
            "Select_Tower__rTower_Type__c" -> {
                item.value?.listingC?.selectTowerR?.towerTypeC = checkValue as String?
            }
            "Big_Landlord__c" -> {
                item.value?.custom?.bigLandlordC = checkValue as Boolean?
            }
            "Is_Cooperate__c" -> {
                item.value?.listingC?.isCooperateC = checkValue as Boolean?
            }
            "Is_New_Launch__c" -> {
                // The new-launch value goes to both the listing and the commercial listing.
                item.value?.listingC?.selectPropertyR?.isNewLaunchC = checkValue as String?
                item.value?.commercialListingC?.selectPropertyR?.isNewLaunchC = checkValue as String?
            }
            "Segment__c" -> {
            item.value?.listingC?.segmentC = checkValue as String?
            }
            "Has_Carpark__c" -> {
            item.value?.listingC?.selectUnitR?.carParkNumberC = checkValue as String?
            }
            "Have_Keys__c" -> {
                item.value?.listingC?.haveKeysC = checkValue as Boolean?
            }
            "Listing_Type__c" -> {
                // The label "Sale" is stored as "Purchase"; any other value, including null,
                // passes through unchanged, and the result goes to all three listing types.
                val checkValueStr = (checkValue as String?).let { if (it == "Sale") "Purchase" else it }
                item.value?.listingC?.listingTypeC = checkValueStr
                item.value?.custom?.listingTypeC = checkValueStr
                item.value?.commercialListingC?.listingTypeC = checkValueStr
            }
            "With_SPV__c" -> {
                item.value?.listingC?.withSPVC = checkValue as Boolean?
            }
        }
        // Rebinding every row is what unchecks the previously selected option.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, mitem: DefaultFilterRow) {
        holder.setText(R.id.tvRadio, mitem.label)
        val card = holder.getView<ConstraintLayout>(R.id.card)
        val checkBox = holder.getView<CheckBox>(R.id.cbRadio)
        if (isBool) {
            when (checkData) {
                true -> {
                    checkBox.isChecked = mitem.label == "Yes"
                }

                false -> {
                    checkBox.isChecked = mitem.label == "No"
                }

                null -> {
                    checkBox.isChecked = mitem.label == "All"
                }
            }

            card.setOnClickListener {
                // Labels other than "Yes", "No" and "All" leave checkData and the bean untouched.
                when (mitem.label) {
                    "Yes" -> {
                        checkData = true
                    }

                    "No" -> {
                        checkData = false
                    }

                    "All" -> {
                        checkData = null
                    }

                    else -> return@setOnClickListener
                }
                updateFilterValue(checkData)

            }
        } else {

            when (checkData) {
                "No" -> {
                    checkBox.isChecked = mitem.label == "No"
                }

                "Yes" -> {
                    checkBox.isChecked = mitem.label == "Yes"
                }

                "", null -> {
                    checkBox.isChecked = mitem.label == "All"
                }

                else -> {
                    checkBox.isChecked = mitem.label == checkData
                }
            }

            card.setOnClickListener {
                // A row with an empty id clears the selection to null, which binds the "All" row
                // as checked; any other row stores its label.
                checkData = if (StringUtil.isEmpty(mitem.id)) null else {
                    mitem.label
                }
                updateFilterValue(checkData)
            }
        }
    }
}
