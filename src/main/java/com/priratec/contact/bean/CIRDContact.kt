/*
 * Holds one contact record whose JSON keys are given by the @SerializedName names, so Gson can
 * fill these properties from a payload and write them back out. Most properties are plain nullable
 * values. Three multilingual fields and Files__c instead hold JSON text inside a string, and
 * getters in the class body parse that text into typed objects each time they are read. The stored
 * strings stay the only state: editing a parsed object does not change the record unless the
 * caller serializes it and assigns the string back.
 */
package com.priratec.contact.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.ImageInfoResp
import java.math.BigDecimal

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson can use it, which means keys missing from the JSON keep these defaults: false for the
 * flags, "[]" for filesC and null for everything else. The generated equals, hashCode, copy and
 * toString cover only these constructor properties, not the parsed getters below. Commission
 * values are BigDecimal so decimal percentages are not rounded by floating point.
 */
data class CIRDContact(
    @SerializedName("Original_Lead__c") var originalLeadC: String? = null,
    @SerializedName("Id") var id: String? = null,
    @SerializedName("Status__c") var statusC: String? = null,
    @SerializedName("Contact_Roles__c") var contactRolesC: String? = null,//联系人角色
    @SerializedName("Big_Landlord__c") var bigLandlordC: Boolean? = false,//是否核心大房东业主
    @SerializedName("HasOptedOutOfEmail") var hasOptedOutOfEmail: Boolean? = false,
    @SerializedName("Rating__c") var rating: String? = null,//联系人的星级
    @SerializedName("RecordTypeId") var recordTypeId: String? = null,
    @SerializedName("Type__c") var typeC: String? = null,//联系人的Referral Type
    @SerializedName("Referral_Type") var referralType: String? = null,//Recommendation_type_Referral
    @SerializedName("Show_Type__c") var showTypeC: String? = null,//RecommendationType
    @SerializedName("Contact_Source__c") var contactSourceC: String? = null,//联系人的渠道
    @SerializedName("Show_Contact_Source__c") var showContactSourceC: String? = null,//联系人的渠道
    @SerializedName("Source_Campaign__c") var sourceCampaignC: String? = null,//活动
    @SerializedName("Source_Campaign__name") var sourceCampaignName: String? = null,//活动名称
    @SerializedName("Source_Contact__c") var sourceContactC: String? = null,//推荐人
    @SerializedName("Source_Contact__name") var sourceContactName: String? = null,//推荐人名字
    @SerializedName("Source_Lead__c") var sourceLeadC: String? = null,//潜在客户转换来源
    @SerializedName("Source_Lead__name") var sourceLeadName: String? = null,//潜在客户名称
    @SerializedName("Commission__c") var commissionC: BigDecimal? = null,//佣金百分比
    @SerializedName("Split_Commission__c") var splitCommissionC: BigDecimal? = null,//拆分联系人佣金
    @SerializedName("Company_Name__c") var companyNameC: String? = null,
    @SerializedName("Contact_Person__c") var contactPersonC: String? = null,
    @SerializedName("Salutation") var salutation: String? = null,
    @SerializedName("FirstName") var firstName: String? = null,
    @SerializedName("Multilingual_First_Name__c") var _multilingualFirstNameC: String? = null,
    @SerializedName("LastName") var lastName: String? = null,
    @SerializedName("Multilingual_Last_Name__c") var _multilingualLastNameC: String? = null,
    @SerializedName("Local_Name__c") var localNameC: String? = null,//本地名字，
    @SerializedName("Gender__c") var genderC: String? = null,
    @SerializedName("Language__c") var languageC: String? = null,//语言
    @SerializedName("Show_Language__c") var showLanguageC: String? = null,//语言
    @SerializedName("Birthdate") var birthdate: String? = null,
    @SerializedName("Nationality__c") var nationalityC: String? = null,//国籍
    @SerializedName("Show_Nationality__c") var showNationalityC: String? = null,//国籍
    @SerializedName("ID_Number__c") var iDNumberC: String? = null,//身份证号
    @SerializedName("Phone") var phone: String? = null,
    @SerializedName("Add_Phone_1__c") var addPhone1C: String? = null,
    @SerializedName("Add_Phone_2__c") var addPhone2C: String? = null,
    @SerializedName("Add_Phone_3__c") var addPhone3C: String? = null,
    @SerializedName("Fax") var fax: String? = null,
    @SerializedName("WeChat_ID__c") var weChatIDC: String? = null,//微信
    @SerializedName("Facebook__c") var facebookC: String? = null,
    @SerializedName("Instagram__c") var instagramC: String? = null,
    @SerializedName("TikTok__c") var tikTokC: String? = null,
    @SerializedName("Twitter__c") var twitterC: String? = null,
    @SerializedName("YouTube__c") var youTubeC: String? = null,
    @SerializedName("Club_House__c") var clubHouseC: String? = null,
    @SerializedName("LinkedIn__c") var linkedInC: String? = null,
    @SerializedName("WhatsApp_New__c") var whatsAppNewC: String? = null,
    @SerializedName("Email") var email: String? = null,
    @SerializedName("Add_Email_1__c") var addEmail1C: String? = null,
    @SerializedName("Title") var title: String? = null,
    @SerializedName("Industry__c") var industryC: String? = null,//行业
    @SerializedName("Show_Industry__c") var showIndustryC: String? = null,//行业
    @SerializedName("Location__c") var locationC: String? = null,//位置
    @SerializedName("Show_Location__c") var showLocationC: String? = null,//位置
    @SerializedName("MailingStreet") var mailingStreet: String? = null,//邮寄地址
    @SerializedName("Multilingual_Street__c") var _multilingualStreetC: String? = null,//邮寄地址
    @SerializedName("Home_Address__c") var homeAddressC: String? = null,//家庭地址
    @SerializedName("Business_Address__c") var businessAddressC: String? = null,//企业地址
    @SerializedName("Website__c") var websiteC: String? = null,//网址
    @SerializedName("Date_First_Met__c") var dateFirstMetC: String? = null,//第一次见面日期
    @SerializedName("Category__c") var categoryC: String? = null,//类别
    @SerializedName("Tags__c") var tagsC: String? = null,//tags
    @SerializedName("License_Type__c") var licenseTypeC: String? = null,//经纪人的执照类型
    @SerializedName("License_No__c") var licenceNoC: String? = null,//经纪人执照号码
    @SerializedName("Preference_Way__c") var preferenceWayC: String? = null,//首选联系方式
    @SerializedName("Show_Preference_Way__c") var showPreferenceWayC: String? = null,//首选联系方式
    @SerializedName("Preferred_Addresses__c") var preferredAddressesC: String? = null,//首选地
    @SerializedName("Buyer_Type__c") var buyerTypeC: String? = null,//买方购买房产的主要目的
    @SerializedName("Inspection__c") var inspectionC: String? = null,
    @SerializedName("Viewed_Properties__c") var viewedPropertiesC: String? = null,//看过的物业
    @SerializedName("Agreement__c") var agreementC: String? = null,//协议
    @SerializedName("Lead_Status__c") var leadStatusC: String? = null,
    @SerializedName("LeadSource") var leadSource: String? = null,//渠道
    @SerializedName("ABN__c") var aBNC: String? = null,//ABN/澳大利亚商务号码
    @SerializedName("Trade_As__c") var tradeAsC: String? = null,
    @SerializedName("LastActivityDate__c") var lastActivityDateC: Long? = null,
    @SerializedName("Files__c") var filesC: String? = "[]",//文件
    @SerializedName("Related_Company__c") var relatedCompanyC: String? = null,//公司
    @SerializedName("Show_Related_Company__c") var showRelatedCompanyC: String? = null,//公司
    @SerializedName("Related_Representative__c") var relatedRepresentativeC: String? = null,//代表
    @SerializedName("Show_Related_Representative__c") var showRelatedRepresentativeC: String? = null,//代表
    @SerializedName("Description") var description: String? = null,//描述
    @SerializedName("Photo_URL__copy") var photoURLcopy: String? = null,
    @SerializedName("Do_Not_Contact__c") var doNotContactC: Boolean? = false,//不需要联系
    @SerializedName("Is_VIP__c") var isVIPC: Boolean? = false,//vip
    @SerializedName("Custom_Fields__c") var customFieldsC: String? = null,//自定义字段,
    @SerializedName("Subscribe__c") var subscribeC: Boolean? = false,//订阅
    @SerializedName("Photo_URL__c") var photoURLC: String? = null,//相册
    // Fields the EU19 form sets (EU19CIRDContact is this class)
    @SerializedName("Language_Multi__c") var languageMultiC: String? = null,
    @SerializedName("PB_Score__c") var pbScoreC: BigDecimal? = null,
    @SerializedName("Routing_Source__c") var routingSourceC: String? = null,
    @SerializedName("DoNotCall") var doNotCall: Boolean? = null,
    @SerializedName("Lead_Routing_Completed__c") var leadRoutingCompletedC: Boolean? = null,
    @SerializedName("Previous_Owner__c") var previousOwnerC: String? = null,
    @SerializedName("Self_Employed__c") var selfEmployedC: Boolean? = null,
    @SerializedName("Other_Description__c") var otherDescriptionC: String? = null,
) {
    // This is a computed property with no backing field, so Gson never writes it out and the data
    // class methods ignore it. The raw string _multilingualFirstNameC is what gets sent and
    // compared.
    val multilingualFirstNameC: CIRDMultilingualFirstNameC?
        get() {
            // A null string short-circuits to null without calling Gson, so a record that never
            // had this key reads as having no multilingual first name.
            if (_multilingualFirstNameC != null) {
                // A new Gson is built and the text is parsed again on every read, so repeated
                // access costs repeated parsing and returns a new object each time. Text that is
                // not valid JSON makes fromJson throw, and that exception reaches whoever reads
                // the property.
                return Gson().fromJson(_multilingualFirstNameC, CIRDMultilingualFirstNameC::class.java)
            }
            return null
        }
    // This works the same way as multilingualFirstNameC, but it is backed by
    // _multilingualLastNameC and parses into CIRDMultilingualLastNameC.
    val multilingualLastNameC: CIRDMultilingualLastNameC?
        get() {
            if (_multilingualLastNameC != null) {
                // The object is rebuilt on each access, so changes made to it are lost unless it
                // is serialized back into _multilingualLastNameC.
                return Gson().fromJson(_multilingualLastNameC, CIRDMultilingualLastNameC::class.java)
            }
            return null
        }
    // This exposes Files__c as a list of attachment entries. It is recomputed from filesC on each
    // read, so adding to the returned list does not change the record.
    val file: MutableList<ImageInfoResp>?
        get() {
            // Because filesC defaults to "[]", a record built without this key still reaches the
            // parsing branch below instead of returning null.
            if (filesC != null) {
                // The JSON is parsed as an array and then copied into a new mutable list, keeping
                // the order of the array. For example, "[]" gives an empty list, and a two-element
                // array gives a list of two ImageInfoResp in the same order.
                return Gson().fromJson(filesC, Array<ImageInfoResp>::class.java).toMutableList()
            }
            // This returns null only when filesC has been set to null, which callers can tell
            // apart from the empty list produced by "[]".
            return null
        }
    // This is the typed view of the Multilingual_Street__c text, which sits next to the plain
    // MailingStreet value. Like the other parsed getters, it is not serialized and has no backing
    // field.
    val multilingualStreetC: CIRDMultilingualStreetC?
        get() {
            if (_multilingualStreetC != null) {
                // Parsing happens on every read, with no cache, so the result always reflects the
                // current value of _multilingualStreetC even after it is reassigned.
                return Gson().fromJson(_multilingualStreetC, CIRDMultilingualStreetC::class.java)
            }
            // Without a stored string there is nothing to parse, so the getter reports that no
            // multilingual street is present.
            return null
        }
}
