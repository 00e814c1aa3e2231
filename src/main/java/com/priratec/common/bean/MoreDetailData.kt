/*
 * Holds one detail entry's fields, all mutable, defaulting to null, empty lists, enabled and
 * listing type 1.
 */
package com.priratec.common.bean

/**
 * Because imgFile is an Array, generated equals and hashCode compare it by reference, not by its
 * contents.
 */
data class MoreDetailData(
    var id: String? = null,
    var title: String? = null,
    var type: String? = null,
    var content: String? = null,
    var contorl: MutableList<ControlData> = ArrayList(),
    var fileId: String? = null,
    var enable: Boolean = true,
    var tags: MutableList<String> = ArrayList(),
    var customType: String? = null,
    var listingType: Int = 1,
    var imgFile: Array<ImageInfoResp> = arrayOf(),
    var value: String? = null
) {
    companion object {
        /**
         * String constant that is available for comparing against type.
         */
        const val TYPE_ADVANCED_FEATURE = "advanced_feature"
    }
}
