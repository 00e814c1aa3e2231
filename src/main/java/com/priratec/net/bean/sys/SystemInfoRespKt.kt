/*
 * Turns a mapping object's field lists into one filter string, adding one ";"-prefixed token per
 * entry in a fixed list order.
 */
@file:JvmName("SystemInfoRespKt")

package com.priratec.net.bean.sys

fun SIRCustomFieldsMappingC.getfilters(): String {
    var filter = ""
    multiUnit.forEach { filter += ";MultiUnit${it.field}" }
    community.forEach { filter += ";Community${it.field}" }
    singleDwelling.forEach { filter += ";SingleDwelling${it.field}" }
    tower.forEach { filter += ";Tower${it.field}" }
    house.forEach { filter += ";House${it.field}" }
    unit.forEach { filter += ";Unit${it.field}" }
    listing.forEach { filter += ";Listing${it.field}" }
    contact.forEach {
        // Contact and lead entries with a cpnConfig emit "valuesObject,valuesField" instead of a
        // prefixed field.
        filter += if (it.cpnConfig != null) {
            ";${it.cpnConfig.valuesObject},${it.cpnConfig.valuesField}"
        } else {
            ";Contact${it.field}"
        }
    }
    lead.forEach {
        filter += if (it.cpnConfig != null) {
            ";${it.cpnConfig.valuesObject},${it.cpnConfig.valuesField}"
        } else {
            ";Lead${it.field}"
        }
    }
    // For example, multiUnit field "A" plus an unconfigured contact field "B" gives
    // ";MultiUnitA;ContactB". All lists empty gives "".
    return filter
}
