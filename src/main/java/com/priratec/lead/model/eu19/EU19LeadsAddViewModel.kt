/*
 * Backs a lead-entry screen: it loads picklist options from the local database and asks the
 * repository for lead details, contact details, lookup search results and to-do saves. The
 * repository writes each result into the StateLiveData given to it, and the screen observes these
 * holders through the getters. Database loads started on the main dispatcher assign values
 * directly. The meta picklist load runs on IO and uses postValue instead. The two picklist queries
 * in queryDBConfigData run as separate coroutines, so their observers may fire in either order.
 */
package com.priratec.lead.model.eu19

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lead.repo.LeadRepository
import com.priratec.common.business.todu.eu19.EU19TodoListRsp
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.contact.bean.eu19.EU19ContactDetailResp
import com.priratec.lead.bean.eu19.EU19LeadDetailsResp
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EU19LeadsAddViewModel(private val repo: LeadRepository) : ViewModel() {

    /**
     * Backing holders are private and exposed through getters, except metaPickListLiveData, which
     * is public itself.
     */
    private val pickListLiveData = MutableLiveData<Array<PickListData>>()
    val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()
    private val leadDetailsState = StateLiveData<EU19LeadDetailsResp>()
    private val relatedCompaniesState = StateLiveData<Array<RelatedCompResp>>()
    private val contactDetailsState = StateLiveData<Array<EU19ContactDetailResp>>()
    private val customUnitsLiveData = MutableLiveData<Array<PickListData>>()
    private val saveResultState = StateLiveData<String>()



    val pickList: MutableLiveData<Array<PickListData>>
        get() = pickListLiveData

    val contactDetails: StateLiveData<Array<EU19ContactDetailResp>>
        get() = contactDetailsState
    val customUnits: MutableLiveData<Array<PickListData>>
        get() = customUnitsLiveData

    /**
     * Runs on viewModelScope's main dispatcher, so assigning value directly is allowed; the custom
     * names are looked up with the fixed "Picklist" argument.
     */
    fun getCustomUnitsFromDB(context: Context, custom: Array<String>) {
        viewModelScope.launch {
            val datas = DatabaseUtil.getPickListDataByName(context, custom, "Picklist")
            customUnitsLiveData.value = datas
        }
    }

    /**
     * The repository call is moved to IO; its outcome reaches observers only through
     * contactDetailsState, exposed as contactDetails.
     */
    fun queryContactDetailsAsync(id: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.queryEU19ContactDetailsAsync(ContactDetailReqData(id), contactDetailsState)
            }
        }
    }

    /**
     * No dispatcher switch here, so the call starts on the main dispatcher; the result arrives in
     * leadDetailsState.
     */
    fun queryLeadDetails(id: String) {
        viewModelScope.launch {
            repo.queryEU19LeadDetailsAsync(ContactDetailReqData(id), leadDetailsState)
        }
    }

    val leadDetails: StateLiveData<EU19LeadDetailsResp>
        get() = leadDetailsState

    val relatedCompanies: StateLiveData<Array<RelatedCompResp>>
        get() = relatedCompaniesState
    val saveResult: StateLiveData<String>
        get() = saveResultState

    /**
     * Launched on IO; the repository reports success or failure through saveResultState, observed
     * as saveResult.
     */
    fun saveEU19ToDoConfig(request: EU19TodoListRsp) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.saveEU19ToDoNormal(request, saveResultState)
        }
    }

    /**
     * Returns the Job so the caller can cancel a pending search, for example before starting a
     * newer one; results land in relatedCompaniesState.
     */
    fun searchSource(lookupFieldSearchReqData: LookupFieldSearchReqData): Job {
        return viewModelScope.launch {
            repo.querySourceLookupFieldsAsync(lookupFieldSearchReqData, relatedCompaniesState)
        }
    }

    /**
     * Picklist names are single strings, while meta picklist keys use the form object, comma,
     * field, such as "Lead,Status".
     */
    fun queryDBConfigData(context: Context) {
        queryPickListFromDB(
            context,
            arrayOf(
                "ContactNationality__c", "ContactIndustry__c", "ContactPreference_Way__c", "ContactContact_Source__c",
                "LeadDead_Lead_Detail__c", "ContactRouting_Source__c"
            )
        )
        queryMetaPickListFromDB(
            context,
            arrayOf(
                "Contact,Contact_Roles__c",
                "Contact,Gender__c",
                "Lead,Rating",
                "Contact,Phone",
                "Contact,Category__c",
                "Lead,Status",
                "Contact,LeadSource",
                "Listing__c,CurrencyIsoCode",
                "Contact,Buyer_Type__c",
                "Contact,Tenant_Type__c",
                "Contact,Seller_Type__c",
                "Contact,Landlord_Type__c",
                "Contact,Repeat_Client_Type__c",
                "Contact,Commercial_Lead_Type__c",
                "Contact,Developer_Lead_Type__c",
                "Contact,Expired_Listing_Lead_Type__c",
                "Contact,Distressed_Property_Owner_Lead_Type__c",
                "Contact,Luxury_Property_Lead_Type__c",
                "Contact,Off_Plan_Lead_Type__c",
                "Contact,Holiday_Homes_Buyer_Lead_Type__c",
                "Contact,Language_Multi__c",
                "Contact,Status__c",
                "Contact,Contact_Type__c",
                "Contact,Decision_Timeframe__c"
            )
        )
    }

    /**
     * postValue is required because value cannot be set from the IO thread; several quick posts
     * may reach observers as only the last one.
     */
    fun queryMetaPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val datas = DatabaseUtil.getMetaPickListByFields(context, field)
                metaPickListLiveData.postValue(datas)
            }
        }
    }

    /**
     * Executes on the main dispatcher, so the result is assigned with value and observers are
     * notified at once.
     */
    fun queryPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            val datas = DatabaseUtil.getPickListByFields(context, field)
            pickListLiveData.value = datas
        }
    }


}
