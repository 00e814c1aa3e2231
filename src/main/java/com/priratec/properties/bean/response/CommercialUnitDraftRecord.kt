/*
 * Gson maps a commercial unit draft record from JSON onto this class, with each property bound to
 * the key in its SerializedName annotation. Most keys hold scalars, BigDecimal figures or nested
 * objects such as Owner, Landlord__r and Files__r. Two keys, Custom_Fields__c and Image_Info__c,
 * hold JSON text that stays as a raw string. Callers turn that text into typed arrays through
 * customFieldsC and getImageInfoC, which parse it again on every access and keep no cache. Changes
 * to a returned array are therefore never written back to the record.
 */
package com.priratec.properties.bean.response

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.CreatedBy
import com.priratec.common.bean.CustomFields
import com.priratec.common.bean.ImageInfoResp
import com.priratec.common.bean.LastModifiedBy
import com.priratec.common.bean.Owner
import com.priratec.common.business.listing.bean.response.AgentSearchResp
import java.math.BigDecimal

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson can call it, and any key missing from the JSON keeps its null default. The generated
 * equals, hashCode and copy cover only these constructor properties. Two drafts therefore compare
 * by their raw Custom_Fields__c and Image_Info__c strings, not by the parsed arrays. Gson writes
 * the raw _customFieldsC and Image_Info__c strings back out under their keys when serializing.
 */
data class CommercialUnitDraftRecord (
    @SerializedName("Select_Tower__c") var selectTowerC: String? = null,
    @SerializedName("Unit_Area_Measure__c") var unitAreaMeasureC: String? = null,
    @SerializedName("Unit_Area_Converted__c") var unitAreaConvertedC: String? = null,
    @SerializedName("AreaGLN__c") var areaGLNC: String? = null,
    @SerializedName("Id") var id: String? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("OwnerId") var ownerId: String? = null,
    @SerializedName("CreatedById") var createdById: String? = null,
    @SerializedName("LastModifiedById") var lastModifiedById: String? = null,
    @SerializedName("CreatedDate") var createdDate: String? = null,
    @SerializedName("LastModifiedDate") var lastModifiedDate: String? = null,
    @SerializedName("CurrencyIsoCode") var currencyIsoCode: String? = null,
    @SerializedName("Company_ID__c") var companyIDC: String? = null,
    @SerializedName("Facing__c") var facingC: String? = null,
    @SerializedName("Features__c") var featuresC: String? = null,
    @SerializedName("Gross_Converted__c") var grossConvertedC: BigDecimal? = null,
    @SerializedName("Gross_Measure__c") var grossMeasureC: String? = null,
    @SerializedName("Gross__c") var grossC: BigDecimal? = null,
    @SerializedName("IsDeleted__c") var isDeletedC: Boolean? = null,
    @SerializedName("Is_Main_Record__c") var isMainRecordC: Boolean? = null,
    @SerializedName("Is_New_Launch__c") var isNewLaunchC: String? = null,
    @SerializedName("Select_Property__c") var selectPropertyC: String? = null,
    @SerializedName("Approval_Status__c") var approvalStatusC: String? = null,
    @SerializedName("Lettable_Converted__c") var lettableConvertedC: BigDecimal? = null,
    @SerializedName("Lettable_Measure__c") var lettableMeasureC: String? = null,
    @SerializedName("Lettable__c") var lettableC: BigDecimal? = null,
    @SerializedName("Lot_Measure__c") var lotMeasureC: String? = null,
    @SerializedName("Multilingual_Description__c") var multilingualDescriptionC: String? = null,
    @SerializedName("Unit_Floor__c") var unitFloorC: BigDecimal? = null,
    @SerializedName("Saleable_Converted__c") var saleableConvertedC: BigDecimal? = null,
    @SerializedName("Saleable_Measure__c") var saleableMeasureC: String? = null,
    @SerializedName("Saleable__c") var saleableC: BigDecimal? = null,
    @SerializedName("UnitType__c") var unitTypeC: String? = null,
    @SerializedName("Image_Info__c") var Image_Info__c: String? = null,
    @SerializedName("Estate_Type__c") var estateTypeC: String? = null,
    @SerializedName("Property_Type__c") var propertyTypeC: String? = null,
    @SerializedName("Floor_Unit__c") var floorUnitC: String? = null,
    @SerializedName("View_Types__c") var viewTypesC: String? = null,
    @SerializedName("Owner") var owner: Owner? = null,
    @SerializedName("CreatedBy") var createdBy: CreatedBy? = null,
    @SerializedName("LastModifiedBy") var lastModifiedBy: LastModifiedBy? = null,
    @SerializedName("Facilities__c") var facilitiesC: String? = null,
    @SerializedName("Local_Name__c") var localNameC: String? = null,
    @SerializedName("Files__r") var filesR: MutableList<CommercialFileBean>? = null,
    @SerializedName("Floor_Unit__r") var floorUnitR: CommercialFloor? = null,
    @SerializedName("Main__c") var mainC: String? = null,
    @SerializedName("Main_Version_No__c") var mainVersionNoc: Int? = null,
    @SerializedName("Version_No__c") var versionNoc: Int? = null,
    @SerializedName("Lot__c") var lotC: BigDecimal? = null,
    @SerializedName("Description__c") var descriptionC: String? = null,
    @SerializedName("Tags__c") var tagsC: String? = null,
    @SerializedName("Landlord__c") var landlordC: String? = null,
    @SerializedName("Efficiency__c") var efficiencyC: BigDecimal? = null,
    @SerializedName("No_of_RM_Admin__c") var noOfRMAdminC: BigDecimal? = null,
    @SerializedName("No_of_RM_Board__c") var noOfRMBoardC: BigDecimal? = null,
    @SerializedName("No_of_RM_Dealing__c") var noOfRMDealingC: BigDecimal? = null,
    @SerializedName("No_of_RM_Director__c") var noOfRMDirectorC: BigDecimal? = null,
    @SerializedName("No_of_RM_Equipment__c") var noOfRMEquipmentC: BigDecimal? = null,
    @SerializedName("No_of_RM_Filing__c") var noOfRMFilingC: BigDecimal? = null,
    @SerializedName("No_of_RM_Finance__c") var noOfRMFinanceC: BigDecimal? = null,
    @SerializedName("No_of_RM_Library__c") var noOfRMLibraryC: BigDecimal? = null,
    @SerializedName("No_of_RM_Mail__c") var noOfRMMailC: BigDecimal? = null,
    @SerializedName("No_of_RM_Manager__c") var noOfRMManagerC: BigDecimal? = null,
    @SerializedName("No_of_RM_Meeting__c") var noOfRMMeetingC: BigDecimal? = null,
    @SerializedName("No_of_RM_Pantry__c") var noOfRMPantryC: BigDecimal? = null,
    @SerializedName("No_of_RM_Reception__c") var noOfRMReceptionC: BigDecimal? = null,
    @SerializedName("No_of_RM_Server__c") var noOfRMServerC: BigDecimal? = null,
    @SerializedName("No_of_RM_Showroom__c") var noOfRMShowroomC: BigDecimal? = null,
    @SerializedName("No_of_RM_Staff__c") var noOfRMStaffC: BigDecimal? = null,
    @SerializedName("No_of_RM_Storage__c") var noOfRMStorageC: BigDecimal? = null,
    @SerializedName("No_of_RM_Training__c") var noOfRMTrainingC: BigDecimal? = null,
    @SerializedName("No_of_RM_Workstation__c") var noOfRMWorkstationC: BigDecimal? = null,
    @SerializedName("Landlord__r") var landLordR: AgentSearchResp? = null,
    @SerializedName("Custom_Fields__c") var _customFieldsC : String? = null,
) {
    // The getter has no backing field, so Gson neither fills nor serializes this property, and
    // data-class equality ignores it. Each read builds a new Gson and parses _customFieldsC again
    // into a new array. For example, "[]" yields an empty array, and a JSON array of two objects
    // yields two CustomFields. Text that is not valid JSON is not caught here, so Gson's parse
    // exception reaches the caller. Callers that read this in a loop should keep the result in a
    // local variable instead of reading the property again.
    val customFieldsC: Array<CustomFields> get() {
        // Gson returns null for an empty or whitespace-only string, even though the declared
        // return type is non-null. That null, like a null field, falls back to an empty array.
        return if (_customFieldsC != null) Gson().fromJson(_customFieldsC, Array<CustomFields>::class.java) ?: arrayOf()
            else arrayOf()
    }

    // This works like customFieldsC but is declared as a function. On the JVM its name does not
    // clash with getImage_Info__c, the accessor generated for the raw property. Each call reparses
    // the string with a fresh Gson, and returns a new array every time. A malformed string lets
    // Gson's exception reach the caller. Callers that need the images more than once should store
    // the returned array rather than call this again.
    fun getImageInfoC(): Array<ImageInfoResp> {
        // An empty Image_Info__c string can yield null from Gson, just as in getCustomFieldsC.
        // That null, like a null field, falls back to arrayOf().
        return if (Image_Info__c != null) Gson().fromJson(Image_Info__c, Array<ImageInfoResp>::class.java) ?: arrayOf()
            else arrayOf()
    }
}
