/*
 * Carries a user id, token and device for saving; system defaults to "Android" unless given.
 */
package com.priratec.common.bean

data class SaveFirebaseTokenReqData(val userId:String,
                                    val token:String,
                                    val device:String,
                                    val system:String = "Android")
