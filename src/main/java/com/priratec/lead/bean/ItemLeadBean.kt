/*
 * Pairs an optional OppoFilterData key with lead insert data, defaulting to a new
 * LeadInsertReqData.
 */
package com.priratec.lead.bean

import com.priratec.common.bean.OppoFilterData

class ItemLeadBean(
    val key: OppoFilterData? = null,
    var value: LeadInsertReqData? = LeadInsertReqData()
)
