package com.priratec.contact.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.base.SessionState
import app.contact.repo.EmptyContactRepo
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.contact.bean.ContactDetailProfileReqData
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.bean.ContactProfileInsertReqData
import com.priratec.contact.bean.ContactProfileR
import com.priratec.contact.bean.LeadDetailsResp
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactBuyAndRentViewModel(
        private val repository: EmptyContactRepo
) : ViewModel() {

    private val _contactDetails = StateLiveData<Array<ContactDetailResp>>()
    val contactDetails = _contactDetails
    private val _leadDetails = StateLiveData<LeadDetailsResp>()
    val leadDetails = _leadDetails
    private val _contactProfile = StateLiveData<Array<ContactProfileR>>()
    val contactProfile = _contactProfile
    /**
     * Defaults for the three location levels the screen shows, 1-based; computeLocationLevels
     * overwrites them from the company location settings before it filters locations.
     */
    var selectedLevel1 = 1
    var selectedLevel2 = 2
    var selectedLevel3 = 3

    val pickList = MutableLiveData<Array<PickListData>>()

    val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()

    /**
     * Each list holds the locations of one selected level, and all three are refreshed together by
     * computeLocationLevels after queryLocationAll.
     */
    var level1Locations = MutableLiveData<List<Location>>()
    var level2Locations = MutableLiveData<List<Location>>()
    var level3Locations = MutableLiveData<List<Location>>()

    /**
     * Passed straight to the repository by saveProfileContact, which reports the save outcome
     * through it.
     */
    val saveProfileResult = StateLiveData<String>()


    // Picks the three location levels from the company settings and splits the locations by level.
    private fun computeLocationLevels(locationList: Array<Location>) {
        SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC?.toInt()
        // A setting of 1 changes only selectedLevel1, so levels 2 and 3 keep whatever values they
        // already had.
        if ((SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC ?: 0) == 1) {
            selectedLevel1=1
        }
        if ((SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC ?: 0) == 2) {
            selectedLevel1=1
            selectedLevel2=2
        }
        // For settings of 3 or more the three levels are the last three up to the setting: a value
        // of 5 gives 3, 4 and 5.
        if ((SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC ?: 0) >= 3) {
            selectedLevel1=SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC!!-3+1
            selectedLevel2=SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC!!-3+2
            selectedLevel3=SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC!!-3+3
        }

        // A starting position, when present, overrides the result of the level checks above: a
        // starting position of 2 gives levels 2, 3 and 4.
        if (SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC != null) {
            selectedLevel1= SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC!!
            selectedLevel2= SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC!!+1
            selectedLevel3= SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC!!+2
        }

        // levelNewC is compared one below the selected level, so selectedLevel1 = 3 keeps
        // locations whose levelNewC is 2.
        val level1List = locationList.filter { it.levelNewC == selectedLevel1-1 }
        val level2List = locationList.filter { it.levelNewC == selectedLevel2-1 }
        val level3List = locationList.filter { it.levelNewC == selectedLevel3-1 }
        // postValue hands each list to observers on the main thread, so this works from any
        // dispatcher.
        level1Locations.postValue(level1List.toList())
        level2Locations.postValue(level2List.toList())
        level3Locations.postValue(level3List.toList())
    }

    private fun queryMetaPickListFromDB(
            context: Context,
            field : Array<String>
    ){

        viewModelScope.launch {
            // The database read runs on the IO dispatcher, which is why the result is posted
            // rather than set.
            withContext(Dispatchers.IO) {
                metaPickListLiveData.postValue(DatabaseUtil.getMetaPickListByFields(context, field))
            }
        }
    }

    fun queryContactDetails(
            context: Context,
            id: String
    ) {
        viewModelScope.launch {
            withContext (Dispatchers.IO){
                // The repository receives _contactDetails and reports the result through it; this
                // method returns before the request completes.
                repository.queryContactDetailsAsync(
                    ContactDetailReqData(id),
                    _contactDetails
                )
            }
        }
    }

    fun queryContactProfileDetail(data: ContactDetailProfileReqData){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                repository.queryContactProfileDetailsAsync(data,_contactProfile)
            }
        }
    }
    /**
     * Unlike the two queries above, this calls the repository without switching to the IO
     * dispatcher.
     */
    fun queryLeadDetails(id: String) {
        viewModelScope.launch {
            repository.queryLeadDetailsAsync(ContactDetailReqData(id), _leadDetails)
        }
    }

    /**
     * Starts two independent loads whose results arrive separately in pickList and
     * metaPickListLiveData. The pick-list keys join object and field names directly, while the
     * meta keys separate them with a comma.
     */
    fun queryDBConfigData(context:Context) {
        queryPickListFromDB(
                context,
                arrayOf(
                        "Unit__cView_Types__c",
                        "Unit__cProperty_Type__c",
                        "Unit__cFacing__c",
                        "Unit__cFeatures__c",
                        "Property__cTransportation__c",
                        "Listing__cFacilities__c",
                        "Tower__cFacilities__c",
                        "Property__cFacilities__c",))
        queryMetaPickListFromDB(
            context,
            arrayOf("Listing__c,CurrencyIsoCode",
                "Unit__c,Unit_Of_Measurement__c",
                "Listing__c,Floor_Zone__c",
                "Listing__c,Segment__c",
                "Tower__c,Tower_Type__c",
                "Listing__c,Furnishing_Type__c"
            )
        )
    }

    fun queryPickListFromDB(
            context: Context,
            field : Array<String>
    ){
        viewModelScope.launch {
            // Assigned with value rather than posted because the coroutine stays on
            // viewModelScope's main dispatcher, where the database call also runs.
            pickList.value = DatabaseUtil.getPickListByFields(context, field)
        }
    }



    fun queryLocationAll(context: Context) {
        viewModelScope.launch {
            // All locations are loaded in one call and then split by level, so each level list is
            // a subset of this array.
            val locationList = DatabaseUtil.getLocationAll(context)
            computeLocationLevels(locationList)
        }
    }

    /**
     * The outcome arrives asynchronously in saveProfileResult; callers observe that field instead
     * of a return value.
     */
    fun saveProfileContact(request: ContactProfileInsertReqData, context: Context) {
        viewModelScope.launch {
                repository.saveContactProfileAsync(
                    request,
                    saveProfileResult
                )
        }
    }

}
