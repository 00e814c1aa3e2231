/*
 * Pairs an optional filter key with a lead insert request, which starts empty.
 */
package com.priratec.lead.bean.eu19

import com.priratec.common.bean.OppoFilterData

class ItemEU19LeadBean(val key:OppoFilterData? = null, var value:EU19LeadInsertReqData? = EU19LeadInsertReqData())
