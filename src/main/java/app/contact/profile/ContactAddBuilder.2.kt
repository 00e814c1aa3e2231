package app.contact.profile

import com.priratec.contact.bean.ContactAddData
import com.priratec.contact.bean.eu19.EU19ContactProfileInsertReqData
import com.priratec.contact.bean.eu19.EU19ContactProfileR

// Builds the contact add entries for the internal staircase, agency fees and property search journey fields.
object ContactAddBuilder {


    /**
     * Side effect: besides returning rows, each of the three fields on requestProfileContact is
     * overwritten, taking the lead value when it differs and the contact value otherwise. Empty
     * input (both profiles null) returns an empty list and nulls all three fields.
     */
    fun buildAddData2(
        requestProfileContact: EU19ContactProfileInsertReqData,
        leadProfilesR: EU19ContactProfileR?,
        contactProfilesR: EU19ContactProfileR?
    ): List<ContactAddData> {
        val contactAddData = arrayListOf<ContactAddData>()

        // internal staircase
        requestProfileContact.internalStaircaseC = contactProfilesR?.internalStaircaseC

        // A row is added only when the lead has a value, so at most three rows come back, always
        // in staircase, fees, journey order.
        if (leadProfilesR?.internalStaircaseC != null) {
            val contAdd1 = ContactAddData()

            contAdd1.field = "Internal Staircase"
            // A null contact value counts as different, so a lead value with no existing contact
            // value is marked enabled and diff.
            if (leadProfilesR.internalStaircaseC != contactProfilesR?.internalStaircaseC) {
                contAdd1.enable = true
                contAdd1.diff = true
                requestProfileContact.internalStaircaseC =
                    leadProfilesR.internalStaircaseC
            } else {
                // Both sides are equal here, so this keeps the value already copied before the
                // check.
                requestProfileContact.internalStaircaseC =
                    contactProfilesR?.internalStaircaseC
            }
            contAdd1.formData = leadProfilesR.internalStaircaseC.valueOrDash()
            contAdd1.formDataID = leadProfilesR.internalStaircaseC

            // The parentheses make valueOrDash run on the nullable result of the safe call, so a
            // missing contact or field still yields a display value.
            contAdd1.existingContact = (contactProfilesR?.internalStaircaseC).valueOrDash()
            contAdd1.existingContactID = contactProfilesR?.internalStaircaseC

            // result always shows the lead value, whether or not it differed from the contact.
            contAdd1.result = leadProfilesR.internalStaircaseC.valueOrDash()
            contactAddData.add(contAdd1)
        }

        //agency fees
        requestProfileContact.agencyFeesC = contactProfilesR?.agencyFeesC

        if (leadProfilesR?.agencyFeesC != null) {
            val contAdd1 = ContactAddData()

            contAdd1.field = "Agency Fees"
            if (leadProfilesR.agencyFeesC != contactProfilesR?.agencyFeesC) {
                contAdd1.enable = true
                contAdd1.diff = true
                requestProfileContact.agencyFeesC =
                    leadProfilesR.agencyFeesC
            } else {
                requestProfileContact.agencyFeesC =
                    contactProfilesR?.agencyFeesC
            }
            contAdd1.formData = leadProfilesR.agencyFeesC.valueOrDash()
            contAdd1.formDataID = leadProfilesR.agencyFeesC

            contAdd1.existingContact = (contactProfilesR?.agencyFeesC).valueOrDash()
            contAdd1.existingContactID = contactProfilesR?.agencyFeesC

            contAdd1.result = leadProfilesR.agencyFeesC.valueOrDash()
            contactAddData.add(contAdd1)
        }

        //propertysearchjourney
        requestProfileContact.propertySearchJourneyC = contactProfilesR?.propertySearchJourneyC

        if (leadProfilesR?.propertySearchJourneyC != null) {
            val contAdd1 = ContactAddData()

            contAdd1.field = "Property Search Journey"
            if (leadProfilesR.propertySearchJourneyC != contactProfilesR?.propertySearchJourneyC) {
                contAdd1.enable = true
                contAdd1.diff = true
                requestProfileContact.propertySearchJourneyC =
                    leadProfilesR.propertySearchJourneyC
            } else {
                requestProfileContact.propertySearchJourneyC =
                    contactProfilesR?.propertySearchJourneyC
            }
            contAdd1.formData = leadProfilesR.propertySearchJourneyC.valueOrDash()
            contAdd1.formDataID = leadProfilesR.propertySearchJourneyC

            contAdd1.existingContact =
                (contactProfilesR?.propertySearchJourneyC).valueOrDash()
            contAdd1.existingContactID = contactProfilesR?.propertySearchJourneyC

            contAdd1.result = leadProfilesR.propertySearchJourneyC.valueOrDash()
            contactAddData.add(contAdd1)
        }

        return contactAddData
    }

}
