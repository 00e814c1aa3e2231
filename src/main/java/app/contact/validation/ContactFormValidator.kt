/*
 * Checks a filled-in contact or profile request against the form's field list before saving, and
 * stops at the first field whose value is missing. Each of the three public validators walks its
 * list in order and picks a check with a `when` on the field's id string. That check reads the
 * matching property of the request object. On a miss, it passes a message from buildErrorMessage
 * to ToastUtil.showErrorUtil and returns false. Nothing is stored between calls, so the validators
 * can be called in any order, as long as the caller fills the request first and treats true as the
 * go-ahead to save.
 */
package app.contact.validation

import android.content.Context
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.bean.AddContactItemTypeBean
import com.priratec.contact.bean.CIRDContact
import com.priratec.contact.bean.CommercialContactProfileInsertReqData
import com.priratec.contact.bean.ContactProfileInsertReqData
import com.priratec.contact.bean.ItemContactBean
import com.priratec.listing.R
import com.priratec.util.StringUtil

/**
 * Because this is a Kotlin object, the validators are called on ContactFormValidator itself with
 * no instance. Every input comes in as a parameter and nothing is cached. Two calls with the same
 * list and request therefore give the same result and show the same message.
 */
object ContactFormValidator {
    /**
     * Joins three pieces with single spaces: the save_failed string resource, the bracketed title
     * followed by " - ", and the content_be_empty string resource. For the label Budget, the
     * middle piece is "[Budget] - ", so the result reads save_failed text, "[Budget] -", then two
     * spaces before the content_be_empty text. The doubled space appears because the piece ends in
     * a space and the format pattern adds one more. The title is used exactly as passed, so an
     * empty label yields "[] - ".
     */
    private fun buildErrorMessage(context: Context, title: String): String {
        // Both resource lookups go through the given context, so the text follows that context's
        // locale and resources. The same message shape is used for every failing field in all
        // three validators.
        return String.format(
            "%s %s %s",
            context.getString(R.string.save_failed),
            "[$title] - ",
            context.getString(R.string.content_be_empty)
        )
    }

    /**
     * Validate commercial profile required params.
     */
    fun validateCommercialProfile(
        context: Context,
        jsonTitle: MutableList<AddContactItemTypeBean>,
        saveProfileRequest: CommercialContactProfileInsertReqData
    ): Boolean {
        // The list order decides which field the user hears about. The loop returns on the first
        // failure, so if both Budget and CurrencyIsoCode are empty, only whichever comes first in
        // jsonTitle is reported. An empty list skips the loop and returns true.
        for (field in jsonTitle) {
            // Fields with isRequired false are never examined, whatever their fieId. An optional
            // field with an id that has no branch below therefore never reaches the rejecting else
            // branch.
            if (field.bean.isRequired) {
                // Each branch matches fieId exactly against a string literal, case included. A
                // form field whose id differs by one character from these literals falls to else
                // and blocks saving while it is required.
                when (field.bean.fieId) {
                    "Preferred_Location_Level1__c" -> {
                        // The location levels are text. The level-1 check fails when
                        // StringUtil.isEmpty reports preferredLocationLevel1C as empty, and the
                        // field's lable then names the field in the message.
                        if (StringUtil.isEmpty(saveProfileRequest.preferredLocationLevel1C)) {
                            // The message is shown here because the caller only receives a
                            // Boolean. Without this call the user would not learn which field
                            // stopped the save.
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            // Returning at once skips every later entry in jsonTitle, including
                            // later required fields that are also empty. One call reports at most
                            // one problem.
                            return false
                        }
                    }

                    "Preferred_Location_Level2__c" -> {
                        // Each level is checked on its own. A required level 2 fails when empty
                        // even if level 1 is filled, and this branch does not look at level 1 at
                        // all.
                        if (StringUtil.isEmpty(saveProfileRequest.preferredLocationLevel2C)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Preferred_Location_Level3__c" -> {
                        // Level 3 follows the same rule, using preferredLocationLevel3C and the
                        // StringUtil.isEmpty test. It is independent of the other two levels.
                        if (StringUtil.isEmpty(saveProfileRequest.preferredLocationLevel3C)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Budget" -> {
                        // Budget is a range, and both ends must be non-null. For example,
                        // budgetMinC set to 1000 with budgetMaxC null fails. Only null counts as
                        // missing, so a minimum of 0 passes.
                        if (saveProfileRequest.budgetMinC == null
                            || saveProfileRequest.budgetMaxC == null
                        ) {
                            // The label shown is whatever lable the Budget field carries in
                            // jsonTitle, not a fixed word. Renaming the field in the form changes
                            // the message text.
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Gross__c" -> {
                        // Area ranges need three parts: a minimum, a maximum and a measure text.
                        // For example, grossMinC 500 and grossMaxC 800 with an empty grossMeasureC
                        // still fail, because the unit part is checked like the numbers.
                        if (saveProfileRequest.grossMinC == null
                            || saveProfileRequest.grossMaxC == null
                            || StringUtil.isEmpty(saveProfileRequest.grossMeasureC)
                        ) {
                            // Any one of the three missing parts produces the same single message
                            // for the Gross__c field. The user is not told which part is empty.
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Saleable__c" -> {
                        // Saleable area uses the same three-part rule as Gross__c, reading
                        // saleableMinC, saleableMaxC and saleableMeasureC.
                        if (saveProfileRequest.saleableMinC == null
                            || saveProfileRequest.saleableMaxC == null
                            || StringUtil.isEmpty(saveProfileRequest.saleableMeasureC)
                        ) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Lettable__c" -> {
                        // Lettable area has a branch only in this commercial validator.
                        // validateProfile has no Lettable__c case, so a required Lettable__c
                        // passed to validateProfile lands in its else branch.
                        if (saveProfileRequest.lettableMinC == null
                            || saveProfileRequest.lettableMaxC == null
                            || StringUtil.isEmpty(saveProfileRequest.lettableMeasureC)
                        ) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Gross_Unit_Price__c" -> {
                        // Unit prices follow the area pattern: min and max must be non-null and
                        // the measure text non-empty. This branch reads the grossUnitPrice trio.
                        if (saveProfileRequest.grossUnitPriceMinC == null
                            || saveProfileRequest.grossUnitPriceMaxC == null
                            || StringUtil.isEmpty(saveProfileRequest.grossUnitPriceMeasureC)
                        ) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Saleable_Unit_Price__c" -> {
                        // Same three-part rule, applied to saleableUnitPriceMinC,
                        // saleableUnitPriceMaxC and saleableUnitPriceMeasureC.
                        if (saveProfileRequest.saleableUnitPriceMinC == null
                            || saveProfileRequest.saleableUnitPriceMaxC == null
                            || StringUtil.isEmpty(saveProfileRequest.saleableUnitPriceMeasureC)
                        ) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Lettable_Unit_Price__c" -> {
                        // Like Lettable__c, Lettable_Unit_Price__c is known only to the commercial
                        // validator. Here it checks the lettableUnitPrice trio.
                        if (saveProfileRequest.lettableUnitPriceMinC == null
                            || saveProfileRequest.lettableUnitPriceMaxC == null
                            || StringUtil.isEmpty(saveProfileRequest.lettableUnitPriceMeasureC)
                        ) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "CurrencyIsoCode" -> {
                        // The currency is a text value checked for emptiness only. Its content is
                        // not compared with any list of codes.
                        if (StringUtil.isEmpty(saveProfileRequest.currencyIsoCode)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    // A required field without a known check is rejected.
                    else -> {
                        // The message uses the same content_be_empty text even though no property
                        // was read. A misspelt fieId on a required field therefore appears to the
                        // user as an empty-field error for that label.
                        ToastUtil.showErrorUtil(
                            context,
                            buildErrorMessage(context, field.bean.lable)
                        )
                        return false
                    }
                }

            }
        }
        // Reached only when every required entry passed its branch, or when the list held no
        // required entries at all.
        return true
    }

    /**
     * Validate profile required params.
     */
    fun validateProfile(
        context: Context,
        jsonTitle: MutableList<AddContactItemTypeBean>,
        saveProfileRequest: ContactProfileInsertReqData
    ): Boolean {
        // Runs the same walk as validateCommercialProfile against the ContactProfileInsertReqData
        // request, with a larger set of known ids. The ids both validators share are the three
        // location levels, Budget, Gross__c, Saleable__c, the gross and saleable unit prices, and
        // CurrencyIsoCode, and both check them with the same rules.
        for (field in jsonTitle) {
            // Optional entries are skipped here too, so the `when` below only ever sees ids of
            // required fields.
            if (field.bean.isRequired) {
                // Each literal appears once in this `when`, so branch order does not change which
                // branch matches. What matters is that every id the form can mark as required has
                // a branch here, or saving is always refused.
                when (field.bean.fieId) {
                    "Preferred_Location_Level1__c" -> {
                        // Same emptiness test on preferredLocationLevel1C as in the commercial
                        // validator.
                        if (StringUtil.isEmpty(saveProfileRequest.preferredLocationLevel1C)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Preferred_Location_Level2__c" -> {
                        // Level 2 is checked independently of level 1, using
                        // preferredLocationLevel2C.
                        if (StringUtil.isEmpty(saveProfileRequest.preferredLocationLevel2C)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Preferred_Location_Level3__c" -> {
                        // Level 3 is checked independently of the other levels, using
                        // preferredLocationLevel3C.
                        if (StringUtil.isEmpty(saveProfileRequest.preferredLocationLevel3C)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Budget" -> {
                        // Budget needs both budgetMinC and budgetMaxC to be non-null. Zero counts
                        // as present.
                        if (saveProfileRequest.budgetMinC == null
                            || saveProfileRequest.budgetMaxC == null
                        ) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Transportation__c" -> {
                        // Transportation is held as text here, so the test is StringUtil.isEmpty
                        // rather than a null check. Contrast this with
                        // Transportation_Importance__c further down, which only needs a non-null
                        // value.
                        if (StringUtil.isEmpty(saveProfileRequest.transportationC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Property_Type__c" -> {
                        // The property type text must not be empty when this field is required.
                        if (StringUtil.isEmpty(saveProfileRequest.propertyTypeC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "View_Types__c" -> {
                        // View types are checked as one text value in viewTypesC. This branch does
                        // not inspect the individual items in it.
                        if (StringUtil.isEmpty(saveProfileRequest.viewTypesC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Facing__c" -> {
                        // Facing is a single text value, and it fails only when StringUtil.isEmpty
                        // reports it empty.
                        if (StringUtil.isEmpty(saveProfileRequest.facingC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Bathroom" -> {
                        // Room counts use only a minimum and a maximum, with no measure text,
                        // unlike the area ranges. For example, bathroomMinC 0 with bathroomMaxC 2
                        // passes.
                        if (saveProfileRequest.bathroomMinC == null
                            || saveProfileRequest.bathroomMaxC == null
                        ) {
                            // Either end of the bathroom range being null gives the same message,
                            // naming only the field's lable.
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Pet_Friendly__c" -> {
                        // Pet friendliness is stored as text in petFriendlyC, so it is tested for
                        // emptiness, not for null.
                        if (StringUtil.isEmpty(saveProfileRequest.petFriendlyC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "HelperRoom" -> {
                        // The helper room range follows the bathroom rule: both helperRoomMinC and
                        // helperRoomMaxC must be non-null.
                        if (saveProfileRequest.helperRoomMinC == null
                            || saveProfileRequest.helperRoomMaxC == null
                        ) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "LivingRoom" -> {
                        // The living room range needs livingRoomMinC and livingRoomMaxC both set.
                        // Only null fails.
                        if (saveProfileRequest.livingRoomMinC == null
                            || saveProfileRequest.livingRoomMaxC == null
                        ) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Furnishing_Type__c" -> {
                        // The furnishing type is a text value, tested with StringUtil.isEmpty.
                        if (StringUtil.isEmpty(saveProfileRequest.furnishingTypeC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Balcony" -> {
                        // The balcony range needs balconyMinC and balconyMaxC both non-null. A
                        // balcony count of 0 at either end passes.
                        if (saveProfileRequest.balconyMinC == null
                            || saveProfileRequest.balconyMaxC == null
                        ) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "New_Development__c" -> {
                        // newDevelopmentC is text, so this is an emptiness test rather than a null
                        // test.
                        if (StringUtil.isEmpty(saveProfileRequest.newDevelopmentC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Tower_Type__c" -> {
                        // The tower type text must be non-empty when this field is required.
                        if (StringUtil.isEmpty(saveProfileRequest.towerTypeC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Gross__c" -> {
                        // Gross area needs min, max and a measure text, exactly as in the
                        // commercial validator.
                        if (saveProfileRequest.grossMinC == null
                            || saveProfileRequest.grossMaxC == null
                            || StringUtil.isEmpty(saveProfileRequest.grossMeasureC)
                        ) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Saleable__c" -> {
                        // Saleable area uses the three-part rule on the saleable properties.
                        if (saveProfileRequest.saleableMinC == null
                            || saveProfileRequest.saleableMaxC == null
                            || StringUtil.isEmpty(saveProfileRequest.saleableMeasureC)
                        ) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Gross_Unit_Price__c" -> {
                        // The gross unit price needs min, max and a measure text.
                        if (saveProfileRequest.grossUnitPriceMinC == null
                            || saveProfileRequest.grossUnitPriceMaxC == null
                            || StringUtil.isEmpty(saveProfileRequest.grossUnitPriceMeasureC)
                        ) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Saleable_Unit_Price__c" -> {
                        // The saleable unit price needs min, max and a measure text.
                        if (saveProfileRequest.saleableUnitPriceMinC == null
                            || saveProfileRequest.saleableUnitPriceMaxC == null
                            || StringUtil.isEmpty(saveProfileRequest.saleableUnitPriceMeasureC)
                        ) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "SSD__c" -> {
                        // SSD__c is read from ssdC as text and fails only when StringUtil.isEmpty
                        // reports it empty.
                        if (StringUtil.isEmpty(saveProfileRequest.ssdC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Building" -> {
                        // The Building id maps to buildingAgeMinC and buildingAgeMaxC, so this
                        // checks the building age range. Both ends must be non-null.
                        if (saveProfileRequest.buildingAgeMinC == null
                            || saveProfileRequest.buildingAgeMaxC == null
                        ) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Floor_Zone__c" -> {
                        // The floor zone is a text value tested for emptiness.
                        if (StringUtil.isEmpty(saveProfileRequest.floorZoneC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Walk_Up__c" -> {
                        // Walk_Up__c reads walkUpC as text and applies the emptiness test.
                        if (StringUtil.isEmpty(saveProfileRequest.walkUpC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Bedroom" -> {
                        // The bedroom range needs bedroomMinC and bedroomMaxC both non-null, just
                        // like the other room counts.
                        if (saveProfileRequest.bedroomMinC == null
                            || saveProfileRequest.bedroomMaxC == null
                        ) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Internal_Staircase__c" -> {
                        // The internal staircase value is text, so an empty string fails here just
                        // as a missing value would, if StringUtil.isEmpty treats it that way.
                        if (StringUtil.isEmpty(saveProfileRequest.internalStaircaseC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Features__c" -> {
                        // Features are checked as a single text value in featuresC.
                        if (StringUtil.isEmpty(saveProfileRequest.featuresC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Tower_Facilities__c" -> {
                        // Tower facilities are checked as a single text value in towerFacilitiesC.
                        if (StringUtil.isEmpty(saveProfileRequest.towerFacilitiesC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Property_Facilities__c" -> {
                        // Property facilities are checked as a single text value in
                        // propertyFacilitiesC.
                        if (StringUtil.isEmpty(saveProfileRequest.propertyFacilitiesC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Inventory__c" -> {
                        // The inventory text must be non-empty. The related
                        // Inventory_Importance__c field is checked separately further down.
                        if (StringUtil.isEmpty(saveProfileRequest.inventoryC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Segment__c" -> {
                        // The segment text must be non-empty when this field is required.
                        if (StringUtil.isEmpty(saveProfileRequest.segmentC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Has_Carpark__c" -> {
                        // hasCarparkC is held as text, so this is an emptiness test rather than a
                        // null test.
                        if (StringUtil.isEmpty(saveProfileRequest.hasCarparkC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Transportation_Importance__c" -> {
                        // The importance fields are checked only for null, so any set value
                        // passes, including 0. No range is enforced here.
                        if (saveProfileRequest.transportationImportanceC == null) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Building_Age_Importance__c" -> {
                        // Building age importance uses the same null-only rule, independent of the
                        // Building age range above.
                        if (saveProfileRequest.buildingAgeImportanceC == null) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Facility_Importance__c" -> {
                        // Facility importance passes with any non-null value.
                        if (saveProfileRequest.facilityImportanceC == null) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Floor_Level_Importance__c" -> {
                        // Floor level importance passes with any non-null value.
                        if (saveProfileRequest.floorLevelImportanceC == null) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "View_Importance__c" -> {
                        // View importance passes with any non-null value, separate from the
                        // View_Types__c text.
                        if (saveProfileRequest.viewImportanceC == null) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Space_Importance__c" -> {
                        // Space importance passes with any non-null value.
                        if (saveProfileRequest.spaceImportanceC == null) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Floor_Plan_Importance__c" -> {
                        // Floor plan importance passes with any non-null value.
                        if (saveProfileRequest.floorPlanImportanceC == null) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Feature_Importance__c" -> {
                        // Feature importance passes with any non-null value, separate from the
                        // Features__c text.
                        if (saveProfileRequest.featureImportanceC == null) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Price_Importance__c" -> {
                        // Price importance passes with any non-null value. It does not look at the
                        // Budget or unit price fields.
                        if (saveProfileRequest.priceImportanceC == null) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Inventory_Importance__c" -> {
                        // Inventory importance passes with any non-null value.
                        if (saveProfileRequest.inventoryImportanceC == null) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "CurrencyIsoCode" -> {
                        // Currency is the same text emptiness test as in the commercial validator.
                        if (StringUtil.isEmpty(saveProfileRequest.currencyIsoCode)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    "Location_Importance__c" -> {
                        // This branch sits after CurrencyIsoCode, which has no effect on matching.
                        // It follows the same null-only rule as the other importance values.
                        if (saveProfileRequest.locationImportanceC == null) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.bean.lable)
                            )
                            return false
                        }
                    }

                    // A required field without a known check is rejected.
                    else -> {
                        // Catches every required id without a branch above, including the lettable
                        // ids that only the commercial validator knows. The message still reads as
                        // an empty-field error.
                        ToastUtil.showErrorUtil(
                            context,
                            buildErrorMessage(context, field.bean.lable)
                        )
                        return false
                    }
                }
            }
        }
        // Reached only when every required entry passed, or when the list held no required
        // entries.
        return true
    }


    /**
     * Validate listing contact required params.
     */
    fun validateListingContact(
        context: Context, jsonTitle: MutableList<ItemContactBean>, saveListingRequest: CIRDContact
    ): Boolean {
        // Walks ItemContactBean entries whose key carries the field id and the label. Unlike the
        // profile validators, there is no isRequired test: whether an item is checked depends only
        // on its key and isMeasure.
        for (field in jsonTitle) {
            // Items without a key are checked too; keyed items only when they are measured.
            if (field.key?.isMeasure != false) {
                // When isMeasure is null or true, the item is checked; when it is false, the item
                // is skipped. A null key makes field.key?.field null, which matches no literal and
                // falls to else, so a keyless item always fails, with an empty label in the
                // message.
                when (field.key?.field) {
                    "LastName" -> {
                        // LastName must be non-empty. The label in any message comes from the key,
                        // with an empty string when the key's label is null.
                        if (StringUtil.isEmpty(saveListingRequest.lastName)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    // Always accepted.
                    "Email" -> {
                    }

                    "Salutation" -> {
                        // The salutation text must be non-empty.
                        if (StringUtil.isEmpty(saveListingRequest.salutation)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Description" -> {
                        // The description text must be non-empty.
                        if (StringUtil.isEmpty(saveListingRequest.description)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    // Always accepted.
                    "Phone" -> {
                    }

                    "Fax" -> {
                        // Fax is checked for emptiness only, with no format rule.
                        if (StringUtil.isEmpty(saveListingRequest.fax)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Language__c" -> {
                        // languageC is tested with StringUtil.isEmpty.
                        if (StringUtil.isEmpty(saveListingRequest.languageC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Nationality__c" -> {
                        // nationalityC is tested with StringUtil.isEmpty.
                        if (StringUtil.isEmpty(saveListingRequest.nationalityC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Birthdate" -> {
                        // Birthdate is held as text and only its emptiness is tested. Its date
                        // format is not parsed here.
                        if (StringUtil.isEmpty(saveListingRequest.birthdate)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Rating__c" -> {
                        // Rating__c reads the rating property, not a property ending in C.
                        if (StringUtil.isEmpty(saveListingRequest.rating)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Do_Not_Contact__c" -> {
                        // Only null fails here, so any value that has been set passes, whatever it
                        // holds.
                        if (saveListingRequest.doNotContactC == null) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Subscribe__c" -> {
                        // Subscribe__c follows the null-only rule on subscribeC.
                        if (saveListingRequest.subscribeC == null) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Is_VIP__c" -> {
                        // Is_VIP__c follows the null-only rule on isVIPC.
                        if (saveListingRequest.isVIPC == null) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "HasOptedOutOfEmail" -> {
                        // HasOptedOutOfEmail follows the null-only rule on hasOptedOutOfEmail.
                        if (saveListingRequest.hasOptedOutOfEmail == null) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Contact_Roles__c" -> {
                        // Contact roles are checked as one text value in contactRolesC.
                        if (StringUtil.isEmpty(saveListingRequest.contactRolesC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Title_c" -> {
                        // The id Title_c, with a single underscore, reads the title property. A
                        // form key spelt Title__c would not match and would fall to else.
                        if (StringUtil.isEmpty(saveListingRequest.title)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Add_Email_1__c" -> {
                        // The extra email is checked for emptiness only. Its address format is not
                        // checked.
                        if (StringUtil.isEmpty(saveListingRequest.addEmail1C)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    // A phone needs a code and a number separated by a space.
                    "Add_Phone_1__c" -> {
                        // For "86 12345", the string contains a space and the part after it,
                        // "12345", is non-empty, so it passes. "86" alone has no space and fails,
                        // and "86 " splits into "86" and "" and also fails. The !! calls come
                        // after the null test in the same || chain, so they run only on a non-null
                        // value.
                        if (saveListingRequest.addPhone1C == null
                            || !saveListingRequest.addPhone1C!!
                                .contains(" ") || saveListingRequest.addPhone1C!!
                                .split(" ")[1].isEmpty()
                        ) {
                            // Any of the three phone failures gives the same message, so the user
                            // is not told whether the code or the number is missing.
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Add_Phone_2__c" -> {
                        // Applies the same code-and-number rule to addPhone2C.
                        if (saveListingRequest.addPhone2C == null
                            || !saveListingRequest.addPhone2C!!
                                .contains(" ") || saveListingRequest.addPhone2C!!
                                .split(" ")[1].isEmpty()
                        ) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Add_Phone_3__c" -> {
                        // Applies the same code-and-number rule to addPhone3C.
                        if (saveListingRequest.addPhone3C == null
                            || !saveListingRequest.addPhone3C!!
                                .contains(" ") || saveListingRequest.addPhone3C!!
                                .split(" ")[1].isEmpty()
                        ) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Contact_Source__c" -> {
                        // The contact source text must be non-empty. The branches below depend on
                        // showContactSourceC, which is a different property.
                        if (StringUtil.isEmpty(saveListingRequest.contactSourceC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Source_Campaign__c" -> {
                        // A source campaign is needed only when showContactSourceC equals
                        // "Marketing" exactly, case included. For any other value, or null, this
                        // branch passes whatever sourceCampaignC holds.
                        if (saveListingRequest.showContactSourceC == "Marketing") {
                            if (StringUtil.isEmpty(saveListingRequest.sourceCampaignC)) {
                                ToastUtil.showErrorUtil(
                                    context,
                                    buildErrorMessage(context, field.key?.label ?: "")
                                )
                                return false
                            }
                        }
                    }

                    "Source_Lead__c" -> {
                        // Two conditions must both hold before sourceLeadC is required:
                        // showContactSourceC is "Client Referral" or "Distributor", and
                        // referralType is "Lead". With "Distributor" and referralType "Contact",
                        // this branch passes and Source_Contact__c does the check instead.
                        if (saveListingRequest.showContactSourceC == "Client Referral" || saveListingRequest.showContactSourceC == "Distributor") {
                            if (saveListingRequest.referralType == "Lead") {
                                if (StringUtil.isEmpty(saveListingRequest.sourceLeadC)) {
                                    ToastUtil.showErrorUtil(
                                        context,
                                        buildErrorMessage(context, field.key?.label ?: "")
                                    )
                                    return false
                                }
                            }
                        }
                    }

                    "Source_Contact__c" -> {
                        // This mirrors Source_Lead__c. With showContactSourceC "Client Referral"
                        // and referralType "Contact", an empty sourceContactC fails. With
                        // referralType "Lead", this branch passes.
                        if (saveListingRequest.showContactSourceC == "Client Referral" || saveListingRequest.showContactSourceC == "Distributor") {
                            if (saveListingRequest.referralType == "Contact") {
                                if (StringUtil.isEmpty(saveListingRequest.sourceContactC)) {
                                    ToastUtil.showErrorUtil(
                                        context,
                                        buildErrorMessage(context, field.key?.label ?: "")
                                    )
                                    return false
                                }
                            }
                        }
                    }

                    "Preference_Way__c" -> {
                        // The preferred way of contact is a text value tested for emptiness.
                        if (StringUtil.isEmpty(saveListingRequest.preferenceWayC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "LinkedIn__c" -> {
                        // The LinkedIn value is tested for emptiness only. Its link format is not
                        // checked.
                        if (StringUtil.isEmpty(saveListingRequest.linkedInC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Facebook__c" -> {
                        // The Facebook value is tested for emptiness only.
                        if (StringUtil.isEmpty(saveListingRequest.facebookC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "WeChat_ID__c" -> {
                        // weChatIDC is tested for emptiness only.
                        if (StringUtil.isEmpty(saveListingRequest.weChatIDC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Twitter__c" -> {
                        // The Twitter value is tested for emptiness only.
                        if (StringUtil.isEmpty(saveListingRequest.twitterC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Instagram__c" -> {
                        // The Instagram value is tested for emptiness only.
                        if (StringUtil.isEmpty(saveListingRequest.instagramC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "WhatsApp_New__c" -> {
                        // WhatsApp_New__c reads whatsAppNewC and does not apply the
                        // code-and-number rule used for the Add_Phone fields.
                        if (StringUtil.isEmpty(saveListingRequest.whatsAppNewC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Website__c" -> {
                        // The website text is tested for emptiness. It is not parsed as an
                        // address.
                        if (StringUtil.isEmpty(saveListingRequest.websiteC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Home_Address__c" -> {
                        // The home address is one text value in homeAddressC.
                        if (StringUtil.isEmpty(saveListingRequest.homeAddressC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Local_Name__c" -> {
                        // The local name text must be non-empty.
                        if (StringUtil.isEmpty(saveListingRequest.localNameC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Gender__c" -> {
                        // The gender text must be non-empty.
                        if (StringUtil.isEmpty(saveListingRequest.genderC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "ID_Number__c" -> {
                        // ID_Number__c reads iDNumberC and tests emptiness only, with no format
                        // rule.
                        if (StringUtil.isEmpty(saveListingRequest.iDNumberC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "License_Type__c" -> {
                        // The license type text must be non-empty.
                        if (StringUtil.isEmpty(saveListingRequest.licenseTypeC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "License_No__c" -> {
                        // The id License_No__c reads licenceNoC, spelt with "licence".
                        if (StringUtil.isEmpty(saveListingRequest.licenceNoC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Commission__c" -> {
                        // Commission passes with any non-null value, including 0.
                        if (saveListingRequest.commissionC == null  ) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Split_Commission__c" -> {
                        // Split commission follows the same null-only rule. This branch does not
                        // compare it with commissionC.
                        if (saveListingRequest.splitCommissionC == null) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Industry__c" -> {
                        // The industry text must be non-empty.
                        if (StringUtil.isEmpty(saveListingRequest.industryC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Company_Name__c" -> {
                        // The company name text must be non-empty.
                        if (StringUtil.isEmpty(saveListingRequest.companyNameC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Type__c" -> {
                        // Type__c reads typeC as text.
                        if (StringUtil.isEmpty(saveListingRequest.typeC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Related_Company__c" -> {
                        // The related company is checked as text in relatedCompanyC.
                        if (StringUtil.isEmpty(saveListingRequest.relatedCompanyC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Contact_Person__c" -> {
                        // The contact person is checked as text in contactPersonC.
                        if (StringUtil.isEmpty(saveListingRequest.contactPersonC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Related_Representative__c" -> {
                        // The related representative is checked as text in relatedRepresentativeC.
                        if (StringUtil.isEmpty(saveListingRequest.relatedRepresentativeC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Business_Address__c" -> {
                        // The business address is one text value in businessAddressC.
                        if (StringUtil.isEmpty(saveListingRequest.businessAddressC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Tags__c" -> {
                        // Tags are checked as one text value, not item by item.
                        if (StringUtil.isEmpty(saveListingRequest.tagsC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Files" -> {
                        // The Files id reads filesC as text, so what is checked is the emptiness
                        // of that value, not the files themselves.
                        if (StringUtil.isEmpty(saveListingRequest.filesC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "Date_First_Met__c" -> {
                        // The date first met is held as text and only its emptiness is tested.
                        if (StringUtil.isEmpty(saveListingRequest.dateFirstMetC)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    "FirstName" -> {
                        // FirstName is checked on its own, separately from LastName. Its place
                        // near the end of the `when` does not affect matching.
                        if (StringUtil.isEmpty(saveListingRequest.firstName)) {
                            ToastUtil.showErrorUtil(
                                context,
                                buildErrorMessage(context, field.key?.label ?: "")
                            )
                            return false
                        }
                    }

                    // A missing or unknown field is rejected.
                    else -> {
                        // Keyless items and ids without a branch both end here. The Email and
                        // Phone ids never reach this point, because their empty branches match
                        // first.
                        ToastUtil.showErrorUtil(
                            context,
                            buildErrorMessage(context, field.key?.label ?: "")
                        )
                        return false
                    }
                }

            }
        }
        // Reached only when every measured or keyless item has passed its branch, or when the list
        // was empty.
        return true
    }
}
