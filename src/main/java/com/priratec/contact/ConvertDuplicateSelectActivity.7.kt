package com.priratec.contact

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.contact.bean.CIRDContact
import com.priratec.contact.bean.ContactAddData
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.contact.databinding.ActivityConvertDuplicateSelectBinding

@Route(path = "/contact/ConvertDuplicateSelectActivity")
class ConvertDuplicateSelectActivity : BaseActivity<ActivityConvertDuplicateSelectBinding>() {

    /**
     * Rows are only ever appended here, and nothing in this file clears the list, so calling
     * collectDiffs a second time repeats every row. Row order follows the order of the checks in
     * collectDiffs.
     */
    private var diffList = mutableListOf<ContactAddData>()

    /**
     * This must be assigned before collectDiffs runs, because every filled-in field writes to it.
     * Reading it earlier throws UninitializedPropertyAccessException. A field left empty on the
     * new contact gets no row and leaves its value here untouched.
     */
    private lateinit var mergedContact: CIRDContact

    // Adds one row for every filled-in field of the new contact, marks the rows that differ
    // from the existing contact and fills the merged contact with the chosen values.
    private fun collectDiffs(cirdContact: CIRDContact, resp: ContactDetailResp) {
        // Each block below follows the same rules. A field that is null or "" on the new contact
        // is skipped entirely. Equality is plain string equality, so "Ann" vs "ann" or a trailing
        // space counts as a difference. Only a differing row sets enable and diff; rows that match
        // do not set them here.
        if (!cirdContact.firstName.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "First Name"
            listItem.field = "FirstName"
            // Both branches leave the new contact's value in mergedContact. The else branch is
            // reached only when the two strings are equal, so copying resp's value gives the same
            // result.
            if (cirdContact.firstName != resp.firstName) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.firstName = cirdContact.firstName
            } else {
                mergedContact.firstName = resp.firstName
            }
            // The *ID fields carry the raw value, which may be null. The display fields go through
            // valueOrDash, so a missing existing value shows as "-". For example, a new first name
            // "Ann" against a null existing one gives existingContact "-" and existingContactID
            // null.
            listItem.formData = valueOrDash(cirdContact.firstName)
            listItem.formDataID = cirdContact.firstName
            listItem.existingContact = valueOrDash(resp.firstName)
            listItem.existingContactID = resp.firstName
            // The result column starts with the new contact's value even on rows marked as
            // differing.
            listItem.result = valueOrDash(cirdContact.firstName)
            diffList.add(listItem)
        }
        if (!cirdContact.lastName.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Last Name"
            listItem.field = "LastName"
            if (cirdContact.lastName != resp.lastName) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.lastName = cirdContact.lastName
            } else {
                mergedContact.lastName = resp.lastName
            }
            listItem.formData = valueOrDash(cirdContact.lastName)
            listItem.formDataID = cirdContact.lastName
            listItem.existingContact = valueOrDash(resp.lastName)
            listItem.existingContactID = resp.lastName
            listItem.result = valueOrDash(cirdContact.lastName)
            diffList.add(listItem)
        }
        if (!cirdContact.localNameC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Local Name"
            listItem.field = "Local_Name__c"
            if (cirdContact.localNameC != resp.localNameC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.localNameC = cirdContact.localNameC
            } else {
                mergedContact.localNameC = resp.localNameC
            }
            listItem.formData = valueOrDash(cirdContact.localNameC)
            listItem.formDataID = cirdContact.localNameC
            listItem.existingContact = valueOrDash(resp.localNameC)
            listItem.existingContactID = resp.localNameC
            listItem.result = valueOrDash(cirdContact.localNameC)
            diffList.add(listItem)
        }
        if (!cirdContact.genderC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Gender"
            listItem.field = "Gender__c"
            if (cirdContact.genderC != resp.genderC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.genderC = cirdContact.genderC
            } else {
                mergedContact.genderC = resp.genderC
            }
            listItem.formData = valueOrDash(cirdContact.genderC)
            listItem.formDataID = cirdContact.genderC
            listItem.existingContact = valueOrDash(resp.genderC)
            listItem.existingContactID = resp.genderC
            listItem.result = valueOrDash(cirdContact.genderC)
            diffList.add(listItem)
        }
        if (!cirdContact.salutation.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Salutation"
            listItem.field = "Salutation"
            if (cirdContact.salutation != resp.salutation) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.salutation = cirdContact.salutation
            } else {
                mergedContact.salutation = resp.salutation
            }
            listItem.formData = valueOrDash(cirdContact.salutation)
            listItem.formDataID = cirdContact.salutation
            listItem.existingContact = valueOrDash(resp.salutation)
            listItem.existingContactID = resp.salutation
            listItem.result = valueOrDash(cirdContact.salutation)
            diffList.add(listItem)
        }
        // Nationality is compared and stored by nationalityC, but shown through showNationalityC.
        // Two contacts with the same code but different display text produce no diff. If
        // showNationalityC is empty, the row shows "-" even though the code is set.
        if (!cirdContact.nationalityC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Nationality"
            listItem.field = "Nationality__c"
            if (cirdContact.nationalityC != resp.nationalityC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.nationalityC = cirdContact.nationalityC
            } else {
                mergedContact.nationalityC = resp.nationalityC
            }
            // The display columns use the show* text while the ID columns keep the code. Code that
            // reads a chosen value back should take the *ID field, not the shown text.
            listItem.formData = valueOrDash(cirdContact.showNationalityC)
            listItem.formDataID = cirdContact.nationalityC
            listItem.existingContact = valueOrDash(resp.showNationalityC)
            listItem.existingContactID = resp.nationalityC
            listItem.result = valueOrDash(cirdContact.showNationalityC)
            diffList.add(listItem)
        }
        // Language works the same way as nationality: languageC drives the comparison and
        // mergedContact, and showLanguageC is used only for display.
        if (!cirdContact.languageC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Language"
            listItem.field = "Language__c"
            if (cirdContact.languageC != resp.languageC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.languageC = cirdContact.languageC
            } else {
                mergedContact.languageC = resp.languageC
            }
            // An empty showLanguageC shows as "-" even when languageC holds a value.
            listItem.formData = valueOrDash(cirdContact.showLanguageC)
            listItem.formDataID = cirdContact.languageC
            listItem.existingContact = valueOrDash(resp.showLanguageC)
            listItem.existingContactID = resp.languageC
            listItem.result = valueOrDash(cirdContact.showLanguageC)
            diffList.add(listItem)
        }
        // The ID number is compared as an exact string, so formatting differences such as spaces
        // or dashes count as a change.
        if (!cirdContact.IDNumberC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "ID Number"
            listItem.field = "ID_Number__c"
            if (cirdContact.IDNumberC != resp.IDNumberC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.IDNumberC = cirdContact.IDNumberC
            } else {
                mergedContact.IDNumberC = resp.IDNumberC
            }
            listItem.formData = valueOrDash(cirdContact.IDNumberC)
            listItem.formDataID = cirdContact.IDNumberC
            listItem.existingContact = valueOrDash(resp.IDNumberC)
            listItem.existingContactID = resp.IDNumberC
            listItem.result = valueOrDash(cirdContact.IDNumberC)
            diffList.add(listItem)
        }
        // Birthdate is compared as text, not as a date. Two spellings of the same day in different
        // formats are marked as different.
        if (!cirdContact.birthdate.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Birthday"
            listItem.field = "Birthdate"
            if (cirdContact.birthdate != resp.birthdate) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.birthdate = cirdContact.birthdate
            } else {
                mergedContact.birthdate = resp.birthdate
            }
            listItem.formData = valueOrDash(cirdContact.birthdate)
            listItem.formDataID = cirdContact.birthdate
            listItem.existingContact = valueOrDash(resp.birthdate)
            listItem.existingContactID = resp.birthdate
            listItem.result = valueOrDash(cirdContact.birthdate)
            diffList.add(listItem)
        }
        // Preferred contact method is compared by preferenceWayC and shown through
        // showPreferenceWayC, like nationality and language.
        if (!cirdContact.preferenceWayC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Preferred Contact Method"
            listItem.field = "Preference_Way__c"
            if (cirdContact.preferenceWayC != resp.preferenceWayC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.preferenceWayC = cirdContact.preferenceWayC
            } else {
                mergedContact.preferenceWayC = resp.preferenceWayC
            }
            // The *ID columns keep preferenceWayC, while the shown columns use the display text.
            listItem.formData = valueOrDash(cirdContact.showPreferenceWayC)
            listItem.formDataID = cirdContact.preferenceWayC
            listItem.existingContact = valueOrDash(resp.showPreferenceWayC)
            listItem.existingContactID = resp.preferenceWayC
            listItem.result = valueOrDash(cirdContact.showPreferenceWayC)
            diffList.add(listItem)
        }
        // Phone numbers are compared as exact strings. "+1 555" and "+1555" differ, so a
        // difference in formatting alone still produces an enabled diff row.
        if (!cirdContact.phone.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Mobile"
            listItem.field = "Phone"
            if (cirdContact.phone != resp.phone) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.phone = cirdContact.phone
            } else {
                mergedContact.phone = resp.phone
            }
            listItem.formData = valueOrDash(cirdContact.phone)
            listItem.formDataID = cirdContact.phone
            listItem.existingContact = valueOrDash(resp.phone)
            listItem.existingContactID = resp.phone
            listItem.result = valueOrDash(cirdContact.phone)
            diffList.add(listItem)
        }
        if (!cirdContact.addPhone2C.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Home Phone"
            listItem.field = "Add_Phone_2__c"
            if (cirdContact.addPhone2C != resp.addPhone2C) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.addPhone2C = cirdContact.addPhone2C
            } else {
                mergedContact.addPhone2C = resp.addPhone2C
            }
            listItem.formData = valueOrDash(cirdContact.addPhone2C)
            listItem.formDataID = cirdContact.addPhone2C
            listItem.existingContact = valueOrDash(resp.addPhone2C)
            listItem.existingContactID = resp.addPhone2C
            listItem.result = valueOrDash(cirdContact.addPhone2C)
            diffList.add(listItem)
        }
        if (!cirdContact.addPhone3C.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Other Phone"
            listItem.field = "Add_Phone_3__c"
            if (cirdContact.addPhone3C != resp.addPhone3C) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.addPhone3C = cirdContact.addPhone3C
            } else {
                mergedContact.addPhone3C = resp.addPhone3C
            }
            listItem.formData = valueOrDash(cirdContact.addPhone3C)
            listItem.formDataID = cirdContact.addPhone3C
            listItem.existingContact = valueOrDash(resp.addPhone3C)
            listItem.existingContactID = resp.addPhone3C
            listItem.result = valueOrDash(cirdContact.addPhone3C)
            diffList.add(listItem)
        }
        if (!cirdContact.fax.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Fax"
            listItem.field = "Fax"
            if (cirdContact.fax != resp.fax) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.fax = cirdContact.fax
            } else {
                mergedContact.fax = resp.fax
            }
            listItem.formData = valueOrDash(cirdContact.fax)
            listItem.formDataID = cirdContact.fax
            listItem.existingContact = valueOrDash(resp.fax)
            listItem.existingContactID = resp.fax
            listItem.result = valueOrDash(cirdContact.fax)
            diffList.add(listItem)
        }
        // Email comparison is case-sensitive here, so a change only in letter case still marks the
        // row as different.
        if (!cirdContact.email.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Primary Email"
            listItem.field = "Email"
            if (cirdContact.email != resp.email) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.email = cirdContact.email
            } else {
                mergedContact.email = resp.email
            }
            listItem.formData = valueOrDash(cirdContact.email)
            listItem.formDataID = cirdContact.email
            listItem.existingContact = valueOrDash(resp.email)
            listItem.existingContactID = resp.email
            listItem.result = valueOrDash(cirdContact.email)
            diffList.add(listItem)
        }
        if (!cirdContact.addEmail1C.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Secondary Email"
            listItem.field = "Add_Email_1__c"
            if (cirdContact.addEmail1C != resp.addEmail1C) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.addEmail1C = cirdContact.addEmail1C
            } else {
                mergedContact.addEmail1C = resp.addEmail1C
            }
            listItem.formData = valueOrDash(cirdContact.addEmail1C)
            listItem.formDataID = cirdContact.addEmail1C
            listItem.existingContact = valueOrDash(resp.addEmail1C)
            listItem.existingContactID = resp.addEmail1C
            listItem.result = valueOrDash(cirdContact.addEmail1C)
            diffList.add(listItem)
        }
        // The home address is compared as one whole string, so any change in spacing or
        // punctuation marks the row as different.
        if (!cirdContact.homeAddressC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Home Address"
            listItem.field = "Home_Address__c"
            if (cirdContact.homeAddressC != resp.homeAddressC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.homeAddressC = cirdContact.homeAddressC
            } else {
                mergedContact.homeAddressC = resp.homeAddressC
            }
            listItem.formData = valueOrDash(cirdContact.homeAddressC)
            listItem.formDataID = cirdContact.homeAddressC
            listItem.existingContact = valueOrDash(resp.homeAddressC)
            listItem.existingContactID = resp.homeAddressC
            listItem.result = valueOrDash(cirdContact.homeAddressC)
            diffList.add(listItem)
        }
        if (!cirdContact.whatsAppNewC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "WhatsApp"
            listItem.field = "WhatsApp_New__c"
            if (cirdContact.whatsAppNewC != resp.whatsAppNewC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.whatsAppNewC = cirdContact.whatsAppNewC
            } else {
                mergedContact.whatsAppNewC = resp.whatsAppNewC
            }
            listItem.formData = valueOrDash(cirdContact.whatsAppNewC)
            listItem.formDataID = cirdContact.whatsAppNewC
            listItem.existingContact = valueOrDash(resp.whatsAppNewC)
            listItem.existingContactID = resp.whatsAppNewC
            listItem.result = valueOrDash(cirdContact.whatsAppNewC)
            diffList.add(listItem)
        }
        if (!cirdContact.facebookC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Facebook"
            listItem.field = "Facebook__c"
            if (cirdContact.facebookC != resp.facebookC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.facebookC = cirdContact.facebookC
            } else {
                mergedContact.facebookC = resp.facebookC
            }
            listItem.formData = valueOrDash(cirdContact.facebookC)
            listItem.formDataID = cirdContact.facebookC
            listItem.existingContact = valueOrDash(resp.facebookC)
            listItem.existingContactID = resp.facebookC
            listItem.result = valueOrDash(cirdContact.facebookC)
            diffList.add(listItem)
        }
        if (!cirdContact.instagramC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Instagram"
            listItem.field = "Instagram__c"
            if (cirdContact.instagramC != resp.instagramC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.instagramC = cirdContact.instagramC
            } else {
                mergedContact.instagramC = resp.instagramC
            }
            listItem.formData = valueOrDash(cirdContact.instagramC)
            listItem.formDataID = cirdContact.instagramC
            listItem.existingContact = valueOrDash(resp.instagramC)
            listItem.existingContactID = resp.instagramC
            listItem.result = valueOrDash(cirdContact.instagramC)
            diffList.add(listItem)
        }
        if (!cirdContact.weChatIDC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "WeChat ID"
            listItem.field = "WeChat_ID__c"
            if (cirdContact.weChatIDC != resp.weChatIDC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.weChatIDC = cirdContact.weChatIDC
            } else {
                mergedContact.weChatIDC = resp.weChatIDC
            }
            listItem.formData = valueOrDash(cirdContact.weChatIDC)
            listItem.formDataID = cirdContact.weChatIDC
            listItem.existingContact = valueOrDash(resp.weChatIDC)
            listItem.existingContactID = resp.weChatIDC
            listItem.result = valueOrDash(cirdContact.weChatIDC)
            diffList.add(listItem)
        }
        if (!cirdContact.twitterC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "Twitter"
            listItem.field = "Twitter__c"
            if (cirdContact.twitterC != resp.twitterC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.twitterC = cirdContact.twitterC
            } else {
                mergedContact.twitterC = resp.twitterC
            }
            listItem.formData = valueOrDash(cirdContact.twitterC)
            listItem.formDataID = cirdContact.twitterC
            listItem.existingContact = valueOrDash(resp.twitterC)
            listItem.existingContactID = resp.twitterC
            listItem.result = valueOrDash(cirdContact.twitterC)
            diffList.add(listItem)
        }
        if (!cirdContact.linkedInC.isNullOrEmpty()) {
            val listItem = ContactAddData()
            listItem.label = "LinkedIn"
            listItem.field = "LinkedIn__c"
            if (cirdContact.linkedInC != resp.linkedInC) {
                listItem.enable = true
                listItem.diff = true
                mergedContact.linkedInC = cirdContact.linkedInC
            } else {
                mergedContact.linkedInC = resp.linkedInC
            }
            listItem.formData = valueOrDash(cirdContact.linkedInC)
            listItem.formDataID = cirdContact.linkedInC
            listItem.existingContact = valueOrDash(resp.linkedInC)
            listItem.existingContactID = resp.linkedInC
            listItem.result = valueOrDash(cirdContact.linkedInC)
            diffList.add(listItem)
        }
    }

    /**
     * Both null and "" become "-", so the display cannot tell a missing value from an empty one.
     * The *ID fields keep that difference.
     */
    private fun valueOrDash(value: String?): String = if (value.isNullOrEmpty()) "-" else value
}
