/*
 * Holds one property unit record that Gson fills from a JSON object, with each @SerializedName key
 * mapped to a nullable constructor field that defaults to null, so a key missing from the payload
 * leaves its field null. Several keys carry strings that themselves hold JSON. Those raw strings
 * are kept in underscore-prefixed fields and exposed through computed properties that parse them
 * with a new Gson on every read. Nothing parsed is cached, so a malformed embedded string surfaces
 * as a Gson exception from the getter, not while the outer record is deserialized.
 */
package com.priratec.opportunities.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.listing.bean.response.GeolocationC
import com.priratec.common.bean.LastModifiedBy
import com.priratec.common.bean.BaiduGeolocationC
import com.priratec.common.bean.ImageInfoResp

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and any absent
 * key stays null. The data-class equals, hashCode and copy work on the raw underscore strings, not
 * the parsed views below, so two units whose embedded JSON differs only in whitespace or key order
 * compare unequal. isApproverC is typed Any?, so Gson picks the runtime type from the JSON token:
 * a string, a number read as Double, a Boolean, a map or a list.
 */
data class UnitData(@SerializedName("Approval_Status__c") val approvalStatusC: String? = null,
                    @SerializedName("Baidu_Geolocation__c") val baiduGeolocationC: BaiduGeolocationC? = null,
                    @SerializedName("Basement__c") val basementC: Boolean? = null,
                    @SerializedName("Basement_Detail__c") val basementDetailC: String? = null,
                    @SerializedName("Building_Permit__c") val buildingPermitC: String? = null,
                    @SerializedName("Building_Style__c") val buildingStyleC: String? = null,
                    @SerializedName("Car_Park_Info__c") val carParkInfoC: String? = null,
                    @SerializedName("Car_Park_Number__c") val carParkNumberC: String? = null,
                    @SerializedName("Common_Area_Measure__c") val commonAreaMeasureC: String? = null,
                    @SerializedName("Common_Wall__c") val commonWallC: String? = null,
                    @SerializedName("Company_ID__c") val companyIDC: String? = null,
                    @SerializedName("Company_Search_File__c") val companySearchFileC: String? = null,
                    @SerializedName("Cooling__c") val coolingC: String? = null,
                    @SerializedName("CreatedBy") val createdBy: CreatedBy? = null,
                    @SerializedName("CreatedById") val createdById: String? = null,
                    @SerializedName("CreatedDate") val createdDate: String? = null,
                    @SerializedName("Current_Floor__c") val currentFloorC: String? = null,
                    @SerializedName("Custom_Fields__c") val _customFieldsC: String? = null,
                    @SerializedName("Electricity_Capacity__c") val electricityCapacityC: String? = null,
                    @SerializedName("Estate_Type__c") val estateTypeC: String? = null,
                    @SerializedName("Expiry_Date__c") val expiryDateC: String? = null,
                    @SerializedName("External_Land_Size_Measure__c") val externalLandSizeMeasureC: String? = null,
                    @SerializedName("Facilities__c") val facilitiesC: String? = null,
                    @SerializedName("Facing__c") val facingC: String? = null,
                    @SerializedName("Features_Add1__c") val featuresAdd1C: String? = null,
                    @SerializedName("Features__c") val featuresC: String? = null,
                    @SerializedName("Fireplace__c") val fireplaceC: Boolean? = null,
                    @SerializedName("Floor_Alias__c") val floorAliasC: String? = null,
                    @SerializedName("Floor_Alias_Copy__c") val floorAliasCopyC: String? = null,
                    @SerializedName("Floor_Plan__c") val _floorPlanC: String? = null,
                    @SerializedName("Floor_Type__c") val floorTypeC: String? = null,
                    @SerializedName("Floor_Unit__c") val floorUnitC: String? = null,
                    @SerializedName("Flooring__c") val flooringC: String? = null,
                    @SerializedName("Fullname__c") val fullnameC: String? = null,
                    @SerializedName("Geolocation__c") val geolocationC: GeolocationC? = null,
                    @SerializedName("Gross_Measure__c") val grossMeasureC: String? = null,
                    @SerializedName("Heating__c") val heatingC: String? = null,
                    @SerializedName("Heating_Fuel__c") val heatingFuelC: String? = null,
                    @SerializedName("Id") val id: String? = null,
                    @SerializedName("Image_Info__c") val _imageInfoC: String? = null,
                    @SerializedName("IsActive__c") val isActiveC: Boolean? = null,
                    @SerializedName("Is_Approver__c") val isApproverC: Any? = null,
                    @SerializedName("Is_Cooperate__c") val isCooperateC: Boolean? = null,
                    @SerializedName("IsDeleted__c") val isDeletedC: Boolean? = null,
                    @SerializedName("Is_Main_Record__c") val isMainRecordC: Boolean? = null,
                    @SerializedName("Is_New_Launch__c") val isNewLaunchC: Boolean? = null,
                    @SerializedName("Land_Search_File__c") val landSearchFileC: String? = null,
                    @SerializedName("Land_Size_Measure__c") val landSizeMeasureC: String? = null,
                    @SerializedName("LastModifiedBy") val lastModifiedBy: LastModifiedBy? = null,
                    @SerializedName("LastModifiedById") val lastModifiedById: String? = null,
                    @SerializedName("LastModifiedDate") val lastModifiedDate: String? = null,
                    @SerializedName("Lot_Measure__c") val lotMeasureC: String? = null,
                    @SerializedName("Main_Version_No__c") val mainVersionNoC: String? = null,
                    @SerializedName("Multilingual_Floor__c") val multilingualFloorC: String? = null,
                    @SerializedName("Multilingual_Street__c") val _multilingualStreetC: String? = null,
                    @SerializedName("Multilingual_Unit_Number__c") val _multilingualUnitNumberC: String? = null,
                    @SerializedName("Name") val name: String? = null,
                    @SerializedName("Name__c") val nameC: String? = null,
                    @SerializedName("New_Development__c") val newDevelopmentC: Boolean? = null,
                    @SerializedName("Number_of_Swimming_Pool__c") val numberOfSwimmingPoolC: String? = null,
                    @SerializedName("Owner") val owner: Owner? = null,
                    @SerializedName("OwnerId") val ownerId: String? = null,
                    @SerializedName("PL_Listed_On_Title__c") val pLListedOnTitleC: Boolean? = null,
                    @SerializedName("Property_Type__c") val propertyTypeC: String? = null,
                    @SerializedName("RERA_Carpet_Measure__c") val rERACarpetMeasureC: String? = null,
                    @SerializedName("RVD_File__c") val rVDFileC: String? = null,
                    @SerializedName("RecordAccess") val recordAccess: RecordAccess? = null,
                    @SerializedName("RelatedToName__c") val relatedToNameC: String? = null,
                    @SerializedName("Roof__c") val roofC: String? = null,
                    @SerializedName("Saleable__c") val saleableC: String? = null,
                    @SerializedName("Saleable_Converted__c") val saleableConvertedC: String? = null,
                    @SerializedName("Saleable_Measure__c") val saleableMeasureC: String? = null,
                    @SerializedName("Select_Property__c") val selectPropertyC: String? = null,
                    @SerializedName("Select_Tower__c") val selectTowerC: String? = null,
                    @SerializedName("Show_Facing__c") val showFacingC: String? = null,
                    @SerializedName("Show_Features__c") val showFeaturesC: String? = null,
                    @SerializedName("Show_Property_Type__c") val showPropertyTypeC: String? = null,
                    @SerializedName("Show_View_Types__c") val showViewTypesC: String? = null,
                    @SerializedName("Siding__c") val sidingC: String? = null,
                    @SerializedName("Swimming_Pool_Detail__c") val _swimmingPoolDetailC: String? = null,
                    @SerializedName("TL_Listed_On_Title__c") val tLListedOnTitleC: Boolean? = null,
                    @SerializedName("Title__c") val titleC: String? = null,
                    @SerializedName("Unit_Alias__c") val unitAliasC: String? = null,
                    @SerializedName("Unit_Floor__c") val unitFloorC: String? = null,
                    @SerializedName("UnitId18Digit__c") val unitId18DigitC: String? = null,
                    @SerializedName("UnitMainIdForEmail__c") val unitMainIdForEmailC: String? = null,
                    @SerializedName("Unit_No__c") val unitNoC: String? = null,
                    @SerializedName("Unit_Number__c") val unitNumberC: String? = null,
                    @SerializedName("Unit_Of_Measurement__c") val unitOfMeasurementC: String? = null,
                    @SerializedName("Version_No__c") val versionNoC: String? = null,
                    @SerializedName("View_Types__c") val viewTypesC: String? = null,
                    @SerializedName("WaterSource__c") val waterSourceC: String? = null) {

    // Returns an empty array rather than null when Custom_Fields__c was absent, so callers can
    // iterate without a null check; the empty case is decided only by nullness of the raw string.
    val customFieldsC: Array<CustomerFieldsC>
        get() = if (_customFieldsC != null)
            // Parses the stored string as a JSON array, so a raw value of "[{...},{...}]" yields
            // two CustomerFieldsC elements and "[]" yields zero. A new Gson and a new array are
            // built on each access, so writing into the returned array never changes the stored
            // string, and repeated reads in a loop repeat the full parse.
            Gson().fromJson(_customFieldsC, Array<CustomerFieldsC>::class.java)
        else
            arrayOf()

    // Same null-to-empty rule as customFieldsC, applied to Floor_Plan__c; an absent floor plan and
    // an empty JSON list both give a zero-length array, so the two cases are indistinguishable
    // here.
    val floorPlanC: Array<FloorPlanC>
        get() = if (_floorPlanC != null)
            // Each element's fields are filled from the matching keys of one object in the
            // embedded array; keys that FloorPlanC does not map are dropped by Gson.
            Gson().fromJson(_floorPlanC, Array<FloorPlanC>::class.java)
        else
            arrayOf()

    // Uses the shared ImageInfoResp type from the common bean package, so image entries parsed
    // here have the same shape as those parsed elsewhere with that type.
    val imageInfoC: Array<ImageInfoResp>
        get() = if (_imageInfoC != null)
            // A raw Image_Info__c that holds a single JSON object instead of an array does not fit
            // Array<ImageInfoResp>, and Gson throws from this getter.
            Gson().fromJson(_imageInfoC, Array<ImageInfoResp>::class.java)
        else
            arrayOf()

    // Unlike the list-valued getters, this yields null rather than an empty value when the key was
    // absent, so callers must handle null. It parses one JSON object, not an array.
    val multilingualStreetC: MultilingualFirstNameC?
        get() = if (_multilingualStreetC != null) {
            // The street text is read into MultilingualFirstNameC, the same type used for the unit
            // number below, so both fields expect the same set of JSON keys.
            Gson().fromJson(_multilingualStreetC, MultilingualFirstNameC::class.java)
        } else null

    // Has the same semantics as multilingualStreetC, written with a block body: null when
    // Multilingual_Unit_Number__c was absent, otherwise a freshly parsed object on each read.
    val multilingualUnitNumberC: MultilingualFirstNameC?
        get() {
            return if (_multilingualUnitNumberC != null) {
                // As with the other getters, nothing is stored back, so two reads return two
                // distinct objects that are equal only if MultilingualFirstNameC defines value
                // equality.
                Gson().fromJson(_multilingualUnitNumberC, MultilingualFirstNameC::class.java)
            } else null
        }

    // Swimming_Pool_Detail__c follows the array pattern: an absent key gives an empty array, and a
    // present one gives one SwimmingPoolDetailC per element of the embedded list.
    val swimmingPoolDetailC: Array<SwimmingPoolDetailC>
        get() = if (_swimmingPoolDetailC != null)
            // This parse is independent of numberOfSwimmingPoolC. That count string and the number
            // of parsed details are never checked against each other, so they can disagree, for
            // example a count of "2" with a single detail entry.
            Gson().fromJson(_swimmingPoolDetailC, Array<SwimmingPoolDetailC>::class.java)
        else
            arrayOf()

}
