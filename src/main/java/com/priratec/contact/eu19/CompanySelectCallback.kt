/*
 * Applies a company picked in the search dialog to the contact being edited. The field key of the
 * activity's current item bean chooses which pair of request properties receives the selected id
 * and display name.
 */
package com.priratec.contact.eu19

import com.priratec.common.db.FilterRow
import app.listing.filter.CompanyData

class CompanySelectCallback(
    private val observer: CompanySearchObserver
) : (FilterRow?) -> Unit {
    override fun invoke(filterRow: FilterRow?) {
        val activity = observer.activity
        val bean = EU19ContactAddInfoActivity.getItemBean(activity)
        val field = bean?.key?.field
        if (field != null) {
            when (field) {
                "Related_Company__c" -> {
                    val filterData = filterRow?.data
                    // A null row, or data that is not CompanyData, leaves the request untouched;
                    // CompanyData with id X and name Y under Related_Company__c sets
                    // relatedCompanyC to X and showRelatedCompanyC to Y.
                    if (filterData is CompanyData) {
                        val contactRequest = EU19ContactAddInfoActivity.getContactRequest(activity)
                        contactRequest.relatedCompanyC = filterData.id
                        contactRequest.showRelatedCompanyC = filterData.name
                    }
                }
                "Related_Representative__c" -> {
                    val filterData = filterRow?.data
                    if (filterData is CompanyData) {
                        val contactRequest = EU19ContactAddInfoActivity.getContactRequest(activity)
                        contactRequest.relatedRepresentativeC = filterData.id
                        contactRequest.showRelatedRepresentativeC = filterData.name
                    }
                }
            }
        }

        // This runs even when no field matched.
        activity.refreshFields()
    }
}
