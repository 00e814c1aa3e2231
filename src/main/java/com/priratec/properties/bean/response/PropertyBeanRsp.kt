/*
 * Holds one property record parsed from JSON by Gson, with each field filled from the key named in
 * its SerializedName annotation. Every field is nullable, so a key missing from the payload leaves
 * its field null. Attached files arrive as a nested list of CommercialFileBean objects.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.CommercialFileBean

/**
 * Code that builds this class must pass newDevelopmentC and localNameC, because they have no
 * defaults. Those two fields and filesR are read-only after construction, while the other fields
 * can be changed after parsing.
 */
data class PropertyBeanRsp(
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("OwnerId")
    var ownerId: String? = null,
    @SerializedName("Id")
    var id: String? = null,
    @SerializedName("UnitId")
    var UnitId: String? = null,
    @SerializedName("Approval_Status__c")
    var approvalStatusC: String? = null,
    @SerializedName("Company_ID__c")
    var companyIDC: String? = null,
    @SerializedName("Description__c")
    var descriptionC: String? = null,
    @SerializedName("Developer__c")
    var developerC: String? = null,
    @SerializedName("Approver__c")
    var approverC: String? = null,
    @SerializedName("Building_Age__c")
    var buildingAgeC: String? = null,
    @SerializedName("Building_Date__c")
    var buildingDateC: String? = null,
    @SerializedName("Building_Year__c")
    var buildingYearC: String? = null,
    @SerializedName("Facilities__c")
    var facilitiesC: String? = null,
    @SerializedName("Show_Location__c")
    var showLocationC: String? = null,
    @SerializedName("Estate_Type__c")
    var estateTypeC: String? = null,
    @SerializedName("Street_Address__c")
    var streetAddressC: String? = null,
    @SerializedName("Phase__c")
    var phaseC: String? = null,
    @SerializedName("Parent_Property__c")
    var parentPropertyC: String? = null,
    @SerializedName("New_Development__c")
    val newDevelopmentC: Boolean?,
    @SerializedName("Local_Name__c")
    val localNameC: String?,
    @SerializedName("Files__r")
    val filesR: List<CommercialFileBean>? = null
)
