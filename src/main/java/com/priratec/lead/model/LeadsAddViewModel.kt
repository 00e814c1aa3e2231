/*
 * Holds the observable state for a lead-editing screen: picklist options read from the local
 * database, plus lead, contact and lookup results fetched through the repository. Screens observe
 * the LiveData returned by the getters and then trigger loads. Each load runs in viewModelScope,
 * so unfinished work is cancelled when the ViewModel is cleared. Repository calls receive the
 * target StateLiveData and fill it themselves.
 */
package com.priratec.lead.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lead.repo.LeadRepository
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.lead.bean.LeadDetailsResp
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LeadsAddViewModel(private val repo: LeadRepository) : ViewModel() {
    /**
     * Both picklist holders read null until their first load completes, so observers must handle
     * null.
     */
    private val pickList: MutableLiveData<Array<PickListData>?> = MutableLiveData<Array<PickListData>?>()
    private val metaPickList: MutableLiveData<Array<MetaPickListData>?> = MutableLiveData<Array<MetaPickListData>?>()
    private val leadDetails: StateLiveData<LeadDetailsResp> = StateLiveData<LeadDetailsResp>()

    private val relatedComps: StateLiveData<Array<RelatedCompResp>> = StateLiveData<Array<RelatedCompResp>>()
    private val contactDetails: StateLiveData<Array<ContactDetailResp>> = StateLiveData<Array<ContactDetailResp>>()

    private val customPickList: MutableLiveData<Array<PickListData>?> =
        MutableLiveData<Array<PickListData>?>()

    fun getContactDetails(): StateLiveData<Array<ContactDetailResp>> {
        return contactDetails
    }


    fun getCustomPickList(): MutableLiveData<Array<PickListData>?> {
        return customPickList
    }


    /**
     * Custom results go to customPickList, never pickList, so this load cannot overwrite the
     * standard options. setValue is legal because viewModelScope launches on the main dispatcher.
     */
    fun loadCustomUnits(context: Context, custom: Array<String>) {
        viewModelScope.launch {
            val datas: Array<PickListData> = DatabaseUtil.getPickListDataByName(context, custom, "Picklist")
            getCustomPickList().setValue(datas)
        }
    }


    fun getLeadDetails(): StateLiveData<LeadDetailsResp> {
        return leadDetails
    }


    fun getMetaPickListLiveData(): MutableLiveData<Array<MetaPickListData>?> {
        return metaPickList
    }

    fun getPickList(): MutableLiveData<Array<PickListData>?> {
        return pickList
    }

    fun getRelatedComps(): StateLiveData<Array<RelatedCompResp>> {
        return relatedComps
    }

    /**
     * Unlike queryLeadDetails and searchSource, this repository call is moved to the IO
     * dispatcher.
     */
    fun queryContactDetailsAsync(id: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.queryContactDetailsAsync(ContactDetailReqData(id), contactDetails)
            }
        }
    }

    fun queryLeadDetails(id: String) {
        viewModelScope.launch {
            repo.queryLeadDetailsAsync(ContactDetailReqData(id), getLeadDetails())
        }
    }

    /**
     * The returned Job lets a caller cancel or await this search. Every result lands in the same
     * relatedComps, so searches that overlap share one target.
     */
    fun searchSource(lookupFieldSearchReqData: LookupFieldSearchReqData): Job {
        return viewModelScope.launch {
            repo.querySourceLookupFieldsAsync(lookupFieldSearchReqData, getRelatedComps())
        }
    }

    /**
     * Starts two independent coroutines whose completion order is not fixed. Observers of pickList
     * and metaPickList must not expect one before the other. Meta entries pair object and field
     * with a comma, as in "Lead,Status".
     */
    fun queryDBConfigData(context: Context) {
        queryPickListFromDB(
            context, arrayOf<String>(
                "ContactTags__c", "ContactLanguage__c", "ContactNationality__c",
                "ContactIndustry__c", "ContactPreference_Way__c", "ContactType__c",
                "ContactContact_Source__c", "LeadDead_Lead_Detail__c"
            )
        )
        queryMetaPickListFromDB(
            context, arrayOf<String>(
                "Contact,Contact_Roles__c", "Contact,Gender__c", "Lead,Rating",
                "Contact,Phone", "Contact,Category__c", "Lead,Status", "Contact,LeadSource",
                "Listing__c,CurrencyIsoCode"
            )
        )
    }

    fun queryMetaPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val datas: Array<MetaPickListData> = DatabaseUtil.getMetaPickListByFields(context, field)
                // postValue is required because this block runs on an IO thread, where setValue
                // would throw.
                getMetaPickListLiveData().postValue(datas)
            }
        }
    }

    fun queryPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            // setValue works here because this coroutine stays on the main dispatcher.
            val datas: Array<PickListData> = DatabaseUtil.getPickListByFields(context, field)
            pickList.setValue(datas)
        }
    }
}
