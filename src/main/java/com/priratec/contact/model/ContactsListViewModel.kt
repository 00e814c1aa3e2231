/*
 * Holds the screen state for contact lists and related records. Each query method launches a
 * coroutine in viewModelScope, so its work is cancelled when the ViewModel is cleared. It either
 * hands one of the StateLiveData holders to ContactsRepo to fill, or reads from DatabaseUtil and
 * publishes the result itself. The getters and read-only properties return the same holder
 * instances on every call, so a new query updates the existing observers.
 */
package com.priratec.contact.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.repo.ContactsRepo
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.contact.bean.ContactDeleteResp
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.bean.ContactRelatedListReqData
import com.priratec.contact.bean.ContactRelationResp
import com.priratec.contact.bean.ContactResp
import com.priratec.contact.bean.DeleteContactRelatedReqData
import com.priratec.contact.bean.QueryContactReqData
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repo comes in through the constructor, so creating this ViewModel needs a factory that
 * supplies it.
 */
class ContactsListViewModel(private val repo: ContactsRepo) : ViewModel() {

    /**
     * The plain MutableLiveData holders are set only by this class. Each StateLiveData holder
     * below is passed to a repo call, which delivers its outcome into it.
     */
    private val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()
    private val rolesTypeLiveData = MutableLiveData<Array<MetaPickListData>>()
    private val stringLiveData = MutableLiveData<String>()
    private val tagsLiveData = MutableLiveData<Array<PickListData>>()
    private val contactListLiveData = StateLiveData<Array<ContactResp>>()
    private val listingsLiveData = StateLiveData<Array<ListingsResp>>()
    private val contactRelationsLiveData = StateLiveData<Array<ContactRelationResp>>()
    private val contactDetailLiveData = StateLiveData<Array<ContactDetailResp>>()
    private val deleteResultLiveData = StateLiveData<ContactDeleteResp>()
    private val commercialListingLiveData = StateLiveData<Array<CommercialListingsResp>>()

    fun getCommercialListingLiveData(): StateLiveData<Array<CommercialListingsResp>> {
        return commercialListingLiveData
    }

    /**
     * Returned as the mutable type, so callers can also write tags into it.
     */
    fun getTags(): MutableLiveData<Array<PickListData>> {
        return tagsLiveData
    }

    fun getListings(): StateLiveData<Array<ListingsResp>> {
        return listingsLiveData
    }

    fun getContactRelations(): StateLiveData<Array<ContactRelationResp>> {
        return contactRelationsLiveData
    }

    fun getContactDetails(): StateLiveData<Array<ContactDetailResp>> {
        return contactDetailLiveData
    }

    fun getContacts(): StateLiveData<Array<ContactResp>> {
        return contactListLiveData
    }

    fun getDeleteResult(): StateLiveData<ContactDeleteResp> {
        return deleteResultLiveData
    }

    /**
     * Exposed as LiveData so observers can read these values but not set them.
     */
    val metaPickListData: LiveData<Array<MetaPickListData>>
        get() = metaPickListLiveData

    val rolesTypeData: LiveData<Array<MetaPickListData>>
        get() = rolesTypeLiveData

    val stringData: LiveData<String>
        get() = stringLiveData


    fun queryContactList(queryContactReqData: QueryContactReqData) {
        viewModelScope.launch {
            // The repo call runs on the IO dispatcher, and its result reaches observers through
            // contactListLiveData, not a return value.
            withContext(Dispatchers.IO) {
                repo.queryContactsAsync(queryContactReqData, contactListLiveData)
            }
        }
    }

    fun queryMetaPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val data = DatabaseUtil.getMetaPickListByFields(context, field)
                // postValue is needed because this code runs on an IO thread, where LiveData's
                // value setter must not be called. Observers receive the data later on the main
                // thread.
                metaPickListLiveData.postValue(data)
            }
        }
    }

    fun queryCommercialListings(queryListingReqData: ContactRelatedListReqData) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.queryCommercialListingAsync(queryListingReqData, commercialListingLiveData)
            }
        }
    }

    fun queryListings(queryListingReqData: ContactRelatedListReqData) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.queryListingsAsync(queryListingReqData, listingsLiveData)
            }
        }
    }


    private fun getTagsNameFromDB(context: Context, tags: Array<String>) {
        viewModelScope.launch {
            // There is no switch to IO here, so this runs on viewModelScope's main dispatcher,
            // which is why value can be assigned directly.
            val data = DatabaseUtil.getPickListData(context, tags, "Tags")
            tagsLiveData.value = data
        }
    }

    fun queryContactDetails(context: Context, id: String) {
        // Loads the contact details, then resolves the names of its ";"-separated tags
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.queryContactDetailsAsync(ContactDetailReqData(id), contactDetailLiveData)
            }
            // This reads whatever the holder contains once the IO block returns. For tagsC "a;b"
            // the lookup gets ["a", "b"]. If any link in the chain is null, or the list is empty,
            // no lookup runs and tagsLiveData keeps its old value.
            contactDetailLiveData.value?.data?.dataobj?.firstOrNull()?.tagsC?.split(";")?.toTypedArray()
                ?.let { getTagsNameFromDB(context, it) }
        }
    }

    fun queryRolesTypeFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            // Unlike queryMetaPickListFromDB, this reads on the main dispatcher and sets value
            // directly.
            val data = DatabaseUtil.queryDBMetaPickList(context , field)
            rolesTypeLiveData.value = data
        }
    }


    fun deleteContact(id: String) {
        viewModelScope.launch {
            val deleteContactRelatedReqData = DeleteContactRelatedReqData(id, false)
            // This starts on viewModelScope's dispatcher without switching to IO, and the outcome
            // arrives through deleteResultLiveData.
            repo.deleteContactObjectAsync(deleteContactRelatedReqData, deleteResultLiveData)
        }
    }
}
