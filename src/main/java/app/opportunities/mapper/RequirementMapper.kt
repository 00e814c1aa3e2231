/*
 * Converts a contact's requirement profile (ContactProfileR) into a RequirementC by copying,
 * renaming and reshaping its fields. The single entry point toRequirement builds a fresh
 * RequirementC and fills listingC, its nested selectUnitR, selectTowerR and selectPropertyR parts,
 * and custom, all through safe calls, so any part that is null is silently skipped. Min/max pairs
 * become two-element lists, while room-count ranges are expanded into every value between clamped
 * bounds. The extension nullIfIrrelevant, used throughout, turns the profile's "Irrelevant" marker
 * into null, and the location list depends on a session-wide setting read from SessionState.
 */
package app.opportunities.mapper

import app.common.base.SessionState
import com.priratec.common.utils.LocationUnit
import com.priratec.opportunities.bean.ContactProfileR
import com.priratec.opportunities.bean.RequirementC
import com.priratec.util.StringUtil

object RequirementMapper {

    /**
     * Reads only the profile and SessionState.systemInfo; the bathroom, helpers' room, balcony,
     * bedroom and living room lists are cleared before being refilled, so any values RequirementC
     * starts with in them are replaced.
     */
    fun toRequirement(profile: ContactProfileR): RequirementC {
        return RequirementC().apply {
            // Only the exact value "Rent" maps to "Rental"; any other type, null included, becomes
            // "Purchase".
            listingC?.listingTypeC = when (profile.profileTypeC) {
                "Rent" -> "Rental"
                else -> "Purchase"
            }
            // Ranges are stored as a two-element list [min, max]; a missing bound stays as a null
            // element rather than shrinking the list, so index 0 is always the minimum.
            listingC?.listedPriceC =
                mutableListOf(profile.budgetMinC?.toBigDecimal(), profile.budgetMaxC?.toBigDecimal())
            listingC?.currencyIsoCode = profile.currencyIsoCode?.nullIfIrrelevant()
            listingC?.unitPriceOfGrossC =
                mutableListOf(profile.grossUnitMinC?.toBigDecimal(), profile.grossUnitMaxC?.toBigDecimal())
            listingC?.unitPriceOfSaleableC = mutableListOf(
                profile.saleableUnitPriceMinC?.toBigDecimal(),
                profile.saleableUnitPriceMaxC?.toBigDecimal()
            )
            listingC?.grossUnitPriceMeasureC = profile.GrossUnitPriceMeasureC.nullIfIrrelevant()
            listingC?.saleableUnitPriceMeasureC =
                profile.SaleableUnitPriceMeasureC.nullIfIrrelevant()
            listingC?.segmentC = profile.segmentC.nullIfIrrelevant()
            listingC?.sSDC = profile.ssdC
            // Semicolon-separated inventory becomes a list, e.g. "A;B" gives [A, B]; a null
            // inventory sets facilitiesC to null.
            listingC?.facilitiesC = profile.inventoryC?.split(";")?.toMutableList()
            // Set only when present, so an absent furnishing type leaves whatever furnishingTypeC
            // already held.
            if (profile.furnishingTypeC != null) {
                listingC?.furnishingTypeC = mutableListOf(profile.furnishingTypeC)
            }
            // Always set to false regardless of the profile.
            custom?.primaryAgentOnly = false
            custom?.buildingAgeC = mutableListOf(
                profile.buildingAgeMinC?.toBigDecimal(),
                profile.buildingAgeMaxC?.toBigDecimal()
            )
            listingC?.selectUnitR?.saleableMeasureC =
                profile.SaleableMeasureC.nullIfIrrelevant()
            if (profile.featuresC != null) {
                listingC?.selectUnitR?.featuresC = StringUtil.stringToList(profile.featuresC)
            }
            // Unlike the price ranges, the area range is written only when both bounds exist; with
            // one missing, saleableC is left unchanged.
            if (profile.saleableMinC != null && profile.saleableMaxC != null) {
                listingC?.selectUnitR?.saleableC =
                    mutableListOf(profile.saleableMinC.toBigDecimal(), profile.saleableMaxC.toBigDecimal())
            }
            // A missing or too large bound falls back to the top option
            val bathroomMin: Int =
                if (profile.bathroomMinC != null && profile.bathroomMinC.toDouble().toInt() < 6) {
                    profile.bathroomMinC.toDouble().toInt()
                } else {
                    6
                }
            val bathroomMax: Int =
                if (profile.bathroomMaxC != null && profile.bathroomMaxC.toDouble().toInt() < 6) {
                    profile.bathroomMaxC.toDouble().toInt()
                } else {
                    6
                }
            // Each integer step from min to max adds one bucket label; e.g. min 1, max 3 adds "1",
            // "1.5,2", "2.5,3". When min exceeds max the loop does not run and the list stays
            // empty.
            listingC?.selectUnitR?.bathroomC?.clear()
            var i: Int = bathroomMin
            while (i <= bathroomMax) {
                // Each bucket pairs a whole count with the half step below it, with 0 standing for
                // "0.5" and 6 as the top option.
                when (i) {
                    0 -> listingC?.selectUnitR?.bathroomC?.add("0.5")
                    1 -> listingC?.selectUnitR?.bathroomC?.add("1")
                    2 -> listingC?.selectUnitR?.bathroomC?.add("1.5,2")
                    3 -> listingC?.selectUnitR?.bathroomC?.add("2.5,3")
                    4 -> listingC?.selectUnitR?.bathroomC?.add("3.5,4")
                    5 -> listingC?.selectUnitR?.bathroomC?.add("4.5,5")
                    6 -> listingC?.selectUnitR?.bathroomC?.add("6")
                }
                i += 1
            }
            // Same clamping as bathrooms but capped at 5, and the counts themselves are stored;
            // e.g. min 1, max 3 gives [1, 2, 3].
            val helpersRoomMin: Int = if (profile.helperRoomMinC != null && profile.helperRoomMinC.toDouble().toInt() < 5) {
                profile.helperRoomMinC.toDouble().toInt()
            } else {
                5
            }
            val helpersRoomMax: Int = if (profile.helperRoomMaxC != null && profile.helperRoomMaxC.toDouble().toInt() < 5) {
                profile.helperRoomMaxC.toDouble().toInt()
            } else {
                5
            }
            listingC?.selectUnitR?.helpersRoomC?.clear()
            i = helpersRoomMin
            while (i <= helpersRoomMax) {
                listingC?.selectUnitR?.helpersRoomC?.add(i)
                i += 1
            }
            val balconyMin: Int = if (profile.balconyMinC != null && profile.balconyMinC.toDouble().toInt() < 5) {
                profile.balconyMinC.toDouble().toInt()
            } else {
                5
            }
            // The upper bound is read from balconyMaxD, not a balconyMaxC field.
            val balconyMax: Int = if (profile.balconyMaxD != null && profile.balconyMaxD.toDouble().toInt() < 5) {
                profile.balconyMaxD.toDouble().toInt()
            } else {
                5
            }
            listingC?.selectUnitR?.balconyC?.clear()
            i = balconyMin
            while (i <= balconyMax) {
                listingC?.selectUnitR?.balconyC?.add(i)
                i += 1
            }
            // carParkNumberC takes the profile's hasCarparkC value, with "Irrelevant" stored as
            // null.
            listingC?.selectUnitR?.carParkNumberC = profile.hasCarparkC.nullIfIrrelevant()
            if (profile.propertyTypeC != null) {
                listingC?.selectUnitR?.propertyTypeC = StringUtil.stringToList(profile.propertyTypeC)
            }
            val bedroomMin: Int =
                if (profile.bedroomMinC != null && profile.bedroomMinC.toDouble().toInt() < 5) {
                    profile.bedroomMinC.toDouble().toInt()
                } else {
                    5
                }
            val bedroomMax: Int =
                if (profile.bedroomMaxC != null && profile.bedroomMaxC.toDouble().toInt() < 5) {
                    profile.bedroomMaxC.toDouble().toInt()
                } else {
                    5
                }
            listingC?.selectUnitR?.bedroomC?.clear()
            i = bedroomMin
            while (i <= bedroomMax) {
                listingC?.selectUnitR?.bedroomC?.add(i)
                i += 1
            }
            listingC?.selectUnitR?.grossMeasureC = profile.GrossMeasureC.nullIfIrrelevant()
            // As with saleable area, grossC is written only when both bounds are present.
            if (profile.grossMinC != null && profile.grossMaxC != null) {
                listingC?.selectUnitR?.grossC =
                    mutableListOf(profile.grossMinC.toBigDecimal(), profile.grossMaxC.toBigDecimal())
            }
            // Living rooms follow the same cap of 5 and expansion into every count between the
            // bounds.
            val livingMin: Int = if (profile.livingMin != null && profile.livingMin.toDouble().toInt() < 5) {
                profile.livingMin.toDouble().toInt()
            } else {
                5
            }
            val livingMax: Int = if (profile.livingMax != null && profile.livingMax.toDouble().toInt() < 5) {
                profile.livingMax.toDouble().toInt()
            } else {
                5
            }
            listingC?.selectUnitR?.livingRoomC?.clear()
            i = livingMin
            while (i <= livingMax) {
                listingC?.selectUnitR?.livingRoomC?.add(i)
                i += 1
            }
            listingC?.selectUnitR?.facingC = profile.facingC.nullIfIrrelevant()
            listingC?.selectUnitR?.floorAliasC = profile.floorAliasC.nullIfIrrelevant().nullIfIrrelevant()
            if (profile.viewTypeC != null) {
                listingC?.selectUnitR?.viewTypesC = StringUtil.stringToList(profile.viewTypeC)
            }
            // The null check guards only the assignment; a non-null "Irrelevant" still writes null
            // here.
            if (profile.towerTypeC != null) {
                listingC?.selectTowerR?.towerTypeC = profile.towerTypeC.nullIfIrrelevant()
            }
            if (profile.towerFacilitiesC != null) {
                listingC?.selectTowerR?.facilitiesC = StringUtil.stringToList(profile.towerFacilitiesC)
            }
            listingC?.selectPropertyR?.newDevelopmentC = profile.newDevelopmentC.nullIfIrrelevant()
            if (profile.transportationC != null) {
                listingC?.selectPropertyR?.transportationC = StringUtil.stringToList(profile.transportationC)
            }

            listingC?.selectPropertyR?.petFriendlyC = profile.petFriendlyC.nullIfIrrelevant()

            // IDs from all three preferred levels are merged in level order, level 1 first,
            // without removing duplicates.
            val locationIds = arrayListOf<String>()
            if (profile.preferredLocationLevel1C != null) {
                locationIds.addAll(StringUtil.stringToList(profile.preferredLocationLevel1C))
            }
            if (profile.preferredLocationLevel2C != null) {
                locationIds.addAll(StringUtil.stringToList(profile.preferredLocationLevel2C))
            }
            if (profile.preferredLocationLevel3C != null) {
                locationIds.addAll(StringUtil.stringToList(profile.preferredLocationLevel3C))
            }

            // A null setting, or missing system info, is treated the same as false.
            val selectAnyLevelC = SessionState.systemInfo?.raw?.companyR?.locationSettingC?.selectAnyLevelC
            if (selectAnyLevelC != true) {
                // When any-level selection is off, the merged IDs go through
                // LocationUnit.getLocationAll, even when the list is empty.
                listingC?.selectPropertyR?.locationC = LocationUnit.getLocationAll(locationIds)
            } else if (locationIds.size > 0) {
                // When it is on, the IDs are stored as given, and an empty list leaves locationC
                // untouched.
                listingC?.selectPropertyR?.locationC = locationIds
            }

            if (profile.propertyFacilitiesC != null) {
                listingC?.selectPropertyR?.facilitiesC = mutableListOf(profile.propertyFacilitiesC)
            }
            // Whatever was assigned just above, this block sets the final property facilities:
            // null for the "Commercial" segment, otherwise a list derived from
            // propertyFacilitiesC.
            if (profile.propertySegmentC == "Commercial") {
                listingC?.selectPropertyR?.facilitiesC = null
            } else {
                if (StringUtil.isEmpty(profile.propertyFacilitiesC)) {
                    listingC?.selectPropertyR?.facilitiesC = mutableListOf()
                } else {
                    // A value with semicolons is split, e.g. "Gym;Pool" gives [Gym, Pool]; items
                    // inside such a list are kept as text without the "Irrelevant" mapping.
                    listingC?.selectPropertyR?.facilitiesC = if (profile.propertyFacilitiesC!!.contains(";")) {
                        profile.propertyFacilitiesC.split(";").toMutableList()
                    } else {
                        // A single value becomes a one-element list; "Irrelevant" turns into an
                        // empty-string element instead of null.
                        mutableListOf(profile.propertyFacilitiesC.nullIfIrrelevant() ?: "")
                    }
                }
            }
        }
    }

    /**
     * Maps both null and the profile's "Irrelevant" marker to null, leaving any other string,
     * including an empty one, unchanged.
     */
    fun String?.nullIfIrrelevant(): String? {
        if (this == null || this == "Irrelevant") {
            return null
        }
        return this
    }
}
