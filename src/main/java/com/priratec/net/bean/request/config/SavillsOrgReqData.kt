/*
 * Request body with one Gson-named field, defaulting to Android when omitted.
 */
package com.priratec.net.bean.request.config

import com.google.gson.annotations.SerializedName

data class SavillsOrgReqData(@SerializedName("Platform__c") val Platform__c: String? = "Android")
