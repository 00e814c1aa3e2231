/*
 * Loads configuration and profile data for a commercial buy-and-rent contact screen and exposes
 * each result through its own LiveData field for the UI to observe. Profile queries and saves go
 * through the repository, which receives the target StateLiveData directly, while pick lists, meta
 * pick lists and locations are read through DatabaseUtil. Location loading also works out which
 * three hierarchy levels to show from the company location settings in SessionState, then splits
 * the locations into one list per level. The level fields are shared state that persists between
 * location queries.
 */
package com.priratec.contact.model.eu19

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
import com.priratec.contact.bean.eu19.EU19CommercialContactProfileInsertReqData
import com.priratec.contact.bean.eu19.EU19ContactProfileR
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EU19ContactCommercialBuyAndRentViewModel(private val repo: EmptyContactRepo) : ViewModel() {
    /**
     * Not set here; it is handed to the repository by queryContactProfileDetailAsync.
     */
    val profileLiveData = StateLiveData<Array<EU19ContactProfileR>>()
    val pickListLiveData = MutableLiveData<Array<PickListData>>()
    val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()
    /**
     * Each list holds the locations matching level1, level2 or level3 as last computed by
     * updateLocationLevels.
     */
    var level1Locations = MutableLiveData<List<Location>>()
    var level2Locations = MutableLiveData<List<Location>>()
    var level3Locations = MutableLiveData<List<Location>>()
    /**
     * Defaults are 1, 2 and 3, and the setting branches only ever overwrite them; a later query
     * whose settings touch fewer levels keeps the values from earlier runs for the rest.
     */
    var level1 = 1
    var level2 = 2
    var level3 = 3


    /**
     * Only passed to the repository by saveCommercialProfileContact.
     */
    val stringLiveData = StateLiveData<String>()

    fun saveCommercialProfileContact(request: EU19CommercialContactProfileInsertReqData) {
        viewModelScope.launch {
            repo.saveEU19ContactCommercialProfileAsync(request, stringLiveData)
        }
    }

    // Derives the three shown location levels from the company location settings
    // and splits the locations by those levels.
    private fun updateLocationLevels(locationList: Array<Location>) {
        SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC

        // A missing setting counts as 0, so none of the three level branches match and the levels
        // keep their current values.
        if ((SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC ?: 0) == 1) {
            level1 = 1
        }
        if ((SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC
                ?: 0) == 2
        ) {
            level1 = 1
            level2 = 2
        }
        // The last three levels up to the setting are shown; with locationLevelC = 5 this gives
        // level1 = 3, level2 = 4, level3 = 5.
        if ((SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC ?: 0) >= 3) {
            level1 =
                (SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC!!) - 3 + 1
            level2 =
                (SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC!!) - 3 + 2
            level3 =
                (SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC!!) - 3 + 3
        }
        // A starting position overrides any level branch above; startingPositionC = 2 gives levels
        // 2, 3 and 4.
        if (null != SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC) {
            level1 =
                (SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC!!)
            level2 =
                (SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC!!) + 1
            level3 =
                (SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC)!! + 2
        }
        // levelNewC is compared one lower than the level number, so with levels 2, 3 and 4 the
        // lists take locations whose levelNewC is 1, 2 and 3.
        val level1List = locationList.filter { it.levelNewC == level1 - 1 }
        val level2List = locationList.filter { it.levelNewC == level2 - 1 }
        val level3List = locationList.filter { it.levelNewC == level3 - 1 }
        // postValue works from any thread, so these updates are safe whichever dispatcher calls
        // this method.
        level1Locations.postValue(level1List)
        level2Locations.postValue(level2List)
        level3Locations.postValue(level3List)
    }

    private fun queryMetaPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            // Explicitly switch to IO dispatcher for database operations
            withContext(Dispatchers.IO) {
                // The coroutine is on the IO dispatcher here, so postValue has to be used instead
                // of assigning value.
                val items = DatabaseUtil.getMetaPickListByFields(context, field)
                metaPickListLiveData.postValue(items)
            }
        }
    }

    fun queryContactProfileDetailAsync(data: ContactDetailProfileReqData) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
               // The repository call runs in the IO context and gets profileLiveData as the place
               // for its result.
               repo.queryEU19ContactProfileDetailsAsync(data, profileLiveData)
            }
        }
    }

    fun queryLocationAll(context: Context) {
        viewModelScope.launch {
            // No dispatcher switch here, so the read runs on viewModelScope's main dispatcher,
            // unlike the meta pick list query.
            val locationList = DatabaseUtil.getLocationAll(context)
            updateLocationLevels(locationList)
        }

    }

    fun queryPickList(context: Context, field: Array<String>) {
        viewModelScope.launch {
            val items = DatabaseUtil.getPickListByFields(context, field)
            // Assigning value directly relies on viewModelScope launching on the main thread.
            pickListLiveData.value = items
        }
    }

    /**
     * Starts two independent coroutines, so metaPickListLiveData and pickListLiveData may update
     * in either order.
     */
    fun queryDBConfigData(context: Context) {
        // Each entry names an object and a field separated by a comma.
        queryMetaPickListFromDB(
            context,
            arrayOf(
                "Commercial_Listing__c,CurrencyIsoCode",
                "Commercial_Unit__c,Lettable_Measure__c",
                "Commercial_Tower__c,Floor_System__c",
                "Commercial_Property__c,Estate_Type__c",
                "Commercial_Listing__c,Furnishing_Type__c",
                "Contact_Profile__c,Building_Height_Measure__c"
            )
        )
        // Each entry is a single key passed as is to getPickListByFields; several keys share the
        // same object and field and differ only in their trailing text.
        queryPickList(
            context,
            arrayOf(
                "Unit__cFacing__c",
                "Commercial_Property__cFacilities__cCommercial Property",
                "Commercial_Property__cFacilities__cSingle Property",
                "Commercial_Tower__cFacilities__c",
                "Commercial_Listing__cFacilities__c",
                "Commercial_Property__cIndustry_Type__cCommercial Property",
                "Commercial_Tower__cBuilding_Class__cCommercial Tower",
                "Commercial_Unit__cView_Types__cCommercial Unit",
                "Commercial_Unit__cPermitted_Activity__cCommercial Unit",
                "Commercial_Property__cIndustry_Type__cSingle Property",
                "Commercial_Tower__cBuilding_Class__cSingle Property",
                "Commercial_Unit__cView_Types__cSingle Property",
                "Commercial_Unit__cPermitted_Activity__cSingle Property"
            )
        )
    }
}
