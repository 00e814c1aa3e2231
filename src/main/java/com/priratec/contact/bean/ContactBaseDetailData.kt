/*
 * Mutable holder for one detail item, grouping text fields, progress, control entries, tags and
 * images.
 */
package com.priratec.contact.bean

import com.priratec.common.bean.ImageInfoResp

/**
 * Since imgFile is an Array, the generated equals and hashCode compare it by reference, not
 * contents.
 */
data class ContactBaseDetailData(
    var id: String? = null,
    var title: String? = null,
    var type: String? = null,
    var customType: String? = null,
    var content: String? = null,
    var progress: Double? = null,
    var isLine: Boolean = false,
    var contorl: MutableList<ContactBaseControlData> = mutableListOf(),
    var tags: MutableList<String> = mutableListOf(),
    var imgFile: Array<ImageInfoResp> = arrayOf()
)
