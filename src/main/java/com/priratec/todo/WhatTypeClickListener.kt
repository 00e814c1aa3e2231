/*
 * Shows a bottom dialog of listing types with the current one preselected. The callback receives
 * an index into listingTypes, and that type is applied to both labels and to the activity's
 * listingType.
 */
package com.priratec.todo

import android.view.View
import com.priratec.common.view.BottomSelectSignDialog

class WhatTypeClickListener(private val activity: AddViewingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        BottomSelectSignDialog(
            activity.listingTypes.toTypedArray(),
            activity.listingType,
            {
                activity.viewDataBinding.tvWhatTypeValue.text =
                    activity.listingTypes[it]
                activity.viewDataBinding.tvRelatedToWhat.text =
                    "Listings (${activity.listingTypes[it]})"
                activity.listingType = activity.listingTypes[it]
                // Changing type clears the search text and every selected listing, then redraws
                // the list so it shows nothing from the previous type.
                activity.viewDataBinding.etRelatedToWhatSearch.setText("")
                activity.selectedListings.clear()
                activity.adapter?.notifyDataSetChanged()
            }
        ).show(activity.supportFragmentManager, "showBottomDialog")
    }
}
