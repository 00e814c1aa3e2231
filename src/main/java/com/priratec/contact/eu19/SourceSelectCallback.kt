/*
 * Writes a picked record into one of three mutually exclusive source links on the contact request,
 * chosen by the field key of the activity's current item bean. Setting one source id clears the
 * other two, so after a branch runs only its own id is non-null. The activity's fields are
 * refreshed after every call, including when nothing matched.
 */
package com.priratec.contact.eu19

import com.priratec.common.db.FilterRow
import app.listing.filter.CompanyData

class SourceSelectCallback(
    private val observer: SourceSearchObserver
) : (FilterRow?) -> Unit {
    override fun invoke(filterRow: FilterRow?) {
        val activity = observer.activity
        val bean = EU19ContactAddInfoActivity.getItemBean(activity)
        val field = bean?.key?.field
        if (field != null) {
            when (field) {
                "Source_Contact__c" -> {
                    val filterData = filterRow?.data
                    // Nothing changes unless the row exists and its data is CompanyData.
                    if (filterData is CompanyData) {
                        val contactRequest = EU19ContactAddInfoActivity.getContactRequest(activity)
                        contactRequest.sourceContactC = filterData.id
                        contactRequest.sourceContactName = filterData.name
                        // Only the other ids are cleared; sourceLeadName and sourceCampaignName
                        // keep their earlier values. For example, a lead picked earlier and then
                        // contact id X chosen here leaves sourceContactC as X and sourceLeadC as
                        // null.
                        contactRequest.sourceLeadC = null
                        contactRequest.sourceCampaignC = null
                    }
                }
                "Source_Campaign__c" -> {
                    val filterData = filterRow?.data
                    if (filterData is CompanyData) {
                        val contactRequest = EU19ContactAddInfoActivity.getContactRequest(activity)
                        contactRequest.sourceCampaignC = filterData.id
                        contactRequest.sourceCampaignName = filterData.name
                        contactRequest.sourceLeadC = null
                        contactRequest.sourceContactC = null
                    }
                }
                "Source_Lead__c" -> {
                    val filterData = filterRow?.data
                    if (filterData is CompanyData) {
                        //将下级选择置为null
                        val contactRequest = EU19ContactAddInfoActivity.getContactRequest(activity)
                        contactRequest.sourceLeadC = filterData.id
                        contactRequest.sourceLeadName = filterData.name
                        contactRequest.sourceContactC = null
                        contactRequest.sourceCampaignC = null
                    }
                }
            }
        }
        activity.refreshFields()
    }
}
