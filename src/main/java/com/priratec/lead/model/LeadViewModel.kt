/*
 * Holds the lead screen's state as LiveData for the UI to observe. Each public method launches a
 * coroutine in viewModelScope, so the work is cancelled when the ViewModel is cleared.
 * Network-backed calls pass a StateLiveData to LeadRepository, while local lookups post
 * DatabaseUtil results. Location loading goes through updateLocationLists, which reads company
 * settings from SessionState to pick three level numbers before splitting the locations into three
 * lists.
 */
package com.priratec.lead.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.base.SessionState
import app.lead.repo.LeadRepository
import com.priratec.common.bean.OwnerSearchResp
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.contact.bean.ContactDeleteResp
import com.priratec.contact.bean.DeleteContactRelatedReqData
import com.priratec.lead.bean.LeadResp
import com.priratec.lead.bean.QueryLeadsReqData
import com.priratec.lead.bean.eu19.QueryEU19LeadsReqData
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

class LeadViewModel(private val repo: LeadRepository) : ViewModel() {
    /**
     * Both queryLeads and queryEU19Leads write here, so an observer sees the latest result of
     * either query without knowing which query produced it.
     */
    val leadLiveData = StateLiveData<Array<LeadResp>>()
    val ownerSearchLiveData = StateLiveData<Array<OwnerSearchResp>>()
    val contactDeleteLiveData = StateLiveData<ContactDeleteResp>()

    var locationsLevelOne: MutableLiveData<List<Location>> = MutableLiveData()
    var locationsLevelTwo: MutableLiveData<List<Location>> = MutableLiveData()
    var locationsLevelThree: MutableLiveData<List<Location>> = MutableLiveData()
    /**
     * These one-based level numbers persist between calls. updateLocationLists overwrites only the
     * ones its chosen branch assigns, so a depth setting of 1 changes levelOne alone.
     */
    var levelOne: Int = 1
    var levelTwo: Int = 2
    var levelThree: Int = 3

    val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()
    val pickListLivedata = MutableLiveData<Array<PickListData>>()

    // Derives the three displayed location levels from the company location settings
    // and posts the locations belonging to each level.
    private fun updateLocationLists(locationList: Array<Location>) {
        // A missing setting becomes 0, which takes the else branch but fails its check, so the
        // levels stay as they were unless a starting position is set.
        val locationLevel = SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC ?: 0
        when (locationLevel) {
            1 -> {
                levelOne = 1
            }
            2 -> {
                levelOne = 1
                levelTwo = 2
            }
            else -> {
                if (SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC ?: 0 >= 3) {
                    // Picks the three deepest levels ending at the configured depth, so a depth of
                    // 5 gives levels 3, 4 and 5.
                    levelOne = SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC!! - 3 + 1
                    levelTwo = SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC!! - 3 + 2
                    levelThree = SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC!! - 3 + 3
                }
            }
        }
        // A starting position overrides the depth-based choice, so a start of 2 gives levels 2, 3
        // and 4.
        if (SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC != null) {
            levelOne = SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC!!
            levelTwo = SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC!! + 1
            levelThree = SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC!! + 2
        }

        // levelNewC counts from zero, so level 3 matches locations whose levelNewC is 2.
        val localLocationsLevelOne = locationList.filter { it.levelNewC == levelOne - 1 }.toList()
        val localLocationsLevelTwo = locationList.filter { it.levelNewC == levelTwo - 1 }.toList()
        val localLocationsLevelThree = locationList.filter { it.levelNewC == levelThree - 1 }.toList()

        // postValue may be called from any thread, and observers receive the three lists on the
        // main thread afterwards.
        locationsLevelOne.postValue(localLocationsLevelOne)
        locationsLevelTwo.postValue(localLocationsLevelTwo)
        locationsLevelThree.postValue(localLocationsLevelThree)
    }

    fun delete(id: String) {
        viewModelScope.launch {
            // Deletes only the record with this id and keeps its related records. The outcome is
            // reported through contactDeleteLiveData.
            repo.deleteContactObjectAsync(DeleteContactRelatedReqData(recordsId = id, isDeleteRelatedRecords = false), contactDeleteLiveData)
        }
    }

    /**
     * Looks up stored meta pick-list entries for the given field names and publishes them to
     * metaPickListLiveData.
     */
    fun queryDBMetaPickList(context: Context, field: Array<String>) {
        viewModelScope.launch {
            val data = DatabaseUtil.queryDBMetaPickList(context, field)
            metaPickListLiveData.postValue(data)
        }
    }

    fun queryEU19Leads(req: QueryEU19LeadsReqData) {
        viewModelScope.launch {
            repo.queryEU19LeadAsync(req, leadLiveData)

        }
    }

    fun queryLeads(req: QueryLeadsReqData) {
        viewModelScope.launch {
            repo.queryLeadAsync(req, leadLiveData)
        }
    }

    /**
     * Reads stored pick-list values for the given field names into pickListLivedata.
     */
    fun queryPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            val data = DatabaseUtil.getPickListByFields(context, field)
            pickListLivedata.postValue(data)
        }
    }

    /**
     * Loads every stored location and splits it by level. levelOne to levelThree reflect the
     * company settings only after this finishes.
     */
    fun queryLocationAll(context: Context) {
        viewModelScope.launch {
            val data = DatabaseUtil.getLocationAll(context)
            updateLocationLists(data)
        }
    }

    /**
     * Passes the lookup request to the repository together with ownerSearchLiveData, which
     * receives the matching owners.
     */
    fun searchOwner(req: LookupFieldSearchReqData) {
        viewModelScope.launch {
            repo.queryLookupFieldsAsync(req, ownerSearchLiveData)
        }
    }
}
