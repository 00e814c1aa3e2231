/*
 * Wraps one nullable Id for the unit lease detail request.
 */
package com.priratec.properties.bean.request

data class PropertyUnitLeaseDetailRequest(
    val Id: String? = null
)
