package com.priratec.contact.bean.eu19

import com.priratec.contact.bean.ContactResp

// The EU19 contact detail query answers with the contact record; ContactResp carries its EU19 fields
typealias EU19ContactDetailResp = ContactResp
