/*
 * Backs a contact buy-and-rent screen: each query method launches a coroutine in viewModelScope
 * and puts its result into a LiveData that the screen observes, so a caller starts a load and then
 * reads the outcome from the matching field. Contact details, contact profile, lead details and
 * the profile save go through the repository, which is handed the StateLiveData to fill. Pick
 * lists, meta pick lists and locations are read through DatabaseUtil. Locations are split into
 * three level lists using company settings from SessionState, and the computed level numbers stay
 * in mutable fields between calls. Separate calls finish in no guaranteed order.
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
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.eu19.EU19ContactDetailResp
import com.priratec.contact.bean.eu19.EU19ContactProfileInsertReqData
import com.priratec.contact.bean.eu19.EU19ContactProfileR
import com.priratec.contact.bean.eu19.EU19LeadDetailsResp
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repository is the only injected dependency; session settings and database reads come from
 * the static SessionState and DatabaseUtil.
 */
class EU19ContactBuyAndRentViewModel(
    private val repo: EmptyContactRepo,
) :
    ViewModel() {
    //查询联系人详情
    val contactDetailsLiveData = StateLiveData<Array<EU19ContactDetailResp>>()

    //查询线索详情
    val leadDetailsLiveData = StateLiveData<EU19LeadDetailsResp>()

    //查询联系人画像详情
    val contactProfileLiveData = StateLiveData<Array<EU19ContactProfileR>>()

    //属性
    private val pickListLiveData = MutableLiveData<Array<PickListData>>()
    /**
     * Filled by queryMetaPickListFromDB; each call replaces the whole array, so a second query for
     * other fields overwrites the first result instead of adding to it.
     */
    private val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()

    fun getMetaPickListLiveData(): MutableLiveData<Array<MetaPickListData>> {
        return metaPickListLiveData
    }

    /**
     * Holds the locations for the first of the three levels computed in filterLocationsByLevel;
     * all three lists are replaced together on each queryLocationAll.
     */
    var locationLevel1 = MutableLiveData<List<Location>>()
    var locationLevel2 = MutableLiveData<List<Location>>()
    var locationLevel3 = MutableLiveData<List<Location>>()
    // 位置层级映射
    var firstLevel: Int = 1
    /**
     * Levels are 1-based, while levelNewC is compared after subtracting one. When the company
     * setting is 1, secondLevel and thirdLevel keep their current values, and when it is 2,
     * thirdLevel does; these start at 2 and 3 but keep whatever an earlier call left.
     */
    var secondLevel: Int = 2
    var thirdLevel: Int = 3


    /**
     * Derives three level numbers from the company location settings, then keeps only the
     * locations whose levelNewC matches each level minus one. With no settings at all, the current
     * field values are used, which are 1, 2 and 3 on a first call.
     */
    private fun filterLocationsByLevel(locationList: Array<Location>) {
        val locationLevel =
            SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC?.toInt()
        // The elvis operator binds tighter than ==, so a missing setting counts as 0 and matches
        // none of the three branches.
        if (SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC ?: 0 == 1) {
            firstLevel = 1
        }
        if (SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC ?: 0 == 2) {
            firstLevel = 1
            secondLevel = 2
        }
        // For a setting of 3 or more, the levels are the last three up to that depth; for example,
        // a setting of 5 gives 3, 4 and 5.
        if (SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC ?: 0 >= 3) {
            firstLevel =
                SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC!! - 3 + 1
            secondLevel =
                SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC!! - 3 + 2
            thirdLevel =
                SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC!! - 3 + 3
        }

        // 覆盖已有数值
        // 使用 startingPositionC 的情况
        SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC?.let { position ->
            firstLevel =
                SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC!!
            // A present startingPositionC wins over the locationLevelC result; for example,
            // position 2 gives levels 2, 3 and 4.
            secondLevel =
                SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC!! + 1
            thirdLevel =
                SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC!! + 2
        }
        // 分组数据
        val filteredList =
            locationList.filter { it.levelNewC == firstLevel - 1 }.toList()
        // Continuing the position-2 example, this keeps levelNewC 2, and the next filter keeps
        // levelNewC 3. A level with no matching locations posts an empty list rather than skipping
        // the update.
        val filteredList1 =
            locationList.filter { it.levelNewC == secondLevel - 1 }.toList()
        val filteredList2 =
            locationList.filter { it.levelNewC == thirdLevel - 1 }.toList()
        // postValue lets the three lists be published whatever thread the method runs on.
        locationLevel1.postValue(filteredList)
        locationLevel2.postValue(filteredList1)
        locationLevel3.postValue(filteredList2)


    }

    fun queryContactDetailsAsync(context: Context, id: String) {
        viewModelScope.launch {
            // The repository call runs on the IO dispatcher, and the result comes back through
            // contactDetailsLiveData, not as a return value.
            withContext(Dispatchers.IO) {
                //查询联系人详情
                repo.queryeu19ContactDetailsAsync(
                    ContactDetailReqData(id),
                    contactDetailsLiveData
                )
            }
        }
    }

    fun queryContactProfileDetailAsync(data: ContactDetailProfileReqData) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The caller builds the request; the outcome is delivered into
                // contactProfileLiveData.
                repo.queryEU19ContactProfileDetailsAsync(
                    data,
                    contactProfileLiveData
                )
            }
        }
    }

    fun queryLeadDetails(id: String) {
        // Unlike the other repository queries, this one does not switch to Dispatchers.IO and runs
        // on viewModelScope's default dispatcher.
        viewModelScope.launch {
            //查询线索详情
            repo.queryEU19LeadDetailsAsync(
                ContactDetailReqData(id),
                leadDetailsLiveData
            )
        }
    }

    //取数据库配置
    fun queryDBConfigData(context: Context) {
        // Each key joins an object name, a field name and a property category suffix, and the full
        // set is passed in one batch. Its result replaces pickListLiveData.
        this.queryPickListFromDB(
            context,
            arrayOf(
                "Property__cProperty_Type__cMulti-Unit",
                "Property__cBuilding_Style__cMulti-Unit",
                "Property__cTitle__cMulti-Unit",
                "Property__cElectricity_Capacity__cMulti-Unit",
                "Property__cWaterSource__cMulti-Unit",
                "Property__cCar_Park_Types__cMulti-Unit",
                "Property__cTransportation__cMulti-Unit",
                "Property__cTags__cMulti-Unit",
                "Property__cFacilities__c",
                "Tower__cTowerType__cMulti-Unit",
                "Tower__cBuilding_Type__cMulti-Unit",
                "Tower__cWater_Source__cMulti-Unit",
                "Tower__cElectricity_Capacity__cMulti-Unit",
                "Tower__cCommon_Wall__cMulti-Unit",
                "Tower__cCooling_Systems__cMulti-Unit",
                "Tower__cRoof__cMulti-Unit",
                "Tower__cFlooring__cMulti-Unit",
                "Tower__cSiding__cMulti-Unit",
                "Tower__cTags__cMulti-Unit",
                "Tower__cFacilities__c",
                "Unit__cProperty_Type__cMulti-Unit",
                "Unit__cView_Types__cMulti-Unit",
                "Unit__cFeatures__cMulti-Unit",
                "Unit__cTags__cMulti-Unit",

                "Property__cProperty_Type__cCommunity",
                "Property__cBuilding_Style__cCommunity",
                "Property__cTitle__cCommunity",
                "Property__cWaterSource__cCommunity",
                "Property__cTransportation__cCommunity",
                "Property__cElectricity_Capacity__cCommunity",
                "Property__cFacilities__cCommunity",
                "Property__cTags__cCommunity",

                "Unit__cProperty_Type__cCommunity",
                "Unit__cView_Types__cCommunity",
                "Unit__cCommon_Wall__cCommunity",
                "Unit__cCooling__cCommunity",
                "Unit__cHeating__cCommunity",
                "Unit__cHeating_Fuel__cCommunity",
                "Unit__cSiding__cCommunity",
                "Unit__cBasement_Detail__cCommunity",
                "Unit__cRoof__cCommunity",
                "Unit__cFlooring__cCommunity",
                "Unit__cFeatures__cCommunity",
                "Unit__cTags__cCommunity",

                "Property__cBuilding_Style__cSingle Dwelling",
                "Property__cTitle__cSingle Dwelling",
                "Property__cWaterSource__cSingle Dwelling",
                "Property__cElectricity_Capacity__cSingle Dwelling",
                "Property__cFacilities__cSingle Dwelling",

                "Unit__cProperty_Type__cSingle Dwelling",
                "Unit__cView_Types__cSingle Dwelling",
                "Unit__cHeating__cSingle Dwelling",
                "Unit__cHeating_Fuel__cSingle Dwelling",
                "Unit__cCommon_Wall__cSingle Dwelling",
                "Unit__cCooling__cSingle Dwelling",
                "Unit__cRoof__cSingle Dwelling",
                "Unit__cFlooring__cSingle Dwelling",
                "Unit__cSiding__cSingle Dwelling",
                "Unit__cBasement_Detail__cSingle Dwelling",
                "Unit__cFeatures__cSingle Dwelling",
                "Unit__cTags__cSingle Dwelling",
                "Listing__cTags__c",
                "Listing__cCondition__c",
                "Listing__cProperty_Checklist__c",
                "Listing__cFacilities__c",
                "Unit__cFacing__c"
            )

        )

        // These keys are "object,field" pairs and are read independently of the pick list query
        // above, so either LiveData may update first.
        this.queryMetaPickListFromDB(
            context,
            arrayOf(
                "Listing__c,CurrencyIsoCode",
                "Unit__c,Unit_Of_Measurement__c",
                "Listing__c,Accept_Payment_Method__c",
                "Contact_Profile__c,Agency_Fees__c",
                "Contact_Profile__c,Property_Search_Journey__c",
                "Contact_Profile__c,Down_Payment__c",
                "Listing__c,Rental_Payment_Terms__c",
                "Listing__c,Furnishing_Type__c",
            )
        )

    }

    fun queryMetaPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The read happens on IO, so the value is posted rather than set directly.
                val data = DatabaseUtil.getMetaPickListByFields(context, field)
                metaPickListLiveData.postValue(data)
            }
        }
    }


    /**
     * The returned instance is the one queryPickListFromDB updates, so observers attached to it
     * see every later load.
     */
    fun getPickList(): MutableLiveData<Array<PickListData>> {
        return pickListLiveData
    }

    fun queryPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            val data = DatabaseUtil.getPickListByFields(context, field)
            // Setting the value directly is allowed here because viewModelScope dispatches on the
            // main thread and this coroutine does not leave it.
            pickListLiveData.value = data
        }
    }

    fun queryLocationAll(context: Context) {
        viewModelScope.launch {
            // The whole location table is loaded and then split in memory by
            // filterLocationsByLevel.
            DatabaseUtil.getLocationAll(context).let {
                filterLocationsByLevel(it)
            }
        }
    }

    /**
     * 保存联系人画像 EU19
     */

    val saveResult: StateLiveData<String> = StateLiveData()

    /**
     * The repository writes the save outcome into saveResult, which the screen observes to react
     * to success or failure.
     */
    fun saveProfileContact(request: EU19ContactProfileInsertReqData, context: Context) {
        viewModelScope.launch {
            repo.saveEU19ContactProfileAsync(
                request,
                saveResult
            )
        }
    }
}
