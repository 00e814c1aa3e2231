/*
 * Reacts to a lookup-options response by hiding the loading indicator and, when the payload holds
 * an array and the activity has a host context, showing a bottom dialog of those options. A pick
 * writes its id and name into the current unit's field that matches the unit's key, then refreshes
 * the unit adapter. Landlord picks also recompute cooperateC from all three landlord ids, while
 * estate-management picks skip that step.
 */
package com.priratec.properties

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.priratec.common.widget.OpportunityBottomDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.util.StringUtil

/**
 * 监听字段下拉选项接口
 */
class LookupFieldsObserver(private val activity: CreateHouseActivity) : Observer<BaseResp<Array<LookupFieldResp>>> {
    override fun onChanged(resp: BaseResp<Array<LookupFieldResp>>) {
        // This runs first, so loading is hidden even when the payload is empty and no dialog
        // appears.
        activity.dismissLoading()
        resp.data?.dataobj?.let { viewData ->
            val list = viewData.asList()
            // With no host context, the options are dropped and nothing is shown.
            activity.hostContext?.let {
                OpportunityBottomDialog(
                    it,
                    list,
                    null, object : OpportunityBottomDialog.ItemSelectListener {
                        @SuppressLint("NotifyDataSetChanged")
                        override fun onItemSelected(itemData: LookupFieldResp?) {
                            // The current unit's field key picks the target pair. A null itemData
                            // writes null into both the id and the name, which clears the choice.
                            when (activity.getCurrentUnit()?.key?.field) {
                                "Landlord__c" -> {
                                    activity.getCurrentUnit()?.value?.landlordC =
                                        itemData?.id
                                    activity.getCurrentUnit()?.value?.landlordCName =
                                        itemData?.name
                                }

                                "Landlord1__c" -> {
                                    // Example: picking an option with an id here makes cooperateC
                                    // false below, even if the other two landlord ids are empty.
                                    activity.getCurrentUnit()?.value?.landlord1C =
                                        itemData?.id
                                    activity.getCurrentUnit()?.value?.landlord1CName =
                                        itemData?.name
                                }

                                "Landlord2__c" -> {
                                    activity.getCurrentUnit()?.value?.landlord2C =
                                        itemData?.id
                                    activity.getCurrentUnit()?.value?.landlord2CName =
                                        itemData?.name
                                }

                                "Estate_Management_Company__c" -> {
                                    activity.getCurrentUnit()?.value?.estateManagementC =
                                        itemData?.id
                                    activity.getCurrentUnit()?.value?.estateManagementCName =
                                        itemData?.name
                                    // Estate management has no bearing on cooperateC, so the
                                    // adapter is refreshed and the method returns before that
                                    // recalculation.
                                    activity.getUnitAdapter().notifyDataSetChanged()
                                    return
                                }

                                else -> {
                                    // Unknown keys, and a null unit or key, change nothing and
                                    // skip the adapter refresh.
                                    return
                                }
                            }

                            // 任一业主有值 → cooperateC=false；三个都为空 → cooperateC=true
                            activity.getCurrentUnit()?.value?.let { value ->
                                value.cooperateC = StringUtil.isEmpty(activity.getCurrentUnit()?.value?.landlordC) &&
                                    StringUtil.isEmpty(activity.getCurrentUnit()?.value?.landlord1C) &&
                                    StringUtil.isEmpty(activity.getCurrentUnit()?.value?.landlord2C)
                            }

                            // Rebinds every row so the changed name and cooperateC show.
                            activity.getUnitAdapter().notifyDataSetChanged()
                        }
                    })
                    .show(activity.supportFragmentManager, "OpportunityBottomDialog")
            }
        }
    }
}
