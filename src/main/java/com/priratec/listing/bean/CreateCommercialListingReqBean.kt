/*
 * Holds the fields of a commercial listing as one mutable request object that Gson turns into
 * JSON, with each property written under the key given by its SerializedName annotation rather
 * than its Kotlin name. Most values are flat strings, BigDecimal amounts, Long timestamps and
 * booleans. Two keys ending in "__r", the landlord and the listing agent, carry nested CareOfR
 * objects instead of plain values. There are no methods, so callers fill the properties, either
 * through the constructor or by assignment afterwards, and then pass the object to whatever
 * serializes it.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import com.priratec.listing.bean.response.CareOfR
import java.math.BigDecimal

/**
 * Every parameter has a default, so the no-argument constructor is valid: nullable fields start as
 * null and booleans start as false. With Gson's default settings, null properties are left out of
 * the JSON, while booleans are non-null and so are always written. A flag that was never set
 * therefore goes out as an explicit false, not as a missing key. BigDecimal amounts such as
 * Listed_Price__c are written as JSON numbers without going through a double. Lease_Start__c and
 * Lease_Expiry__c are Long numbers, while the other dates are plain strings. Because this is a
 * data class, copy() can build a variant, and equality compares all of these properties, including
 * the nested CareOfR values.
 */
data class CreateCommercialListingReqBean(
 @SerializedName("Listing_Type__c")
 var listingTypeC: String? = null,
 @SerializedName("Listed_Price__c")
 var listedPriceC: BigDecimal? = null,
 @SerializedName("Listing_Status__c")
 var listingStatusC: String? = null,
 @SerializedName("Name__c")
 var nameC: String? = null,
 @SerializedName("Multilingual_Name__c")
 var _multilingualNameC: String? = null,
 @SerializedName("Availability__c")
 var availabilityC: String? = null,
 @SerializedName("Availability_Date__c")
 var availabilityDateC: String? = null,
 @SerializedName("Payment_Method__c")
 var paymentMethodC: String? = null,
 @SerializedName("Is_Cooperate__c")
 var isCooperateC: Boolean = false,
 @SerializedName("Listing_Agent__c")
 var listingAgentC: String? = null,
 @SerializedName("Listing_Agent2__c")
 var listingAgent2C: String? = null,
 @SerializedName("Listing_Agent3__c")
 var listingAgent3C: String? = null,
 @SerializedName("Landlord__c")
 var landlordC: String? = null,
 @SerializedName("Landlord1__c")
 var landlord1C: String? = null,
 @SerializedName("Landlord2__c")
 var landlord2C: String? = null,
 @SerializedName("CareOf__c")
 var careOfC: String? = null,
 @SerializedName("HearSay__c")
 var hearSayC: Boolean = false,
 @SerializedName("Surrender__c")
 var surrenderC: Boolean = false,
 @SerializedName("Rebate__c")
 var rebateC: BigDecimal? = null,
 @SerializedName("Inspection__c")
 var inspectionC: String? = null,
 @SerializedName("IncompleteInfo__c")
 var incompleteInfoC: Boolean = false,
 @SerializedName("Incomplete_Level__c")
 var incompleteLevelC: String? = null,
 @SerializedName("KeenLevel__c")
 var keenLevelC: String? = null,
 @SerializedName("Decoration__c")
 var decorationC: String? = null,
 @SerializedName("Levy__c")
 var levyC: BigDecimal? = null,
 @SerializedName("LevyBase__c")
 var levyBaseC: String? = null,
 @SerializedName("ExistingUsage__c")
 var existingUsageC: String? = null,
 @SerializedName("Premium__c")
 var premiumC: Boolean = false,
 @SerializedName("Hoarding__c")
 var hoardingC: Boolean = false,
 @SerializedName("HoardingBy__c")
 var hoardingByC: String? = null,
 @SerializedName("HoardingDate__c")
 var hoardingDateC: String? = null,
 @SerializedName("HoardingRemarks__c")
 var hoardingRemarksC: String? = null,
 @SerializedName("Commission_Sale__c")
 var commissionSaleC: String? = null,
 @SerializedName("Turnover_Rent__c")
 var turnoverRentC: BigDecimal? = null,
 @SerializedName("Include_Base_Rent__c")
 var includeBaseRentC: Boolean = false,
 @SerializedName("Subject_To_Offer__c")
 var subjectToOfferC: Boolean = false,
 @SerializedName("Deposit__c")
 var depositC: BigDecimal? = null,
 @SerializedName("Terms__c")
 var termsC: BigDecimal? = null,
 @SerializedName("Licence_Period__c")
 var licencePeriodC: BigDecimal? = null,
 @SerializedName("Keyno__c")
 var keynoC: String? = null,
 @SerializedName("Lease_Start__c")
 var leaseStartC: Long? = null,
 @SerializedName("Lease_Expiry__c")
 var leaseExpiryC: Long? = null,
 @SerializedName("Management_by_Tenant__c")
 var managementbyTenantC: Boolean = false,
 @SerializedName("TA_Occupied__c")
 var TAOccupiedC: Boolean = false,
 @SerializedName("Management_Area_Type__c")
 var managementAreaTypeC: String? = null,
 @SerializedName("Management_Type__c")
 var managementTypeC: String? = null,
 @SerializedName("Unit_Management_Fee__c")
 var unitManagementFeeC: BigDecimal? = null,
 @SerializedName("Total_Management_Fee__c")
 var totalManagementFeeC: BigDecimal? = null,
 @SerializedName("Is_Rates_By_Tenant__c")
 var isRatesByTenantC: Boolean = false,
 @SerializedName("Rates__c")
 var ratesC: BigDecimal? = null,
 @SerializedName("Is_Government_Rent_Tenant__c")
 var isGovernmentRentTenantC: Boolean = false,
 @SerializedName("Government_Rent__c")
 var governmentRentC: BigDecimal? = null,
 @SerializedName("PaymentTerm__c")
 var paymentTermC: String? = null,
 @SerializedName("RentFree__c")
 var rentFreeC: BigDecimal? = null,
 @SerializedName("PremiumAmount__c")
 var premiumAmountC: BigDecimal? = null,
 @SerializedName("RatesAmount__c")
 var ratesAmountC: BigDecimal? = null,
 @SerializedName("SellStatus__c")
 var sellStatusC: String? = null,
 @SerializedName("Division__c")
 var divisionC: Boolean = false,
 @SerializedName("Division_From__c")
 var divisionFromC: BigDecimal? = null,
 @SerializedName("EffDiv__c")
 var effDivC: BigDecimal? = null,
 @SerializedName("Licence__c")
 var licenceC: Boolean = false,
 @SerializedName("Licence_Period_By__c")
 var licencePeriodByC: String? = null,
 @SerializedName("Licence_Fee__c")
 var licenceFeeC: String? = null,
 @SerializedName("Licence_Remarks__c")
 var licenceRemarksC: String? = null,
 @SerializedName("Highlight__c")
 var highlightC: Boolean = false,
 @SerializedName("Hot__c")
 var hotC: Boolean = false,
 @SerializedName("EPRC__c")
 var EPRCC: Boolean = false,
 @SerializedName("Have_Keys__c")
 var haveKeysC: Boolean = false,
 @SerializedName("New_Launch__c")
 var newLaunchC: Boolean = false,
 @SerializedName("Ownership__c")
 var ownershipC: String? = null,
 @SerializedName("Condition__c")
 var conditionC: String? = null,
 @SerializedName("Positive_Comments__c")
 var positiveCommentsC: String? = null,
 @SerializedName("Negative_Comments__c")
 var negativeCommentsC: String? = null,
 @SerializedName("Public_Description__c")
 var publicDescriptionC: String? = null,
 @SerializedName("Multilingual_Description__c")
 var _multilingualDescriptionC: String? = null,
 @SerializedName("Commission_Notes__c")
 var commissionNotesC: String? = null,
 @SerializedName("Tags__c")
 var tagsC: String? = null,
 @SerializedName("Selected_Additional_Images__c")
 var selectedAdditionalImagesC: String? = null,
 @SerializedName("Custom_Fields__c")
 var customFieldsC: String? = null,
 @SerializedName("Agency_End_Date__c")
 var agencyEndDateC: String? = null,
 @SerializedName("Agency_Start_Date__c")
 var agencyStartDateC: String? = null,
 @SerializedName("Sole_Agency__c")
 var soleAgencyC: Boolean = false,
 @SerializedName("Joint_Sole_Agency__c")
 var jointSoleAgencyC: Boolean = false,
 @SerializedName("Estate_Type__c")
 var estateTypeC: String? = null,
 @SerializedName("CurrencyIsoCode")
 var currencyIsoCode: String? = null,
 @SerializedName("Id")
 var id: String? = null,
 @SerializedName("Action_Type")
 var actionType: String? = null,
 @SerializedName("Select_Property__c")
 var selectPropertyC: String? = null,
 @SerializedName("Commission__c")
 var commissionC: String? = null,
 @SerializedName("Select_Unit__c")
 var selectUnitC: String? = null,

 @SerializedName("Fullname__c")
 var fullnameC: String? = null,
 @SerializedName("Landlord__r")
 var landlordR: CareOfR? = null,
 @SerializedName("Listing_Agent__r")
 var listingAgentR: CareOfR? = null,
 @SerializedName("Down_Payment_Amount__c")
 var downPaymentAmountC: BigDecimal? = null,
 @SerializedName("Listing_Name__c")
 var listingNameC: String? = null,
 @SerializedName("Date_Available__c")
 var dateAvailableC: String? = null,
 @SerializedName("Accept_Payment_Method__c")
 var acceptPaymentMethod: String? = null,
)
