/*
 * Gson maps approval status, attributes, owner and owner id into read-only properties, each null
 * when its key is absent; LastModifiedDate stays an unparsed String.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.Owner

data class HasSubmitRsp(
        @SerializedName("Approval_Status__c")
        val approvalStatusC: String? = null,
        @SerializedName("attributes")
        val attributes: Attributes? = null,
        @SerializedName("LastModifiedDate")
        val lastModifiedDate: String? = null,
        @SerializedName("Owner")
        val owner: Owner? = null,
        @SerializedName("OwnerId")
        val ownerId: String? = null
)
