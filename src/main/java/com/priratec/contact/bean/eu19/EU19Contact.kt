/*
 * Holds a contact record that Gson reads from and writes to JSON, binding each property to the
 * exact key named in its SerializedName annotation, so renaming a Kotlin property leaves the JSON
 * keys unchanged while editing an annotation string changes them.
 */
package com.priratec.contact.bean.eu19

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so the JVM class also gets a no-argument constructor,
 * which Gson can use; keys absent from the JSON then keep these defaults, an empty array for each
 * multi-valued field and null for the rest. By default Gson leaves null properties out when
 * serializing, while empty arrays are written as []. Being a data class, equals and hashCode are
 * generated, but the Array properties are compared by reference, so two instances whose tagsC
 * arrays hold the same strings in separate array objects are not equal.
 */
data class EU19Contact(
    @SerializedName("Contact_Roles__c")
    var contactRoleC: Array<String> = arrayOf(),
    @SerializedName("OwnerId")
    var ownerId: String? = null,
    @SerializedName("Related_Company__c")
    var relatedCompanyC: String? = null,
    @SerializedName("Big_Landlord__c")
    var bigLandLord: Boolean? = null,
    @SerializedName("Tags__c")
    var tagsC: Array<String> = arrayOf(),
    @SerializedName("Contact_Source__c")
    var contactSourceC: String? = null,
    @SerializedName("Subscribe__c")
    var subscribeC: String? = null,
    @SerializedName("Rating__c")
    var ratingC: String? = null,
    @SerializedName("Type__c")
    var typeC: String? = null,

    @SerializedName("RecordTypeId")
    var recordTypeId: String? = null,

    @SerializedName("Contact_Type__c")
    var contactTypeC:Array<String> = arrayOf(),
    @SerializedName("Status__c")
    var statusC: Array<String> = arrayOf(),
    /*----------------STATUS---------------------------------*/
    @SerializedName("Landlord_Status__c")
    var landlordstatusC: Array<String> = arrayOf(),
    @SerializedName("Client_Status__c")
    var clientstatusC: Array<String> = arrayOf(),
    @SerializedName("Tenant_Status__c")
    var tenantstatusC: Array<String> = arrayOf(),
    @SerializedName("Representative_Status__c")
    var representativestatusC: Array<String> = arrayOf(),
    @SerializedName("Developer_Status__c")
    var developerstatusC: Array<String> = arrayOf(),
    @SerializedName("Financier_Status__c")
    var financierstatusC: Array<String> = arrayOf(),
    @SerializedName("Estate_Management_Status__c")
    var estateManagementstatusC: Array<String> = arrayOf(),
    @SerializedName("Distributor_Status__c")
    var distributorstatusC: Array<String> = arrayOf(),
    @SerializedName("Professional_Status__c")
    var professionalstatusC: Array<String> = arrayOf(),

    /*----------------TYPE---------------------------------*/
    @SerializedName("Buyer_Type__c")
    var buyerTypeC: Array<String> = arrayOf(),
    @SerializedName("Seller_Type__c")
    var sellerTypeC: Array<String> = arrayOf(),
    @SerializedName("Tenant_Type__c")
    var tenantTypeC: Array<String> = arrayOf(),
    @SerializedName("Landlord_Type__c")
    var landlordTypeC: Array<String> = arrayOf(),
    @SerializedName("Repeat_Client_Type__c")
    var repeatClientTypeC: Array<String> = arrayOf(),
    @SerializedName("Commercial_Lead_Type__c")
    var commercialLeadTypeC: Array<String> = arrayOf(),
    @SerializedName("Developer_Lead_Type__c")
    var developerLeadTypeC: Array<String> = arrayOf(),
    @SerializedName("Expired_Listing_Lead_Type__c")
    var expiredListingLeadTypeC: Array<String> = arrayOf(),
    @SerializedName("Distressed_Property_Owner_Lead_Type__c")
    var distressedPropertyOwnerLeadTypeC: Array<String> = arrayOf(),
    @SerializedName("Luxury_Property_Lead_Type__c")
    var luxuryPropertyLeadTypeC: Array<String> = arrayOf(),
    @SerializedName("Off_Plan_Lead_Type__c")
    var offPlanLeadTypeC: Array<String> = arrayOf(),
    @SerializedName("Holiday_Homes_Buyer_Lead_Type__c")
    var holidayHomesBuyerLeadTypeC: Array<String> = arrayOf())
