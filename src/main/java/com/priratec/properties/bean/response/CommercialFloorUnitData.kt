/*
 * Holds a name and two identifiers, each nullable and null by default.
 */
package com.priratec.properties.bean.response

import java.io.Serializable

data class CommercialFloorUnitData(
        val name: String? = null,
        val id: String? = null,
        val floorUnitId: String? = null
):Serializable
