/*
 * Handles a related-to-what search response by converting the returned items into FilterRows. It
 * then opens the lookup dialog and row listener that match the activity's current taskType.
 * Listing and commercial listing use SearchListingTypeDialog, campaign uses
 * SearchCampaignTypeDialog, and opportunity and property use SearchSourceDialog. Each listener
 * writes the picked row into whatId and the related-to-what field, and a failed response only
 * shows its message as a toast.
 */
package com.priratec.todo.eu19

import androidx.lifecycle.Observer
import com.priratec.common.business.listing.bean.response.AgentSearchResp
import com.priratec.common.db.FilterRow
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.SearchCampaignTypeDialog
import com.priratec.common.widget.SearchListingTypeDialog
import com.priratec.common.widget.SearchSourceDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.todo.R

class WhatSearchObserver(
    private val activity: EU19AddTaskActivity
) : Observer<BaseResp<Array<AgentSearchResp>>> {
    override fun onChanged(resp: BaseResp<Array<AgentSearchResp>>) {
        activity.dismissLoading()
        if (resp.dataState == DataState.STATE_SUCCESS) {
            val rows = mutableListOf<FilterRow>()
            // If data or dataobj is null, rows stays empty and the matching dialog still opens
            // with no rows.
            resp.data?.dataobj?.let { activity.toSearchItems(it) }?.forEach {
                rows.add(FilterRow(it.id, it.name, "", it))
            }
            // The lookup dialog depends on the currently selected task type.
            when (activity.taskType) {
                // taskType is compared with localized string resources. If it equals none of them,
                // no dialog opens, even though loading has already been dismissed.
                activity.getString(R.string.task_type_listing) -> {
                    // The listing and commercial listing listeners cast each picked row's data to
                    // CompanyData.
                    SearchListingTypeDialog(rows, ListingTypeRowListener(activity, rows))
                        .show(activity.supportFragmentManager, "showLookUpDialog1")
                }

                activity.getString(R.string.task_type_opportunity) -> {
                    SearchSourceDialog(rows, OpportunityRowListener(activity, rows))
                        .show(activity.supportFragmentManager, "showLookUpDialog2")
                }

                activity.getString(R.string.task_type_property) -> {
                    SearchSourceDialog(rows, PropertyRowListener(activity, rows))
                        .show(activity.supportFragmentManager, "showLookUpDialog3")
                }

                activity.getString(R.string.task_type_campaign) -> {
                    SearchCampaignTypeDialog(rows, CampaignRowListener(activity, rows))
                        .show(activity.supportFragmentManager, "showLookUpDialog4")
                }

                activity.getString(R.string.task_type_commercial_listing) -> {
                    SearchListingTypeDialog(rows, CommercialListingRowListener(activity, rows))
                        .show(activity.supportFragmentManager, "showLookUpDialog5")
                }
            }
        } else {
            // A null or blank message shows nothing.
            if (!resp.msg.isNullOrBlank()) ToastUtil.showErrorUtil(activity, resp.msg!!)
        }
    }
}
