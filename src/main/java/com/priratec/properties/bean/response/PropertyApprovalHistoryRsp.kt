package com.priratec.properties.bean.response

import java.io.Serializable

/**
 * One step of a property's approval history as queryApprovalHistories returns it.
 */
data class PropertyApprovalHistoryRsp(
    val actorName: String? = null,
    val createdDate: String? = null,
    val stepStatus: String? = null,
    val originalActorName: String? = null,
    val comments: String? = null
) : Serializable
