/*
 * Loads contact and lead records, saves profiles, opportunities, new development opportunities and
 * to-do settings, and reads picklists and locations from the local database, publishing every
 * result through LiveData fields that screens observe. Each repository call receives the
 * StateLiveData field that belongs to it, so a screen observes that field rather than a return
 * value. The three getFullLocations methods share one path: load all locations, keep one level
 * chosen by filterLocationsByLevel from the session's location settings, keep the requested ids,
 * and publish "parent>value" labels to the field for that module and level. No call depends on
 * another having run first.
 */
package com.priratec.contact.model.eu19

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.base.SessionState
import app.contact.repo.ContactsRepo
import com.priratec.common.business.todu.eu19.EU19TodoListRsp
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.NewDevOppInsertReqData
import com.priratec.contact.bean.NewDevOppResp
import com.priratec.contact.bean.OppSaveReq
import com.priratec.contact.bean.OppSaveResp
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.contact.bean.eu19.EU19ContactDetailResp
import com.priratec.contact.bean.eu19.EU19ContactProfileInsertReqData
import com.priratec.contact.bean.eu19.EU19LeadDetailsResp
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.StringUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EU19ContactsAddViewModel(
    private val repository: ContactsRepo
) : ViewModel() {
    /**
     * Filled by queryPickListFromDB, which queryDBConfigData calls with the contact field names.
     */
    val pickList = MutableLiveData<Array<PickListData>>()
    /**
     * Filled by queryMetaPickListFromDB with entries keyed as "Contact,FieldName".
     */
    val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()
    val contactDetails = StateLiveData<Array<EU19ContactDetailResp>>()

    /**
     * Lookup results from search; relatedCompSourceLiveData below holds the results from
     * searchSource, so the two searches never overwrite each other.
     */
    val relatedCompLiveData = StateLiveData<Array<RelatedCompResp>>()
    val relatedCompSourceLiveData = StateLiveData<Array<RelatedCompResp>>()
    val customPickList = MutableLiveData<Array<PickListData>>()

    val profileSaveStatus: StateLiveData<String> = StateLiveData()

    /**
     * Each private mutable field backs a read-only LiveData, so only this class publishes values.
     * The suffix 2 or 3 marks the location level, and Lead and Contact are kept apart.
     */
    private val _leadLocationNames = MutableLiveData<Array<String>>()
    val leadLocationNames: LiveData<Array<String>> get() = _leadLocationNames
    private val _leadLocationNames2 = MutableLiveData<Array<String>>()
    val leadLocationNames2: LiveData<Array<String>> get() = _leadLocationNames2

    private val _leadLocationNames3 = MutableLiveData<Array<String>>()
    val leadLocationNames3: LiveData<Array<String>> get() = _leadLocationNames3
    private val _contactLocationNames = MutableLiveData<Array<String>>()
    val contactLocationNames: LiveData<Array<String>> get() = _contactLocationNames
    private val _contactLocationNames2 = MutableLiveData<Array<String>>()
    val contactLocationNames2: LiveData<Array<String>> get() = _contactLocationNames2
    private val _contactLocationNames3 = MutableLiveData<Array<String>>()
    val contactLocationNames3: LiveData<Array<String>> get() = _contactLocationNames3


    val leadDetailsLiveData = StateLiveData<EU19LeadDetailsResp>()

    val newDevOppLiveData = StateLiveData<NewDevOppResp>()
    val oppSaveLiveData = StateLiveData<OppSaveResp>()
    val todoConfigStatus = StateLiveData<String>()

    /**
     * Maps the requested level (1, 2 or 3) to a levelNewC value and returns the locations at that
     * value. With no settings, levels 1, 2 and 3 match levelNewC 0, 1 and 2. With locationLevelC =
     * 5 and no startingPositionC, the levels become 3, 4 and 5, so they match levelNewC 2, 3 and
     * 4. Any other level falls through to level 1.
     */
    private fun filterLocationsByLevel(
        locationList: Array<Location>,
        level: Int     //当前从第几级过滤， 1，2，3
    ): Array<Location> {
        val locationLevel =
            SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC?.minus(1) ?: 0

        val locationLevelC =
            SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC
        val firstlevel = SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC

        var startLevel: Int = SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC ?: 0

        var firstLevel = 1
        var secondLevel = 2
        var thirdLevel = 3

        // Only a configured depth of at least 3 moves the window, and it moves it to the deepest
        // three levels, so a depth of 1 or 2 keeps the defaults.
        if (startLevel >= 3){
             firstLevel =
                SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC!! - 3 + 1
             secondLevel =
                SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC!! - 3 + 2
             thirdLevel =
                SessionState.systemInfo?.raw?.companyR?.locationSettingC?.locationLevelC!! - 3 + 3
        }

        // startingPositionC, when present, overrides the depth-based window. For example, a
        // starting position of 2 gives levels 2, 3 and 4, which match levelNewC 1, 2 and 3.
        if (SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC != null){
            firstLevel =
                SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC!! - 0
             secondLevel =
                SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC!! + 1
             thirdLevel =
                SessionState.systemInfo?.raw?.companyR?.locationSettingC?.startingPositionC!! + 2
        }

        // 3. 过滤不同级别的 Location 数据
        val firstLevelLocations = locationList.filter { it.levelNewC == firstLevel - 1 }.toTypedArray()
        val secondLevelLocations = locationList.filter { it.levelNewC == secondLevel - 1 }.toTypedArray()
        val thirdLevelLocations = locationList.filter { it.levelNewC == thirdLevel - 1 }.toTypedArray()

        // 4. 根据请求的 level 返回相应的 Location
        return when (level) {
            2 -> secondLevelLocations
            3 -> thirdLevelLocations
            else -> firstLevelLocations
        }
    }

    /**
     * The repository call runs on the IO dispatcher. Results reach contactDetails through the
     * StateLiveData that is passed in.
     */
    fun queryContactDetailsAsync(id: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.queryeu19ContactDetailsAsync(ContactDetailReqData(id), contactDetails)
            }
        }
    }

    /**
     * Unlike queryContactDetailsAsync, this runs on the viewModelScope default Main dispatcher
     * with no switch to IO.
     */
    fun queryLeadDetails(id: String) {
        viewModelScope.launch {
            repository.queryEU19LeadDetailsAsync(ContactDetailReqData(recordId = id), leadDetailsLiveData)
        }
    }

    fun saveEU19ToDoConfig(request: EU19TodoListRsp) {
        // The whole coroutine is launched on IO, so the save does not block the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveEU19ToDoNormal(request, todoConfigStatus)
        }
    }

    /**
     * The context parameter is not used in this body.
     */
    fun saveNewDevOpp(request: NewDevOppInsertReqData, context: Context) {
        viewModelScope.launch {
            repository.saveNewDevOpp(request, newDevOppLiveData)
        }
    }

    // 保存机会单
    fun saveOpportunity(oppSaveReq: OppSaveReq) {
        viewModelScope.launch {
            repository.saveOpportunity(oppSaveReq, oppSaveLiveData)
        }
    }

    /**
     * The outcome is reported through profileSaveStatus, not returned.
     */
    fun saveProfileContact(request: EU19ContactProfileInsertReqData, context: Context) {
        viewModelScope.launch {
            repository.saveEU19ContactProfileAsync(request, profileSaveStatus)
        }
    }

    // 搜索
    fun search(lookupFieldSearchReqData: LookupFieldSearchReqData) = viewModelScope.launch {
        // Returns the launched Job, which callers may use to cancel an earlier search. Results
        // arrive in relatedCompLiveData.
        repository.queryLookupCompanyFieldsAsync(lookupFieldSearchReqData, relatedCompLiveData)
    }

    // 搜索
    fun searchSource(lookupFieldSearchReqData: LookupFieldSearchReqData) = viewModelScope.launch {
        // This has the same shape as search, but it writes to relatedCompSourceLiveData so source
        // lookups stay separate.
        repository.querySourceLookupFieldsAsync(lookupFieldSearchReqData, relatedCompSourceLiveData)

    }

    /**
     * 根据字段名称 批量获取 DB里配置的选项数据
     * */
    fun getCustomUnitsFromDB(
        context: Context, custom: Array<String>
    ) {
        // This runs on the Main dispatcher, so the direct assignment to customPickList.value is
        // allowed. The "Picklist" argument selects the kind of picklist entry to read.
        viewModelScope.launch {
            val data = DatabaseUtil.getPickListDataByName(
                context, custom, "Picklist"
            )
            customPickList.value = data
        }
    }

    /**
     * A null ids list returns before launching, so the LiveData keeps its earlier value. A module
     * other than "Lead" or "Contact" reads the database but publishes nothing. Labels follow the
     * order of the location list, not the order of ids; unknown ids are dropped, and duplicate ids
     * do not duplicate labels.
     */
    fun getFullLocations(context: Context, module: String, ids: Array<String>?, key: String) {
        ids ?: return
        viewModelScope.launch {
            val locationList = DatabaseUtil.getLocationAll(context)

            // 1. 过滤出符合条件的第一级位置
            val firstLevelLocations = filterLocationsByLevel(locationList, 1)

            // 根据 module 参数标识，将位置信息加入不同的容器
            when (module) {
                "Lead" -> {
                    // 筛选出属于 leadLocationNames 的位置并设置值
                    _leadLocationNames.value = firstLevelLocations.filter { ids.contains(it.id) }
                        .toTypedArray().map {
                            // For parentTitle "Dubai" and value "Marina" the label is
                            // "Dubai>Marina". With an empty parentTitle it is just "Marina".
                            if (StringUtil.isEmpty(it.parentTitle)) it.value else "${it.parentTitle}>${it.value}"
                        }.toTypedArray()
                }

                "Contact" -> {
                    // 筛选出属于 contactLocationNames 的位置并设置值
                    _contactLocationNames.value =
                        firstLevelLocations.filter { ids.contains(it.id) }
                            .toTypedArray().map {
                                if (StringUtil.isEmpty(it.parentTitle)) it.value else "${it.parentTitle}>${it.value}"
                            }.toTypedArray()
                }
            }
        }
    }


    /**
     * This is the same flow as getFullLocations, but for level 2, and it publishes to
     * leadLocationNames2 or contactLocationNames2.
     */
    fun getFullLocations2(context: Context, module: String, ids: Array<String>?, key: String) {
        ids ?: return
        viewModelScope.launch {
            val locationList = DatabaseUtil.getLocationAll(context)

            // 1. 过滤出符合条件的第二级位置
            val secondLevelLocations = filterLocationsByLevel(locationList, 2)

            // 根据 module 参数标识，将位置信息加入不同的容器
            when (module) {
                "Lead" -> {
                    // 筛选出属于 leadLocationNames2 的位置并设置值
                    _leadLocationNames2.value = secondLevelLocations.filter { ids.contains(it.id) }
                        .toTypedArray().map {
                            if (StringUtil.isEmpty(it.parentTitle)) it.value else "${it.parentTitle}>${it.value}"
                        }.toTypedArray()
                }

                "Contact" -> {
                    // 筛选出属于 contactLocationNames2 的位置并设置值
                    _contactLocationNames2.value =
                        secondLevelLocations.filter { ids.contains(it.id) }
                            .toTypedArray().map {
                                if (StringUtil.isEmpty(it.parentTitle)) it.value else "${it.parentTitle}>${it.value}"
                            }.toTypedArray()
                }
            }
        }
    }

    /**
     * Starts two independent coroutines, so pickList and metaPickListLiveData may update in either
     * order. Plain picklist fields are named as "ObjectField", and meta picklist fields as
     * "Object,Field".
     */
    fun queryDBConfigData(context: Context) {
        queryPickListFromDB(context, arrayOf("ContactNationality__c","ContactIndustry__c","ContactPreference_Way__c","ContactContact_Source__c","ContactRouting_Source__c"))
        queryMetaPickListFromDB(context, arrayOf("Contact,Contact_Roles__c","Contact,Gender__c","Contact,Rating__c","Contact,Phone","Contact,Salutation","Contact,Category__c","Contact,Agreement__c","Contact,Buyer_Type__c","Contact,Inspection__c","Contact,Viewed_Properties__c","Contact,Lead_Status__c","Contact,LeadSource","Contact,RecordTypeId","Contact,Tenant_Type__c","Contact,Seller_Type__c","Contact,Landlord_Type__c","Contact,Repeat_Client_Type__c","Contact,Commercial_Lead_Type__c","Contact,Developer_Lead_Type__c","Contact,Expired_Listing_Lead_Type__c","Contact,Distressed_Property_Owner_Lead_Type__c","Contact,Luxury_Property_Lead_Type__c","Contact,Off_Plan_Lead_Type__c","Contact,Holiday_Homes_Buyer_Lead_Type__c","Contact,Language_Multi__c","Contact,Status__c","Contact,Contact_Type__c","Contact,Decision_Timeframe__c","Contact,Landlord_Status__c","Contact,Client_Status__c","Contact,Tenant_Status__c","Contact,Representative_Status__c","Contact,Developer_Status__c","Contact,Financier_Status__c","Contact,Estate_Management_Status__c","Contact,Distributor_Status__c","Contact,Professional_Status__c"))
    }

    fun queryMetaPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val data =
                    DatabaseUtil.getMetaPickListByFields(context, field)
                // postValue is required here because this block runs on IO, and setting .value off
                // the main thread throws.
                metaPickListLiveData.postValue(data)
            }
        }
    }

    fun queryPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            val data =
                DatabaseUtil.getPickListByFields(context, field)
            // This coroutine stays on Main, so setting .value directly is valid.
            pickList.value = data
        }
    }

    /**
     * This is the same flow as getFullLocations, but for level 3, and it publishes to
     * leadLocationNames3 or contactLocationNames3.
     */
    fun getFullLocations3(context: Context, module: String, ids: Array<String>?, key: String) {
        ids ?: return
        viewModelScope.launch {
            val locationList = DatabaseUtil.getLocationAll(context)

            // 1. 过滤出符合条件的第三级位置
            val thirdLevelLocations = filterLocationsByLevel(locationList, 3)

            // 根据 module 参数标识，将位置信息加入不同的容器
            when (module) {
                "Lead" -> {
                    // 筛选出属于 leadLocationNames3 的位置并设置值
                    _leadLocationNames3.value = thirdLevelLocations.filter { ids.contains(it.id) }
                        .toTypedArray().map {
                            // The label format matches the other levels: "parentTitle>value", or
                            // value alone when parentTitle is empty.
                            if (StringUtil.isEmpty(it.parentTitle)) it.value else "${it.parentTitle}>${it.value}"
                        }.toTypedArray()
                }

                "Contact" -> {
                    // 筛选出属于 contactLocationNames3 的位置并设置值
                    _contactLocationNames3.value =
                        thirdLevelLocations.filter { ids.contains(it.id) }
                            .toTypedArray().map {
                                if (StringUtil.isEmpty(it.parentTitle)) it.value else "${it.parentTitle}>${it.value}"
                            }.toTypedArray()
                }
            }
        }
    }

}
