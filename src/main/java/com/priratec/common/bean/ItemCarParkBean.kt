package com.priratec.common.bean

import java.io.Serializable

/**
 * One car park of a unit's Car_Park_Info__c list: its type and its name.
 */
data class ItemCarParkBean(
    var type: String? = null,
    var name: String? = null
) : Serializable
