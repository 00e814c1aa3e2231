package com.priratec.contact.bean.eu19

import com.priratec.contact.bean.CIRDContact

// The EU19 contact record sent on insert: CIRDContact with its EU19 fields
typealias EU19CIRDContact = CIRDContact
