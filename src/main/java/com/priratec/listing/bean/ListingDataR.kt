/*
 * Holds one listing record read from a JSON response, with each key mapped onto a Kotlin property
 * through Gson's SerializedName annotation. Most values stay as plain strings, numbers or nested
 * response beans. Several text fields carry JSON of their own, and the body properties turn that
 * text into typed objects by parsing it with a new Gson each time they are read. Nothing is
 * cached, so every read parses again and returns fresh objects. The parsed properties have no
 * backing field, so they are not stored in the record and Java serialization does not write them;
 * only the raw text travels.
 */
package com.priratec.listing.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.business.listing.bean.response.ListingAgentR
import com.priratec.common.business.listing.bean.response.LandlordR
import com.priratec.common.business.listing.bean.response.OpportunitiesR
import java.io.Serializable
import java.math.BigDecimal

/**
 * Keys are matched by exact, case-sensitive name, so Unit_Price_Of_Saleable_Converted__c and
 * Unit_Price_of_Saleable_Converted__c fill two separate properties. Commission, premium and
 * unit-price amounts use BigDecimal to keep decimal digits exact, while values such as
 * Display_Price__c and Monthly_Rental__c stay as text. Most underscore-prefixed properties hold
 * raw JSON read through the parsed properties below. Only dateAvailableC and paymentMethodC are
 * var; everything else is fixed once built. Kotlin callers must pass _FloorPlanC,
 * selectedAdditionalImagesC, permitNumberC and filesR, which have no default, and an omitted
 * agentShortlistR starts as an empty array.
 */
data class ListingDataR(
    @SerializedName("Date_Available__c") var dateAvailableC: String? = null,
    @SerializedName("Payment_Method__c") var paymentMethodC: String? = null,
    @SerializedName("Coop_Listing_Commission_Split__c") val coopListingCommissionSplitC: String? = null,
    @SerializedName("Id") val Id: String? = null,
    @SerializedName("Agency_Start_Date__c") val agencyStartDate: String? = null,
    @SerializedName("CreatedById") val CreatedById: String? = null,
    @SerializedName("Display_Price__c") val DisplayPriceC: String? = null,
    @SerializedName("LastModifiedById") val LastModifiedById: String? = null,
    @SerializedName("CreatedDate") val CreatedDate: String? = null,
    @SerializedName("LastModifiedDate") val lastModifiedDate: String? = null,
    @SerializedName("Ad_Level__c") val AdLevelC: String? = null,
    @SerializedName("Condition__c") val ConditionC: String? = null,
    @SerializedName("Bank_Valuation_Low__c") val BankValuationLow: String? = null,
    @SerializedName("Low_Valuation_Bank__c") val LowValuationBank: String? = null,
    @SerializedName("High_Valuation_Bank__c") val HighValuationBank: String? = null,
    @SerializedName("Bank_Valuation_High__c") val BankValuationHigh: String? = null,
    @SerializedName("Positive_Comments__c") val positiveComments: String? = null,
    @SerializedName("Negative_Comments__c") val negativeComments: String? = null,
    @SerializedName("Custom_Fields__c") val _customFieldsC: String? = null,
    @SerializedName("Furnishing_Type__c") val furnishingTypeC: String? = null,
    @SerializedName("HK_UniqueID__c") val HKUniqueIDC: String? = null,     //系统唯一标识
    @SerializedName("HK_UniqueID_Formule__c") val hKUniqueIDFormuleC: String? = null,
    @SerializedName("Have_Keys__c") val have_KeysC: Boolean? = null,
    @SerializedName("Key_Notes__c") val keyNotesC: String? = null,
    @SerializedName("Image_Info__c") val _ImageInfoC: String? = null,
    @SerializedName("Is_Cooperate__c") val is_CooperateC: Boolean? = null,
    @SerializedName("Cooperation_Note__c") val cooperateNote: String? = null,    //协作备注
    @SerializedName("Remark__c") val remark: String? = null,  //备注
    @SerializedName("Joint_Sole_Agency__c") val jointSoleAgencyC: Boolean? = null,
    @SerializedName("Listed_Price__c") val listedPriceC: BigDecimal? = null,   //listed price
    @SerializedName("Listing_Status__c") val listingStatusC: String? = null,
    @SerializedName("Listing_Type__c") val listingTypeC: String? = null,  //Listing type
    @SerializedName("Listing_Updated_Time__c") val listingUpdatedTimeC: String? = null,
    @SerializedName("Name__c") val nameC: String? = null,
    @SerializedName("Fullname__c") val fullnameC: String? = null,
    @SerializedName("Segment__c") val segmentC: String? = null,
    @SerializedName("Show_Property_Type__c") val ShowPropertyTypeC: String? = null,
    @SerializedName("Show_Street_Address__c") val showStreetAddressC: String? = null,
    @SerializedName("Sole_Agency__c") val soleAgencyC: Boolean? = null,
    @SerializedName("Listing_SA_Type__c") val ListingSaTypeC: String? = null,
    @SerializedName("TA_Occupied__c") val tAOccupiedC: Boolean? = null,
    @SerializedName("Monthly_Rental__c") val monthlyRental: String? = null,       //月租
    @SerializedName("Lease_Expiry__c") val LeaseExpiryC: String? = null,          //租约到期时间
    @SerializedName("Unit_Price_Of_Saleable__c") val UnitPriceOfSaleableC: BigDecimal? = null,
    @SerializedName("Unit_Price_Of_Gross__c") val UnitPriceOfGrossC: BigDecimal? = null,
    @SerializedName("With_SPV__c") val withSPVC: Boolean? = null,
    @SerializedName("Unit_Price_Of_Saleable_Converted__c") val UnitPriceOfSaleableConvertedC: BigDecimal? = null,
    @SerializedName("Multilingual_Detailed_Description__c") val _MultilingualDetailedDescriptionC: String? = null,   //多语言描述
    @SerializedName("Multilingual_Location_Description__c") val _MultilingualLocationDescriptionC: String? = null,   //多语言描述
    @SerializedName("Commission_Notes__c") val commissionNoteC: String? = null,
    @SerializedName("CurrencyIsoCode") val currencyIsoCode: String? = null,
    @SerializedName("Convert_Price__c") val convertPriceC: BigDecimal? = null,
    @SerializedName("Opportunities__r") val opportunitiesR: Array<OpportunitiesR>? = null,
    @SerializedName("CreatedBy") val CreatedBy: LDRCreatedBy? = null,
    @SerializedName("LastModifiedBy") val lastModifiedBy: LDRLastModifiedBy? = null,
    @SerializedName("Listing_Updated_By__r") val listingUpdatedByR: LDRLastModifiedBy? = null,
    @SerializedName("Owner") val owner: CAMROwner? = null,
    @SerializedName("Select_Property__r") val selectPropertyR: ListingSelectPropertyR? = null,
    @SerializedName("Select_Tower__r") val selectTowerR: ListingSelectTowerR? = null,
    @SerializedName("Select_Unit__r") val selectUnitR: ListingSelectUnitR? = null,
    @SerializedName("Under_Offer_User__r") val underOfferUserR: ListingUpdatedByR? = null,
    @SerializedName("Unit_Facilities__c") val unitFacilitiesC: String? = null,

    @SerializedName("Is_AgencyInfo_Show__c")	val IsAgencyInfoShowC: Boolean? = null,
    @SerializedName("Is_Followed__c")	val isFollowedC: Boolean? = null,
    @SerializedName("Listing_Enddate__c") val ListingEnddateC: String? = null,
    @SerializedName("Commission__c")	val commissionC: BigDecimal? = null,
    @SerializedName("Unit_Price_Of_Gross_Converted__c") val UnitPriceOfGrossConvertedC: BigDecimal? = null,
    @SerializedName("Unit_Price_of_Saleable_Converted__c") val UnitPriceofSaleableConvertedC: BigDecimal? = null,
    @SerializedName("Fees__c") val feesC: String? = null,
    @SerializedName("Government_Rates__c") val governmentRatesC: String? = null,
    @SerializedName("Management_Fee__c") val managementFeeC: String? = null,
    @SerializedName("Charges__c") val chargesC: String? = null,

    @SerializedName("Register_Status__c") val registerStatus: String? = null,
    @SerializedName("Agency_End_Date__c") val agencyEndDate: String? = null,
    @SerializedName("SSD__c") val ssd: String? = null,
    @SerializedName("Floor_Zone__c") val floorZone: String? = null,
    @SerializedName("Listing_Agent2__r") val listingAgent1: ListingUpdatedByR? = null,
    @SerializedName("Listing_Agent3__r") val listingAgent2: ListingUpdatedByR? = null,
    @SerializedName("Estate_Management_Company__r") val EstateManagementCompanyR: EstateManagementCompanyResp? = null,
    @SerializedName("Tags__c") val tag: String? = null,
    @SerializedName("Videos__c") val _videos: String? = null,
    @SerializedName("Website_Link__c") val websiteLinkC: String? = null,
    @SerializedName("Landlord__r") val landlordR: LandlordR? = null,
    @SerializedName("Landlord1__r") val landlord1R: LandlordR? = null,
    @SerializedName("Landlord2__r") val landlord2R: LandlordR? = null,
    @SerializedName("Listing_Agent__r") val listingAgentR: ListingAgentR? = null,
    @SerializedName("Under_Offer_Time__c") val underOfferTimeC: String? = null,
    @SerializedName("Under_Offer_Valid_Days__c") val underOfferValidDaysC: Int? = null,
    @SerializedName("Distribution_Logs__r") val distributionLogsR: DistributionInfoR? = null,
    @SerializedName("DOV_Unit_Number__c") val _dovUnitNumberC: String? = null,
    @SerializedName("Listing_Period_From__c") val listingPeriodFrom: String? = null,
    @SerializedName("Listing_Period_To__c") val listingPeriodTo: String? = null,

    @SerializedName("DOV_Price__c") val _dovPriceC: String? = null,
    @SerializedName("DOV_Floor__c") val _dovFloorC: String? = null,
    @SerializedName("DOV_Listing_Name__c") val _dovListingNameC: String? = null,
    @SerializedName("DOV_Street_Address__c") val _dovStreetAddressC: String? = null,

    @SerializedName("Agent_Shortlist__r") val agentShortlistR: Array<AgentShortlist>? = emptyArray(),
    @SerializedName("Floor_Plan__c") val _FloorPlanC: String?,
    @SerializedName("Unit_Price_Of_Unit_Area__c") val unitArea: String? = null,
    @SerializedName("Premium__c") val premiumC: Boolean? = null,
    @SerializedName("PremiumAmount__c") val premiumAmountC: BigDecimal? = null,
    @SerializedName("Licencse1__c") val licencse1C: String? = null,                    //牌照
    @SerializedName("Licencse2__c") val licencse2C: String? = null,                    //牌照
    @SerializedName("Licencse3__c") val licencse3C: String? = null,                    //牌照
    @SerializedName("Selected_Additional_Images__c") val selectedAdditionalImagesC: String?,
    @SerializedName("Permit_Number__c") val permitNumberC: String?,
    @SerializedName("Files__r") val filesR: List<CommercialFileBean>?,
    @SerializedName("Listing_Name__c") val listingNameC: String? = null
) : Serializable {
    // EU19's detail screen reads the id under this spelling.
    val hkUniqueIDFormuleC: String? get() = hKUniqueIDFormuleC
    // Null text gives an empty array rather than null, so callers can loop over the result without
    // a check. For example, text holding a JSON array of two objects yields an array of size 2.
    // Malformed text makes Gson throw a JsonSyntaxException, which is not caught here, so the
    // failure reaches whoever reads the property.
    val customFieldsC: Array<CIRDCustomFieldsC>      //注意可能为空
        get() = if(_customFieldsC!=null)Gson().fromJson(_customFieldsC, Array<CIRDCustomFieldsC>::class.java) else emptyArray()
    // Each read builds a new array from _ImageInfoC. Changes made to the returned elements are
    // therefore lost on the next read and never reach the record; to change the images, the raw
    // text itself must be replaced.
    val imageInfoC: Array<CommercialFileBean>        //注意可能为空
        get() = if(_ImageInfoC!=null)Gson().fromJson(_ImageInfoC, Array<CommercialFileBean>::class.java) else emptyArray()
    // The single-object parses differ from the array ones: null text yields null, not an empty
    // object, so callers must null-check before use. The text must hold one JSON object that fits
    // DovFloorC; an array here would make Gson throw.
    val dovFloorC: DovFloorC?        //DOV Bean
        get() = if(_dovFloorC!=null)Gson().fromJson(_dovFloorC, DovFloorC::class.java) else null
    // Parsed the same way as dovFloorC, from _dovListingNameC; a null raw value stays null.
    val dovListingNameC: DovListingNameC?        //注意可能为空
        get() = if(_dovListingNameC!=null)Gson().fromJson(_dovListingNameC, DovListingNameC::class.java) else null
    // Parsed from _dovPriceC on every read. The price arrives as JSON text, not as a BigDecimal,
    // so any arithmetic depends on how DovPriceC holds its fields.
    val dovPriceC: DovPriceC?        //注意可能为空
        get() = if(_dovPriceC!=null)Gson().fromJson(_dovPriceC, DovPriceC::class.java) else null
    // Parsed from _dovStreetAddressC on every read; a null raw value stays null, like the other
    // DOV views.
    val dovStreetAddressC: DovStreetAddressC?        //注意可能为空
        get() = if(_dovStreetAddressC!=null)Gson().fromJson(_dovStreetAddressC, DovStreetAddressC::class.java) else null
    // Parsed from _dovUnitNumberC on every read; a null raw value stays null, like the other DOV
    // views.
    val dovUnitNumberC: DovUnitNumberC?        //注意可能为空
        get() = if(_dovUnitNumberC!=null)Gson().fromJson(_dovUnitNumberC, DovUnitNumberC::class.java) else null
    // The detailed description and the location description both parse into MultilingualFloor, so
    // that one type has to fit the JSON shape of both texts. Null text gives null.
    val multilingualDetailedDescriptionC: MultilingualFloor?
        get() = if(_MultilingualDetailedDescriptionC!=null)Gson().fromJson(_MultilingualDetailedDescriptionC, MultilingualFloor::class.java) else null
    // Reads _MultilingualLocationDescriptionC afresh each time, so a screen that shows it in
    // several places parses the text once per access.
    val multilingualLocationDescriptionC: MultilingualFloor?        //注意可能为空
        get() = if(_MultilingualLocationDescriptionC!=null)Gson().fromJson(_MultilingualLocationDescriptionC, MultilingualFloor::class.java) else null
    // Follows the array rule: null _videos text gives an empty array and never null. As with the
    // other parsed lists, the returned array is new on each read and is not written back into the
    // record.
    val videos : Array<ListingDetailVideo> //注意可能为空
        get() = if(_videos!=null)Gson().fromJson(_videos, Array<ListingDetailVideo>::class.java) else emptyArray<ListingDetailVideo>()
}
