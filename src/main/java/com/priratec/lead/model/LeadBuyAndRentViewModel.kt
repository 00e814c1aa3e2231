/*
 * A ViewModel that loads lead data through the repository and reference data from the local
 * database, and exposes each result as LiveData for the screen to observe. The repository methods
 * get the StateLiveData fields passed in, so they, not this class, set the loading state and
 * value. Local queries either set or post their arrays straight into the plain MutableLiveData
 * fields. Location loading first works out three level numbers from the session's company
 * settings, then splits the stored locations into three lists.
 */
package com.priratec.lead.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.base.SessionState
import app.lead.repo.EmptyLeadRepo
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.contact.bean.ContactDetailProfileReqData
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.lead.bean.LDRLeadProfilesR
import com.priratec.lead.bean.LeadDetailsResp
import com.priratec.lead.bean.LeadProfileInsertReqData
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LeadBuyAndRentViewModel(private val repository: EmptyLeadRepo) : ViewModel() {
    val leadDetails: StateLiveData<LeadDetailsResp> = StateLiveData()
    val leadProfiles: StateLiveData<Array<LDRLeadProfilesR>> = StateLiveData()
    val pickList = MutableLiveData<Array<PickListData>>()
    val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()

    var level1Locations: MutableLiveData<List<Location>> = MutableLiveData<List<Location>>()
    var level2Locations: MutableLiveData<List<Location>> = MutableLiveData<List<Location>>()
    var level3Locations: MutableLiveData<List<Location>> = MutableLiveData<List<Location>>()
    /**
     * Level numbers count from 1, while Location.levelNewC counts from 0, so the filters below
     * subtract one. The defaults 1, 2 and 3 stay in use when the company level count is missing or
     * 0.
     */
    var firstLevel: Int = 1
    var secondLevel: Int = 2
    var thirdLevel: Int = 3

    val saveResult: StateLiveData<String> = StateLiveData()


    // Levels come from the company's location level count; a starting position, when set, overrides them.
    private fun bucketLocationsByLevel(locationList: Array<Location>) {

        SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC?.toInt()
        // A count of 1 sets only firstLevel, so secondLevel and thirdLevel keep their previous
        // values.
        val isNullOrEmpty = SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC?.toInt() ?: 0
        if (isNullOrEmpty == 1) {
            firstLevel = 1
        }
        val isNullOrEmpty2 = SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC ?: 0
        if (isNullOrEmpty2 == 2) {
            firstLevel=1
            secondLevel=2
        }
        val isNullOrEmpty3 = SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC ?: 0
        // With three or more levels the last three are used: a count of 5 gives 3, 4 and 5.
        if (isNullOrEmpty3>=3) {
            firstLevel = SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC!! - 3 + 1
            secondLevel=SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC!! - 3 + 2
            thirdLevel=SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC!! - 3  + 3
        }


        val isNullOrEmpty4 = SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC

        // A starting position replaces any levels chosen above: a position of 2 gives 2, 3 and 4.
        if (isNullOrEmpty4!=null) {
            firstLevel= SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC!!
            secondLevel = SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC!! + 1
            thirdLevel =SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC!!+2
        }


        // For example, firstLevel 3 keeps only the locations whose levelNewC is 2.
        val level1 = locationList.filter { it.levelNewC ==  (firstLevel - 1)}
        val level2 = locationList.filter { it.levelNewC ==  (secondLevel - 1)}
        val level3 = locationList.filter { it.levelNewC ==  (thirdLevel - 1)}


        // Each list is posted separately, so observers may get the three lists in different
        // updates.
        level1Locations.postValue(level1.toList())
        level2Locations.postValue(level2.toList())
        level3Locations.postValue(level3.toList())
    }

    /**
     * The query runs on the IO dispatcher, so the result must be posted rather than set.
     */
    private fun queryMetaPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val data = DatabaseUtil.getMetaPickListByFields(context, field)
                metaPickListLiveData.postValue(data)
            }
        }
    }

    /**
     * The repository call fills leadDetails itself; nothing is returned here.
     */
    fun queryLeadDetails(id: String) {
        viewModelScope.launch { repository.queryLeadDetailsAsync(ContactDetailReqData(id), leadDetails) }
    }

    /**
     * The repository call is wrapped in the IO dispatcher, and its result goes into leadProfiles.
     */
    fun queryLeadProfileDetailAsync(data: ContactDetailProfileReqData) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.queryLeadProfileDetailsAsync(data, leadProfiles)
            }
        }
    }

    /**
     * The database read runs on the scope's own dispatcher, with no switch to IO, before the
     * locations are split by level.
     */
    fun queryLocationAll(context: Context) {
        viewModelScope.launch {
            val data = DatabaseUtil.getLocationAll(context)
            bucketLocationsByLevel(data)
        }
    }

    fun saveProfileLead(request: LeadProfileInsertReqData, context: Context) {
        viewModelScope.launch { repository.saveLeadProfileAsync(request, saveResult) }
    }


    /**
     * Both queries launch independently, so pickList and metaPickListLiveData may update in either
     * order. Pick list keys join the object and field names with no separator, while meta keys
     * separate them with a comma.
     */
    fun queryDBConfigData(context: Context) {
        queryPickListFromDB(
            context, arrayOf(
                "Unit__cView_Types__c",
                "Unit__cProperty_Type__c",
                "Unit__cFacing__c",
                "Unit__cFeatures__c",
                "Property__cTransportation__c",
                "Listing__cFacilities__c",
                "Tower__cFacilities__c",
                "Property__cFacilities__c"
            )
        )
        queryMetaPickListFromDB(context,
            arrayOf(
                "Listing__c,CurrencyIsoCode",
                "Unit__c,Unit_Of_Measurement__c",
                "Listing__c,Floor_Zone__c",
                "Listing__c,Segment__c",
                "Tower__c,Tower_Type__c",
                "Listing__c,Furnishing_Type__c"
            )
        )
    }

    fun queryPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            val data = DatabaseUtil.getPickListByFields(context, field)
            // setValue works here because viewModelScope runs on the main thread unless another
            // dispatcher is given.
            pickList.setValue(data)
        }
    }
}
