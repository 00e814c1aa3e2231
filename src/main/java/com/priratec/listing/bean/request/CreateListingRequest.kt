package com.priratec.listing.bean.request

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.CommercialFileBean
import com.priratec.listing.bean.response.CareOfR
import java.math.BigDecimal

/**
 * The residential listing form sent to saveListingData: the fields the form fills and
 * ListingFieldValidator checks (text, flags and numbers all travel as text).
 */
data class CreateListingRequest(
    @SerializedName("Listing_Agent__c")
    var listing_Agent__c: String? = null,
    @SerializedName("Segment__c")
    var segment__c: String? = null,
    @SerializedName("Listing_Status__c")
    var listing_Status__c: String? = null,
    @SerializedName("Name__c")
    var name__c: String? = null,
    @SerializedName("Listed_Price__c")
    var listed_Price__c: BigDecimal? = null,
    @SerializedName("Landlord__c")
    var landlord__c: String? = null,
    @SerializedName("Is_Cooperate__c")
    var is_Cooperate__c: String? = null,
    @SerializedName("Date_Available__c")
    var date_Available__c: String? = null,
    @SerializedName("Payment_Method__c")
    var payment_Method__c: String? = null,
    @SerializedName("Commission__c")
    var commission__c: String? = null,
    @SerializedName("Unit_Facilities__c")
    var unit_Facilities__c: String? = null,
    @SerializedName("Condition__c")
    var condition__c: String? = null,
    @SerializedName("Coop_Listing_Commission_Split__c")
    var coop_Listing_Commission_Split__c: String? = null,
    @SerializedName("Cooperation_Note__c")
    var cooperation_Note__c: String? = null,
    @SerializedName("Listing_Type__c")
    var listing_Type__c: String? = null,
    @SerializedName("Fees__c")
    var fees__c: String? = null,
    @SerializedName("Government_Rates__c")
    var government_Rates__c: String? = null,
    @SerializedName("Management_Fee__c")
    var management_Fee__c: String? = null,
    @SerializedName("Charges__c")
    var charges__c: String? = null,
    @SerializedName("Permit_Number__c")
    var permit_Number__c: String? = null,
    @SerializedName("Listing_Name__c")
    var listing_Name__c: String? = null,
    @SerializedName("Furnishing_Type__c")
    var furnishing_Type__c: String? = null,
    @SerializedName("With_SPV__c")
    var with_SPV__c: String? = null,
    @SerializedName("Have_Keys__c")
    var have_Keys__c: String? = null,
    @SerializedName("Ta_Occupied__c")
    var ta_Occupied__c: String? = null,
    @SerializedName("Listing_Agent__r")
    var listing_Agent__r: CareOfR? = null,
    @SerializedName("Landlord__r")
    var landlord__r: CareOfR? = null,
    @SerializedName("Agency_Start_Date__c")
    var agency_Start_Date__c: String? = null,
    @SerializedName("Agency_End_Date__c")
    var agency_End_Date__c: String? = null,
    @SerializedName("Select_Unit__c")
    var select_Unit__c: String? = null,
    @SerializedName("Select_Tower__c")
    var select_Tower__c: String? = null,
    @SerializedName("Select_Property__c")
    var select_Property__c: String? = null,
    @SerializedName("Approval_Status__c")
    var approval_Status__c: String? = null,
    @SerializedName("Id")
    var id: String? = null,
    @SerializedName("Selected_Additional_Images__c")
    var selected_Additional_Images__c: String? = null,
    /** The floor plans, which the listing keeps as its files (Files__r). */
    @SerializedName("listingFile")
    var listingFile: List<CommercialFileBean>? = null
)
