/*
 * Holds the icon resource id, title text and status for one entry.
 */
package com.priratec.properties.bean

data class TowerStructureBottomBean(
	var resourceId: Int? = null,
	var text: String? = "",
	var status: String? = null,
)
