/*
 * Holds one tower record decoded by Gson, mapping its attributes, Id, Name and Tower_Type__c keys
 * to nullable properties.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * All four properties default to null, so Kotlin code can build an instance with no arguments.
 */
data class CRLRSelectTowerR(@SerializedName("attributes")
                                              val attributes: CRLRAttributes? = null,
                            @SerializedName("Id")
                                              val id: String? = null,
                            @SerializedName("Name")
                                              val name: String? = null,
                            @SerializedName("Tower_Type__c")
                                              val towerTypeC: String? = null)
