/*
 * Pairs a field name with a Setting; both are mutable and nullable, with no defaults.
 */
package com.priratec.common.bean

data class ListingMoreDetailFilter(
    var field: String?,
    var setting: Setting?
)
