/*
 * Gson maps each capitalized JSON key of one followed user, such as "SmallPhotoUrl", to a
 * camel-case property. All properties are nullable, so an absent key leaves null.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Photo sources stay separate: small, medium and a custom URL.
 */
data class ListingsFollowResp(
        @SerializedName("Name")
        val name: String?,
        @SerializedName("Title")
        val title: String?,
        @SerializedName("Id")
        val id: String?,
        @SerializedName("ContactId")
        val contactId: String?,
        @SerializedName("SmallPhotoUrl")
        val smallPhotoUrl: String?,
        @SerializedName("MediumPhotoUrl")
        val mediumPhotoUrl: String?,
        @SerializedName("Photo_URL__c")
        val photoURLC: String?,
        @SerializedName("ProfileId")
        val profileId: String?,
        @SerializedName("ProfilePhotoId")
        val profilePhotoId: String?
)
