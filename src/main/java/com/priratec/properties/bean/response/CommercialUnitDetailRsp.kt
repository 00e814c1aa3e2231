/*
 * Holds the detail record of one commercial unit, as mapped from JSON by Gson through the
 * @SerializedName keys on each constructor property. Most fields are plain strings, BigDecimal
 * numbers or nested beans from the common package, and they are kept as received. Two raw string
 * fields are not used directly: getters at the end turn them into arrays each time they are read.
 * Custom_Fields__c holds a JSON array that is parsed into CustomerFieldsC items, and
 * Selected_Additional_Images__c holds a semicolon-separated list that is split into strings.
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
import com.priratec.common.bean.SelectTowerR
import java.math.BigDecimal

/**
 * As a data class, equals, hashCode, toString and copy cover only the constructor properties, so
 * the derived arrays below take no part in them. unitTypeC is the only var property, so it alone
 * can be reassigned after parsing, and doing so changes equality and the hash of this object.
 */
data class CommercialUnitDetailRsp(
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
    @SerializedName("UnitType__c")
    var unitTypeC: String? = null,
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
    @SerializedName("Select_Tower__c")
       val selectTowerC: String?,
    @SerializedName("Select_Tower__r")
       val selectTowerR: SelectTowerR?,
    @SerializedName("Select_Property__c")
       val selectPropertyC: String?,
    @SerializedName("Floor_Unit__r")
       val floorUnitR: CommercialUnitDetailFloor?,

    @SerializedName("Files__r")
       val filesR: List<CommercialFileBean>? = null,
    @SerializedName("Estate_Management_Company__r")
       val estateManagementCompanyR: EstateManagementCompanyR? = null,
    /**
     * 以分号分隔的图片列表
     */
    @SerializedName("Selected_Additional_Images__c")
       val _selectedAdditionalImagesC: String? = null,
    @SerializedName("Description__c")
       val descriptionC: String? = null,
    @SerializedName("AreaGLN__c")
       val areaGLNC: String? = null,
    @SerializedName("Gross__c")
       val grossC: BigDecimal? = null,
    @SerializedName("Gross_Measure__c")
       val grossMeasureC: String? = null,
    @SerializedName("Lot_Measure__c")
       val lotMeasureC: String? = null,
    @SerializedName("Lot__c")
       val lotC: BigDecimal? = null,
    @SerializedName("Lettable__c")
       val lettableC: BigDecimal? = null,
    @SerializedName("Lettable_Measure__c")
       val lettableMeasureC: String? = null,
    @SerializedName("Saleable__c")
       val saleableC: BigDecimal? = null,
    @SerializedName("Saleable_Measure__c")
       val saleableMeasureC: String? = null,
    @SerializedName("Facing__c")
       val facingC: String? = null,
    @SerializedName("Features__c")
       val featuresC: String? = null,
    @SerializedName("Show_View_Types__c")
       val showViewTypesC: String? = null,
    @SerializedName("Show_Features__c")
       val showFeaturesC: String? = null,
    @SerializedName("View_Types__c")
       val viewTypesC: String? = null,

    @SerializedName("Tags__c")
       val tagsC: String,
    @SerializedName("Show_Tags__c")
       val showTagsC: String,

    @SerializedName("Landlord__r")
       val landlordR: LandlordR,

    @SerializedName("Efficiency__c")
       val efficiencyC: BigDecimal,
    @SerializedName("No_of_RM_Admin__c")
       val noOfRMAdminC: BigDecimal,
    @SerializedName("No_of_RM_Board__c")
       val noOfRMBoardC: BigDecimal,
    @SerializedName("No_of_RM_Dealing__c")
       val noOfRMDealingC: BigDecimal,
    @SerializedName("No_of_RM_Director__c")
       val noOfRMDirectorC: BigDecimal,
    @SerializedName("No_of_RM_Equipment__c")
       val noOfRMEquipmentC: BigDecimal,
    @SerializedName("No_of_RM_Filing__c")
       val noOfRMFilingC: BigDecimal,
    @SerializedName("No_of_RM_Finance__c")
       val noOfRMFinanceC: BigDecimal,
    @SerializedName("No_of_RM_Library__c")
       val noOfRMLibraryC: BigDecimal,
    @SerializedName("No_of_RM_Mail__c")
       val noOfRMMailC: BigDecimal,
    @SerializedName("No_of_RM_Manager__c")
       val noOfRMManagerC: BigDecimal,
    @SerializedName("No_of_RM_Meeting__c")
       val noOfRMMeetingC: BigDecimal,
    @SerializedName("No_of_RM_Pantry__c")
       val noOfRMPantryC: BigDecimal,
    @SerializedName("No_of_RM_Reception__c")
       val noOfRMReceptionC: BigDecimal,
    @SerializedName("No_of_RM_Server__c")
       val noOfRMServerC: BigDecimal,
    @SerializedName("No_of_RM_Showroom__c")
       val noOfRMShowroomC: BigDecimal,
    @SerializedName("No_of_RM_Staff__c")
       val noOfRMStaffC: BigDecimal,
    @SerializedName("No_of_RM_Storage__c")
       val noOfRMStorageC: BigDecimal,
    @SerializedName("No_of_RM_Training__c")
       val noOfRMTrainingC: BigDecimal,
    @SerializedName("No_of_RM_Workstation__c")
       val noOfRMWorkstationC: BigDecimal,
    @SerializedName("Facilities__c")
       val facilitiesC: String? = null,
    @SerializedName("Custom_Fields__c")
       val _customFieldsC: String? = null
) {
    // Built anew on every read with a fresh Gson instance and no caching, so each access parses
    // the JSON again and returns a different array. Callers that read it more than once should
    // keep the result.
    val customFieldsC: Array<CustomerFieldsC>
        get() {

            // A missing raw value gives an empty array, so callers never receive null.
            return if (_customFieldsC != null) {
                // Gson returns null for empty input, so the elvis turns "" into an empty array as
                // well. Malformed JSON is not caught here, so the Gson exception reaches the
                // caller of the getter.
                Gson().fromJson(_customFieldsC,Array<CustomerFieldsC>::class.java) ?: arrayOf<CustomerFieldsC>()
            } else {
                // This array is the same empty result used for the null case, which keeps the
                // property non-null.
                arrayOf<CustomerFieldsC>()
            }
        }

    // Derives the image list from the raw semicolon-separated string on each read, and the result
    // is not stored anywhere.
    val selectedAdditionalImagesC:Array<String>
        get() {
            // A null raw string maps to an empty array rather than to null.
            return if (_selectedAdditionalImagesC != null) {
                // Empty pieces are kept and not filtered. For example, "a.jpg;b.jpg" gives
                // ["a.jpg", "b.jpg"], "a.jpg;" gives ["a.jpg", ""], and "" gives a one-element
                // array [""] instead of an empty one. No trimming is done, so spaces around
                // entries stay in the names.
                _selectedAdditionalImagesC.split(";").toTypedArray()
            } else {
                // An empty array here means no raw value was sent. This differs from an empty
                // string, which yields one blank entry.
                arrayOf<String>()
            }

        }
}
