package com.priratec.lead.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.ImageInfoResp

data class CIRDLead(
    @SerializedName("Status") var status: String? = null,
    @SerializedName("Dead_Lead_Detail__c") var deadLeadDetailC: String? = null,
    @SerializedName("Lead_Source__c") var leadSourceC: String? = null,
    @SerializedName("HasOptedOutOfEmail") var hasOptedOutOfEmail: Boolean? = false,
    @SerializedName("Source_Campaign__c") var sourceCampaignC: String? = null,
    @SerializedName("Source_Contact__c") var sourceContactC: String? = null,
    @SerializedName("Source_Lead__c") var sourceLeadC: String? = null,
    @SerializedName("Referral_Type") var referralType: String? = null,
    @SerializedName("Rating") var rating: String? = null,
    @SerializedName("Id") var id: String? = null,
    @SerializedName("Record_Type__c") var recordTypeC: String? = null,
    @SerializedName("Type__c") var typeC: String? = null,
    @SerializedName("FirstName") var firstName: String? = null,
    @SerializedName("LastName") var lastName: String? = null,
    @SerializedName("Local_Name__c") var localNameC: String? = null,
    @SerializedName("Date_First_Met__c") var dateFirstMetC: String? = null,
    @SerializedName("Category__c") var categoryC: String? = null,
    @SerializedName("Tags__c") var tagsC: String? = null,
    @SerializedName("Subscribe__c") var subscribeC: Boolean? = false,
    @SerializedName("Gender__c") var genderC: String? = null,
    @SerializedName("Company") var company: String? = null,
    @SerializedName("Language__c") var languageC: String? = null,
    @SerializedName("ID_Number__c") var idNumberC: String? = null,
    @SerializedName("WeChat_ID__c") var weChatIDC: String? = null,
    @SerializedName("YouTube__c") var youTubeC: String? = null,
    @SerializedName("TikTok__c") var tikTokC: String? = null,
    @SerializedName("Phone") var phone: String? = null,
    @SerializedName("Add_Phone_1__c") var addPhone1C: String? = null,
    @SerializedName("Add_Phone_2__c") var addPhone2C: String? = null,
    @SerializedName("Add_Phone_3__c") var addPhone3C: String? = null,
    @SerializedName("Email") var email: String? = null,
    @SerializedName("Add_Email_1__c") var addEmail1C: String? = null,
    @SerializedName("Country") var country: String? = null,
    @SerializedName("Nationality__c") var nationalityC: String? = null,
    @SerializedName("Location__c") var locationC: String? = null,
    @SerializedName("Title") var title: String? = null,
    @SerializedName("Website") var website: String? = null,
    @SerializedName("Preference_Way__c") var preferenceWayC: String? = null,
    @SerializedName("Preferred_Addresses__c") var preferredAddressesC: String? = null,
    @SerializedName("Industry__c") var industryC: String? = null,
    @SerializedName("Description") var description: String? = null,
    @SerializedName("Files__c") var filesC: String? = "[]",
    @SerializedName("Photo_URL__c") var photoURLC: String? = null,
    @SerializedName("Custom_Fields__c") var customFieldsC: String? = null,
    @SerializedName("Contact_Person__c") var contactPersonC: String? = null,
    @SerializedName("LinkedIn__c") var linkedInC: String? = null,
    @SerializedName("WhatsApp_New__c") var whatsAppNewC: String? = null,
    @SerializedName("Twitter__c") var twitterC: String? = null,
    @SerializedName("Facebook__c") var facebookC: String? = null,
    @SerializedName("Instagram__c") var instagramC: String? = null,
    @SerializedName("Show_Lead_Source__c") var showLeadSourceC: String? = null,
    @SerializedName("Source_Contact__name") var sourceContactName: String? = null,
    @SerializedName("Source_Lead__name") var sourceLeadName: String? = null,
    @SerializedName("Source_Campaign__name") var sourceCampaignName: String? = null
) {
    /** Parses the JSON array held in [filesC] into a list of images, or null when there is none. */
    fun getFile() = filesC?.let {
        // fromJson returns null for an empty or whitespace-only string, which then yields null;
        // a null filesC skips parsing and yields null as well. A value that is not a JSON
        // array of objects throws JsonSyntaxException here, and the default "[]" gives an empty
        // list. For example, "[{}]" gives a list of one ImageInfoResp whose fields are all unset.
        // Parsing into an array class rather than a generic list keeps the element type, so no
        // TypeToken is needed.
        Gson().fromJson(it, Array<ImageInfoResp>::class.java)?.toList()
    }
}
