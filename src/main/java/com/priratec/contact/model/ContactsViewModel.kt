/*
 * Holds the screen state for contacts as LiveData fields and fills them from coroutines in
 * viewModelScope, so the work is cancelled when the ViewModel is cleared. Network calls pass a
 * request object and the target StateLiveData to ContactsRepo, which writes the result into it.
 * Local lookups read through DatabaseUtil and post the result themselves. Location data flows from
 * queryLocationAll into updateLocationLists, which fixes the three level numbers from the
 * session's company setting and then posts one filtered list per level.
 */
package com.priratec.contact.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.base.SessionState
import app.contact.repo.ContactsRepo
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.contact.bean.ContactDeleteResp
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.bean.ContactRelatedRelationsReqData
import com.priratec.contact.bean.ContactRelationResp
import com.priratec.contact.bean.ContactResp
import com.priratec.contact.bean.DeleteContactRelatedReqData
import com.priratec.common.bean.OwnerSearchResp
import com.priratec.contact.bean.QueryContactReqData
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.contact.bean.eu19.QueryEU19ContactReqData
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactsViewModel(private val repo: ContactsRepo) : ViewModel() {

    val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()
    val contactListLiveData = StateLiveData<Array<ContactResp>>()
    val relationsLiveData = StateLiveData<Array<ContactRelationResp>>()
    val contactDetailLiveData = StateLiveData<Array<ContactDetailResp>>()
    val deleteLiveData = StateLiveData<ContactDeleteResp>()
    val ownerSearchLiveData = StateLiveData<Array<OwnerSearchResp>>()
    val relatedCompLiveData = StateLiveData<Array<RelatedCompResp>>()
    val pickListLivedata = MutableLiveData<Array<PickListData>>()
    var level1Locations = MutableLiveData<List<Location>>()
    var level2Locations = MutableLiveData<List<Location>>()
    var level3Locations = MutableLiveData<List<Location>>()
    /**
     * Default level numbers, overwritten by updateLocationLists. A branch that does not set a
     * level leaves it at its value from an earlier call.
     */
    var level1 = 1
    var level2 = 2
    var level3 = 3

    /**
     * Read fresh from the session on each call; null if any link in the chain is missing.
     */
    private fun locationSetting() = SessionState.systemInfo?.raw?.companyR?.locationSettingC

    // Picks the three displayed location levels from the company's location setting and splits the locations by them.
    private fun updateLocationLists(locationList: Array<Location>) {
        // A null or missing setting counts as 0, so no branch runs and the levels keep their
        // current values.
        if ((locationSetting()?.locationLevelC ?: 0) == 1) {
            level1 = 1
        }
        if ((locationSetting()?.locationLevelC ?: 0) == 2) {
            level1 = 1
            level2 = 2
        }
        // Shows the last three levels up to the configured depth; for example, a setting of 5
        // gives levels 3, 4 and 5.
        if ((locationSetting()?.locationLevelC ?: 0) >= 3) {
            level1 = locationSetting()?.locationLevelC!! - 3 + 1
            level2 = locationSetting()?.locationLevelC!! - 3 + 2
            level3 = locationSetting()?.locationLevelC!! - 3 + 3
        }
        // A starting position overrides the depth-based choice; for example, a start of 2 gives
        // levels 2, 3 and 4.
        if (locationSetting()?.startingPositionC != null) {
            level1 = locationSetting()?.startingPositionC!!
            level2 = locationSetting()?.startingPositionC!! + 1
            level3 = locationSetting()?.startingPositionC!! + 2
        }

        // Locations are stored with a zero-based level, so display level 1 matches levelNewC 0.
        // postValue is used because the update may be posted from off the main thread.
        level1Locations.postValue(locationList.filter {
            it.levelNewC == level1 - 1
        })
        level2Locations.postValue(locationList.filter {
            it.levelNewC == level2 - 1
        })
        level3Locations.postValue(locationList.filter {
            it.levelNewC == level3 - 1
        })
    }

    /**
     * The result or error is delivered through deleteLiveData rather than being returned.
     */
    fun delete(id: String) {
        viewModelScope.launch {
            repo.deleteContactObjectAsync(
                DeleteContactRelatedReqData(id, false),
                deleteLiveData
            )
        }
    }

    fun queryPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            val datas = DatabaseUtil.getPickListByFields(context, field)
            pickListLivedata.postValue(datas)
        }
    }

    fun queryContactDetailsAsync(id: String) {
        viewModelScope.launch {
            repo.queryContactDetailsAsync(
                ContactDetailReqData(id),
                contactDetailLiveData
            )
        }
    }

    /**
     * Network work is moved to the IO dispatcher here; the repo posts into contactListLiveData.
     */
    fun queryContactListAsync(queryContactReqData: QueryContactReqData) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.queryContactsAsync(queryContactReqData, contactListLiveData)
            }
        }
    }

    fun queryDBMetaPickList(context: Context, field: Array<String>) {
        viewModelScope.launch {
            val datas = DatabaseUtil.queryDBMetaPickList(context, field)
            metaPickListLiveData.postValue(datas)
        }
    }

    /**
     * Writes to the same contactListLiveData as queryContactListAsync, so whichever query finishes
     * last sets the shown list.
     */
    fun queryEU19ContactListAsync(queryContactReqData: QueryEU19ContactReqData) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.queryEU19ContactsAsync(queryContactReqData, contactListLiveData)
            }
        }
    }

    /**
     * Results reach observers only through the three levelNLocations fields.
     */
    fun queryLocationAll(context: Context) {
        viewModelScope.launch {
            val locations = DatabaseUtil.getLocationAll(context)
            updateLocationLists(locations)
        }
    }

    fun queryRelatedList(contactRelatedListReqData: ContactRelatedRelationsReqData) {
        viewModelScope.launch {
            repo.queryRelatedList(
                contactRelatedListReqData,
                relationsLiveData
            )
        }
    }

    /**
     * Returns the Job so the caller can cancel a pending company lookup before starting another.
     */
    fun searchCompany(lookupFieldSearchReqData: LookupFieldSearchReqData): Job {
        return viewModelScope.launch {
            repo.queryLookupCompanyFieldsAsync(
                lookupFieldSearchReqData,
                relatedCompLiveData
            )
        }
    }

    /**
     * Same pattern as searchCompany, but owner results go to ownerSearchLiveData.
     */
    fun searchOwner(lookupFieldSearchReqData: LookupFieldSearchReqData): Job {
        return viewModelScope.launch {
            repo.queryLookupFieldsAsync(
                lookupFieldSearchReqData,
                ownerSearchLiveData
            )
        }
    }
}
