/*
 * Gson model of a login response holding field settings as an untyped array, an escrow domain,
 * user info and an access token.
 */
package com.priratec.common.db.entities

import com.google.gson.annotations.SerializedName

data class LoginResp(
   @field:SerializedName("Object_Field_Setting__c")
   val fieldsSettingsC: Array<Any?>,
   @field:SerializedName("Escrow_Domain")
   val escrowURL: String?,
   @field:SerializedName("userinfo")
   val userInfo: UserInfo?,
   @field:SerializedName("accessToken")
   var accessToken: String?
)
