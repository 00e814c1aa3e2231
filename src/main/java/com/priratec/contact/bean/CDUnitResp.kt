/*
 * Holds one unit record decoded by Gson, where each JSON key is mapped onto a nullable Kotlin
 * property through its serialized name. Most values are used as they arrive, but several keys
 * carry JSON text inside a string. Those strings are kept raw in underscore-prefixed properties
 * and decoded on demand by the getters in the class body. Absent raw text becomes an empty array,
 * or null for the multilingual description, so readers only handle null on scalar fields.
 */
package com.priratec.contact.bean

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter defaults to null, so a key missing from the payload leaves its
 * property null. Property names need not echo the key, for example "Bedroom__c" lands in
 * bedRoomNumber. Numeric fields are Double, so a count of 3 arrives as 3.0 and must be converted
 * before use as an index or loop bound.
 */
data class CDUnitResp(
    @SerializedName("RecordAccess")
    val recordAccess: CDURRecordAccess? = null,
    @SerializedName("Landlord__r")
    val landlordR: CDURLandlordR? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Tube_Distance__c")
    val tubeDistanceC: Double? = null,
    @SerializedName("Train_Distance__c")
    val trainDistanceC: Double? = null,
    @SerializedName("Private_Airport_Distance__c")
    val privateAirportDistanceC: Double? = null,
    @SerializedName("Helicopter_Distance__c")
    val helicopterDistanceC: Double? = null,
    @SerializedName("Bus_Distance__c")
    val busDistanceC: Double? = null,
    @SerializedName("Airport_Distance__c")
    val airportDistanceC: Double? = null,
    @SerializedName("TL_Listed_On_Title__c")
    val tLListedOnTitleC: Boolean? = null,
    @SerializedName("PL_Listed_On_Title__c")
    val pLListedOnTitleC: Boolean? = null,
    @SerializedName("Unit_No__c")
    val unitNoC: String? = null,
    @SerializedName("Multilingual_Description__c")
    val _multilingualDescriptionC: String? = null,
    @SerializedName("Floor_Alias_Copy__c")
    val floorAliasCopyC: String? = null,
    @SerializedName("Swimming_Pool_Detail__c")
    val _swimmingPoolDetailC: String? = null,
    @SerializedName("Number_of_Swimming_Pool__c")
    val numberofSwimmingPoolC: Double? = null,
    @SerializedName("Custom_Fields__c")
    val _customFieldsC: String? = null,
    @SerializedName("Building_Style__c")
    val buildingStyleC: String? = null,
    @SerializedName("Floor_Plan__c")
    val _floorPlanC: String? = null,
    @SerializedName("Electricity_Capacity__c")
    val electricityCapacityC: String? = null,
    @SerializedName("Saleable_Converted__c")
    val saleableConvertedC: Double? = null,
    @SerializedName("Unit_Of_Measurement__c")
    val unitOfMeasurementC: String? = null,
    @SerializedName("Unit_Alias__c")
    val unitAliasC: String? = null,
    @SerializedName("Basement_Detail__c")
    val basementDetailC: String? = null,
    @SerializedName("Basement__c")
    val basementC: Boolean? = null,
    @SerializedName("Estate_Type__c")
    val estateTypeC: String? = null,
    @SerializedName("Roof__c")
    val roofC: String? = null,
    @SerializedName("Fireplace__c")
    val fireplaceC: Boolean? = null,
    @SerializedName("IsDeleted__c")
    val isDeletedC: Boolean? = null,
    @SerializedName("Features_Add1__c")
    val featuresAdd1C: String? = null,
    @SerializedName("New_Development__c")
    val newDevelopmentC: Boolean? = null,
    @SerializedName("Unit_Floor__c")
    val unitFloorC: Double? = null,
    @SerializedName("Floor_Unit__c")
    val floorUnitC: String? = null,
    @SerializedName("View_Types__c")
    val viewTypesC: String? = null,
    @SerializedName("Version_No__c")
    val versionNoC: Double? = null,
    @SerializedName("Unit_Number__c")
    val unitNumberC: String? = null,
    @SerializedName("UnitMainIdForEmail__c")
    val unitMainIdForEmailC: String? = null,
    @SerializedName("UnitId18Digit__c")
    val unitId18DigitC: String? = null,
    @SerializedName("Floor_Alias__c")
    val floorAliasC: String? = null,
    @SerializedName("Show_Property_Type__c")
    val showPropertyTypeC: String? = null,
    @SerializedName("Show_Facing__c")
    val showFacingC: String? = null,
    @SerializedName("Select_Tower__c")
    val selectTowerC: String? = null,
    @SerializedName("Select_Property__c")
    val selectPropertyC: String? = null,
    @SerializedName("Saleable__c")
    val saleableC: Double? = null,
    @SerializedName("RelatedToName__c")
    val relatedToNameC: String? = null,
    @SerializedName("RVD_File__c")
    val _rVDFileC: String? = null,
    @SerializedName("Property_Type__c")
    val propertyTypeC: String? = null,
    @SerializedName("Name__c")
    val nameC: String? = null,
    @SerializedName("Main_Version_No__c")
    val mainVersionNoC: Double? = null,
    @SerializedName("Land_Search_File__c")
    val _landSearchFileC: String? = null,
    @SerializedName("Is_Main_Record__c")
    val isMainRecordC: Boolean? = null,
    @SerializedName("IsActive__c")
    val isActiveC: Boolean? = null,
    @SerializedName("Image_Info__c")
    val _imageInfoC: String? = null,
    @SerializedName("Fullname__c")
    val fullnameC: String? = null,
    @SerializedName("Floor_Type__c")
    val floorTypeC: String? = null,
    @SerializedName("Features__c")
    val featuresC: String? = null,
    @SerializedName("Facing__c")
    val facingC: String? = null,
    @SerializedName("Current_Floor__c")
    val currentFloorC: Double? = null,
    @SerializedName("Company_Search_File__c")
    val _companySearchFileC: String? = null,
    @SerializedName("Company_ID__c")
    val companyIDC: String? = null,
    @SerializedName("Car_Park_Number__c")
    val carParkNumberC: Double? = null,
    @SerializedName("Balcony__c")
    val balconyNumber: Double? = null,
    @SerializedName("Bathroom__c")
    val bathroomNumber: Double? = null,
    @SerializedName("Helpers_Room__c")
    val helperRoomNumber: Double? = null,
    @SerializedName("Living_Room__c")
    val livingRoomNumber: Double? = null,
    @SerializedName("Bedroom__c")
    val bedRoomNumber: Double? = null,
    @SerializedName("Car_Park_Info__c")
    val _carParkInfoC: String? = null,
    @SerializedName("Approver__c")
    val approverC: String? = null,
    @SerializedName("Approval_Status__c")
    val approvalStatusC: String? = null,
    @SerializedName("Landlord__c")
    val landlordC: String? = null,
    @SerializedName("Name")
    val name: String? = null
) {
    // The underscore fields hold raw JSON text; these properties parse it on every access.
    val multilingualDescriptionC: JsonObject?
        get() = if (_multilingualDescriptionC != null)
            // A new Gson instance is built on each read, and fromJson throws a Gson syntax
            // exception if the stored text is not valid JSON, so callers reading this repeatedly
            // pay the parse cost each time.
            Gson().fromJson(_multilingualDescriptionC, JsonObject::class.java)
        else null

    // With raw text holding a JSON array of two objects this yields a two-element array; with no
    // raw text it yields an empty array, so a loop over it simply runs zero times.
    val swimmingPoolDetailC: Array<JsonObject>
        get() = if (_swimmingPoolDetailC != null)
            // Each read produces fresh JsonObject instances, so changing them never alters the
            // stored string or what the next read returns.
            Gson().fromJson(_swimmingPoolDetailC, Array<JsonObject>::class.java)
        else arrayOf()

    // Unlike the JsonObject getters, this one binds each array element onto CDURCustomFieldsC, so
    // element keys must match that class's serialized names to be filled.
    val customFieldsC: Array<CDURCustomFieldsC>
        get() = if (_customFieldsC != null)
            // Decoding the array type directly lets Gson build typed elements in one pass instead
            // of converting JsonObjects afterwards.
            Gson().fromJson(_customFieldsC, Array<CDURCustomFieldsC>::class.java)
        else arrayOf()

    // The empty-array fallback keeps this getter non-null even though the backing string is
    // nullable.
    val floorPlanC: Array<JsonObject>
        get() = if (_floorPlanC != null)
            // The array length equals the number of elements in the stored JSON array, so an empty
            // "[]" and an absent value look the same to callers.
            Gson().fromJson(_floorPlanC, Array<JsonObject>::class.java)
        else arrayOf()

    // Same pattern as the other array getters: raw text present means parse, absent means an empty
    // array.
    val rVDFileC: Array<JsonObject>
        get() = if (_rVDFileC != null)
            // Parsed elements stay generic JsonObject, so callers must read fields by key and
            // check their presence themselves.
            Gson().fromJson(_rVDFileC, Array<JsonObject>::class.java)
        else arrayOf()

    // Returns a fresh array on every access; keep the result in a local variable when reading it
    // several times.
    val landSearchFileC: Array<JsonObject>
        get() = if (_landSearchFileC != null)
            // A parse failure here surfaces as an exception at the point of access, not when the
            // record itself was decoded.
            Gson().fromJson(_landSearchFileC, Array<JsonObject>::class.java)
        else arrayOf()

    // Elements are typed as CDURImageInfoC, mapped by Gson from each object in the stored JSON
    // array.
    val imageInfoC: Array<CDURImageInfoC>
        get() = if (_imageInfoC != null)
            // Three stored images give a three-element array in the same order as the JSON array.
            Gson().fromJson(_imageInfoC, Array<CDURImageInfoC>::class.java)
        else arrayOf()

    // Falls back to an empty array, so an absence check has to be isEmpty rather than a null test.
    val companySearchFileC: Array<JsonObject>
        get() = if (_companySearchFileC != null)
            // Each access re-parses the stored string into new objects.
            Gson().fromJson(_companySearchFileC, Array<JsonObject>::class.java)
        else arrayOf()

    // Last of the embedded-JSON getters; it follows the same null-to-empty rule as the others.
    val carParkInfoC: Array<JsonObject>
        get() = if (_carParkInfoC != null)
            // Element order follows the stored JSON array, and the getter performs no filtering or
            // validation of the objects it returns.
            Gson().fromJson(_carParkInfoC, Array<JsonObject>::class.java)
        else arrayOf()

}
