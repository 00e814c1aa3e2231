package com.priratec.lead.bean

import com.priratec.contact.bean.CRLRAttributes

// The "attributes" object of a lead record (type, url), as the contact beans read it
typealias LRAttributes = CRLRAttributes
