/*
 * Checks two save requests, a lead profile and a lead, against lists of form field descriptors
 * before saving. Each validator walks its descriptor list in order and maps each descriptor's
 * field name to the request properties that hold its value. It then tests those properties for
 * presence. The first failing field stops the walk, shows one error toast built by
 * buildErrorMessage with that field's label, and returns false; if nothing fails the result is
 * true. Neither validator changes the request or the descriptors.
 */
package app.lead.validation

import android.content.Context

import com.priratec.common.utils.ToastUtil
import com.priratec.lead.bean.AddLeadItemTypeBean
import com.priratec.lead.bean.CIRDLead
import com.priratec.lead.bean.ItemLeadBean
import com.priratec.lead.bean.LeadProfileInsertReqData
import com.priratec.listing.R
import com.priratec.util.StringUtil

/**
 * Holds no state; both validators read only their arguments and report a failure through a toast
 * as well as their Boolean result.
 */
object LeadValidator {

    /**
     * Joins three parts with single spaces: the save_failed text, the field title in brackets
     * followed by a dash, and the content_be_empty text. With title "Budget" the middle part is
     * "[Budget] - ", so two spaces separate the dash from the final text.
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
     * Returns true when every descriptor marked required has a value in the request, and also
     * returns true for an empty list. Descriptors not marked required are never checked, whatever
     * their field name.
     */
    fun validateProfile(
        context: Context,
        jsonTitle: List<AddLeadItemTypeBean>,
        saveProfileRequest: LeadProfileInsertReqData
    ): Boolean {
        for (bean in jsonTitle) {
            // Only required descriptors are tested; any others go straight to the next iteration.
            if (bean.bean.isRequired) {
                // The branches below use four kinds of check. Text fields must be non-empty per
                // StringUtil.isEmpty. Importance fields only need to be non-null. Room and age
                // ranges need both min and max non-null. Area and unit price ranges also need a
                // non-empty measure text.
                val isPass = when (bean.bean.fieId) {
                    "Location_Importance__c" -> {
                        // The run block yields the importance value and the comparison is with
                        // null, so any non-null value passes.
                        saveProfileRequest?.run { locationImportanceC } != null
                    }

                    "Inventory_Importance__c" -> {
                        saveProfileRequest?.run { inventoryImportanceC } != null
                    }

                    "SSD__c" -> {
                        // The field passes only when StringUtil.isEmpty returns false for it.
                        StringUtil.isEmpty(saveProfileRequest.ssdC) == false
                    }

                    "Bathroom" -> {
                        // A range passes only when both ends are set; min 2 with max null fails,
                        // so a half-filled range is reported like an empty one.
                        saveProfileRequest.bathroomMinC != null && saveProfileRequest.bathroomMaxC != null
                    }

                    "Price_Importance__c" -> {
                        saveProfileRequest?.run { priceImportanceC } != null
                    }

                    "Property_Type__c" -> {
                        StringUtil.isEmpty(saveProfileRequest.propertyTypeC) == false
                    }

                    "Inventory__c" -> {
                        StringUtil.isEmpty(saveProfileRequest.inventoryC) == false
                    }

                    "Feature_Importance__c" -> {
                        saveProfileRequest?.run { featureImportanceC } != null
                    }

                    "LivingRoom" -> {
                        saveProfileRequest.livingRoomMinC != null && saveProfileRequest.livingRoomMaxC != null
                    }

                    "Building" -> {
                        saveProfileRequest.buildingAgeMinC != null && saveProfileRequest.buildingAgeMaxC != null
                    }

                    "Segment__c" -> {
                        StringUtil.isEmpty(saveProfileRequest.segmentC) == false
                    }

                    "Walk_Up__c" -> {
                        StringUtil.isEmpty(saveProfileRequest.walkUpC) == false
                    }

                    "Property_Facilities__c" -> {
                        StringUtil.isEmpty(saveProfileRequest.propertyFacilitiesC) == false
                    }

                    "Has_Carpark__c" -> {
                        StringUtil.isEmpty(saveProfileRequest.hasCarparkC) == false
                    }

                    "Tower_Facilities__c" -> {
                        StringUtil.isEmpty(saveProfileRequest.towerFacilitiesC) == false
                    }

                    "Pet_Friendly__c" -> {
                        StringUtil.isEmpty(saveProfileRequest.petFriendlyC) == false
                    }

                    "HelperRoom" -> {
                        saveProfileRequest.helperRoomMinC != null && saveProfileRequest.helperRoomMaxC != null
                    }

                    "Floor_Zone__c" -> {
                        StringUtil.isEmpty(saveProfileRequest.floorZoneC) == false
                    }

                    "View_Importance__c" -> {
                        saveProfileRequest?.run { viewImportanceC } != null
                    }

                    "Tower_Type__c" -> {
                        StringUtil.isEmpty(saveProfileRequest.towerTypeC) == false
                    }

                    "Space_Importance__c" -> {
                        saveProfileRequest?.run { spaceImportanceC } != null
                    }

                    "Furnishing_Type__c" -> {
                        StringUtil.isEmpty(saveProfileRequest.furnishingTypeC) == false
                    }

                    "Saleable_Unit_Price__c" -> {
                        // The three conditions are joined with and. Min 100 and max 200 with an
                        // empty measure fail; the same values with a non-empty measure pass.
                        // Nothing here compares min with max.
                        saveProfileRequest.saleableUnitPriceMinC != null && saveProfileRequest.saleableUnitPriceMaxC != null && StringUtil.isEmpty(
                            saveProfileRequest.saleableUnitPriceMeasureC
                        ) == false
                    }

                    "Floor_Plan_Importance__c" -> {
                        saveProfileRequest?.run { floorPlanImportanceC } != null
                    }

                    "Facing__c" -> {
                        StringUtil.isEmpty(saveProfileRequest.facingC) == false
                    }

                    "Gross_Unit_Price__c" -> {
                        saveProfileRequest.grossUnitPriceMinC != null && saveProfileRequest.grossUnitPriceMaxC != null && StringUtil.isEmpty(
                            saveProfileRequest.grossUnitPriceMeasureC
                        ) == false
                    }

                    "Saleable__c" -> {
                        saveProfileRequest.saleableMinC != null && saveProfileRequest.saleableMaxC != null && StringUtil.isEmpty(
                            saveProfileRequest.saleableMeasureC
                        ) == false
                    }

                    "Transportation__c" -> {
                        StringUtil.isEmpty(saveProfileRequest.transportationC) == false
                    }

                    "Gross__c" -> {
                        saveProfileRequest.grossMinC != null && saveProfileRequest.grossMaxC != null && StringUtil.isEmpty(
                            saveProfileRequest.grossMeasureC
                        ) == false
                    }

                    "Preferred_Location_Level1__c" -> {
                        StringUtil.isEmpty(saveProfileRequest.preferredLocationLevel1C) == false
                    }

                    "Preferred_Location_Level2__c" -> {
                        StringUtil.isEmpty(saveProfileRequest.preferredLocationLevel2C) == false
                    }

                    "Preferred_Location_Level3__c" -> {
                        StringUtil.isEmpty(saveProfileRequest.preferredLocationLevel3C) == false
                    }

                    "Transportation_Importance__c" -> {
                        saveProfileRequest?.run { transportationImportanceC } != null
                    }

                    "Building_Age_Importance__c" -> {
                        saveProfileRequest?.run { buildingAgeImportanceC } != null
                    }

                    "Facility_Importance__c" -> {
                        saveProfileRequest?.run { facilityImportanceC } != null
                    }

                    "Internal_Staircase__c" -> {
                        StringUtil.isEmpty(saveProfileRequest.internalStaircaseC) == false
                    }

                    "Floor_Level_Importance__c" -> {
                        saveProfileRequest?.run { floorLevelImportanceC } != null
                    }

                    "Features__c" -> {
                        StringUtil.isEmpty(saveProfileRequest.featuresC) == false
                    }

                    "Balcony" -> {
                        saveProfileRequest.balconyMinC != null && saveProfileRequest.balconyMaxC != null
                    }

                    "New_Development__c" -> {
                        StringUtil.isEmpty(saveProfileRequest.newDevelopmentC) == false
                    }

                    "Bedroom" -> {
                        saveProfileRequest.bedroomMinC != null && saveProfileRequest.bedroomMaxC != null
                    }

                    "CurrencyIsoCode" -> {
                        StringUtil.isEmpty(saveProfileRequest.currencyIsoCode) == false
                    }

                    "View_Types__c" -> {
                        StringUtil.isEmpty(saveProfileRequest.viewTypesC) == false
                    }

                    "Budget" -> {
                        // The block yields true only when both budget ends are non-null; comparing
                        // with true turns the nullable run result into a plain Boolean.
                        saveProfileRequest?.run { budgetMinC != null && saveProfileRequest.budgetMaxC != null } == true
                    }

                    // Required fields that are not known here never pass
                    else -> {
                        false
                    }
                }
                // Stops at the first failing required field, so each call shows at most one toast
                // and leaves later fields unchecked.
                if (isPass == false) {
                    ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean.bean.lable))
                    return false
                }
            }
        }
        // Reached when the list is empty or every required field passed.
        return true
    }

    /**
     * Unlike validateProfile, this does not look at a required flag. Every descriptor whose key
     * does not have isMeasure equal to false is checked, and the first failure ends the call with
     * false and a toast.
     */
    fun validateLead(
        context: Context,
        jsonTitle: List<ItemLeadBean>,
        saveLeadRequest: CIRDLead
    ): Boolean {
        for (bean in jsonTitle) {
            // Inside the loop this local name shadows the parameter of the same name; here it
            // holds the current descriptor's key.
            val jsonTitle = bean.key
            // Only an isMeasure of exactly false skips the item. A null key or a null isMeasure
            // compares unequal to false, so such items are still checked.
            if (jsonTitle?.isMeasure == false) {
                continue
            }
            // A null key or a null field falls to the else branch.
            val isPass = when (bean?.key?.field) {
                "WeChat_ID__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.weChatIDC) == false
                }

                "Instagram__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.instagramC) == false
                }

                "Gender__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.genderC) == false
                }

                "Add_Email_1__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.addEmail1C) == false
                }

                "WhatsApp_New__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.whatsAppNewC) == false
                }

                "Rating" -> {
                    StringUtil.isEmpty(saveLeadRequest.rating) == false
                }

                "Status" -> {
                    StringUtil.isEmpty(saveLeadRequest.status) == false
                }

                "Company" -> {
                    StringUtil.isEmpty(saveLeadRequest.company) == false
                }

                "Facebook__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.facebookC) == false
                }

                "Source_Contact__c" -> {
                    // A source contact is needed only when the shown lead source is "Client
                    // Referral" or "Distributor" and the referral type is "Contact". Source
                    // "Distributor" with type "Lead" passes whatever the contact holds, while
                    // source "Distributor" with type "Contact" and an empty contact fails. Any
                    // other lead source passes.
                    if (saveLeadRequest.showLeadSourceC == "Client Referral" || saveLeadRequest.showLeadSourceC == "Distributor") {
                        if (saveLeadRequest.referralType == "Contact") {
                            if (StringUtil.isEmpty(saveLeadRequest.sourceContactC) == false) {
                                true
                            } else false
                        } else true
                    } else true
                }

                "LastName" -> {
                    StringUtil.isEmpty(saveLeadRequest.lastName) == false
                }

                "Website__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.website) == false
                }

                "Nationality__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.nationalityC) == false
                }

                // Phones are "<prefix> <number>"; the number part must not be empty
                "Add_Phone_1__c" -> {
                    // "+1 5550100" contains a space and its second part "5550100" is non-empty, so
                    // it passes. "+1 " splits into "+1" and an empty string, so it fails. "+1" has
                    // no space, so it fails before split runs; the contains check is what makes
                    // index 1 exist.
                    saveLeadRequest.addPhone1C != null && saveLeadRequest.addPhone1C!!.contains(
                        " "
                    ) && saveLeadRequest.addPhone1C!!.split(" ")[1].isNotEmpty()
                }

                "Add_Phone_2__c" -> {
                    saveLeadRequest.addPhone2C != null && saveLeadRequest.addPhone2C!!.contains(
                        " "
                    ) && saveLeadRequest.addPhone2C!!.split(" ")[1].isNotEmpty()
                }

                "Add_Phone_3__c" -> {
                    saveLeadRequest.addPhone3C != null && saveLeadRequest.addPhone3C!!.contains(
                        " "
                    ) && saveLeadRequest.addPhone3C!!.split(" ")[1].isNotEmpty()
                }

                "Email" -> {
                    // Email and Phone pass unconditionally, so they never block saving here.
                    true

                }

                "Phone" -> {
                    true

                }

                "FirstName" -> {
                    StringUtil.isEmpty(saveLeadRequest.firstName) == false
                }

                "Dead_Lead_Detail__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.deadLeadDetailC) == false
                }

                "Files" -> {
                    StringUtil.isEmpty(saveLeadRequest.filesC) == false
                }

                "Tags__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.tagsC) == false
                }

                "Date_First_Met__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.dateFirstMetC) == false
                }

                "Contact_Person__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.contactPersonC) == false
                }

                "LinkedIn__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.linkedInC) == false
                }

                "Title" -> {
                    StringUtil.isEmpty(saveLeadRequest.title) == false
                }

                "Language__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.languageC) == false
                }

                "Description" -> {
                    StringUtil.isEmpty(saveLeadRequest.description) == false
                }

                "Subscribe__c" -> {
                    // Only presence is tested; any non-null value passes.
                    saveLeadRequest.subscribeC != null
                }

                "Local_Name__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.localNameC) == false
                }

                "Type__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.typeC) == false
                }

                "Preference_Way__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.preferenceWayC) == false
                }

                "HasOptedOutOfEmail" -> {
                    // As with Subscribe__c, any non-null value passes.
                    saveLeadRequest.hasOptedOutOfEmail != null
                }

                "ID_Number__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.idNumberC) == false
                }

                "Industry__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.industryC) == false
                }

                "Source_Lead__c" -> {
                    // Mirrors the source contact rule: the source lead must be non-empty only for
                    // "Client Referral" or "Distributor" with referral type "Lead". Every other
                    // combination passes.
                    if (saveLeadRequest.showLeadSourceC == "Client Referral" || saveLeadRequest.showLeadSourceC == "Distributor") {
                        if (saveLeadRequest.referralType == "Lead") {
                            if (StringUtil.isEmpty(saveLeadRequest.sourceLeadC) == false) {
                                true
                            } else false
                        } else true
                    } else true
                }

                "Lead_Source__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.leadSourceC) == false
                }

                "Twitter__c" -> {
                    StringUtil.isEmpty(saveLeadRequest.twitterC) == false
                }

                "Source_Campaign__c" -> {
                    // The campaign is checked only when the shown lead source is exactly
                    // "Marketing"; any other source, including null, passes.
                    if (saveLeadRequest.showLeadSourceC == "Marketing") {
                        StringUtil.isEmpty(saveLeadRequest.sourceCampaignC) == false
                    } else {
                        true
                    }
                }

                // Missing or unknown fields never pass
                else -> {
                    false
                }
            }
            // The toast uses the key's label, or an empty title when the key or label is null,
            // which gives "[] - " in the message.
            if (isPass.not()) {
                ToastUtil.showErrorUtil(context, buildErrorMessage(context, bean?.key?.label ?: ""))
                return false
            }
        }
        // Reached when the list is empty, every item was skipped, or every checked field passed.
        return true
    }
}
