/*
 * Bundles four strings into one value record; only type may be null.
 */
package app.tower.structure

data class TowerStructureGenerateBean(
    val Floors: String,
    val LowGroundFloors: String,
    val UnitPerFloors: String,
    val type:String?,
)
