/*
 * Groups string counts, nullable prefix and roof options, and mutable filter-row and alias lists
 * into one record; equality and copy() cover all ten properties.
 */
package app.tower.structure

import com.priratec.common.db.DefaultFilterRow

data class CommercialTowerStructureGenerateBean(
    val etGrossNumber: String,
    val edBelowGroundNumber: String,
    val edFloors: String,
    val edFloorsFirstNumber: String?,
    val belowGroundPrefixSelectTv: String?,
    val selectBelowGroundPrefixStar: String?,
    val hasRoofSwitch: Boolean?,
    var hiddenAllArray: MutableList<DefaultFilterRow>,
    var hiddenArray: MutableList<DefaultFilterRow>,
    var groupAliasArray: MutableList<String>

)
