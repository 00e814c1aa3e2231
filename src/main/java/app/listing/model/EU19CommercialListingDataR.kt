/*
 * Holds one commercial listing record that Gson fills from a response, with each constructor
 * property bound by @SerializedName to a response key. Nested objects such as agents, landlords,
 * the property, tower and unit selections, and files map to their own bean types. Several keys
 * arrive as raw strings that hold JSON or ';'-separated text, stored in the underscore-prefixed
 * properties. The computed properties at the end re-parse those strings on every read, so callers
 * should use them instead of the raw strings. Every property is a val, and nothing is cached or
 * changed after construction.
 */
package app.listing.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.ImageInfoResp
import com.priratec.common.business.listing.bean.response.LandlordR
import com.priratec.common.business.listing.bean.response.ListingAgentR
import com.priratec.listing.bean.AgentShortlist
import com.priratec.listing.bean.CAMROwner
import com.priratec.listing.bean.CIRDCustomFieldsC
import com.priratec.listing.bean.LDRCreatedBy
import com.priratec.listing.bean.LDRLastModifiedBy
import com.priratec.listing.bean.ListingDetailVideo
import com.priratec.listing.bean.ListingSelectPropertyR
import com.priratec.listing.bean.ListingSelectTowerR
import com.priratec.listing.bean.ListingSelectUnitR
import com.priratec.listing.bean.OpportunitiesR
import java.io.Serializable
import java.math.BigDecimal

/**
 * Every property is nullable, so a key missing from the response leaves a null that callers must
 * handle. Some parameters have no default, such as listingSATypeC, fullnameC, permitNumberC and
 * the later String? fields, so the class has no no-argument constructor, and Kotlin callers must
 * pass those explicitly. The key mapping is offset for agents: Listing_Agent__r fills
 * listingAgentR, Listing_Agent2__r fills listingAgent1, and Listing_Agent3__r fills listingAgent2.
 * Because this is a data class, the generated equals and hashCode compare the Array properties
 * (opportunitiesR, agentShortlistR) by reference and not by content. Java serialization of an
 * instance also needs each non-null nested object to be Serializable.
 */
data class EU19CommercialListingDataR(
    @SerializedName("Agency_Start_Date__c") val agencyStartDate: String? = null,
    @SerializedName("OwnerId") val OwnerId: String? = null,
    @SerializedName("CreatedDate") val CreatedDate: String? = null,
    @SerializedName("LastModifiedDate") val lastModifiedDate: String? = null,
    @SerializedName("Listing_SA_Type__c") val listingSATypeC: String?,
    @SerializedName("Estate_Type__c") val estateTypeC: String? = null,
    @SerializedName("Condition__c") val ConditionC: String? = null,
    @SerializedName("Positive_Comments__c") val positiveComments: String? = null,
    @SerializedName("Negative_Comments__c") val negativeComments: String? = null,
    @SerializedName("Custom_Fields__c") val _customFieldsC: String? = null,
    @SerializedName("HK_UniqueID_Formule__c") val hkUniqueIDFormuleC: String? = null,
    @SerializedName("Have_Keys__c") val have_KeysC: Boolean? = null,
    @SerializedName("Image_Info__c") val _ImageInfoC: String? = null,
    @SerializedName("Cooperation_Note__c") val cooperateNote: String? = null,
    @SerializedName("Remark__c") val remark: String? = null,
    @SerializedName("Joint_Sole_Agency__c") val jointSoleAgencyC: Boolean? = null,
    @SerializedName("Availability__c") val availabilityC: String? = null,
    @SerializedName("Availability_Date__c") val availabilityDateC: String? = null,
    @SerializedName("Listed_Price__c") val listedPriceC: BigDecimal? = null,
    @SerializedName("Listing_Status__c") val listingStatusC: String? = null,
    @SerializedName("Listing_Type__c") val listingTypeC: String? = null,
    @SerializedName("Listing_Updated_Time__c") val listingUpdatedTimeC: String? = null,
    @SerializedName("Name__c") val nameC: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Fullname__c") val fullnameC: String?,
    @SerializedName("New_Launch__c") val newLaunchC: Boolean? = null,
    @SerializedName("Segment__c") val segmentC: String? = null,
    @SerializedName("Selected_Additional_Images__c") val _selectedAdditionalImagesC: String? = null,
    @SerializedName("Show_Street_Address__c") val showStreetAddressC: String? = null,
    @SerializedName("Sole_Agency__c") val soleAgencyC: Boolean? = null,
    @SerializedName("With_SPV__c") val withSPVC: Boolean? = null,

    @SerializedName("Commission_Notes__c") val commissionNoteC: String? = null,
    @SerializedName("SellStatus__c") val sellStatusC: String? = null,
    @SerializedName("RentFree__c") val rentFreeC: BigDecimal? = null,
    @SerializedName("RatesAmount__c") val ratesAmountC: BigDecimal? = null,
    @SerializedName("CurrencyIsoCode") val currencyIsoCode: String? = null,
    @SerializedName("Convert_Price__c") val convertPriceC: BigDecimal? = null,
    @SerializedName("Opportunities__r") val opportunitiesR: Array<OpportunitiesR>? = null,
    @SerializedName("CreatedBy") val CreatedBy: LDRCreatedBy? = null,
    @SerializedName("LastModifiedBy") val lastModifiedBy: LDRLastModifiedBy? = null,
    @SerializedName("Listing_Updated_By__r") val listingUpdatedByR: LDRLastModifiedBy? = null,
    @SerializedName("Owner") val Owner: CAMROwner? = null,
    @SerializedName("Select_Property__r") val selectPropertyR: ListingSelectPropertyR? = null,
    @SerializedName("Select_Tower__r") val selectTowerR: ListingSelectTowerR? = null,
    @SerializedName("Select_Unit__r") val selectUnitR: ListingSelectUnitR? = null,
    @SerializedName("Is_AgencyInfo_Show__c") val IsAgencyInfoShowC: Boolean? = null,
    @SerializedName("Is_Followed__c") val isFollowedC: Boolean? = null,
    @SerializedName("Listing_Enddate__c") val ListingEnddateC: String? = null,
    @SerializedName("Commission__c") val commissionC: BigDecimal? = null,
    @SerializedName("Fees__c") val feesC: String? = null,
    @SerializedName("Government_Rates__c") val governmentRatesC: String? = null,
    @SerializedName("Management_Fee__c") val managementFeeC: String? = null,
    @SerializedName("Charges__c") val chargesC: String? = null,
    @SerializedName("Agency_End_Date__c") val agencyEndDate: String? = null,
    @SerializedName("SSD__c") val ssd: String? = null,
    @SerializedName("Is_Cooperate__c") val isCooperateC: Boolean? = null,
    @SerializedName("Listing_Agent2__r") val listingAgent1: ListingAgentR? = null,
    @SerializedName("Listing_Agent3__r") val listingAgent2: ListingAgentR? = null,
    @SerializedName("Video_Info__c") val _videos: String? = null,
    @SerializedName("Landlord__r") val landlordR: LandlordR? = null,
    @SerializedName("Landlord1__r") val landlord1R: LandlordR? = null,
    @SerializedName("Landlord2__r") val landlord2R: LandlordR? = null,
    @SerializedName("Listing_Agent__r") val listingAgentR: ListingAgentR? = null,
    @SerializedName("Agent_Shortlist__r")
    val agentShortlistR: Array<AgentShortlist>? = arrayOf(),
    @SerializedName("Unit_Price_Of_Unit_Area__c") val unitArea: BigDecimal? = null,

    @SerializedName("Premium__c") val premiumC: Boolean?= null,
    @SerializedName("PremiumAmount__c") val premiumAmountC: BigDecimal?= null,
    @SerializedName("Licencse1__c") val licencse1C: String?= null,
    @SerializedName("Licencse2__c") val licencse2C: String?= null,
    @SerializedName("Licencse3__c") val licencse3C: String?= null,

    @SerializedName("Highlight__c") val highlight: Boolean?= null,
    @SerializedName("Yield__c") val yieldC: BigDecimal?= null,
    @SerializedName("Deco__c") val decoC: String?= null,
    @SerializedName("HearSay__c") val hearsayC: Boolean?= null,
    @SerializedName("Surrender__c") val surrenderC: Boolean?= null,
    @SerializedName("Inspection__c") val inspectionC: String?= null,
    @SerializedName("Hot__c") val hotC: Boolean?= null,
    @SerializedName("EPRC__c") val EPRCC: Boolean?= null,
    @SerializedName("IncompleteInfo__c") val incompleteInfoC: Boolean?= null,
    @SerializedName("Incomplete_Level__c") val incompleteLevelC: String?= null,
    @SerializedName("KeenLevel__c") val keenLevelC: String?= null,
    @SerializedName("Decoration__c") val decorationC: String?= null,
    @SerializedName("ExistingUsage__c") val existingUsageC: String?= null,
    @SerializedName("Levy__c") val levyC: BigDecimal?= null,
    @SerializedName("LevyBase__c") val levyBaseC: String?= null,
    @SerializedName("Hoarding__c") val hoardingC: Boolean?= null,
    @SerializedName("HoardingBy__c") val hoardingByC: String?= null,
    @SerializedName("HoardingDate__c") val hoardingDateC: String?= null,
    @SerializedName("HoardingRemarks__c") val hoardingRemarksC: String?= null,
    @SerializedName("Inclusive__c") val inclusiveC: Boolean?= null,
    @SerializedName("Is_Rates_By_Tenant__c") val isRatesByTenantC: Boolean?= null,
    @SerializedName("Rates__c") val ratesC: BigDecimal?= null,
    @SerializedName("Is_Government_Rent_Tenant__c") val isGovernmentRentTenantC: Boolean?= null,
    @SerializedName("Government_Rent__c") val governmentRentC: BigDecimal?= null,
    @SerializedName("Unit_Management_Fee__c") val unitManagementFeeC: BigDecimal?= null,
    @SerializedName("Total_Management_Fee__c") val totalManagementFeeC: BigDecimal?= null,
    @SerializedName("TPrice__c") val tPriceC: BigDecimal?= null,
    @SerializedName("UnitPrice__c") val unitPriceC: BigDecimal?= null,
    @SerializedName("InternalPrice__c") val internalPriceC: BigDecimal?= null,
    @SerializedName("InternaltPrice__c") val internaltPriceC: BigDecimal?= null,
    @SerializedName("Commission_Sale__c") val commissionsaleC: String?= null,

    @SerializedName("IncludeMgt__c") val includeMgtC: Boolean?= null,
    @SerializedName("MgtGLN__c") val MgtGLNC: String?= null,
    @SerializedName("Mgt__c") val MgtC: String?= null,
    @SerializedName("PaymentTerm__c") val paymentTermC: String?= null,
    @SerializedName("Payment_Method__c") val paymentMethodC: String?= null,
    @SerializedName("Keyno__c") val keynoC: String?= null,
    @SerializedName("CareOf__c") val careOfC: String?= null,
    @SerializedName("CareOf__r") val careOfR: ListingAgentR?= null,
    @SerializedName("HoardingBy__r") val hoardingByR: ListingAgentR?= null,

    @SerializedName("Rebate__c") val rebateC: BigDecimal?= null,
    @SerializedName("Turnover_Rent__c") val turnoverRentC: BigDecimal?= null,
    @SerializedName("Include_Base_Rent__c") val includeBaseRentC: Boolean?= null,
    @SerializedName("Subject_To_Offer__c") val subjectToOfferC: Boolean?= null,
    @SerializedName("Deposit__c") val depositC: BigDecimal?= null,
    @SerializedName("Terms__c") val termsC: String?= null,
    @SerializedName("Licence_Period__c") val licencePeriodC: BigDecimal?= null,
    @SerializedName("Lease_Start__c") val leaseStartC: String?= null,
    @SerializedName("Lease_Expiry__c") val leaseExpiryC: String?= null,

    @SerializedName("Management_by_Tenant__c") val managementByTenantC: Boolean?= null,
    @SerializedName("Management_Area_Type__c") val managementAreaTypeC: String?= null,
    @SerializedName("Management_Type__c") val managementTypeC: String?= null,
    @SerializedName("Division__c") val divisionC: Boolean?= null,
    @SerializedName("Division_From__c") val divisionFromC: BigDecimal?= null,
    @SerializedName("EffDiv__c") val effDivC: String?= null,
    @SerializedName("Licence__c") val licenceC: Boolean?= null,
    @SerializedName("Licence_Period_By__c") val licencePeriodByC: String?= null,
    @SerializedName("Licence_Fee__c") val licenceFeeC: String?= null,
    @SerializedName("Licence_Remarks__c") val licenceRemarksC: String?= null,
    @SerializedName("TA_Occupied__c") val tAOccupiedC: Boolean?= null,
    @SerializedName("Ownership__c") val ownership: String?= null,
    @SerializedName("Public_Description__c") val publicDescriptionC: String?= null,
    @SerializedName("Files__r") val filesR: List<CommercialFileBean>? = null,
    @SerializedName("Permit_Number__c") val permitNumberC: String?,


    @SerializedName("Unit_Handover__c") val unitHandoverC: String?= null,
    @SerializedName("Number_Of_Cheques__c") val numberOfChequesC: String?= null,
    @SerializedName("Monthly_Utility_Bills__c") val monthlyUtilityBillsC: String?= null,
    @SerializedName("Service_Charge__c") val serviceChargeC: String?= null,
    @SerializedName("Price_On_Application__c") val PriceOnApplicationC: Boolean?= null,
    @SerializedName("Expiry_Date__c") val ExpiryDateC: String?= null,
    @SerializedName("Kharama_Fee__c") val kharamaFeeC: String?= null,
    @SerializedName("Security_Deposit__c") val securityDepositC: String?= null,
    @SerializedName("Monthly_Utility_Bills_Included__c") val MonthlyUtilityBillsIncludedC: Boolean?= null,
    @SerializedName("Furnishing_Type__c") val furnishingTypeC: String?= null,
    @SerializedName("Accept_Payment_Method__c") val acceptPaymentMethodC: String?,
    @SerializedName("Down_Payment_Amount__c") val downPaymentAmountC: String?,
    @SerializedName("Inventory__c") val inventoryC: String?,
    @SerializedName("Government_Rent_Months__c") val governmentRentMonthsC: String?,
    @SerializedName("Management_Area_Type_New__c") val managementAreaTypeNewC: String?,
    @SerializedName("Rebate_New__c") val rebateNewC: String?,
    @SerializedName("HoardingBy_New__c") val hoardingByNewC: String?,
    @SerializedName("Service_Charge_New__c") val serviceChargeNewC: String?,
    @SerializedName("Date_Available__c") val dateAvailableC: String?,
    @SerializedName("Unit_Handover_Date__c") val unitHandoverDateC: String?,
    @SerializedName("Levy_New__c") val levyNewC: String?,
    @SerializedName("Listing_Name__c") val listingNameC: String?,

    ) : Serializable {
    // Parses the JSON text in _customFieldsC (Custom_Fields__c) into an array, creating a new Gson
    // and re-parsing on every access. A caller that reads it in a loop should keep the result in a
    // local variable. A JSON array of two objects yields an array of length two. A null raw field
    // yields a new empty array, so callers can iterate without a null check. Text that is not
    // valid JSON makes Gson throw a JsonSyntaxException, which reaches the caller.
    val customFields: Array<CIRDCustomFieldsC>
        get() = if (_customFieldsC != null) Gson().fromJson(
            _customFieldsC, Array<CIRDCustomFieldsC>::class.java
        ) else arrayOf()

    // Entries are separated by ';'
    val selectedAdditionalImages: Array<String>
        get() {

            // Splits the raw Selected_Additional_Images__c text on ';' each time it is read. For
            // example, "a.jpg;b.jpg" gives ["a.jpg", "b.jpg"]. Segments are not trimmed, so
            // "a.jpg; b.jpg" keeps the leading space in the second entry.
            return if (_selectedAdditionalImagesC != null) {
                // split keeps empty segments, so a trailing separator adds an empty entry:
                // "a.jpg;b.jpg;" gives three elements, the last one empty. Callers that build
                // image URLs from these entries need to skip blanks themselves. The list from
                // split is copied into a new Array, so changing the result does not affect the
                // stored text.
                _selectedAdditionalImagesC?.split(";")?.toTypedArray() ?: arrayOf()
            } else {
                // A null raw field gives a new empty array instead of null, which keeps the return
                // type non-nullable for callers.
                arrayOf()
            }
        }

    // Parses the JSON in _videos (Video_Info__c) into ListingDetailVideo entries the same way as
    // customFields. It uses a new Gson and a fresh parse on each read. A null raw value gives an
    // empty array, and malformed JSON throws from fromJson.
    val videos: Array<ListingDetailVideo>
        get() = if (_videos != null) Gson().fromJson(
            _videos, Array<ListingDetailVideo>::class.java
        ) else arrayOf()


    // Parses the JSON in _ImageInfoC (Image_Info__c) into ImageInfoResp entries, again with a new
    // Gson and a full parse on every access. A null raw value gives an empty array. This list is
    // separate from selectedAdditionalImages, which comes from a different key and is plain
    // ';'-separated text rather than JSON.
    val imageInfos: Array<ImageInfoResp>
        get() = if (_ImageInfoC != null) Gson().fromJson(
            _ImageInfoC, Array<ImageInfoResp>::class.java
        ) else arrayOf()

}
