/*
 * Holds one lead record that Gson maps to and from JSON, with each property tied to its JSON key
 * by @SerializedName. Every property is a nullable var with a default, so Kotlin also gives the
 * class a no-argument constructor, and keys missing from the input keep those defaults. The
 * Files__c property stores the attachment list as a JSON array string, and getFile parses it into
 * ImageInfoResp objects again on every call.
 */
package com.priratec.lead.bean.eu19

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.ImageInfoResp
import java.math.BigDecimal

 /**
  * Each constructor property takes part in the equals, hashCode, copy and toString of the data
  * class. The Boolean flags default to false rather than null, though an explicit JSON null still
  * sets them to null. The PB_Score__c value is a BigDecimal, so Gson keeps the number's decimal
  * digits exactly rather than rounding them as a Double. filesC defaults to "[]", so a freshly
  * built instance yields an empty list from getFile, not null. OffPlanLeadTypeC and PBScoreC start
  * with capitals; only the SerializedName keys decide the JSON keys.
  */
 data class EU19CIRDLead(
    /**
     * lead status
     */
    @SerializedName("Status")
    var status: String? = null,

    @SerializedName("Dead_Lead_Detail__c")
    var deadLeadDetailC: String? = null,

    @SerializedName("Lead_Source__c")
    var leadSourceC: String? = null,

    @SerializedName("HasOptedOutOfEmail")
    var hasOptedOutOfEmail: Boolean? = false,

    @SerializedName("Source_Campaign__c")
    var sourceCampaignC: String? = null,

    @SerializedName("Source_Contact__c")
    var sourceContactC: String? = null,

    @SerializedName("Source_Lead__c")
    var sourceLeadC: String? = null,

    @SerializedName("Referral_Type")
    var referralType: String? = null,

    @SerializedName("Rating")
    var rating: String? = null,

    @SerializedName("Id")
    var id: String? = null,

    @SerializedName("Record_Type__c")
    var recordTypeC: String? = null,

    @SerializedName("FirstName")
    var firstName: String? = null,

    @SerializedName("LastName")
    var lastName: String? = null,

    @SerializedName("Local_Name__c")
    var localNameC: String? = null,

    @SerializedName("Date_First_Met__c")
    var dateFirstMetC: String? = null,

    @SerializedName("Category__c")
    var categoryC: String? = null,

    @SerializedName("Tags__c")
    var tagsC: String? = null,

    @SerializedName("Subscribe__c")
    var subscribeC: Boolean? = false,

    @SerializedName("Gender__c")
    var genderC: String? = null,

    @SerializedName("Company")
    var company: String? = null,

    @SerializedName("ID_Number__c")
    var idNumberC: String? = null,

    @SerializedName("WeChat_ID__c")
    var weChatIDC: String? = null,

    @SerializedName("YouTube__c")
    var youTubeC: String? = null,

    @SerializedName("TikTok__c")
    var tikTokC: String? = null,

    @SerializedName("Phone")
    var phone: String? = null,

    @SerializedName("Add_Phone_1__c")
    var addPhone1C: String? = null,

    @SerializedName("Add_Phone_2__c")
    var addPhone2C: String? = null,

    @SerializedName("Add_Phone_3__c")
    var addPhone3C: String? = null,

    @SerializedName("Email")
    var email: String? = null,

    @SerializedName("Add_Email_1__c")
    var addEmail1C: String? = null,

    @SerializedName("Country")
    var country: String? = null,

    @SerializedName("Nationality__c")
    var nationalityC: String? = null,

    @SerializedName("Location__c")
    var locationC: String? = null,

    @SerializedName("Title")
    var title: String? = null,

    @SerializedName("Website")
    var website: String? = null,

    @SerializedName("Preference_Way__c")
    var preferenceWayC: String? = null,

    @SerializedName("Preferred_Addresses__c")
    var preferredAddressesC: String? = null,

    @SerializedName("Industry__c")
    var industryC: String? = null,

    @SerializedName("Description")
    var description: String? = null,

    @SerializedName("Files__c")
    var filesC: String? = "[]",

    @SerializedName("Photo_URL__c")
    var photoURLC: String? = null,

    @SerializedName("Custom_Fields__c")
    var customFieldsC: String? = null,

    @SerializedName("Contact_Person__c")
    var contactPersonC: String? = null,

    @SerializedName("LinkedIn__c")
    var linkedInC: String? = null,

    @SerializedName("WhatsApp_New__c")
    var whatsAppNewC: String? = null,

    @SerializedName("Twitter__c")
    var twitterC: String? = null,

    @SerializedName("Facebook__c")
    var facebookC: String? = null,

    @SerializedName("Instagram__c")
    var instagramC: String? = null,

    @SerializedName("Show_Lead_Source__c")
    var showLeadSourceC: String? = null,

    @SerializedName("Source_Contact__name")
    var sourceContactName: String? = null,

    @SerializedName("Source_Lead__name")
    var sourceLeadName: String? = null,

    @SerializedName("Source_Campaign__name")
    var sourceCampaignName: String? = null,

    @SerializedName("Contact_Type__c")
    var contactTypeC: String? = null,
    @SerializedName("Buyer_Type__c")
    var buyerTypeC: String? = null,

    @SerializedName("Seller_Type__c")
    var sellerTypeC: String? = null,

    @SerializedName("Tenant_Type__c")
    var tenantTypeC: String? = null,

    @SerializedName("Landlord_Type__c")
    var landlordTypeC: String? = null,

    @SerializedName("Repeat_Client_Type__c")
    var repeatClientTypeC: String? = null,

    @SerializedName("Commercial_Lead_Type__c")
    var commercialLeadTypeC: String? = null,

    @SerializedName("Developer_Lead_Type__c")
    var developerLeadTypeC: String? = null,

    @SerializedName("Expired_Listing_Lead_Type__c")
    var expiredListingLeadTypeC: String? = null,

    @SerializedName("Distressed_Property_Owner_Lead_Type__c")
    var distressedPropertyOwnerLeadTypeC: String? = null,

    @SerializedName("Luxury_Property_Lead_Type__c")
    var luxuryPropertyLeadTypeC: String? = null,

    @SerializedName("Off_Plan_Lead_Type__c")
    var OffPlanLeadTypeC: String? = null,

    @SerializedName("Holiday_Homes_Buyer_Lead_Type__c")
    var holidayHomesBuyerLeadTypeC: String? = null,


    @SerializedName("Previous_Owner__c")
    var previousOwnerC: String? = null,

    @SerializedName("DoNotCall")
    var doNotCall: Boolean? = false,

    @SerializedName("Lead_Routing_Completed__c")
    var leadRoutingCompletedC: Boolean? = false,


    @SerializedName("Self_Employed__c")
    var selfEmployedC: Boolean? = false,

    @SerializedName("PB_Score__c")
    var PBScoreC: BigDecimal? = null,

    @SerializedName("Language_Multi__c")
    var languageMultiC: String? = null,

    @SerializedName("Routing_Source__c")
    var routingSourceC: String? = null,

    @SerializedName("Disable_Auto_reassignment__c")
    var disableAutoreassignmentC: Boolean? = false,

    @SerializedName("Decision_Timeframe__c")
    var decisionTimeframeC: String? = null
) {
    // Gson serializes fields, not getters, so this computed value never appears in JSON written
    // from this class. Nothing is cached: each call parses filesC again and builds new
    // ImageInfoResp objects. Editing the returned objects therefore leaves filesC unchanged.
    // Assigning a new filesC changes what the next call returns.
    fun getFile(): List<ImageInfoResp>? {
        // The value stays null when filesC is null, because the let block below then never runs.
        var result: List<ImageInfoResp>? = null
        filesC?.let {
            // Parsing as an array type and then asList() gives a fixed-size list backed by that
            // array, so callers cannot add or remove entries. Malformed JSON throws
            // JsonSyntaxException out of this method. A blank string makes Gson return null, and
            // the result is then null too. For example,
            // "[{...},{...}]" gives a two-element list and "[]" gives an empty one.
            result = Gson().fromJson(it, Array<ImageInfoResp>::class.java)?.asList()
        }
        // The result is null when filesC is null or blank, and a list otherwise. Callers must
        // check for null before they iterate. For example, the default "[]" gives an empty list,
        // while a lead whose Files__c key held JSON null gives null.
        return result
    }
}
