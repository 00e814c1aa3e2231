/*
 * Holds one commercial tower draft record as read from JSON by Gson, with each property bound to a
 * server field name through @SerializedName. Most fields map one to one onto plain values, nested
 * objects or a list of files. Two fields, the custom fields and the image info, arrive as JSON
 * text inside a string and are decoded into typed arrays by computed properties each time they are
 * read. Numeric amounts use BigDecimal so decimal values such as prices, fees and areas keep the
 * exact digits sent.
 */
package com.priratec.properties.bean.response

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.BaiduGeolocationC
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.CreatedBy
import com.priratec.common.bean.CustomFields
import com.priratec.common.bean.EstateManagementCompanyR
import com.priratec.listing.bean.response.GeolocationC
import com.priratec.common.bean.ImageInfoResp
import com.priratec.common.bean.LastModifiedBy
import com.priratec.common.bean.Owner
import java.math.BigDecimal

/**
 * Every constructor parameter has a default of null, so Kotlin also generates a no-argument
 * constructor; Gson can build the object through it, and any key absent from the JSON leaves its
 * property null. The four val properties (both geolocations, the management company and landlord
 * relations) cannot be reassigned after construction, unlike the rest. Only constructor parameters
 * take part in equals, hashCode, copy and toString, so the two decoded array properties below are
 * left out of them.
 */
data class CommercialTowerDraftRecord(
    @SerializedName("Main__c")
    var mainC: String? = null,
    @SerializedName("Id")
    var id: String? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("OwnerId")
    var ownerId: String? = null,
    @SerializedName("CreatedById")
    var createdById: String? = null,
    @SerializedName("LastModifiedById")
    var lastModifiedById: String? = null,
    @SerializedName("CreatedDate")
    var createdDate: String? = null,
    @SerializedName("LastModifiedDate")
    var lastModifiedDate: String? = null,
    @SerializedName("CurrencyIsoCode")
    var currencyIsoCode: String? = null,
    @SerializedName("Company_ID__c")
    var companyIDC: String? = null,
    @SerializedName("Multilingual_Description__c")
    var multilingualDescriptionC: String? = null,
    @SerializedName("Multilingual_Street__c")
    var multilingualStreetC: String? = null,
    @SerializedName("Number_of_Floors__c")
    var numberOfFloorsC: BigDecimal? = null,
    @SerializedName("RelatedToName__c")
    var relatedToNameC: String? = null,
    @SerializedName("Street_Address__c")
    var streetAddressC: String? = null,
    @SerializedName("IsDeleted__c")
    var isDeletedC: Boolean? = null,
    @SerializedName("Is_Main_Record__c")
    var isMainRecordC: Boolean? = null,
    @SerializedName("Search_Field_As__c")
    var searchFieldAsC: String? = null,
    @SerializedName("Select_Property__c")
    var selectPropertyC: String? = null,
    @SerializedName("Approval_Status__c")
    var approvalStatusC: String? = null,
    @SerializedName("Unit_Of_Measurement__c")
    var unitOfMeasurementC: String? = null,
    @SerializedName("Developer__c")
    var developerC: String? = null,
    @SerializedName("Building_Grade__c")
    var buildingGradeC: String? = null,
    @SerializedName("Typical_Floor_Area_Measure__c")
    var typicalFloorAreaMeasureC: String? = null,
    @SerializedName("Highlight__c")
    var highlightC: Boolean? = null,
    @SerializedName("Is_Strata__c")
    var isStrataC: Boolean? = null,
    @SerializedName("Image_Info__c")
    var Image_Info__c: String? = null,
    @SerializedName("Estate_Type__c")
    var estateTypeC: String? = null,
    @SerializedName("Property_Type__c")
    var propertyTypeC: String? = null,
    @SerializedName("Owner")
    var owner: Owner? = null,
    @SerializedName("CreatedBy")
    var createdBy: CreatedBy? = null,
    @SerializedName("LastModifiedBy")
    var lastModifiedBy: LastModifiedBy? = null,
    @SerializedName("Facilities__c")
    var facilitiesC: String? = null,
    @SerializedName("Local_Name__c")
    var localNameC: String? = null,
    @SerializedName("Files__r")
    var filesR: List<CommercialFileBean>? = null,
    @SerializedName("Geolocation__c")
    val geolocationC: GeolocationC? = null,
    @SerializedName("Baidu_Geolocation__c")
    val baiduGeolocationC: BaiduGeolocationC? = null,
    @SerializedName("Main_Version_No__c")
    var mainVersionNoc: Int? = null,
    @SerializedName("Version_No__c")
    var versionNoc: Int? = null,
    @SerializedName("Building_Date__c")
    var buildingDateC: String? = null,
    @SerializedName("Quarter_Built__c")
    var quarterBuiltC: String? = null,
    @SerializedName("Estate_Management_Company__c")
    var estateManagementCompanyC: String? = null,
    @SerializedName("Estate_Management_Company__r")
    val estateManagementCompanyR: EstateManagementCompanyR? = null,

    @SerializedName("Building_Landlord__c")
    var buildingLandlordC: String? = null,
    @SerializedName("Building_Landlord__r")
    val buildingLandlordR: EstateManagementCompanyR? = null,
    @SerializedName("Post_Code__c")
    var postCodeC: String? = null,
    @SerializedName("Street_Address2__c")
    var streetAddress2C: String? = null,
    @SerializedName("Street_Address3__c")
    var streetAddress3C: String? = null,
    @SerializedName("Tags__c")
    var tagsC: String? = null,
    @SerializedName("Service_Lift__c")
    var serviceLiftC: BigDecimal? = null,

    @SerializedName("Passerger_Lift__c")
    var passergerLiftC: BigDecimal? = null,
    @SerializedName("Cargo_Lift__c")
    var cargoLiftC: BigDecimal? = null,
    @SerializedName("Ceiling_Height__c")
    var ceilingHeightC: BigDecimal? = null,
    @SerializedName("Sale_Or_Lease__c")
    var saleOrLeaseC: String? = null,
    @SerializedName("Stories_Above_Ground__c")
    var storiesAboveGroundC: BigDecimal? = null,
    @SerializedName("Typical_Floor_Area__c")
    var typicalFloorAreaC: BigDecimal? = null,

    @SerializedName("Floor_System__c")
    var floorSystemC: String? = null,
    @SerializedName("Unit_Area_Min__c")
    var unitAreaMinC: BigDecimal? = null,
    @SerializedName("Unit_Area_Max__c")
    var unitAreaMaxC: BigDecimal? = null,
    @SerializedName("Sale_Price_Min__c")
    var salePriceMinC: BigDecimal? = null,
    @SerializedName("Sale_Price_Max__c")
    var salePriceMaxC: BigDecimal? = null,
    @SerializedName("Rent_Price_Min__c")
    var rentPriceMinC: BigDecimal? = null,
    @SerializedName("Rent_Price_Max__c")
    var rentPriceMaxC: BigDecimal? = null,
    @SerializedName("Car_MonthlyFixedFee__c")
    var carMonthlyFixedFeeC: BigDecimal? = null,
    @SerializedName("Car_MonthlyFloatingFee__c")
    var carMonthlyFloatingFeeC: BigDecimal? = null,
    @SerializedName("ManagementType__c")
    var managementTypeC: String? = null,
    @SerializedName("ManagementType_Fee__c")
    var managementTypeFeeC: BigDecimal? = null,
    @SerializedName("Building_Deco__c")
    var buildingDecoC: String? = null,
    @SerializedName("Standard_Deposit__c")
    var standardDepositC: BigDecimal? = null,
    @SerializedName("Commission_Fee__c")
    var commissionFeeC: BigDecimal? = null,
    @SerializedName("Rebate__c")
    var rebateC: BigDecimal? = null,
    @SerializedName("Remarks__c")
    var remarksC: String? = null,
    @SerializedName("Description__c")
    var descriptionC: String? = null,
    @SerializedName("Parking__c")
    var parkingC: String? = null,
    @SerializedName("Parking_Remark__c")
    var parkingRemarkC: String? = null,
    @SerializedName("Custom_Fields__c")
    var _customFieldsC: String? = null,
) {
    // Decodes the raw _customFieldsC text on every read with a fresh Gson instance; nothing is
    // cached, so repeated reads repeat the parse and return a new array each time, and changes
    // made to a returned array are not kept.
    val customFieldsC: Array<CustomFields>
        get() {
            // A null raw value means no custom fields, so callers always receive a non-null array
            // and never have to check for null.
            return if (_customFieldsC != null) {
                // The text must be a JSON array; "[{...},{...}]" yields two CustomFields elements.
                // fromJson may return null, for example for the literal text null, and the elvis
                // turns that into an empty array. Malformed text throws a Gson syntax exception,
                // which is not caught here and reaches the caller.
                Gson().fromJson(_customFieldsC, Array<CustomFields>::class.java) ?: arrayOf()
            } else {
                // Empty array for an absent field, the same result as a null parse above.
                arrayOf()
            }
        }

    // Mirrors customFieldsC for the Image_Info__c text, decoding it into ImageInfoResp elements on
    // every read with no caching.
    val imageInfoC: Array<ImageInfoResp>
        get() {
            // Image_Info__c keeps the server field name as its Kotlin name, so the raw string and
            // this decoded view sit side by side under different names.
            return if (Image_Info__c != null) {
                // Same contract as the custom fields parse: a JSON array becomes one element per
                // entry, a null result becomes an empty array, and malformed text throws to the
                // caller.
                Gson().fromJson(Image_Info__c, Array<ImageInfoResp>::class.java) ?: arrayOf()
            } else {
                // No image info yields an empty array rather than null.
                arrayOf()
            }
        }
}
