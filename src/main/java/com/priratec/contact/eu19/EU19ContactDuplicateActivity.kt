package com.priratec.contact.eu19

import app.common.base.RouterPaths
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.contact.ContactDuplicateActivity

/**
 * The EU19 skin's list of the contacts a saved contact duplicates: the classic list, whose picks
 * open the EU19 select screens and whose saves open the EU19 contact.
 */
@Route(path = "/contact/eu19/EU19ContactDuplicateActivity")
class EU19ContactDuplicateActivity : ContactDuplicateActivity() {

    override fun path(classic: String) = when (classic) {
        RouterPaths.convertDuplicateSelectPath -> RouterPaths.eu19ConvertDuplicateSelectPath
        RouterPaths.contactDuplicateSelectPath -> RouterPaths.eu19ContactDuplicateSelectPath
        else -> RouterPaths.eu19ContactDetailsPath
    }
}
