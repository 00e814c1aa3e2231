/*
 * Holds the detail record of a commercial tower as read from a JSON response by Gson, which fills
 * each property from the JSON key named in its @SerializedName annotation. Most values are
 * nullable strings, decimals, flags or nested beans copied straight from the payload. Two raw
 * string fields take a second parsing step when they are read: the custom-fields string is parsed
 * as a JSON array of CustomerFieldsC, and the additional-images string is split on semicolons.
 * Neither result is stored, so every read parses the raw string again and returns a fresh array.
 */
package com.priratec.properties.bean.response

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.BaiduGeolocationC
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.CreatedBy
import com.priratec.common.bean.CustomerFieldsC
import com.priratec.common.bean.EstateManagementCompanyR
import com.priratec.common.bean.LandlordR
import com.priratec.common.bean.LastModifiedBy
import com.priratec.common.bean.Owner
import com.priratec.common.bean.SelectPropertyR
import java.math.BigDecimal

/**
 * CommercialTower数据
 */
data class CommercialTowerDetailRsp(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String?,
    @SerializedName("OwnerId")
    val ownerId: String?,
    @SerializedName("CreatedById")
    val createdById: String?,
    @SerializedName("CreatedDate")
    val createdDate: String?,
    @SerializedName("LastModifiedDate")
    val lastModifiedDate: String?,
    @SerializedName("LastModifiedById")
    val lastModifiedById: String?,
    @SerializedName("Baidu_Geolocation__c")
    val baiduGeolocationC: BaiduGeolocationC?,
    @SerializedName("Geolocation__c")
    val geolocationC: BaiduGeolocationC?,
    @SerializedName("Building_Date__c")
    val buildingDateC: String?,
    @SerializedName("Building_Year__c")
    val buildingYearC: String?,
    @SerializedName("Building_Landlord__c")
    val buildingLandlordC: String?,
    @SerializedName("Local_Name__c")
    val localNameC: String?,
    @SerializedName("Location__c")
    val locationC: String?,
    @SerializedName("LastApprovedDate__c")
    val lastApprovedDateC: String?,
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Estate_Type__c")
    val estateTypeC: String?,
    @SerializedName("Owner")
    val owner: Owner?,
    @SerializedName("CreatedBy")
    val createdBy: CreatedBy?,
    @SerializedName("LastModifiedBy")
    val lastModifiedBy: LastModifiedBy?,
    @SerializedName("Number_of_Floors__c")
    val numberOfFloorsC: BigDecimal?,
    @SerializedName("Quarter_Built__c")
    val quarterBuiltC: String?,
    @SerializedName("Select_Property__r")
    val selectPropertyR: SelectPropertyR?,
    @SerializedName("Select_Property__c")
    val selectPropertyC: String?,
    @SerializedName("Property_Type__c")
    val propertyTypeC: String?,

    @SerializedName("Files__r")
    val filesR: List<CommercialFileBean>? = null,
    @SerializedName("Selected_Additional_Images__c")
    val _selectedAdditionalImagesC: String? = null,
    @SerializedName("Description__c")
    val descriptionC: String? = null,
    @SerializedName("Facilities__c")
    val facilitiesC: String? = null,
    @SerializedName("Developer__c")
    val developerC: String? = null,
    @SerializedName("Is_Strata__c")
    val isStrataC: Boolean? = null,
    @SerializedName("Highlight__c")
    val highlightC: Boolean? = null,
    @SerializedName("Building_Landlord__r")
    val buildingLandlordR: LandlordR? = null,
    @SerializedName("Building_Grade__c")
    val buildingGradeC: String? = null,
    @SerializedName("Service_Lift__c")
    val serviceLiftC: BigDecimal? = null,
    @SerializedName("Passerger_Lift__c")
    val passergerLiftC: BigDecimal? = null,
    @SerializedName("Cargo_Lift__c")
    val cargoLiftC: BigDecimal? = null,
    @SerializedName("Ceiling_Height__c")
    val ceilingHeightC: BigDecimal? = null,
    @SerializedName("Sale_Or_Lease__c")
    val saleOrLeaseC: String? = null,
    @SerializedName("Stories_Above_Ground__c")
    val storiesAboveGroundC: BigDecimal? = null,
    @SerializedName("Floor_System__c")
    val floorSystemC: String? = null,
    @SerializedName("Typical_Floor_Area__c")
    val typicalFloorAreaC: BigDecimal? = null,
    @SerializedName("Unit_Of_Measurement__c")
    val unitOfMeasurementC: String? = null,
    @SerializedName("Unit_Area_Min__c")
    val unitAreaMinC: BigDecimal? = null,
    @SerializedName("Unit_Area_Max__c")
    val unitAreaMaxC: BigDecimal? = null,
    @SerializedName("Rent_Price_Min__c")
    val rentPriceMinC: BigDecimal? = null,
    @SerializedName("Rent_Price_Max__c")
    val rentPriceMaxC: BigDecimal? = null,
    @SerializedName("Sale_Price_Min__c")
    val salePriceMinC: BigDecimal? = null,
    @SerializedName("Sale_Price_Max__c")
    val salePriceMaxC: BigDecimal? = null,
    @SerializedName("Car_MonthlyFixedFee__c")
    val carMonthlyFixedFeeC: BigDecimal? = null,
    @SerializedName("Car_MonthlyFloatingFee__c")
    val carMonthlyFloatingFeeC: BigDecimal? = null,
    @SerializedName("ManagementType__c")
    val managementTypeC: String? = null,
    @SerializedName("ManagementType_Fee__c")
    val managementTypeFeeC: BigDecimal? = null,
    @SerializedName("Building_Deco__c")
    val buildingDecoC: String? = null,
    @SerializedName("Standard_Deposit__c")
    val standardDepositC: BigDecimal? = null,
    @SerializedName("Commission_Fee__c")
    val commissionFeeC: BigDecimal? = null,
    @SerializedName("Rebate__c")
    val rebateC: BigDecimal? = null,
    @SerializedName("Parking__c")
    val parkingC: String? = null,
    @SerializedName("Parking_Remark__c")
    val parkingRemarkC: String? = null,
    @SerializedName("Remarks__c")
    val remarksC: String? = null,
    @SerializedName("Estate_Management_Company__r")
    val estateManagementCompanyR: EstateManagementCompanyR? = null,
    @SerializedName("Post_Code__c")
    val postCodeC: String? = null,
    @SerializedName("Street_Address__c")
    val streetAddressC: String?,
    @SerializedName("Street_Address2__c")
    val streetAddress2C: String?,
    @SerializedName("Street_Address3__c")
    val streetAddress3C: String?,
    @SerializedName("Tags__c")
    val tagsC: String,
    @SerializedName("Show_Tags__c")
    val showTagsC: String,
    @SerializedName("Custom_Fields__c")
    val _customFieldsC: String? = null
) {
    // Computed in the getter with no backing field, so each access builds a new Gson instance and
    // parses _customFieldsC again; callers that read it inside loops repeat the work. The stored
    // string must itself be JSON text for an array, for example a value holding two objects in
    // square brackets yields an array of length two.
    val customFieldsC: Array<CustomerFieldsC>
        get()= if (_customFieldsC != null) Gson().fromJson(_customFieldsC, Array<CustomerFieldsC>::class.java) ?: emptyArray() else{
            // A missing Custom_Fields__c key, or an explicit JSON null, leaves _customFieldsC null
            // and lands here, giving a zero-length array.
            emptyArray<CustomerFieldsC>()
        }


    // Turns the semicolon-delimited Selected_Additional_Images__c value into separate entries,
    // keeping their order and any duplicates.
    fun getSelectedAdditionalImagesC(): Array<String> {
        // Inside this branch the smart cast to non-null works because the field is a val declared
        // in this same class.
        return if (_selectedAdditionalImagesC != null) {
            // The split does not trim spaces or drop empty pieces: "a.jpg;b.jpg" gives two
            // entries, "a.jpg; b.jpg" keeps the leading space on the second, and "a.jpg;b.jpg;"
            // gives three entries, the last of them empty.
            _selectedAdditionalImagesC.split(";").toTypedArray()
        } else emptyArray()
    }

}
