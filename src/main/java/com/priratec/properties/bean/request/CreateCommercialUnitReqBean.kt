/*
 * Holds the fields of a commercial unit as a Gson-mapped request body, where each property is
 * bound by @SerializedName to a JSON key such as "Name" or "Gross__c". The area figures are
 * BigDecimal values paired with separate String measure fields, and the room counts are BigDecimal
 * as well. The multilingual description travels as a raw JSON string, and a computed property
 * turns it into an Internationalization object when read.
 */
package com.priratec.properties.bean.request

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.Internationalization
import java.math.BigDecimal

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor and any subset
 * of fields can be set. Keys missing from incoming JSON stay null, and by default Gson leaves null
 * fields out of the JSON it writes. The getter below has no backing field, so Gson never writes
 * it. Only the raw _multilingualDescriptionC string goes into the payload, and _customFieldsC is
 * likewise kept as an unparsed string.
 */
data class CreateCommercialUnitReqBean(
    @SerializedName("Action_Type")
    var actionType: String? = null,

    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Select_Tower__c")
    var selectTowerC: String? = null,
    @SerializedName("Id")
    var id: String? = null,
    @SerializedName("AreaGLN__c")
    var areaGLNC : String? = null,
    @SerializedName("UnitType__c")
    var unitTypeC: String? = null,
    @SerializedName("Gross__c")
    var grossC: BigDecimal? = null,
    @SerializedName("Saleable__c")
    var saleableC: BigDecimal? = null,
    @SerializedName("Lettable__c")
    var lettableC: BigDecimal? = null,
    @SerializedName("Gross_Measure__c")
    var grossMeasureC: String? = null,
    @SerializedName("Saleable_Measure__c")
    var saleableMeasureC: String? = null,
    @SerializedName("Lettable_Measure__c")
    var lettableMeasureC: String? = null,
    @SerializedName("Lot__c")
    var lotC: BigDecimal? = null,
    @SerializedName("Description__c")
    var descriptionC: String? = null,
    @SerializedName("Tags__c")
    var tagsC: String? = null,
    @SerializedName("Landlord__c")
    var landlordC: String? = null,
    @SerializedName("Landlord__name")
    var landlordName: String? = null,
    @SerializedName("Efficiency__c")
    var efficiencyC: BigDecimal? = null,
    @SerializedName("No_of_RM_Admin__c")
    var noOfRMAdminC: BigDecimal? = null,
    @SerializedName("No_of_RM_Board__c")
    var noOfRMBoardC: BigDecimal? = null,
    @SerializedName("No_of_RM_Dealing__c")
    var noOfRMDealingC: BigDecimal? = null,
    @SerializedName("No_of_RM_Director__c")
    var noOfRMDirectorC: BigDecimal? = null,
    @SerializedName("No_of_RM_Equipment__c")
    var noOfRMEquipmentC: BigDecimal? = null,
    @SerializedName("No_of_RM_Filing__c")
    var noOfRMFilingC: BigDecimal? = null,
    @SerializedName("No_of_RM_Finance__c")
    var noOfRMFinanceC: BigDecimal? = null,
    @SerializedName("No_of_RM_Library__c")
    var noOfRMLibraryC: BigDecimal? = null,
    @SerializedName("No_of_RM_Mail__c")
    var noOfRMMailC: BigDecimal? = null,
    @SerializedName("No_of_RM_Manager__c")
    var noOfRMManagerC: BigDecimal? = null,
    @SerializedName("No_of_RM_Meeting__c")
    var noOfRMMeetingC: BigDecimal? = null,
    @SerializedName("No_of_RM_Pantry__c")
    var noOfRMPantryC: BigDecimal? = null,
    @SerializedName("No_of_RM_Reception__c")
    var noOfRMReceptionC: BigDecimal? = null,
    @SerializedName("No_of_RM_Server__c")
    var noOfRMServerC: BigDecimal? = null,
    @SerializedName("No_of_RM_Showroom__c")
    var noOfRMShowroomC: BigDecimal? = null,
    @SerializedName("No_of_RM_Staff__c")
    var noOfRMStaffC: BigDecimal? = null,
    @SerializedName("No_of_RM_Storage__c")
    var noOfRMStorageC: BigDecimal? = null,
    @SerializedName("No_of_RM_Training__c")
    var noOfRMTrainingC: BigDecimal? = null,
    @SerializedName("No_of_RM_Workstation__c")
    var noOfRMWorkstationC: BigDecimal? = null,
    @SerializedName("Facing__c")
    var facingC: String? = null,
    @SerializedName("Features__c")
    var featuresC: String? = null,
    @SerializedName("View_Types__c")
    var viewTypesC: String? = null,
    @SerializedName("Multilingual_Description__c")
    var _multilingualDescriptionC: String? = null,
    @SerializedName("Custom_Fields__c")
    var _customFieldsC: String? = null
) {
    // Parses the raw JSON description into its translations
    val multilingualDescriptionC: Internationalization? get() {
     // A new Gson instance parses the string on every access, so nothing is cached and a changed
     // raw string shows up on the next read. A null raw value yields null without parsing, while
     // malformed JSON makes Gson throw a JsonSyntaxException out of this getter.
     return _multilingualDescriptionC?.let { Gson().fromJson(it,Internationalization::class.java) }

    }
}
