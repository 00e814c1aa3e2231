/*
 * Holds one commercial listing record decoded from JSON, with each property bound to its JSON key
 * through Gson's SerializedName annotations. Most fields are plain strings, booleans, BigDecimal
 * amounts or nested response objects. Four string fields carry encoded lists that the getter
 * functions at the end turn into arrays on demand. Three of them hold JSON text, which is parsed
 * with a fresh Gson instance on every call, and one holds semicolon-separated values, which are
 * split. Every getter returns an empty array when its backing string is null, so callers can
 * iterate over the result without null checks.
 */
package com.priratec.listing.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.bean.ImageInfoResp
import com.priratec.common.business.listing.bean.response.LandlordR
import com.priratec.common.business.listing.bean.response.ListingAgentR
import java.io.Serializable
import java.math.BigDecimal

/**
 * Only listingSATypeC and fullnameC lack default values, so Kotlin code building an instance must
 * pass both, while every other argument may be omitted. Because not every parameter has a default,
 * there is no no-argument constructor, and Gson then creates instances without running the
 * constructor. Defaults such as the empty agentShortlistR array are therefore not applied to
 * decoded objects, and any key missing from the JSON leaves its property null. The generated
 * equals and hashCode compare Array properties by reference, not by content. Java serialization
 * succeeds only if every non-null nested object is itself serializable.
 */
data class CommercialListingDataR(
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
    @SerializedName("Owner") val owner: CAMROwner? = null,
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
    @SerializedName("Agent_Shortlist__r") val agentShortlistR: Array<AgentShortlist>? = emptyArray(),
    @SerializedName("Unit_Price_Of_Unit_Area__c") val unitArea: BigDecimal? = null,
    @SerializedName("Premium__c") val premiumC: Boolean? = null,
    @SerializedName("PremiumAmount__c") val premiumAmountC: BigDecimal? = null,
    @SerializedName("Licencse1__c") val licencse1C: String? = null,
    @SerializedName("Licencse2__c") val licencse2C: String? = null,
    @SerializedName("Licencse3__c") val licencse3C: String? = null,
    @SerializedName("Highlight__c") val highlight: Boolean? = null,
    @SerializedName("Yield__c") val yieldC: BigDecimal? = null,
    @SerializedName("Deco__c") val decoC: String? = null,
    @SerializedName("HearSay__c") val hearsayC: Boolean? = null,
    @SerializedName("Surrender__c") val surrenderC: Boolean? = null,
    @SerializedName("Inspection__c") val inspectionC: String? = null,
    @SerializedName("Hot__c") val hotC: Boolean? = null,
    @SerializedName("EPRC__c") val EPRCC: Boolean? = null,
    @SerializedName("IncompleteInfo__c") val incompleteInfoC: Boolean? = null,
    @SerializedName("Incomplete_Level__c") val incompleteLevelC: String? = null,
    @SerializedName("KeenLevel__c") val keenLevelC: String? = null,
    @SerializedName("Decoration__c") val decorationC: String? = null,
    @SerializedName("ExistingUsage__c") val existingUsageC: String? = null,
    @SerializedName("Levy__c") val levyC: BigDecimal? = null,
    @SerializedName("LevyBase__c") val levyBaseC: String? = null,
    @SerializedName("Hoarding__c") val hoardingC: Boolean? = null,
    @SerializedName("HoardingBy__c") val hoardingByC: String? = null,
    @SerializedName("HoardingDate__c") val hoardingDateC: String? = null,
    @SerializedName("HoardingRemarks__c") val hoardingRemarksC: String? = null,
    @SerializedName("Inclusive__c") val inclusiveC: Boolean? = null,
    @SerializedName("Is_Rates_By_Tenant__c") val isRatesByTenantC: Boolean? = null,
    @SerializedName("Rates__c") val ratesC: BigDecimal? = null,
    @SerializedName("Is_Government_Rent_Tenant__c") val isGovernmentRentTenantC: Boolean? = null,
    @SerializedName("Government_Rent__c") val governmentRentC: BigDecimal? = null,
    @SerializedName("Unit_Management_Fee__c") val unitManagementFeeC: BigDecimal? = null,
    @SerializedName("Total_Management_Fee__c") val totalManagementFeeC: BigDecimal? = null,
    @SerializedName("TPrice__c") val tPriceC: BigDecimal? = null,
    @SerializedName("UnitPrice__c") val unitPriceC: BigDecimal? = null,
    @SerializedName("InternalPrice__c") val internalPriceC: BigDecimal? = null,
    @SerializedName("InternaltPrice__c") val internaltPriceC: BigDecimal? = null,
    @SerializedName("Commission_Sale__c") val commissionsaleC: String? = null,
    @SerializedName("IncludeMgt__c") val includeMgtC: Boolean? = null,
    @SerializedName("MgtGLN__c") val MgtGLNC: String? = null,
    @SerializedName("Mgt__c") val MgtC: String? = null,
    @SerializedName("PaymentTerm__c") val paymentTermC: String? = null,
    @SerializedName("Payment_Method__c") val paymentMethodC: String? = null,
    @SerializedName("Keyno__c") val keynoC: String? = null,
    @SerializedName("CareOf__c") val careOfC: String? = null,
    @SerializedName("CareOf__r") val careOfR: ListingAgentR? = null,
    @SerializedName("HoardingBy__r") val hoardingByR: ListingAgentR? = null,
    @SerializedName("Rebate__c") val rebateC: BigDecimal? = null,
    @SerializedName("Turnover_Rent__c") val turnoverRentC: BigDecimal? = null,
    @SerializedName("Include_Base_Rent__c") val includeBaseRentC: Boolean? = null,
    @SerializedName("Subject_To_Offer__c") val subjectToOfferC: Boolean? = null,
    @SerializedName("Deposit__c") val depositC: BigDecimal? = null,
    @SerializedName("Terms__c") val termsC: String? = null,
    @SerializedName("Licence_Period__c") val licencePeriodC: BigDecimal? = null,
    @SerializedName("Lease_Start__c") val leaseStartC: String? = null,
    @SerializedName("Lease_Expiry__c") val leaseExpiryC: String? = null,
    @SerializedName("Management_by_Tenant__c") val managementByTenantC: Boolean? = null,
    @SerializedName("Management_Area_Type__c") val managementAreaTypeC: String? = null,
    @SerializedName("Management_Type__c") val managementTypeC: String? = null,
    @SerializedName("Division__c") val divisionC: Boolean? = null,
    @SerializedName("Division_From__c") val divisionFromC: BigDecimal? = null,
    @SerializedName("EffDiv__c") val effDivC: String? = null,
    @SerializedName("Licence__c") val licenceC: Boolean? = null,
    @SerializedName("Licence_Period_By__c") val licencePeriodByC: String? = null,
    @SerializedName("Licence_Fee__c") val licenceFeeC: String? = null,
    @SerializedName("Licence_Remarks__c") val licenceRemarksC: String? = null,
    @SerializedName("TA_Occupied__c") val tAOccupiedC: Boolean? = null,
    @SerializedName("Ownership__c") val ownership: String? = null,
    @SerializedName("Public_Description__c") val publicDescriptionC: String? = null,
    @SerializedName("Files__r") val filesR: MutableList<CommercialFileBean>? = null,
    @SerializedName("Listing_Name__c") val listingNameC: String? = null,
    @SerializedName("Accept_Payment_Method__c") val acceptPaymentMethodC: String? = null
) : Serializable {

    // Decodes the JSON text in _customFieldsC into an array of CIRDCustomFieldsC. The string is
    // parsed again on every call, and each call returns a new array, so repeated reads repeat the
    // whole parse.
    fun getCustomFieldsC(): Array<CIRDCustomFieldsC> {
        return if (_customFieldsC != null) {
            // Passing the array class lets Gson build the typed array directly, without a
            // TypeToken. Text that is not valid JSON for this shape makes fromJson throw, and that
            // exception reaches the caller.
            Gson().fromJson(_customFieldsC, Array<CIRDCustomFieldsC>::class.java)
        } else {
            // A null field, which is also what Gson leaves when the key is absent or holds JSON
            // null, yields an empty array rather than null.
            emptyArray()
        }
    }

    // Follows the same pattern as getCustomFieldsC, reading the image metadata JSON held in
    // _ImageInfoC. Each call allocates a new Gson and a new array.
    fun getImageInfoC(): Array<ImageInfoResp> {
        return if (_ImageInfoC != null) {
            // The element type ImageInfoResp decides which keys inside each JSON entry are read,
            // and Gson ignores any keys that it does not declare.
            Gson().fromJson(_ImageInfoC, Array<ImageInfoResp>::class.java)
        } else {
            emptyArray()
        }
    }

    // Splits the semicolon-separated _selectedAdditionalImagesC into its parts; for example,
    // "a;b;c" gives the three entries a, b and c.
    fun getSelectedAdditionalImagesC(): Array<String> {
        // The safe calls cover a null field. split keeps empty pieces, so a value such as "a;;b",
        // or one ending in a semicolon, yields empty strings in the array. No trimming is done
        // around the separators.
        return _selectedAdditionalImagesC?.split(";")?.toTypedArray() ?: emptyArray()
    }

    // Decodes the JSON text in _videos, read from the Video_Info__c key, into ListingDetailVideo
    // entries, with the same null handling and per-call parsing as the other JSON getters.
    fun getVideoInfoC(): Array<ListingDetailVideo> {
        return if (_videos != null) {
            // Malformed text throws from fromJson here as well, so one bad video entry fails the
            // whole call rather than dropping only that entry.
            Gson().fromJson(_videos, Array<ListingDetailVideo>::class.java)
        } else {
            emptyArray()
        }
    }
}
