/*
 * Carries only a nullable tower Id; the JSON key must match the property name.
 */
package com.priratec.listing.bean.response

data class TowerData(
    val Id: String?=null
)
