package com.priratec.common.db.entities

import com.google.gson.annotations.SerializedName

/**
 * 用户信息详情
 */
data class UserInfo(
    @SerializedName("Company__r")
    val companyR: CompanyR,
    @SerializedName("Contact")val contact: String?,
    @SerializedName("UserRole")val userRole:UserRole?,
    @SerializedName("Profile")val profile:Profile?,
    @SerializedName("DefaultCurrencyIsoCode")val currencyCode:String?,
    @SerializedName("ContactId")val contactID:String?,
    @SerializedName("Title")val title:String?,
    @SerializedName("Email")val email:String?,
    @SerializedName("Id")val id:String?,
    @SerializedName("LastName")val lastName:String?,
    @SerializedName("FirstName")val firstName:String?,
    @SerializedName("UserRoleId")val userRoleId:String?,
    @SerializedName("ProfileId")val profileId:String?,
    @SerializedName("Photo_URL__c")val PhotoURLC:String?,
    @SerializedName("Account")val account:Account?=null
)
