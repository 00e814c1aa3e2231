package com.priratec.common.filter

/**
 * A related company, contact, lead or campaign offered in the lead screens' lookup dialogs: the
 * row's id and name, and what the row shows beside them.
 */
class CompanyData(
    var id: String? = null,
    var name: String? = null,
    var type: String? = null,
    var phone: String? = null,
    var roles: String? = null,
    var sourceName: String? = null
)
