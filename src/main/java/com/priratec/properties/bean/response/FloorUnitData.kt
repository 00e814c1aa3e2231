/*
 * Serializable holder of a floor unit's name and ids, with no Gson key mapping.
 */
package com.priratec.properties.bean.response

import java.io.Serializable

data class FloorUnitData(
        val name: String? = null,
        val id: String? = null,
        val floorUnitId: String? = null,
        val floorC: String? = null
) : Serializable
