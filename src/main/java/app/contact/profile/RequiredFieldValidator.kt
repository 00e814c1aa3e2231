/*
 * Guards three save forms by walking a caller-supplied list of field descriptors in list order,
 * skipping the ones not flagged, and sending each remaining field id through a `when` to a null or
 * emptiness test on the matching property of the request being saved. All three validators share
 * one private helper, buildErrorMessage, which turns a field label into the toast text, so the
 * wording of every failure is built in one place. No state is kept between calls. Each call reads
 * the request as it stands, so the request must already hold the user's input when a validator
 * runs. Because the scan stops at the first failure, list order decides which field the user is
 * told about.
 */
package app.contact.profile

import android.content.Context

import com.priratec.common.utils.ToastUtil
import com.priratec.contact.bean.AddContactItemTypeBean
import com.priratec.contact.bean.CommercialContactProfileInsertReqData
import com.priratec.contact.bean.ContactProfileInsertReqData
import com.priratec.contact.bean.eu19.EU19CIRDContact
import com.priratec.contact.bean.eu19.EU19ItemContactBean
import com.priratec.listing.R
import com.priratec.util.StringUtil

/**
 * Validates required fields on the contact-profile and EU19 contact save
 * forms. Each method returns `true` when the form is valid; on the first
 * failing required field it shows an error toast and returns `false`.
 * A required field whose id has no rule below also fails.
 */
object RequiredFieldValidator {

    /**
     * Builds the toast text from two string resources and the field label. The middle argument
     * already ends in a space and the format adds another, so with a label of Budget the result is
     * the save_failed text, a space, "[Budget] - ", a second space, then the content_be_empty
     * text. That leaves two spaces before the last part.
     */
    private fun buildErrorMessage(context: Context, title: String): String {
        return String.format(
            "%s %s %s",
            context.getString(R.string.save_failed),
            "[$title] - ",
            context.getString(R.string.content_be_empty)
        )
    }

    /**
     * Commercial contact profile required-field check.
     */
    fun validateCommercialProfile(
        context: Context,
        jsonTitle: List<AddContactItemTypeBean>,
        saveProfileRequest: CommercialContactProfileInsertReqData
    ): Boolean {
        // Fields are checked in the order of jsonTitle, so if Budget and CurrencyIsoCode are both
        // required and empty, whichever comes first in the list is the one reported. An empty list
        // skips the loop and returns true.
        for (bean in jsonTitle) {
            // Only descriptors whose isRequired flag is set are tested; with the flag unset the
            // field may be blank whatever its value.
            if (!bean.bean.isRequired) {
                // Skipped descriptors are never matched against the rules, so an unrequired id
                // with no rule below does not reach the else branch.
                continue
            }
            // The id must equal one of the string labels below exactly, including case; any other
            // required id is rejected by the else branch.
            val fieId = bean.bean.fieId
            // Each range rule needs both ends and the measure. Min and max are tested only for
            // null, so their sizes are not compared with each other.
            when (fieId) {
                "Lettable_Unit_Price__c" -> if (
                    saveProfileRequest.lettableUnitPriceMinC == null
                    || saveProfileRequest.lettableUnitPriceMaxC == null
                    || StringUtil.isEmpty(saveProfileRequest.lettableUnitPriceMeasureC)
                ) {
                    // The toast names the field by the descriptor's lable, not by its id, so the
                    // user sees whatever label text the descriptor carries.
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    // Returning here ends the loop, so each call shows at most one toast even when
                    // several required fields are empty.
                    return false
                }
                "Lettable__c" -> if (
                    saveProfileRequest.lettableMinC == null
                    || saveProfileRequest.lettableMaxC == null
                    || StringUtil.isEmpty(saveProfileRequest.lettableMeasureC)
                ) {
                    // For example, a lettable range with min 500, max 800 and an empty measure
                    // fails here, as does a filled measure with only the min set.
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Saleable_Unit_Price__c" -> if (
                    saveProfileRequest.saleableUnitPriceMinC == null
                    || saveProfileRequest.saleableUnitPriceMaxC == null
                    || StringUtil.isEmpty(saveProfileRequest.saleableUnitPriceMeasureC)
                ) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Gross_Unit_Price__c" -> if (
                    saveProfileRequest.grossUnitPriceMinC == null
                    || saveProfileRequest.grossUnitPriceMaxC == null
                    || StringUtil.isEmpty(saveProfileRequest.grossUnitPriceMeasureC)
                ) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Saleable__c" -> if (
                    saveProfileRequest.saleableMinC == null
                    || saveProfileRequest.saleableMaxC == null
                    || StringUtil.isEmpty(saveProfileRequest.saleableMeasureC)
                ) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Gross__c" -> if (
                    saveProfileRequest.grossMinC == null
                    || saveProfileRequest.grossMaxC == null
                    || StringUtil.isEmpty(saveProfileRequest.grossMeasureC)
                ) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Preferred_Location_Level1__c" -> if (StringUtil.isEmpty(saveProfileRequest.preferredLocationLevel1C)) {
                    // Each location level is tested on its own, so a required level 3 can fail
                    // while levels 1 and 2 are filled, and a filled level 3 does not excuse an
                    // empty level 1.
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Preferred_Location_Level2__c" -> if (StringUtil.isEmpty(saveProfileRequest.preferredLocationLevel2C)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Preferred_Location_Level3__c" -> if (StringUtil.isEmpty(saveProfileRequest.preferredLocationLevel3C)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Budget" -> if (saveProfileRequest.budgetMinC == null || saveProfileRequest.budgetMaxC == null) {
                    // Budget needs only min and max; unlike the area and price groups it has no
                    // measure to check.
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "CurrencyIsoCode" -> if (StringUtil.isEmpty(saveProfileRequest.currencyIsoCode)) {
                    // Only emptiness of currencyIsoCode is tested; its content is not compared
                    // with any list of codes.
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                else -> {
                    // A required id with no rule in this set, such as Bedroom, which only the
                    // residential check knows, fails here even if the request holds a value for
                    // it.
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
            }
        }
        // Reached only when every required descriptor passed its rule, or none was marked
        // required.
        return true
    }

    /**
     * Residential contact profile required-field check.
     */
    fun validateContactProfile(
        context: Context,
        jsonTitle: List<AddContactItemTypeBean>,
        saveProfileRequest: ContactProfileInsertReqData
    ): Boolean {
        // Runs the same scan as the commercial check over a longer rule set. A descriptor list
        // built for one form can't stand in for the other's, because ids missing from a set fall
        // to that set's else branch.
        for (bean in jsonTitle) {
            if (!bean.bean.isRequired) {
                continue
            }
            val fieId = bean.bean.fieId
            // Lettable__c and Lettable_Unit_Price__c have no rule in this set, so a required
            // descriptor with either id is rejected by the else branch below.
            when (fieId) {
                "Saleable_Unit_Price__c" -> if (
                    saveProfileRequest.saleableUnitPriceMinC == null
                    || saveProfileRequest.saleableUnitPriceMaxC == null
                    || StringUtil.isEmpty(saveProfileRequest.saleableUnitPriceMeasureC)
                ) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Gross_Unit_Price__c" -> if (
                    saveProfileRequest.grossUnitPriceMinC == null
                    || saveProfileRequest.grossUnitPriceMaxC == null
                    || StringUtil.isEmpty(saveProfileRequest.grossUnitPriceMeasureC)
                ) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Saleable__c" -> if (
                    saveProfileRequest.saleableMinC == null
                    || saveProfileRequest.saleableMaxC == null
                    || StringUtil.isEmpty(saveProfileRequest.saleableMeasureC)
                ) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Gross__c" -> if (
                    saveProfileRequest.grossMinC == null
                    || saveProfileRequest.grossMaxC == null
                    || StringUtil.isEmpty(saveProfileRequest.grossMeasureC)
                ) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Preferred_Location_Level1__c" -> if (StringUtil.isEmpty(saveProfileRequest.preferredLocationLevel1C)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Preferred_Location_Level2__c" -> if (StringUtil.isEmpty(saveProfileRequest.preferredLocationLevel2C)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Preferred_Location_Level3__c" -> if (StringUtil.isEmpty(saveProfileRequest.preferredLocationLevel3C)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Property_Type__c" -> if (StringUtil.isEmpty(saveProfileRequest.propertyTypeC)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Inventory__c" -> if (StringUtil.isEmpty(saveProfileRequest.inventoryC)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Furnishing_Type__c" -> if (StringUtil.isEmpty(saveProfileRequest.furnishingTypeC)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Bedroom" -> if (saveProfileRequest.bedroomMinC == null || saveProfileRequest.bedroomMaxC == null) {
                    // Room ranges are checked like Budget: both min and max must be non-null. Any
                    // non-null value passes, zero included, so a range of 0 to 0 satisfies a
                    // required Bedroom field.
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "LivingRoom" -> if (saveProfileRequest.livingRoomMinC == null || saveProfileRequest.livingRoomMaxC == null) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "HelperRoom" -> if (saveProfileRequest.helperRoomMinC == null || saveProfileRequest.helperRoomMaxC == null) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Bathroom" -> if (saveProfileRequest.bathroomMinC == null || saveProfileRequest.bathroomMaxC == null) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Balcony" -> if (saveProfileRequest.balconyMinC == null || saveProfileRequest.balconyMaxC == null) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Budget" -> if (saveProfileRequest.budgetMinC == null || saveProfileRequest.budgetMaxC == null) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "CurrencyIsoCode" -> if (StringUtil.isEmpty(saveProfileRequest.currencyIsoCode)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Building" -> if (saveProfileRequest.buildingAgeMinC == null || saveProfileRequest.buildingAgeMaxC == null) {
                    // The Building id is checked against the buildingAgeMinC and buildingAgeMaxC
                    // pair, so the id and the property names differ here.
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Transportation__c" -> if (StringUtil.isEmpty(saveProfileRequest.transportationC)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Has_Carpark__c" -> if (StringUtil.isEmpty(saveProfileRequest.hasCarparkC)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Property_Facilities__c" -> if (StringUtil.isEmpty(saveProfileRequest.propertyFacilitiesC)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Internal_Staircase__c" -> if (StringUtil.isEmpty(saveProfileRequest.internalStaircaseC)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Walk_Up__c" -> if (StringUtil.isEmpty(saveProfileRequest.walkUpC)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Tower_Facilities__c" -> if (StringUtil.isEmpty(saveProfileRequest.towerFacilitiesC)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "New_Development__c" -> if (StringUtil.isEmpty(saveProfileRequest.newDevelopmentC)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Tower_Type__c" -> if (StringUtil.isEmpty(saveProfileRequest.towerTypeC)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Features__c" -> if (StringUtil.isEmpty(saveProfileRequest.featuresC)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Pet_Friendly__c" -> if (StringUtil.isEmpty(saveProfileRequest.petFriendlyC)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Floor_Zone__c" -> if (StringUtil.isEmpty(saveProfileRequest.floorZoneC)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Facing__c" -> if (StringUtil.isEmpty(saveProfileRequest.facingC)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "View_Types__c" -> if (StringUtil.isEmpty(saveProfileRequest.viewTypesC)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Segment__c" -> if (StringUtil.isEmpty(saveProfileRequest.segmentC)) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Inventory_Importance__c" -> if (saveProfileRequest.inventoryImportanceC == null) {
                    // Importance fields are tested for null only, so any non-null value counts as
                    // filled; they are never passed to StringUtil.isEmpty.
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Building_Age_Importance__c" -> if (saveProfileRequest.buildingAgeImportanceC == null) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Price_Importance__c" -> if (saveProfileRequest.priceImportanceC == null) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Location_Importance__c" -> if (saveProfileRequest.locationImportanceC == null) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Floor_Plan_Importance__c" -> if (saveProfileRequest.floorPlanImportanceC == null) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Transportation_Importance__c" -> if (saveProfileRequest.transportationImportanceC == null) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "SSD__c" -> if (StringUtil.isEmpty(saveProfileRequest.ssdC)) {
                    // SSD__c sits among the importance rules but is tested with StringUtil.isEmpty
                    // rather than a null check.
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Facility_Importance__c" -> if (saveProfileRequest.facilityImportanceC == null) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Floor_Level_Importance__c" -> if (saveProfileRequest.floorLevelImportanceC == null) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "View_Importance__c" -> if (saveProfileRequest.viewImportanceC == null) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Space_Importance__c" -> if (saveProfileRequest.spaceImportanceC == null) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                "Feature_Importance__c" -> if (saveProfileRequest.featureImportanceC == null) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
                else -> {
                    // Unknown required ids fail here. A new required field on this form needs its
                    // own branch above, or every save of the form is refused while that field
                    // stays required.
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
            }
        }
        // Every required descriptor matched a rule and passed it.
        return true
    }

    /**
     * EU19 contact required-field check. Phone numbers pass only when they
     * contain a space followed by a non-empty number part.
     */
    fun validateEu19Listing(
        context: Context,
        jsonTitle: List<EU19ItemContactBean>,
        saveListingRequest: EU19CIRDContact
    ): Boolean {
        // Index loop over the list. Here the id and label live on a nullable key, and the flag
        // that selects a field for checking is key.isMeasure rather than isRequired.
        var i = 0
        while (i < jsonTitle.size) {
            val bean = jsonTitle.get(i)
            // A descriptor with a null key is checked, not skipped: having no id it matches no
            // rule, so it always fails, with an empty label. A non-null key is checked only when
            // isMeasure is set.
            if (bean.key == null || bean.key.isMeasure) {
                // A missing field id or one without a rule counts as missing
                var missing = true
                val key = bean.key
                // Reads the id through the local copy of key; a key whose field is null leaves
                // fieId null, skips every rule and fails.
                val fieId: String? = if (key != null) key.field else null
                if (fieId != null) {
                    // Most branches assign missing from their own test, so a passing field sets it
                    // back to false. The phone branches only ever set it to false, leaving it true
                    // whenever one of their nested tests fails.
                    when (fieId) {
                        "LastName" -> missing = StringUtil.isEmpty(saveListingRequest.lastName)
                        "HasOptedOutOfEmail" -> missing = saveListingRequest.hasOptedOutOfEmail == null
                        "Phone" -> if (saveListingRequest.phone != null) {
                            // The number part must follow a space. For example "+1 5551234" splits
                            // into two parts and the second has 7 characters, so it passes; "+1 "
                            // gives an empty second part and "+1" has no space, so both stay
                            // missing.
                            if (saveListingRequest.phone!!.contains(" ")) {
                                // split(" ") breaks at every space, so index 1 is only the text
                                // between the first and second spaces. "+1  5551234", with two
                                // spaces, has an empty index 1 and stays missing, while "+1 555
                                // 1234" passes on "555".
                                if (saveListingRequest.phone!!.split(" ")[1].length > 0) {
                                    missing = false
                                }
                            }
                        }
                        "ID_Number__c" -> missing = StringUtil.isEmpty(saveListingRequest.iDNumberC)
                        "Company_Name__c" -> missing = StringUtil.isEmpty(saveListingRequest.companyNameC)
                        "Email" -> missing = StringUtil.isEmpty(saveListingRequest.email)
                        "Gender__c" -> missing = StringUtil.isEmpty(saveListingRequest.genderC)
                        "FirstName" -> missing = StringUtil.isEmpty(saveListingRequest.firstName)
                        "Local_Name__c" -> missing = StringUtil.isEmpty(saveListingRequest.localNameC)
                        "Salutation" -> missing = StringUtil.isEmpty(saveListingRequest.salutation)
                        "Birthdate" -> missing = StringUtil.isEmpty(saveListingRequest.birthdate)
                        "Contact_Roles__c" -> missing = StringUtil.isEmpty(saveListingRequest.contactRolesC)
                        "Language_Multi__c" -> missing = StringUtil.isEmpty(saveListingRequest.languageMultiC)
                        "Nationality__c" -> missing = StringUtil.isEmpty(saveListingRequest.nationalityC)
                        "PB_Score__c" -> missing = saveListingRequest.pbScoreC == null
                        "Rating__c" -> missing = StringUtil.isEmpty(saveListingRequest.rating)
                        "Description" -> missing = StringUtil.isEmpty(saveListingRequest.description)
                        "Routing_Source__c" -> missing = saveListingRequest.routingSourceC == null
                        "Industry__c" -> missing = StringUtil.isEmpty(saveListingRequest.industryC)
                        "Preference_Way__c" -> missing = StringUtil.isEmpty(saveListingRequest.preferenceWayC)
                        "DoNotCall" -> missing = saveListingRequest.doNotCall == null
                        "Do_Not_Contact__c" -> missing = saveListingRequest.doNotContactC == null
                        "Lead_Routing_Completed__c" -> missing = saveListingRequest.leadRoutingCompletedC == null
                        "Home_Address__c" -> missing = StringUtil.isEmpty(saveListingRequest.homeAddressC)
                        "Business_Address__c" -> missing = StringUtil.isEmpty(saveListingRequest.businessAddressC)
                        "Add_Phone_1__c" -> if (saveListingRequest.addPhone1C != null) {
                            // Add_Phone_1__c, Add_Phone_2__c and Add_Phone_3__c reuse the Phone
                            // test on their own properties, so the same examples hold: no space,
                            // or nothing right after the first space, leaves the field missing.
                            if (saveListingRequest.addPhone1C!!.contains(" ")) {
                                if (saveListingRequest.addPhone1C!!.split(" ")[1].length > 0) {
                                    missing = false
                                }
                            }
                        }
                        "Add_Phone_2__c" -> if (saveListingRequest.addPhone2C != null) {
                            if (saveListingRequest.addPhone2C!!.contains(" ")) {
                                if (saveListingRequest.addPhone2C!!.split(" ")[1].length > 0) {
                                    missing = false
                                }
                            }
                        }
                        "Add_Phone_3__c" -> if (saveListingRequest.addPhone3C != null) {
                            if (saveListingRequest.addPhone3C!!.contains(" ")) {
                                if (saveListingRequest.addPhone3C!!.split(" ")[1].length > 0) {
                                    missing = false
                                }
                            }
                        }
                        "Add_Email_1__c" -> missing = StringUtil.isEmpty(saveListingRequest.addEmail1C)
                        "Fax" -> missing = StringUtil.isEmpty(saveListingRequest.fax)
                        "WhatsApp_New__c" -> missing = StringUtil.isEmpty(saveListingRequest.whatsAppNewC)
                        "WeChat_ID__c" -> missing = StringUtil.isEmpty(saveListingRequest.weChatIDC)
                        "Facebook__c" -> missing = StringUtil.isEmpty(saveListingRequest.facebookC)
                        "Twitter__c" -> missing = StringUtil.isEmpty(saveListingRequest.twitterC)
                        "LinkedIn__c" -> missing = StringUtil.isEmpty(saveListingRequest.linkedInC)
                        "Instagram__c" -> missing = StringUtil.isEmpty(saveListingRequest.instagramC)
                        "Website__c" -> missing = StringUtil.isEmpty(saveListingRequest.websiteC)
                        "Title_c" -> missing = StringUtil.isEmpty(saveListingRequest.title)
                        "Previous_Owner__c" -> missing = saveListingRequest.previousOwnerC == null
                        "Subscribe__c" -> missing = saveListingRequest.subscribeC == null
                        "Related_Representative__c" -> missing = StringUtil.isEmpty(saveListingRequest.relatedRepresentativeC)
                        "Related_Company__c" -> missing = StringUtil.isEmpty(saveListingRequest.relatedCompanyC)
                        "Commission__c" -> missing = saveListingRequest.commissionC == null
                        "Split_Commission__c" -> missing = saveListingRequest.splitCommissionC == null
                        "Status__c" -> missing = saveListingRequest.statusC == null
                        "Self_Employed__c" -> missing = saveListingRequest.selfEmployedC == null
                        "Is_VIP__c" -> missing = saveListingRequest.isVIPC == null
                        "Contact_Person__c" -> missing = StringUtil.isEmpty(saveListingRequest.contactPersonC)
                        "Contact_Source__c" -> missing = StringUtil.isEmpty(saveListingRequest.contactSourceC)
                        "Files" -> missing = StringUtil.isEmpty(saveListingRequest.filesC)
                        "License_Type__c" -> missing = StringUtil.isEmpty(saveListingRequest.licenseTypeC)
                        "License_No__c" -> missing = StringUtil.isEmpty(saveListingRequest.licenceNoC)
                    }
                }
                // With a null key the label falls back to an empty string, so the message shows
                // empty brackets, "[] - ".
                if (missing) {
                    ToastUtil.showErrorUtil(
                        context,
                        buildErrorMessage(
                            context,
                            bean.key?.label ?: ""
                        )
                    )
                    // Stops at the first missing field, as the profile checks do, so later
                    // descriptors are not examined.
                    return false
                }
            }
            // Advances only after a descriptor passes or is not selected; every failing path has
            // already returned.
            i++
        }
        // Reached when no selected descriptor was missing, including for an empty list.
        return true
    }
}
