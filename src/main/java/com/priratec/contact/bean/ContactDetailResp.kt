package com.priratec.contact.bean

// The contact detail query answers with the same contact record as the list, with more fields set
typealias ContactDetailResp = ContactResp
