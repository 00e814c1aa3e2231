/*
 * Bundles a commercial property with its attached files into one save request; the file list
 * defaults to empty, not null.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class SaveCommercialOfficeReq(
    @SerializedName("commercialProperty")
    var commercialProperty: CreateCommercialPropertyReqBean?=null,
    @SerializedName("propertyFile")
    var propertyFile: List<CommercialFileBean>? = arrayListOf()
)
