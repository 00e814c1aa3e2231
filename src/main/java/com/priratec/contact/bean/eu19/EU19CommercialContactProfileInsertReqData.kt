package com.priratec.contact.bean.eu19

import com.priratec.contact.bean.CommercialContactProfileInsertReqData

// The EU19 commercial profile sent on save carries the same fields as CommercialContactProfileInsertReqData
typealias EU19CommercialContactProfileInsertReqData = CommercialContactProfileInsertReqData
