/*
 * Backs a commercial buy-and-rent contact screen. Contact details, the contact profile and the
 * save result come from the repo, which writes them into the StateLiveData fields passed to it.
 * Pick-list metadata and locations are read from the local database. `queryLocationAll` loads
 * every location, then splits it into three lists. The session's company location settings decide
 * which levels the three lists hold.
 */
package com.priratec.contact.model

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.contact.bean.CommercialContactProfileInsertReqData
import com.priratec.contact.bean.ContactDetailProfileReqData
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.bean.ContactProfileR
import com.priratec.net.http.net.StateLiveData

import app.common.base.SessionState
import app.contact.repo.EmptyContactRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactCommercialBuyAndRentViewModel(private val repo: EmptyContactRepo) : ViewModel() {
    val contactDetailsLiveData = StateLiveData<Array<ContactDetailResp>>()
    val contactProfileLiveData = StateLiveData<Array<ContactProfileR>>()
    val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()

    var locationsLevel1LiveData = MutableLiveData<List<Location>>()
    var locationsLevel2LiveData = MutableLiveData<List<Location>>()
    var locationsLevel3LiveData = MutableLiveData<List<Location>>()

    /**
     * These level numbers start at 1, while `levelNewC` starts at 0. They are never reset, so a
     * call that sets only some of them keeps the others from defaults or earlier calls.
     */
    var level1Value = 1
    var level2Value = 2
    var level3Value = 3

    val saveResultLiveData = StateLiveData<String>()

    // Picks the three location levels from the company's location settings and splits the locations by them.
    private fun distributeLocations(locationList: Array<Location>) {
        SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC
        // Falls back to 0 when any link of the settings chain is null, and then no branch below
        // changes the levels.
        var startingPosition = SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC ?: 0
        // With depth 1, only `level1Value` is set; `level2Value` and `level3Value` keep their
        // current values.
        if (startingPosition == 1) {
            level1Value = 1
        }
        if (SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC ?: 0 == 2) {
            level1Value = 1
            level2Value = 2
        }
        // The elvis binds tighter than the comparison. A depth of 5 gives levels 3, 4 and 5, the
        // deepest three.
        if (SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC ?: 0 >= 3) {
            startingPosition = SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC!!
            level1Value = startingPosition - 3 + 1
            level2Value = startingPosition - 3 + 2
            level3Value = startingPosition - 3 + 3
        }
        // Checked last, so an explicit starting position overrides the depth rules. For example, 2
        // gives levels 2, 3 and 4.
        if (SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC != null) {
            startingPosition = SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC!!
            level1Value = startingPosition
            level2Value = startingPosition + 1
            level3Value = startingPosition + 2
        }


        // The filter subtracts one to match the 0-based `levelNewC`, so level 3 selects locations
        // with `levelNewC` 2. `postValue` lets this run off the main thread.
        locationsLevel1LiveData.postValue(locationList.filter { it.levelNewC == level1Value - 1 })
        locationsLevel2LiveData.postValue(locationList.filter { it.levelNewC == level2Value - 1 })
        locationsLevel3LiveData.postValue(locationList.filter { it.levelNewC == level3Value - 1 })
    }

    private fun queryMetaPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val datas = DatabaseUtil.getMetaPickListByFields(context, field)
                // Posts from the IO thread, so observers get the array later on the main thread.
                metaPickListLiveData.postValue(datas)
            }
        }
    }

    fun queryContactDetailsAsync(context: Context, id: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The result arrives through `contactDetailsLiveData` rather than a return value.
                repo.queryContactDetailsAsync(ContactDetailReqData(id), contactDetailsLiveData)
            }
        }
    }

    fun queryContactProfileDetailAsync(data: ContactDetailProfileReqData) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.queryContactProfileDetailsAsync(data, contactProfileLiveData)
            }
        }
    }

    fun queryLocationAll(context: Context) {
        viewModelScope.launch {
            val locations = DatabaseUtil.getLocationAll(context)
            distributeLocations(locations)
        }
    }

    fun saveCommercialProfileContact(request: CommercialContactProfileInsertReqData, context: Context) {
        viewModelScope.launch {
            repo.saveContactCommercialProfileAsync(request, saveResultLiveData)
        }
    }

    fun queryDBConfigData(context: Context) {
        // Each string pairs an object name and a field name, separated by a comma. Results arrive
        // in `metaPickListLiveData`.
        queryMetaPickListFromDB(context, arrayOf("Commercial_Listing__c,CurrencyIsoCode", "Commercial_Unit__c,Lettable_Measure__c"))
    }
}
