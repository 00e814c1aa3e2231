package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description: 商圈房源-项目和房源图片查询
 */
data class CommercialFileBean(
    @SerializedName("Id") var id: String? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("MIME_Type__c") var MIMETypeC: String? = null,
    @SerializedName("Category__c") var categoryC: String? = null,
    @SerializedName("File_Size__c") var fileSizeC: String? = null,
    @SerializedName("URL__c") var urlC: String? = null,
    @SerializedName("Type__c") var typeC: String? = null
)
