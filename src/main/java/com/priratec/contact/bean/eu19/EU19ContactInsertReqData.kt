package com.priratec.contact.bean.eu19

import com.priratec.contact.bean.ContactInsertReqData

// The EU19 insert body nests the record under "Contact" and extra fields under "Custom", as ContactInsertReqData
typealias EU19ContactInsertReqData = ContactInsertReqData
