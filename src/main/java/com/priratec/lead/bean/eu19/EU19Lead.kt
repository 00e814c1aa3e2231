/*
 * Holds one lead record as a mutable data class whose properties Gson maps to and from JSON, using
 * the exact key names given in each @SerializedName rather than the Kotlin property names.
 */
package com.priratec.lead.bean.eu19

import com.google.gson.annotations.SerializedName

data class EU19Lead(
    
    @field:SerializedName("OwnerId")
    var ownerId: String? = null,
    
    @field:SerializedName("Record_Type__c")
    var recordTypeC: String? = null,
    
    @field:SerializedName("Lead_Source__c")
    var leadSource: String? = null,
    
    @field:SerializedName("Rating")
    var rating: String? = null,
    
    @field:SerializedName("Status")
    var status: String? = null,
    
    @field:SerializedName("Tags__c")
    var tagsC: Array<String> = arrayOf(),
    
    @field:SerializedName("Subscribe__c")
    var subscribeC: String? = null,
    
    @field:SerializedName("Buyer_Type__c")
    var buyerTypeC: Array<String> = arrayOf(),
    
    @field:SerializedName("Seller_Type__c")
    var sellerTypeC: Array<String> = arrayOf(),
    
    @field:SerializedName("Tenant_Type__c")
    var tenantTypeC: Array<String> = arrayOf(),
    
    @field:SerializedName("Landlord_Type__c")
    var landlordTypeC: Array<String> = arrayOf(),
    
    @field:SerializedName("Repeat_Client_Type__c")
    var repeatClientTypeC: Array<String> = arrayOf(),
    
    @field:SerializedName("Commercial_Lead_Type__c")
    var commercialLeadTypeC: Array<String> = arrayOf(),
    
    @field:SerializedName("Developer_Lead_Type__c")
    var developerLeadTypeC: Array<String> = arrayOf(),
    
    @field:SerializedName("Expired_Listing_Lead_Type__c")
    var expiredListingLeadTypeC: Array<String> = arrayOf(),
    
    @field:SerializedName("Distressed_Property_Owner_Lead_Type__c")
    var distressedPropertyOwnerLeadTypeC: Array<String> = arrayOf(),
    
    @field:SerializedName("Luxury_Property_Lead_Type__c")
    var luxuryPropertyLeadTypeC: Array<String> = arrayOf(),
    
    @field:SerializedName("Off_Plan_Lead_Type__c")
    var offPlanLeadTypeC: Array<String> = arrayOf(),
    
    @field:SerializedName("Holiday_Homes_Buyer_Lead_Type__c")
    var holidayHomesBuyerLeadTypeC: Array<String> = arrayOf(),
    
    @field:SerializedName("Contact_Type__c")
    var contactTypeC: Array<String> = arrayOf()
)
