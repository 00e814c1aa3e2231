/*
 * Checks listing records before a save against a list of OppoFilterData descriptors. Each
 * descriptor whose isMeasure flag is set names a required field through its field key, and the
 * matching value in the record must be present. Four public validators share the same loop, one
 * each for CreateListingRequest, DraftRecord, EU19ListingData and CommercialDraftRecord, and each
 * maps the keys to that type's own properties. The first missing value ends the scan: a toast
 * built by formatSaveFailedMessage from the descriptor's label is shown and false is returned. The
 * object keeps no state, so the validators can be called in any order by any caller that has a
 * Context for string resources and the toast.
 */
package app.listing.validation

import android.content.Context
import com.priratec.common.bean.OppoFilterData
import com.priratec.common.utils.ToastUtil
import com.priratec.listing.R
import com.priratec.listing.bean.request.CreateListingRequest
import com.priratec.listing.bean.response.CommercialDraftRecord
import com.priratec.util.LogUtils
import com.priratec.util.StringUtil
import app.listing.model.DraftRecord
import app.listing.model.EU19ListingData

/**
 * A stateless singleton with no fields. Each function gets everything it needs as arguments, so
 * the result depends only on the descriptor list and the record passed in, and the toast is the
 * only visible effect.
 */
object ListingFieldValidator {

    /**
     * Builds the one error text that every validator shows. The three %s slots get the save_failed
     * resource, the label wrapped as "[label] - ", and the content_be_empty resource. The middle
     * piece already ends in a space and the format adds another, so a label of Landlord gives the
     * save_failed text, a space, "[Landlord] -", two spaces, then the content_be_empty text.
     */
    private fun formatSaveFailedMessage(context: Context, title: String): String {
        // Only %s placeholders are used, so the default locale that String.format picks up when
        // none is passed does not change the output.
        return String.format(
            "%s %s %s",
            context.getString(R.string.save_failed),
            "[$title] - ",
            context.getString(R.string.content_be_empty)
        )
    }

    /**
     * Checks a CreateListingRequest against the descriptors. Two mappings matter before adding a
     * case: the key InterPrice is checked against listed_Price__c, and the key Inventory__c is
     * checked against unit_Facilities__c. Fees__c and the three range cases also read
     * listing_Type__c and fees__c, so their result depends on those values and not only on the
     * field they are named after.
     */
    fun validateCreateListingRequest(
        context: Context,
        jsonTitle: List<OppoFilterData>,
        saveListingRequest: CreateListingRequest
    ): Boolean {
        // Descriptors are scanned in list order, so that order decides which missing field is
        // reported when several are blank. An empty list, or one with no isMeasure entry, falls
        // straight through to true.
        for (data in jsonTitle) {
            // Descriptors without isMeasure are never inspected, even when their key is unknown,
            // so the else branch can only be reached by required entries.
            if (!data.isMeasure) continue
            // Keys are matched by exact, case-sensitive string equality on data.field. Only one
            // branch can match, so the order of the branches below never changes which error
            // appears. A duplicate descriptor is checked again and gives the same result.
            when (data.field) {
                "Listing_Agent__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.listing_Agent__c)) {
                        // Each failing case shows one toast labelled with the descriptor's own
                        // label and returns at once. Later descriptors are not examined, so the
                        // user sees at most one error per call.
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Segment__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.segment__c)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Listing_Status__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.listing_Status__c)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Name__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.name__c)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "InterPrice" -> {
                    // The InterPrice key reads listed_Price__c and checks it only for null, so any
                    // non-null price passes.
                    if (saveListingRequest.listed_Price__c == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Landlord__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.landlord__c)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Is_Cooperate__c" -> {
                    // Only absence fails here. A request that holds a negative answer still
                    // passes, because the test is against null and not against the value.
                    if (saveListingRequest.is_Cooperate__c == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Date_Available__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.date_Available__c)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Payment_Method__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.payment_Method__c)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Commission__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.commission__c)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Inventory__c" -> {
                    // This key is satisfied only by unit_Facilities__c. No other property of the
                    // request affects the outcome of the Inventory__c case.
                    if (StringUtil.isEmpty(saveListingRequest.unit_Facilities__c)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Condition__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.condition__c)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Coop_Listing_Commission_Split__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.coop_Listing_Commission_Split__c)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Cooperation_Note__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.cooperation_Note__c)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Fees__c" -> {
                    // The check passes in two cases only: listing_Type__c is exactly "Purchase",
                    // in which case fees are ignored, or it is exactly "Rental" and fees__c is
                    // non-empty. Any other type fails even with fees filled, including null, empty
                    // or a differently cased value. For example: Rental with fees Exclusive
                    // passes, Rental with blank fees fails, and Purchase with blank fees passes.
                    if (!(saveListingRequest.listing_Type__c == "Purchase" || (saveListingRequest.listing_Type__c == "Rental" && !StringUtil.isEmpty(saveListingRequest.fees__c)))) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Government_Rates__c" -> {
                    // Only an Exclusive rental needs a rate range. The check passes when the type
                    // is Purchase or fees__c is not exactly Exclusive. Otherwise
                    // government_Rates__c must be non-empty and contain a dash, the type must be
                    // exactly Rental, and the text after the first dash must be non-empty.
                    // Kotlin's split keeps trailing empty pieces, so index 1 exists once a dash is
                    // present. "100-200" passes; "100-" splits into "100" and "" and fails; "100"
                    // fails because it has no dash; "-200" passes because only the second piece is
                    // tested.
                    if (!(saveListingRequest.listing_Type__c == "Purchase" || (!(saveListingRequest.fees__c == "Exclusive")) || (!StringUtil.isEmpty(saveListingRequest.government_Rates__c) && saveListingRequest.government_Rates__c!!.contains("-") && saveListingRequest.listing_Type__c == "Rental" && saveListingRequest.fees__c == "Exclusive" && !StringUtil.isEmpty(saveListingRequest.government_Rates__c!!.split("-")[1])))) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Management_Fee__c" -> {
                    // This applies the same rule as the government rates case to
                    // management_Fee__c. Each !! is reached only after StringUtil.isEmpty has
                    // returned false for the same property, so it relies on that call treating
                    // null as empty. The && chain stops at the first false, so split never runs on
                    // a value without a dash.
                    if (!(saveListingRequest.listing_Type__c == "Purchase" || (!(saveListingRequest.fees__c == "Exclusive")) || (!StringUtil.isEmpty(saveListingRequest.management_Fee__c) && saveListingRequest.management_Fee__c!!.contains("-") && saveListingRequest.listing_Type__c == "Rental" && saveListingRequest.fees__c == "Exclusive" && !StringUtil.isEmpty(saveListingRequest.management_Fee__c!!.split("-")[1])))) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Charges__c" -> {
                    // This applies the same Exclusive-rental range rule to charges__c. With type
                    // Rental, fees Exclusive and charges "3000-3500", the second piece is "3500"
                    // and the field passes. "1-2-3" passes on "2", because pieces after the second
                    // are never looked at.
                    if (!(saveListingRequest.listing_Type__c == "Purchase" || (!(saveListingRequest.fees__c == "Exclusive")) || (!StringUtil.isEmpty(saveListingRequest.charges__c) && saveListingRequest.charges__c!!.contains("-") && saveListingRequest.listing_Type__c == "Rental" && saveListingRequest.fees__c == "Exclusive" && !StringUtil.isEmpty(saveListingRequest.charges__c!!.split("-")[1])))) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Permit_Number__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.permit_Number__c)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Furnishing_Type__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.furnishing_Type__c)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "With_SPV__c" -> {
                    if (saveListingRequest.with_SPV__c == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Listing_Type__c" -> {
                    // This check runs only when Listing_Type__c has its own required descriptor.
                    // The Fees__c and range cases above read the same property whether or not that
                    // descriptor exists.
                    if (StringUtil.isEmpty(saveListingRequest.listing_Type__c)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Have_Keys__c" -> {
                    // Like the other null-only checks, any non-null value passes, whatever it
                    // holds.
                    if (saveListingRequest.have_Keys__c == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "TA_Occupied__c" -> {
                    if (saveListingRequest.ta_Occupied__c == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                // A required field without a check here is always rejected
                else -> {
                    // The toast still uses the descriptor's label. For example, a required
                    // descriptor keyed Listed_Price__c ends up here, because this validator knows
                    // the price only under the InterPrice key.
                    ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                }
            }
        }
        // This is reached only after every isMeasure descriptor has passed its case, so returning
        // true means no toast was shown.
        return true
    }

    /**
     * Checks a DraftRecord, whose properties use camelCase names. It knows more keys than the
     * create validator, including the combined keys Sole_Agency_Type and Agency_Date_Range, which
     * each test two properties. It has no rules that depend on the listing type: every case is a
     * plain presence check. Before each failure toast it also passes the text of downPaymentAmount
     * to LogUtils.e.
     */
    fun validateDetailRequest(
        context: Context,
        jsonTitle: List<OppoFilterData>,
        saveListingRequest: DraftRecord
    ): Boolean {
        // The scan works as in the create validator: list order decides which field is reported,
        // descriptors without isMeasure are skipped, and the first miss returns false.
        for (data in jsonTitle) {
            if (!data.isMeasure) continue
            when (data.field) {
                "Listing_Agent__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.listingAgent)) {
                        // downPaymentAmount.toString() uses Kotlin's toString on a nullable
                        // receiver, so a null amount logs the text "null" instead of throwing. The
                        // logged value is the same whichever field failed.
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Listing_Name__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.listingName)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Listing_Status__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.listingStatus)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Name__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.name)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Listed_Price__c" -> {
                    // In this validator the price is keyed Listed_Price__c and maps to
                    // listedPrice, unlike the create validator's InterPrice key.
                    if (saveListingRequest.listedPrice == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Landlord__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.landlord)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Date_Available__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.dateAvailable)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Accept_Payment_Method__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.acceptPaymentMethod)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "PaymentTerm__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.paymentTerm)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Payment_Method__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.paymentMethod)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Commission__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.commission)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Keyno__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.keyno)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Unit_Management_Fee__c" -> {
                    // Values compared with null, such as unitManagementFee, pass with any non-null
                    // content. Only those tested through StringUtil.isEmpty can fail for being
                    // blank.
                    if (saveListingRequest.unitManagementFee == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Division__c" -> {
                    if (saveListingRequest.division == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Division_From__c" -> {
                    if (saveListingRequest.divisionFrom == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "ExistingUsage__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.existingUsage)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Lease_Expiry__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.leaseExpiry)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Commission_Notes__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.commissionNotes)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Condition__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.condition)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Furnishing_Type__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.furnishingType)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Management_Area_Type__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.managementAreaType)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Management_Type__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.managementType)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Inventory__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.inventory)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Number_Of_Cheques__c" -> {
                    // numberOfCheques is checked only for presence. Its size is never compared
                    // with any other field here.
                    if (saveListingRequest.numberOfCheques == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Lease_Start__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.leaseStart)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Availability__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.availability)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Down_Payment_Amount__c" -> {
                    // This case logs the amount before testing it. A missing amount therefore
                    // produces two log lines, and a present one produces one.
                    LogUtils.e(saveListingRequest.downPaymentAmount.toString())
                    if (saveListingRequest.downPaymentAmount == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Availability_Date__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.availabilityDate)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Licence_Period_By__c" -> {
                    // The Licence_Period_By__c key reads licencePeriod, the same property as the
                    // Licence_Period__c case below, so the two keys always pass or fail together.
                    if (saveListingRequest.licencePeriod == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Total_Management_Fee__c" -> {
                    if (saveListingRequest.totalManagementFee == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Sole_Agency_Type" -> {
                    // Either agency value is enough. The case fails only when soleAgency and
                    // jointSoleAgency are both null, so a record with only jointSoleAgency set
                    // passes.
                    if (saveListingRequest.soleAgency == null && saveListingRequest.jointSoleAgency == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Ownership__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.ownership)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "TA_Occupied__c" -> {
                    if (saveListingRequest.taOccupied == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Management_by_Tenant__c" -> {
                    if (saveListingRequest.managementByTenant == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Is_Rates_By_Tenant__c" -> {
                    if (saveListingRequest.isRatesByTenant == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Include_Base_Rent__c" -> {
                    if (saveListingRequest.includeBaseRent == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Deposit__c" -> {
                    if (saveListingRequest.deposit == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "HearSay__c" -> {
                    if (saveListingRequest.hearSay == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Terms__c" -> {
                    // Like the other rent-term cases here, terms only has to be non-null, and no
                    // other property is consulted.
                    if (saveListingRequest.terms == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Turnover_Rent__c" -> {
                    if (saveListingRequest.turnoverRent == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Surrender__c" -> {
                    if (saveListingRequest.surrender == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Is_Government_Rent_Tenant__c" -> {
                    if (saveListingRequest.isGovernmentRentTenant == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Licence__c" -> {
                    if (saveListingRequest.licence == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "EffDiv__c" -> {
                    if (saveListingRequest.effDiv == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Agency_Date_Range" -> {
                    // Both ends of the agency period must be non-empty. A start date without an
                    // end date fails, and the toast shows the single label of the combined
                    // descriptor.
                    if (StringUtil.isEmpty(saveListingRequest.agencyStartDate) || StringUtil.isEmpty(saveListingRequest.agencyEndDate)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Licence_Period__c" -> {
                    if (saveListingRequest.licencePeriod == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "PremiumAmount__c" -> {
                    if (saveListingRequest.premiumAmount == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Government_Rent__c" -> {
                    if (saveListingRequest.governmentRent == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "RentFree__c" -> {
                    if (saveListingRequest.rentFree == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "RatesAmount__c" -> {
                    if (saveListingRequest.ratesAmount == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "SellStatus__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.sellStatus)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Listing_Type__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.listingType)) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Have_Keys__c" -> {
                    if (saveListingRequest.haveKeys == null) {
                        LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                // A required field without a check here is always rejected
                else -> {
                    // Required keys known to the other validators but not this one land here, such
                    // as Segment__c, InterPrice or Unit_Facilities__c. A log line is still written
                    // before the toast.
                    LogUtils.e(saveListingRequest.downPaymentAmount.toString()); ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                }
            }
        }
        // True only when every required descriptor matched a case and its value was present.
        return true
    }

    /**
     * Checks an EU19ListingData with the same rules as validateCreateListingRequest, mapped to
     * camelCase properties, with three key differences. The price key is Listed_Price__c instead
     * of InterPrice, Listing_Name__c replaces Segment__c, and Unit_Facilities__c replaces
     * Inventory__c. A change to the Fees__c or range rules in one of the two validators needs the
     * same change in the other for both record types to behave alike.
     */
    fun validateRentalRequest(
        context: Context,
        jsonTitle: List<OppoFilterData>,
        saveListingRequest: EU19ListingData
    ): Boolean {
        // Scan order, skipping and early return are the same as in the other validators. An empty
        // descriptor list returns true.
        for (data in jsonTitle) {
            if (!data.isMeasure) continue
            when (data.field) {
                "Listing_Agent__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.listingAgent)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Listing_Name__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.listingName)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Listing_Status__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.listingStatus)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Name__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.name)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Listed_Price__c" -> {
                    // The price is keyed Listed_Price__c here, so a required descriptor keyed
                    // InterPrice would reach the else branch in this validator.
                    if (saveListingRequest.listedPrice == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Landlord__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.landlord)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Date_Available__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.dateAvailable)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Payment_Method__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.paymentMethod)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Commission__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.commission)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Unit_Facilities__c" -> {
                    // This key checks unitFacilities directly. The create validator checks its
                    // unit_Facilities__c under the Inventory__c key instead.
                    if (StringUtil.isEmpty(saveListingRequest.unitFacilities)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Condition__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.condition)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Coop_Listing_Commission_Split__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.coopListingCommissionSplit)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Cooperation_Note__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.cooperationNote)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Fees__c" -> {
                    // Same rule as for the create request, applied to listingType and fees. With
                    // listingType null, both the Purchase and the Rental comparisons are false, so
                    // the field fails even when fees holds a value.
                    if (!(saveListingRequest.listingType == "Purchase" || (saveListingRequest.listingType == "Rental" && !StringUtil.isEmpty(saveListingRequest.fees)))) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Government_Rates__c" -> {
                    // A rental with fees Exclusive and governmentRates "800-" fails: split gives
                    // "800" and "", and the second piece is empty. "800-900" passes. A Purchase
                    // listing passes whatever governmentRates holds, null included.
                    if (!(saveListingRequest.listingType == "Purchase" || (!(saveListingRequest.fees == "Exclusive")) || (!StringUtil.isEmpty(saveListingRequest.governmentRates) && saveListingRequest.governmentRates!!.contains("-") && saveListingRequest.listingType == "Rental" && saveListingRequest.fees == "Exclusive" && !StringUtil.isEmpty(saveListingRequest.governmentRates!!.split("-")[1])))) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Management_Fee__c" -> {
                    // The management fee range follows the same rule. All three range checks in a
                    // call read the same fees value, so changing fees from Exclusive to anything
                    // else makes all three pass at once.
                    if (!(saveListingRequest.listingType == "Purchase" || (!(saveListingRequest.fees == "Exclusive")) || (!StringUtil.isEmpty(saveListingRequest.managementFee) && saveListingRequest.managementFee!!.contains("-") && saveListingRequest.listingType == "Rental" && saveListingRequest.fees == "Exclusive" && !StringUtil.isEmpty(saveListingRequest.managementFee!!.split("-")[1])))) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Charges__c" -> {
                    // fees is compared exactly, so a value such as exclusive in lower case counts
                    // as not Exclusive, and the range is then not required.
                    if (!(saveListingRequest.listingType == "Purchase" || (!(saveListingRequest.fees == "Exclusive")) || (!StringUtil.isEmpty(saveListingRequest.charges) && saveListingRequest.charges!!.contains("-") && saveListingRequest.listingType == "Rental" && saveListingRequest.fees == "Exclusive" && !StringUtil.isEmpty(saveListingRequest.charges!!.split("-")[1])))) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Permit_Number__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.permitNumber)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Furnishing_Type__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.furnishingType)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "With_SPV__c" -> {
                    if (saveListingRequest.withSpv == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Is_Cooperate__c" -> {
                    // Here the Is_Cooperate__c case comes after With_SPV__c, unlike in the create
                    // validator. Only one branch can match a key, so this ordering has no effect
                    // on results.
                    if (saveListingRequest.isCooperate == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Listing_Type__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.listingType)) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Have_Keys__c" -> {
                    if (saveListingRequest.haveKeys == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "TA_Occupied__c" -> {
                    if (saveListingRequest.taOccupied == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                // A required field without a check here is always rejected
                else -> {
                    // Keys that only the create validator knows, such as Segment__c or InterPrice,
                    // end up here when required.
                    ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                }
            }
        }
        return true
    }

    /**
     * Checks a CommercialDraftRecord through accessor methods. It uses presence checks only and
     * has no rules that depend on the listing type. Its keys mostly match validateDetailRequest,
     * but Listing_Name__c, Date_Available__c, Accept_Payment_Method__c, Furnishing_Type__c,
     * Inventory__c, Number_Of_Cheques__c and Down_Payment_Amount__c have no case here and are
     * rejected when required.
     */
    fun validateCommercialDraft(
        context: Context,
        jsonTitle: List<OppoFilterData>,
        saveListingRequest: CommercialDraftRecord
    ): Boolean {
        // Unlike validateDetailRequest, failures here only show the toast and nothing is passed to
        // LogUtils.
        for (data in jsonTitle) {
            if (!data.isMeasure) continue
            when (data.field) {
                "Name__c" -> {
                    // Text values are tested with StringUtil.isEmpty and the rest with == null.
                    // For each key it shares with the detail validator, this follows the same
                    // split.
                    if (StringUtil.isEmpty(saveListingRequest.getName())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Landlord__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.getLandlordC())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Listed_Price__c" -> {
                    if (saveListingRequest.getListedPriceC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Commission__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.getCommissionC())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Commission_Notes__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.getCommissionNotesC())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Payment_Method__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.getPaymentMethodC())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "PaymentTerm__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.getPaymentTermC())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Availability__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.getAvailabilityC())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Availability_Date__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.getAvailabilityDateC())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Keyno__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.getKeynoC())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Condition__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.getConditionC())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "ExistingUsage__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.getExistingUsageC())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Management_Area_Type__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.getManagementAreaTypeC())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Management_by_Tenant__c" -> {
                    // Accessors such as getManagementbyTenantC and isRatesByTenantC are compared
                    // only to null. A record holding a negative answer passes, and only an
                    // unanswered field fails.
                    if (saveListingRequest.getManagementbyTenantC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Is_Rates_By_Tenant__c" -> {
                    if (saveListingRequest.isRatesByTenantC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "TA_Occupied__c" -> {
                    if (saveListingRequest.getTAOccupiedC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Management_Type__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.getManagementTypeC())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Lease_Start__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.getLeaseStartC())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Lease_Expiry__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.getLeaseExpiryC())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Is_Government_Rent_Tenant__c" -> {
                    if (saveListingRequest.isGovernmentRentTenantC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Ownership__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.getOwnershipC())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Agency_Date_Range" -> {
                    // Both accessor results must be non-empty. One date alone is not enough to
                    // pass the combined Agency_Date_Range key.
                    if (StringUtil.isEmpty(saveListingRequest.getAgencyStartDateC()) || StringUtil.isEmpty(saveListingRequest.getAgencyEndDateC())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "EffDiv__c" -> {
                    if (saveListingRequest.getEffDivC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Division__c" -> {
                    if (saveListingRequest.getDivisionC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Division_From__c" -> {
                    if (saveListingRequest.getDivisionFromC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "HearSay__c" -> {
                    if (saveListingRequest.getHearSayC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Listing_Agent__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.getListingAgentC())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Listing_Status__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.getListingStatusC())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Listing_Type__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.getListingTypeC())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Government_Rent__c" -> {
                    if (saveListingRequest.getGovernmentRentC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Unit_Management_Fee__c" -> {
                    if (saveListingRequest.getUnitManagementFeeC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Total_Management_Fee__c" -> {
                    if (saveListingRequest.getTotalManagementFeeC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Sole_Agency_Type" -> {
                    // The case fails only when getSoleAgencyC and getJointSoleAgencyC both return
                    // null. Either one present satisfies it.
                    if (saveListingRequest.getSoleAgencyC() == null && saveListingRequest.getJointSoleAgencyC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Include_Base_Rent__c" -> {
                    if (saveListingRequest.getIncludeBaseRentC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Surrender__c" -> {
                    if (saveListingRequest.getSurrenderC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Licence__c" -> {
                    if (saveListingRequest.getLicenceC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Licence_Period__c" -> {
                    // This case and the Licence_Period_By__c case below both call
                    // getLicencePeriodC, so for this record type they always agree.
                    if (saveListingRequest.getLicencePeriodC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Licence_Period_By__c" -> {
                    if (saveListingRequest.getLicencePeriodC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Terms__c" -> {
                    if (saveListingRequest.getTermsC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Turnover_Rent__c" -> {
                    if (saveListingRequest.getTurnoverRentC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "RatesAmount__c" -> {
                    if (saveListingRequest.getRatesAmountC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Deposit__c" -> {
                    if (saveListingRequest.getDepositC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "RentFree__c" -> {
                    if (saveListingRequest.getRentFreeC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "PremiumAmount__c" -> {
                    if (saveListingRequest.getPremiumAmountC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "SellStatus__c" -> {
                    if (StringUtil.isEmpty(saveListingRequest.getSellStatusC())) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                "Have_Keys__c" -> {
                    if (saveListingRequest.getHaveKeysC() == null) {
                        ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                    }
                }

                // A required field without a check here is always rejected
                else -> {
                    // Required keys that only the detail validator checks, for example
                    // Down_Payment_Amount__c or Furnishing_Type__c, are rejected here with the
                    // toast.
                    ToastUtil.showErrorUtil(context, formatSaveFailedMessage(context, data.label)); return false
                }
            }
        }
        // True is returned only after every required descriptor has passed, so no toast was shown
        // on this path.
        return true
    }
}
