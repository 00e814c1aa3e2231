/*
 * Holds one lead's detail record as read from JSON, with each property bound to a JSON key through
 * its SerializedName annotation. Plain values and nested objects such as the address, owner and
 * record access are typed directly on the constructor. Two keys, Files__c and Custom_Fields__c,
 * arrive as strings that themselves contain JSON arrays. They are kept raw in the
 * underscore-prefixed properties, and getFilesC and getCustomFieldsC parse them with a fresh Gson
 * instance each time they are called. Nothing is cached between calls.
 */
package com.priratec.lead.bean.eu19

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.ImageInfoResp
import com.priratec.contact.bean.LDRAddress
import com.priratec.contact.bean.LDRCreatedBy
import com.priratec.contact.bean.LDRCustomFieldsC
import com.priratec.contact.bean.LDRLastModifiedBy
import com.priratec.lead.bean.LDRLeadProfilesR
import com.priratec.contact.bean.LDRLeadSourceR
import com.priratec.contact.bean.LDROwner
import com.priratec.contact.bean.LDRRecordAccess
import com.priratec.contact.bean.SourceCampaignR as LDRSourceCampaignR
import com.priratec.lead.bean.LDRSourceContactR
import com.priratec.contact.bean.LDRSourceLeadR
import java.math.BigDecimal

/**
 * Every property is nullable. All but _customFieldsC have defaults, so Kotlin callers must always
 * supply _customFieldsC. Four flags default to false rather than null: doNotCall,
 * leadRoutingCompletedC, selfEmployedC and disableAutoreassignmentC. The properties from doNotCall
 * to decisionTimeframeC, apart from buyerTypeC, are var and can be reassigned after construction.
 * Because this is a data class, the generated equals and hashCode compare the leadProfilesR array
 * by reference, not by its elements.
 */
data class EU19LeadDetailsResp(
    @SerializedName("HasOptedOutOfEmail") val hasOptedOutOfEmail: Boolean?=null,//是否退订邮件
    @SerializedName("Company") val company: String?=null,//公司名称
    @SerializedName("LastName") val lastName: String?=null,//姓
    @SerializedName("Email") val email: String?=null,//邮箱
    @SerializedName("Phone") val phone: String?=null,//电话
    @SerializedName("Name") val name: String?=null,//名称
    @SerializedName("Title") val title: String?=null,//主题
    @SerializedName("Gender__c") val genderC: String?=null,//性别
    @SerializedName("Address") val address: LDRAddress?=null,//地址
    @SerializedName("Country") val country: String?=null,//国家
    @SerializedName("Status") val status: String?=null,//状态
    @SerializedName("Rating") val rating: String?=null,//评级
    @SerializedName("ID_Number__c") val idNumberC: String?=null,//编号
    @SerializedName("Website") val website: String?=null,//个人网址
    @SerializedName("OwnerId") val ownerId: String?=null,//所有者id
    @SerializedName("CreatedById") val createdById: String?=null,
    @SerializedName("CreatedDate") val createdDate: String?=null,//创建日期
    @SerializedName("Description") val description: String?=null,//描述
    @SerializedName("LastModifiedById") val lastModifiedById: String?=null,
    @SerializedName("LastModifiedDate") val lastModifiedDate: String?=null,//修改日期
    @SerializedName("Source_Lead__c") val sourceLeadC: String?=null,//来源
    @SerializedName("Lead_Source__c") val leadSourceC: String?=null,//来源
    @SerializedName("CurrencyIsoCode") val currencyIsoCode: String?=null,//货币代码
    @SerializedName("et4ae5__HasOptedOutOfMobile__c") val et4ae5HasOptedOutOfMobileC: Boolean?=null,
    @SerializedName("et4ae5__Mobile_Country_Code__c") val et4ae5MobileCountryCodeC: String?=null,
    @SerializedName("Add_Phone_1__c") val addPhone1C: String?=null,
    @SerializedName("Add_Email_1__c") val addEmail1C: String?=null,
    @SerializedName("Add_Phone_2__c") val addPhone2C: String?=null,
    @SerializedName("Add_Phone_3__c") val addPhone3C: String?=null,
    @SerializedName("Building_Age_Importance__c") val buildingAgeImportanceC: Double?=null,//建筑年龄
    @SerializedName("Category__c") val categoryC: String?=null,//类别
    @SerializedName("Contact_Name_as__c") val contactNameasC: String?=null,//联系人
    @SerializedName("Profile_Ranking__c") val profileRankingC: Double?=null,//个人排名
    @SerializedName("Profile_Rate__c") val profileRateC: Double?=null,//费率
    @SerializedName("Facility_Importance__c") val facilityImportanceC: Double?=null,//便利设施
    @SerializedName("Feature_Importance__c") val featureImportanceC: Double?=null,//特点
    @SerializedName("Floor_Level_Importance__c") val floorLevelImportanceC: Double?=null,//楼层
    @SerializedName("Floor_Plan_Importance__c") val floorPlanImportanceC: Double?=null,//平面图
    @SerializedName("Industry__c") val industryC: String?=null,//行业
    @SerializedName("Internal_Staircase__c") val internalStaircaseC: String?=null,//内部楼梯
    @SerializedName("Inventory_Importance__c") val inventoryImportanceC: Double?=null,//库存
    @SerializedName("Language_Multi__c") val languageMultiC: String?=null,//语言
    @SerializedName("Local_Name__c") val localNameC: String?=null,//当地名称
    @SerializedName("Location_Importance__c") val locationImportanceC: Double?=null,//位置
    @SerializedName("Location__c") val locationC: String?=null,//位置
    @SerializedName("Nationality__c") val nationalityC: String?=null,//国籍
    @SerializedName("Pet_Friendly__c") val petFriendlyC: String?=null,//宠物
    @SerializedName("Pet_Importance__c") val petImportanceC: Double?=null,//宠物
    @SerializedName("Preference_Way__c") val preferenceWayC: String?=null,//偏好
    @SerializedName("Price_Importance__c") val priceImportanceC: Double?=null,//价格
    @SerializedName("Search_Field_as__c") val searchFieldasC: String?=null,//搜索
    @SerializedName("Space_Importance__c") val spaceImportanceC: Double?=null,//空间
    @SerializedName("Tags__c") val tagsC: String?=null,//标签
    @SerializedName("Contact_Person__c") val contactPersonC: String?=null,//负责人
    @SerializedName("Transportation_Importance__c") val transportationImportanceC: Double?=null,//交通
    @SerializedName("Type__c") val typeC: String?=null,//类型
    @SerializedName("View_Importance__c") val viewImportanceC: Double?=null,//景观
    @SerializedName("WeChat_ID__c") val weChatIDC: String?=null,//微信
    @SerializedName("Instagram__c") val instagramC: String?=null,//Ins
    @SerializedName("TikTok__c") val tikTokC: String?=null,//抖音
    @SerializedName("Twitter__c") val twitterC: String?=null,//推特
    @SerializedName("YouTube__c") val youTubeC: String?=null,//优兔
    @SerializedName("Facebook__c") val facebookC: String?=null,//脸书
    @SerializedName("LinkedIn__c") val linkedInC: String?=null,//领英
    @SerializedName("WhatsApp_New__c") val whatsAppNewC: String?=null,//WhatsApp
    @SerializedName("Photo_URL__c") val photoURLC: String?=null,//照片
    @SerializedName("Company_ID__c") val companyIDC: String?=null,//公司
    @SerializedName("External_Source__c") val externalSourceC: Boolean?=null,
    @SerializedName("Potential_Duplicate__c") val potentialDuplicateC: Boolean?=null,
    @SerializedName("Show_Location__c") val showLocationC: String?=null,//位置
    @SerializedName("Information_Completion__c") val informationCompletionC: Double?=null,//资料完成
    @SerializedName("Dead_Lead_Detail__c") val deadLeadDetailC: String?=null,//无效线索详情
    @SerializedName("Date_First_Met__c") val dateFirstMetC: String?=null,//初见日
    @SerializedName("Record_Type__c") val recordTypeC: String?=null,//记录类型
    @SerializedName("Files__c") val _filesC: String?=null,
    @SerializedName("Subscribe__c") val subscribeC: Boolean?=null,
    @SerializedName("Profile_Information_Completion__c") val profileInformationCompletionC: String?=null,//个人资料完成
    @SerializedName("Custom_Fields__c") val _customFieldsC: String?,
    @SerializedName("Id") val id: String?=null,//id
    @SerializedName("lastModifiedDateFormat") val lastModifiedDateFormat: String?=null,//修改格式
    @SerializedName("CreatedDateFormat") val createdDateFormat: String?=null,//创建格式
    @SerializedName("Lead_Profiles__r") val leadProfilesR: Array<LDRLeadProfilesR>?=null,//线索资料
    @SerializedName("Owner") val owner: LDROwner?=null,//所有者
    @SerializedName("CreatedBy") val createdBy: LDRCreatedBy?=null,//创作者
    @SerializedName("LastModifiedBy") val lastModifiedBy: LDRLastModifiedBy?=null,//最后修改者
    @SerializedName("Source_Lead__r") val sourceLeadR: LDRSourceLeadR?=null,
    @SerializedName("Lead_Source__r") val leadSourceR: LDRLeadSourceR?=null,
    @SerializedName("User_Access_Level__c") val userAccessLevelC: String?=null,
    @SerializedName("HasChangeOwnerPermission__c") val hasChangeOwnerPermissionC: Boolean?=null,
    @SerializedName("RecordAccess") val recordAccess: LDRRecordAccess?=null,
    @SerializedName("Buy_Max__c") val buyMaxC: String?=null,
    @SerializedName("Buy_Currency__c") val buyCurrencyC: String?=null,
    @SerializedName("Buy_Min__c") val buyMinC: String?=null,
    @SerializedName("Rent_Currency__c") val rentCurrencyC: String?=null,
    @SerializedName("Rent_Min__c") val rentMinC: String?=null,//最小
    @SerializedName("Rent_Max__c") val rentMaxC: String?=null,//最大
    @SerializedName("FirstName") val firstName: String?=null,//名
    @SerializedName("Preferred_Addresses__c") val preferredAddressesC: String?=null,//首选地址
    @SerializedName("Source_Campaign__r") val sourceCampaignR: LDRSourceCampaignR?=null,
    @SerializedName("Source_Contact__r") val sourceContactR: LDRSourceContactR?=null,
    @SerializedName("Source_Contact__c") val sourceContactC: String?=null,
    @SerializedName("Source_Campaign__c") val sourceCampaignC: String?=null,
    @SerializedName("Referral_Type") val referralType: String?=null,//推荐方式
    @SerializedName("DoNotCall") var doNotCall: Boolean?=false,//不要打电话
    @SerializedName("PB_Score__c") var PBScoreC: BigDecimal?=null,//分数
    @SerializedName("Previous_Owner__c") var previousOwnerC: String?=null,//前所有者
    @SerializedName("Routing_Source__c") var routingSourceC: String?=null,//来源
    @SerializedName("Lead_Routing_Completed__c") var leadRoutingCompletedC: Boolean?=false,//完成
    @SerializedName("Contact_Type__c") var contactTypeC: String?=null,//接触类型
    @SerializedName("Seller_Type__c") var sellerTypeC: String?=null,//卖家
    @SerializedName("Tenant_Type__c") var tenantTypeC: String?=null,//租客
    @SerializedName("Landlord_Type__c") var landlordTypeC: String?=null,//房东
    @SerializedName("Repeat_Client_Type__c") var repeatClientTypeC: String?=null,//重复客户
    @SerializedName("Commercial_Lead_Type__c") var commercialLeadTypeC: String?=null,//商业
    @SerializedName("Developer_Lead_Type__c") var developerLeadTypeC: String?=null,//开发商
    @SerializedName("Expired_Listing_Lead_Type__c") var expiredListingLeadTypeC: String?=null,//过期登记
    @SerializedName("Distressed_Property_Owner_Lead_Type__c") var distressedPropertyOwnerLeadTypeC: String?=null, //遇险
    @SerializedName("Luxury_Property_Lead_Type__c") var luxuryPropertyLeadTypeC: String?=null,//豪华地产
    @SerializedName("Off_Plan_Lead_Type__c") var OffPlanLeadTypeC: String?=null,
    @SerializedName("Holiday_Homes_Buyer_Lead_Type__c") var holidayHomesBuyerLeadTypeC: String?=null,//住宅
    @SerializedName("Self_Employed__c") var selfEmployedC: Boolean?=false,//自雇
    @SerializedName("Buyer_Type__c") val buyerTypeC: String?=null,//买家
    @SerializedName("Disable_Auto_Reassignment__c") var disableAutoreassignmentC: Boolean?=false,//禁用自动再分配
    @SerializedName("Decision_Timeframe__c") var decisionTimeframeC: String?=null,//时间表
) {
    // Turns the raw Custom_Fields__c string into typed custom-field entries, and always returns a
    // non-null array. Each call parses the string again and builds a new array, so changing the
    // returned array does not touch this record.
    fun getCustomFieldsC(): Array<LDRCustomFieldsC> {
        // A missing or JSON-null key leaves _customFieldsC null, and that case skips Gson
        // entirely.
        return if (_customFieldsC != null){
            // Gson returns null when the string is empty or is the JSON literal null, and the
            // elvis maps that to an empty array. For example, a value holding a two-object JSON
            // array yields two LDRCustomFieldsC entries. Text that is not a valid JSON array makes
            // fromJson throw, and nothing here catches it, so the exception reaches the caller.
            Gson().fromJson(_customFieldsC, Array<LDRCustomFieldsC>::class.java) ?: arrayOf()
        }else{
            // A fresh empty array is returned here, so callers can read its size without a null
            // check.
            arrayOf()
        }
    }

    // Works the same way as getCustomFieldsC, but on Files__c, decoding each element into
    // ImageInfoResp. It re-parses the string on every call and never returns null.
    fun getFilesC():Array<ImageInfoResp>{
        // A null _filesC means the key was absent or JSON null. It is treated the same as having
        // no files.
        return if (_filesC!=null){
            // An empty string or the literal null makes fromJson return null, which becomes an
            // empty array. Malformed content throws out of this method unhandled.
            Gson().fromJson(_filesC,Array<ImageInfoResp>::class.java) ?: arrayOf()
        }else{
            // Returning an empty array keeps the result non-null for callers that loop over the
            // files directly.
            arrayOf()
        }
    }
}
