package com.priratec.properties

import app.property.repo.PropertyRepo
import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.LookupFieldResp

/**
 * The records the single-dwelling form's landlord can be picked from, loaded when its draft or
 * submit is tapped (AddPropertyForSingleActivity); one instance is shared by the form's observers.
 */
class LookupFieldsViewModel(private val repo: PropertyRepo) : BaseViewModel() {

    private val lookupFields = StateLiveData<Array<LookupFieldResp>>()

    fun getLookupFieldsResp() = lookupFields

    /** The contacts that the landlord field of [objectApiName] takes, for the form's pages [tabs]. */
    fun getLookupFields(tabs: List<String>, objectApiName: String?) = launchOnMain {
        if (tabs.isNotEmpty()) repo.queryLookupCompanyFieldsAsync(LookupFieldSearchReq("Contact", "", "${objectApiName}Landlord__c"), lookupFields)
    }
}
