package com.priratec.comm.login.viewmodel

import android.content.Context

import com.priratec.comm.login.bean.LoginReqData
import com.priratec.comm.login.bean.MetaPickListReqData
import com.priratec.comm.login.bean.PickListReqData
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.sys.getfilters
import app.common.base.SessionState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class LoginViewModel {

    inner class LoginRequestCoroutine constructor(
            private val username: String,
            private val password: String) {

        suspend fun run() {
            // The result arrives through loginLiveData, not as a return value, so observers of
            // that LiveData receive the outcome.
            getRepo().login(LoginReqData(username, password), loginLiveData)
        }

    }

    inner class InitLoginInfoCoroutine {

        suspend fun run()
        {
            withContext(Dispatchers.Main) {
                // The scope passed on is the withContext scope, so the async started inside is its
                // child and is waited for here.
                SystemInfoFetchCoroutine(this).run()
            }
        }

    }

    inner class SystemInfoFetchCoroutine constructor(
            private val scope: CoroutineScope) {

        suspend fun run() {
            // This starts one child in the given scope and awaits it at once. The caller resumes
            // only after the system info query finishes.
            val systemInfo = scope.async  {
                SystemInfoFetchAsync().run()
            }

            systemInfo.await()
        }
    }

    inner class SystemInfoFetchAsync {

        suspend fun run() {
            // The result is delivered to systemInfoLiveData. Callers must observe that LiveData
            // rather than use the return value.
            getRepo().queryCommonApiAsync(systemInfoLiveData)
        }

    }

    inner class InitPickListCoroutine constructor(private val context: Context) {

        suspend fun run() {

            // The fetch runs on the main dispatcher, and withContext returns only after the async
            // children launched in its scope finish. So the local and remote loads below always
            // start after both fetches have completed.
            withContext(Dispatchers.Main) {
                PickListInfoFetchCoroutine(this).run()
            }

            // The local lists load before the remote ones. Both run on the caller's dispatcher,
            // not on the main one used above.
            loadLocalPickLists(context)

            loadRemotePickLists(context)

            // Loading is reported finished only when both the pick list and the meta pick list
            // succeeded; a null value on either LiveData counts as not succeeded.
            loadingLiveData.value = ((pickListLiveData.value?.dataState == DataState.STATE_SUCCESS
                    && jsonObjectLiveData.value?.dataState == DataState.STATE_SUCCESS))
        }

    }

    inner class PickListInfoFetchCoroutine constructor(private val scope: CoroutineScope) {

        suspend fun run() {
            // Both requests start before either is awaited, so they run concurrently. If one
            // fails, its await rethrows and the scope cancels the other.
            val pickListInfo = scope.async  {
                PickListFetchAsync().run()
            }

            val metaPickListInfo = scope.async  {
                MetaPickListFetchAsync().run()
            }

            // The order of the awaits does not affect when the requests finish, only which failure
            // surfaces first.
            pickListInfo.await()
            metaPickListInfo.await()
        }
    }

    inner class MetaPickListFetchAsync {

        suspend fun run() {

            // Entries are separated by ";" and each entry is "object,field", for example
            // "Lead,Rating".
            val data = MetaPickListReqData("Listing__c,Furnishing_Type__c;Contact,Agreement__c;Contact,Buyer_Type__c;Contact,Category__c;Contact,Contact_Roles__c;Contact,Gender__c;Contact,Inspection__c;Contact,LeadSource;Contact,Lead_Status__c;Contact,Phone;Contact,RecordTypeId;Contact,Salutation;Contact,Viewed_Properties__c;Lead,Rating;Lead,Record_Type__c;Lead,Status;Listing__c,Ad_Level__c;Listing__c,CurrencyIsoCode;Listing__c,Display_Price__c;Listing__c,Distribution_Channels__c;Listing__c,Fees__c;Listing__c,Floor_Zone__c;Listing__c,Listing_Status__c;Listing__c,Ownership__c;Listing__c,Payment_Method__c;Listing__c,Segment__c;Property__c,Estate_Type__c;Tower__c,Segmentation__c;Tower__c,Tower_Type__c;Unit__c,Unit_Of_Measurement__c;Unit__c,Lot_Measure__c;Unit__c,Saleable_Measure__c;Unit__c,Common_Area_Measure__c;Unit__c,Gross_Measure__c")

            // The result goes to jsonObjectLiveData, which the loading check above reads.
            getRepo().queryMetaPickList(data, jsonObjectLiveData)
        }

    }

    inner class PickListFetchAsync {

        suspend fun run() {

            // Entries are joined by ";", and the last literal entry has no trailing separator. The
            // filter text from getfilters is appended directly after it.
            val data = PickListReqData(
                "TaskTarget_Category__c;" +
                        "TaskType__cContact;" +
                        "TaskType__cListing__c;" +
                        "ContactRelationship_Type__c;" +
                        "ContactContact_Source__c;" +
                        "ContactIndustry__c;" +
                        "ContactLanguage__c;" +
                        "ContactNationality__c;" +
                        "ContactPreference_Way__c;" +
                        "ContactTags__c;" +
                        "ContactType__c;" +
                        "Contactcontact_1617702942246;" +
                        "Contactcontact_1617702950034;" +
                        "Contactcontact_1617702957522;" +
                        "LeadDead_Lead_Detail__c;" +
                        "Leadlead_1617696661944;" +
                        "Leadlead_1617702973139;" +
                        "Leadlead_1617702978265;" +
                        "Leadlead_1617702987587;" +
                        "Listing__cCondition__c;" +
                        "Listing__cFacilities__c;" +
                        "Listing__cKey_Type__c;" +
                        "Listing__cProperty_Checklist__c;" +
                        "Listing__cProperty_Tenure__c;" +
                        "Listing__cValuation_Bank__c;" +
                        "Listing__clisting_1617702851210;" +
                        "Listing__clisting_1617702865393;" +
                        "Listing__clisting_1617702873401;" +
                        "Property__cBuilding_Permit__c;" +
                        "Property__cBuilding_Style__c;" +
                        "Property__cDeveloper__c;" +
                        "Property__cElectricity_Capacity__c;" +
                        "Property__cFacilities__c;" +
                        "Property__cTitle__c;" +
                        "Property__cTransportation__c;" +
                        "Property__cWaterSource__c;" +
                        "Property__ccommunity_1617702609921;" +
                        "Property__ccommunity_1617702615865;" +
                        "Property__ccommunity_1617702625435;" +
                        "Property__cmulti_unit_1617702214066;" +
                        "Property__cmulti_unit_1617702227290;" +
                        "Property__cmulti_unit_1617702239546;" +
                        "Property__csingle_dwelling_1617702655274;" +
                        "Property__csingle_dwelling_1617702662162;" +
                        "Property__csingle_dwelling_1617702671203;" +
                        "Tower__cBuilding_Status__c;" +
                        "Tower__cBuilding_Type__c;" +
                        "Tower__cFacilities__c;" +
                        "Tower__cLand_Tenure__c;" +
                        "Tower__ctower_1617702684522;" +
                        "Tower__ctower_1617702689834;" +
                        "Tower__ctower_1617702696820;" +
                        "Unit__cBasement_Detail__c;" +
                        "Unit__cCommon_Wall__c;" +
                        "Unit__cCooling__c;" +
                        "Unit__cFacing__c;" +
                        "Unit__cFeatures__c;" +
                        "Unit__cFlooring__c;" +
                        "Unit__cHeating_Fuel__c;" +
                        "Unit__cHeating__c;" +
                        "Unit__cProperty_Type__c;" +
                        "Unit__cRoof__c;" +
                        "Unit__cSiding__c;" +
                        "Unit__cView_Types__c;" +
                        "Unit__chouse_1617702719268;" +
                        "Unit__chouse_1617702733400;" +
                        "Unit__chouse_1617702808019;" +
                        "Unit__cunit_1617702822338;" +
                        "Unit__cunit_1617702828067;" +
                        "Unit__cunit_1617702837546" +

                        SessionState.systemInfo?.customFieldsMapping?.let { getfilters(it) }
            )

            // The result goes to pickListLiveData, which the loading check above reads.
            getRepo().queryPickList(data, pickListLiveData)
        }

    }

}
