/*
 * A lighter company entry with Name, Id, Phone and RecordAccess, all nullable.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

data class RelatedCompanyR(
        @SerializedName("RecordAccess")
        val recordAccess: CDRRecordAccess? = null,
        @SerializedName("Name")
        val name: String? = null,
        @SerializedName("Id")
        val id: String? = null,
        @SerializedName("Phone")
        val phone: String? = null,

        )
