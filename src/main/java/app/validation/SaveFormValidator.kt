/*
 * Validates property save requests before they are sent. Each public method walks a list of
 * OppoFilterData field definitions in the caller's order, picks the request value that belongs to
 * each definition's field key, and stops at the first entry whose value is missing. Entries with
 * isMeasure false are skipped, except for the area fields noted in validateCommercialProperty.
 * Text values go through StringUtil.isEmpty, while numeric and flag values are decided inside
 * their own branch. On failure an error toast carrying the entry's label is shown and false is
 * returned. validateUnit then adds a second check linking cooperation to landlord names.
 */
package app.validation

import android.content.Context
import com.priratec.common.bean.OppoFilterData
import com.priratec.common.bean.SaveCommercialOfficeReq
import com.priratec.common.utils.ToastUtil
import com.priratec.properties.R
import com.priratec.properties.bean.request.SaveCommercialTowerReq
import com.priratec.properties.bean.request.SaveCommercialUnitReq
import com.priratec.properties.bean.request.SavePhaseReq
import com.priratec.properties.bean.request.SaveTowerReq
import com.priratec.properties.bean.request.SaveUnitReq
import com.priratec.util.StringUtil
import java.math.BigDecimal

/**
 * Checks the required fields of the save requests against their [OppoFilterData]
 * field definitions and toasts an error for the first field that has no value.
 * A required field without a known check always fails.
 */
object SaveFormValidator {

    /**
     * Joins three pieces with single spaces: the save_failed string, the label in brackets
     * followed by " - ", and the content_be_empty string. The middle piece already ends in a
     * space, so two spaces come before the last piece. For label Name the result reads
     * "<save_failed> [Name] -  <content_be_empty>". Every validator below uses this for its
     * missing-value toast.
     */
    private fun buildEmptyContentMessage(context: Context, title: String): String =
        String.format(
            "%s %s %s",
            context.getString(R.string.save_failed),
            "[$title] - ",
            context.getString(R.string.content_be_empty)
        )

    /**
     * Same as [buildEmptyContentMessage] but for the "must be greater than zero" variant.
     */
    private fun buildZeroValueMessage(context: Context, title: String): String =
        String.format(
            "%s %s %s",
            context.getString(R.string.save_failed),
            "[$title] - ",
            "entered must be greater than zero."
        )

    /**
     * Checks a commercial office request against its field definitions, reading each value from
     * commercialProperty. If commercialProperty itself is null, every safe call yields null, so
     * the first checked entry fails. Returns false after one toast at the first failing entry, or
     * true once the loop ends without a failure.
     */
    fun validateCommercialOffice(
        context: Context,
        jsonTitle: List<OppoFilterData>,
        savePropertyReq: SaveCommercialOfficeReq,
    ): Boolean {
        // Definitions are visited in list order, so the first failing one decides which label is
        // toasted; entries after it are never examined.
        for (info in jsonTitle) {
            if (!info.isMeasure && (info.field != "Gross__c" || info.field != "Lettable__c" || info.field != "Saleable__c")) {
                continue
            }
            // Only the text branches copy a request value into this variable. The other branches
            // either leave it null, so the entry fails, or leave the loop iteration early.
            var value: Any? = null
            // Branches come in two forms. Text fields copy their value and are judged by the empty
            // check after the when. Other fields test for null themselves: a null leaves value
            // null and fails the entry, and a present value continues the loop, so it never
            // reaches the String cast below.
            when (info.field) {
                "Name" -> value = savePropertyReq.commercialProperty?.name
                "Unit_Of_Measurement__c" -> value = savePropertyReq.commercialProperty?.unitOfMeasurementC
                "Sale_Or_Lease__c" -> value = savePropertyReq.commercialProperty?.saleOrLeaseC
                "Location__c" -> value = savePropertyReq.commercialProperty?.locationC
                "Transportation__c" -> value = savePropertyReq.commercialProperty?.transportationC
                "Street_Address__c" -> value = savePropertyReq.commercialProperty?.streetAddressC
                "Standard_Lease_Term__c" -> if (savePropertyReq.commercialProperty?.standardLeaseTermC == null) {
                    value = null
                } else {
                    continue
                }
                "Lot_Size__c" -> if (savePropertyReq.commercialProperty?.lotSizeC == null) {
                    value = null
                } else {
                    continue
                }
                "CurrencyIsoCode" -> value = savePropertyReq.commercialProperty?.currencyIsoCode
                "Parking__c" -> value = savePropertyReq.commercialProperty?.parkingC
                "Unit_Area__c" -> if (savePropertyReq.commercialProperty?.unitAreaMinC == null || savePropertyReq.commercialProperty?.unitAreaMaxC == null) {
                    // Unit area, rent price and sale price are ranges, and a range is missing if
                    // either end is null. For example, min 100 with max null fails, while both
                    // ends set skips the entry.
                    value = null
                } else {
                    continue
                }
                "Rent_Price__c" -> if (savePropertyReq.commercialProperty?.rentPriceMinC == null || savePropertyReq.commercialProperty?.rentPriceMaxC == null) {
                    value = null
                } else {
                    continue
                }
                "Sale_Price__c" -> if (savePropertyReq.commercialProperty?.salePriceMinC == null || savePropertyReq.commercialProperty?.salePriceMaxC == null) {
                    value = null
                } else {
                    continue
                }
                "Estate_Management_Company__c" -> value = savePropertyReq.commercialProperty?.estateManagementCompanyC
                "Estate_Type__c" -> value = savePropertyReq.commercialProperty?.estateTypeC
                "Description__c" -> value = savePropertyReq.commercialProperty?.descriptionC
                "Is_New_Launch__c" -> if (savePropertyReq.commercialProperty?.isNewLaunchC == null) {
                    value = null
                } else {
                    continue
                }
                "Developer__c" -> value = savePropertyReq.commercialProperty?.developerC
                "Facilities__c" -> value = savePropertyReq.commercialProperty?.facilitiesC
                "Num_Storeys__c" -> if (savePropertyReq.commercialProperty?.numStoreysC == null) {
                    value = null
                } else {
                    continue
                }
                "Tenure__c" -> value = savePropertyReq.commercialProperty?.tenureC
                "Local_Name__c" -> value = savePropertyReq.commercialProperty?.localNameC
                "Property_Agent__c" -> value = savePropertyReq.commercialProperty?.propertyAgentC
                "Building_Landlord__c" -> value = savePropertyReq.commercialProperty?.buildingLandlordC
                "Building_Date__c" -> value = savePropertyReq.commercialProperty?.buildingDateC
            }
            // The cast expects a String or null, and the continue branches above keep other value
            // types away from it. A failing entry returns at once, so each call shows at most one
            // toast.
            if (StringUtil.isEmpty(value as String?)) {
                ToastUtil.showErrorUtil(context, buildEmptyContentMessage(context, info.label))
                return false
            }
        }
        // Reached only when no checked definition failed, which includes an empty jsonTitle.
        return true
    }

    /**
     * Checks the wider commercial property form on the same request type as
     * validateCommercialOffice, adding industry, area, lease, fee and building detail fields.
     * Gross, lettable and saleable area are judged against the area type chosen in AreaGLN__c
     * rather than on their own. Money and term values such as deposit, rebate and rent-free period
     * fail only when null.
     */
    fun validateCommercialProperty(
        context: Context,
        jsonTitle: List<OppoFilterData>,
        savePropertyReq: SaveCommercialOfficeReq,
    ): Boolean {
        for (info in jsonTitle) {
            // Fields whose isMeasure() is true, and the three area fields, go on to the when
            // below.
            if (!info.isMeasure && (info.field != "Gross__c" && info.field != "Lettable__c" && info.field != "Saleable__c")) {
                continue
            }
            var value: Any? = null
            when (info.field) {
                "Name" -> value = savePropertyReq.commercialProperty?.name
                "Unit_Of_Measurement__c" -> value = savePropertyReq.commercialProperty?.unitOfMeasurementC
                "Sale_Or_Lease__c" -> value = savePropertyReq.commercialProperty?.saleOrLeaseC
                "Industry_Type__c" -> value = savePropertyReq.commercialProperty?.industryTypeC
                "Location__c" -> value = savePropertyReq.commercialProperty?.locationC
                "Transportation__c" -> value = savePropertyReq.commercialProperty?.transportationC
                "Street_Address__c" -> value = savePropertyReq.commercialProperty?.streetAddressC
                "AreaGLN__c" -> value = savePropertyReq.commercialProperty?.areaGLNC
                // An area value is only required for the area type selected in AreaGLN__c
                "Gross__c" -> if (savePropertyReq.commercialProperty?.areaGLNC == "G" && (savePropertyReq.commercialProperty?.grossC == null || savePropertyReq.commercialProperty?.grossC!!.compareTo(BigDecimal.ZERO) <= 0)) {
                    // With areaGLNC "G", a gross of null fails, and so does 0, because compareTo
                    // against zero returns 0 and the test is <= 0. A gross of 12.5 passes. With
                    // any other area type this entry is skipped, whatever gross holds.
                    value = null
                } else {
                    continue
                }
                "Lettable__c" -> if (savePropertyReq.commercialProperty?.areaGLNC == "L" && (savePropertyReq.commercialProperty?.lettableC == null || savePropertyReq.commercialProperty?.lettableC!!.compareTo(BigDecimal.ZERO) <= 0)) {
                    // Same rule for lettable area, applied only when the area type is "L": null or
                    // a value of zero or less fails.
                    value = null
                } else {
                    continue
                }
                "Saleable__c" -> if (savePropertyReq.commercialProperty?.areaGLNC == "N" && (savePropertyReq.commercialProperty?.saleableC == null || savePropertyReq.commercialProperty?.saleableC!!.compareTo(BigDecimal.ZERO) <= 0)) {
                    // Same rule for saleable area, applied only when the area type is "N".
                    value = null
                } else {
                    continue
                }
                "Features__c" -> value = savePropertyReq.commercialProperty?.featuresC
                "Accessibility__c" -> value = savePropertyReq.commercialProperty?.accessibilityC
                "Celling_Height__c" -> value = savePropertyReq.commercialProperty?.cellingHeightC
                "Heating_Remarks__c" -> value = savePropertyReq.commercialProperty?.heatingRemarksC
                "Electricity_Remarks__c" -> value = savePropertyReq.commercialProperty?.electricityRemarksC
                "Water_Supply_Remarks__c" -> value = savePropertyReq.commercialProperty?.waterSupplyRemarksC
                "Parking_Remark__c" -> value = savePropertyReq.commercialProperty?.parkingRemarkC
                "Sub_Let_Remarks__c" -> value = savePropertyReq.commercialProperty?.subLetRemarksC
                "Standard_Lease_Term__c" -> if (savePropertyReq.commercialProperty?.standardLeaseTermC == null) {
                    // Lease, deposit, rent-free, fee and rebate values fail only when null, so a
                    // present 0 is accepted.
                    value = null
                } else {
                    continue
                }
                "Standard_Lease_Term_UOM__c" -> value = savePropertyReq.commercialProperty?.standardLeaseTermUOMC
                "standardDepositC" -> if (savePropertyReq.commercialProperty?.standardDepositC == null) {
                    value = null
                } else {
                    continue
                }
                "Rent_Free_Period__c" -> if (savePropertyReq.commercialProperty?.rentFreePeriodC == null) {
                    value = null
                } else {
                    continue
                }
                "Rent_Free_Period_UOM__c" -> value = savePropertyReq.commercialProperty?.rentFreePeriodUOMC
                "commissionFeeC" -> if (savePropertyReq.commercialProperty?.commissionFeeC == null) {
                    value = null
                } else {
                    continue
                }
                "CurrencyIsoCode" -> value = savePropertyReq.commercialProperty?.currencyIsoCode
                "rebateC" -> if (savePropertyReq.commercialProperty?.rebateC == null) {
                    value = null
                } else {
                    continue
                }
                "ManagementType_Fee__c" -> if (savePropertyReq.commercialProperty?.managementTypeFeeC == null) {
                    value = null
                } else {
                    continue
                }
                "Parking__c" -> value = savePropertyReq.commercialProperty?.parkingC
                "Unit_Area__c" -> if (savePropertyReq.commercialProperty?.unitAreaMinC == null || savePropertyReq.commercialProperty?.unitAreaMaxC == null) {
                    // Ranges need both min and max; one null end is enough to fail the whole
                    // field.
                    value = null
                } else {
                    continue
                }
                "Rent_Price__c" -> if (savePropertyReq.commercialProperty?.rentPriceMinC == null || savePropertyReq.commercialProperty?.rentPriceMaxC == null) {
                    value = null
                } else {
                    continue
                }
                "Sale_Price__c" -> if (savePropertyReq.commercialProperty?.salePriceMinC == null || savePropertyReq.commercialProperty?.salePriceMaxC == null) {
                    value = null
                } else {
                    continue
                }
                "Estate_Management_Company__c" -> value = savePropertyReq.commercialProperty?.estateManagementCompanyC
                "Estate_Type__c" -> value = savePropertyReq.commercialProperty?.estateTypeC
                "Lot_Size__c" -> if (savePropertyReq.commercialProperty?.lotSizeC == null) {
                    value = null
                } else {
                    continue
                }
                "Facilities__c" -> value = savePropertyReq.commercialProperty?.facilitiesC
                "Description__c" -> value = savePropertyReq.commercialProperty?.descriptionC
                "Facing__c" -> value = savePropertyReq.commercialProperty?.facingC
                "Developer__c" -> value = savePropertyReq.commercialProperty?.developerC
                "Building_Landlord__c" -> value = savePropertyReq.commercialProperty?.buildingLandlordC
                "Building_Date__c" -> value = savePropertyReq.commercialProperty?.buildingDateC
                "Building_Deco__c" -> value = savePropertyReq.commercialProperty?.buildingDecoC
                "Tenure__c" -> value = savePropertyReq.commercialProperty?.tenureC
                "Local_Name__c" -> value = savePropertyReq.commercialProperty?.localNameC
                "ManagementType__c" -> value = savePropertyReq.commercialProperty?.managementTypeC
                "Property_Agent__c" -> value = savePropertyReq.commercialProperty?.propertyAgentC
            }
            // Same single-toast, first-failure exit as the other validators.
            if (StringUtil.isEmpty(value as String?)) {
                ToastUtil.showErrorUtil(context, buildEmptyContentMessage(context, info.label))
                return false
            }
        }
        return true
    }

    /**
     * Checks a commercial tower request, reading values from commercialTower. Only flagged
     * definitions are examined, and no area-type rule applies here. Counts, lifts, heights and
     * fees are judged by null alone, so a present zero passes.
     */
    fun validateCommercialTower(
        context: Context,
        jsonTitle: List<OppoFilterData>,
        saveTowerReq: SaveCommercialTowerReq,
    ): Boolean {
        for (info in jsonTitle) {
            // Unflagged definitions are skipped before any value is read.
            if (!info.isMeasure) continue
            var value: Any? = null
            when (info.field) {
                "Name" -> value = saveTowerReq.commercialTower?.name
                "Unit_Of_Measurement__c" -> value = saveTowerReq.commercialTower?.unitOfMeasurementC
                "Sale_Or_Lease__c" -> value = saveTowerReq.commercialTower?.saleOrLeaseC
                "Number_of_Floors__c" -> if (saveTowerReq.commercialTower?.numberOfFloorsC == null) {
                    // Numeric tower fields fail only when null; a value of 0 counts as given and
                    // the entry is skipped.
                    value = null
                } else {
                    continue
                }
                "Ceiling_Height__c" -> if (saveTowerReq.commercialTower?.ceilingHeightC == null) {
                    value = null
                } else {
                    continue
                }
                "Typical_Floor_Area__c" -> if (saveTowerReq.commercialTower?.typicalFloorAreaC == null) {
                    value = null
                } else {
                    continue
                }
                "Street_Address__c" -> value = saveTowerReq.commercialTower?.streetAddressC
                "Local_Name__c" -> value = saveTowerReq.commercialTower?.localNameC
                "Unit_Area__c" -> if (saveTowerReq.commercialTower?.unitAreaMinC == null || saveTowerReq.commercialTower?.unitAreaMaxC == null) {
                    // Range fields need both min and max; one null end fails the field.
                    value = null
                } else {
                    continue
                }
                "Rent_Price__c" -> if (saveTowerReq.commercialTower?.rentPriceMinC == null || saveTowerReq.commercialTower?.rentPriceMaxC == null) {
                    value = null
                } else {
                    continue
                }
                "Sale_Price__c" -> if (saveTowerReq.commercialTower?.salePriceMinC == null || saveTowerReq.commercialTower?.salePriceMaxC == null) {
                    value = null
                } else {
                    continue
                }
                "Passerger_Lift__c" -> if (saveTowerReq.commercialTower?.passergerLiftC == null) {
                    value = null
                } else {
                    continue
                }
                "Cargo_Lift__c" -> if (saveTowerReq.commercialTower?.cargoLiftC == null) {
                    value = null
                } else {
                    continue
                }
                "Car_MonthlyFixedFee__c" -> if (saveTowerReq.commercialTower?.carMonthlyFixedFeeC == null) {
                    value = null
                } else {
                    continue
                }
                "Building_Landlord__c" -> value = saveTowerReq.commercialTower?.buildingLandlordC
                "CurrencyIsoCode" -> value = saveTowerReq.commercialTower?.currencyIsoCode
                "Estate_Management_Company__c" -> value = saveTowerReq.commercialTower?.estateManagementCompanyC
                "Description__c" -> value = saveTowerReq.commercialTower?.descriptionC
                "Facilities__c" -> value = saveTowerReq.commercialTower?.facilitiesC
                "Building_Grade__c" -> value = saveTowerReq.commercialTower?.buildingGradeC
                "Stories_Above_Ground__c" -> if (saveTowerReq.commercialTower?.storiesAboveGroundC == null) {
                    value = null
                } else {
                    continue
                }
                "Service_Lift__c" -> if (saveTowerReq.commercialTower?.serviceLiftC == null) {
                    value = null
                } else {
                    continue
                }
                "Car_MonthlyFloatingFee__c" -> if (saveTowerReq.commercialTower?.carMonthlyFloatingFeeC == null) {
                    value = null
                } else {
                    continue
                }
                "commissionFeeC" -> if (saveTowerReq.commercialTower?.commissionFeeC == null) {
                    value = null
                } else {
                    continue
                }
                "rebateC" -> if (saveTowerReq.commercialTower?.rebateC == null) {
                    value = null
                } else {
                    continue
                }
                "ManagementType_Fee__c" -> if (saveTowerReq.commercialTower?.managementTypeFeeC == null) {
                    value = null
                } else {
                    continue
                }
                "ManagementType__c" -> value = saveTowerReq.commercialTower?.managementTypeC
                "Parking__c" -> value = saveTowerReq.commercialTower?.parkingC
                "Floor_System__c" -> value = saveTowerReq.commercialTower?.floorSystemC
                "Building_Deco__c" -> value = saveTowerReq.commercialTower?.buildingDecoC
                "standardDepositC" -> if (saveTowerReq.commercialTower?.standardDepositC == null) {
                    value = null
                } else {
                    continue
                }
                "Developer__c" -> value = saveTowerReq.commercialTower?.developerC
            }
            // Text fields reach this check; an empty or null value fails with the entry's label.
            if (StringUtil.isEmpty(value as String?)) {
                ToastUtil.showErrorUtil(context, buildEmptyContentMessage(context, info.label))
                return false
            }
        }
        return true
    }

    /**
     * Checks a commercial unit request. Most values come from commercialUnit, but Is_Sublet__c is
     * read from floorUnit, so a null floorUnit fails that entry even when commercialUnit is
     * filled. The three area fields follow the AreaGLN__c rule used in validateCommercialProperty.
     */
    fun validateCommercialUnit(
        context: Context,
        jsonTitle: List<OppoFilterData>,
        saveUnitReq: SaveCommercialUnitReq,
    ): Boolean {
        for (info in jsonTitle) {
            if (!info.isMeasure) continue
            var value: Any? = null
            when (info.field) {
                "Name" -> value = saveUnitReq.commercialUnit?.name
                "Landlord__c" -> value = saveUnitReq.commercialUnit?.landlordC
                "UnitType__c" -> value = saveUnitReq.commercialUnit?.unitTypeC
                "Lot_Size__c" -> if (saveUnitReq.commercialUnit?.lotC == null) {
                    // The Lot_Size__c entry is judged by the lotC value of commercialUnit, failing
                    // only when it is null.
                    value = null
                } else {
                    continue
                }
                "Facing__c" -> value = saveUnitReq.commercialUnit?.facingC
                "View__c" -> value = saveUnitReq.commercialUnit?.viewTypesC
                "Features__c" -> value = saveUnitReq.commercialUnit?.featuresC
                "Description__c" -> value = saveUnitReq.commercialUnit?.descriptionC
                "AreaGLN__c" -> value = saveUnitReq.commercialUnit?.areaGLNC
                // An area value is only required for the area type selected in AreaGLN__c
                "Gross__c" -> if (saveUnitReq.commercialUnit?.areaGLNC == "G" && (saveUnitReq.commercialUnit?.grossC == null || saveUnitReq.commercialUnit?.grossC!!.compareTo(BigDecimal.ZERO) <= 0)) {
                    // With areaGLNC "G", a gross of zero or below, or no gross at all, fails; any
                    // other area type skips this entry.
                    value = null
                } else {
                    continue
                }
                "Lettable__c" -> if (saveUnitReq.commercialUnit?.areaGLNC == "L" && (saveUnitReq.commercialUnit?.lettableC == null || saveUnitReq.commercialUnit?.lettableC!!.compareTo(BigDecimal.ZERO) <= 0)) {
                    value = null
                } else {
                    continue
                }
                "Saleable__c" -> if (saveUnitReq.commercialUnit?.areaGLNC == "N" && (saveUnitReq.commercialUnit?.saleableC == null || saveUnitReq.commercialUnit?.saleableC!!.compareTo(BigDecimal.ZERO) <= 0)) {
                    value = null
                } else {
                    continue
                }
                "Is_Sublet__c" -> if (saveUnitReq.floorUnit?.isSubletC == null) {
                    // The sublet flag fails only when null, so a false value still passes.
                    value = null
                } else {
                    continue
                }
            }
            if (StringUtil.isEmpty(value as String?)) {
                ToastUtil.showErrorUtil(context, buildEmptyContentMessage(context, info.label))
                return false
            }
        }
        return true
    }

    /**
     * Checks a phase request whose values sit directly on savePhaseReq. Some flagged fields are
     * never checked, and the commission fields only matter when newDevelopmentC is true. The pool
     * detail entry is judged by the pool count instead of by text. Expiry_Date__c maps null to an
     * empty string, so it fails the same way as an empty value.
     */
    fun validatePhase(
        context: Context,
        jsonTitle: List<OppoFilterData>,
        savePhaseReq: SavePhaseReq,
    ): Boolean {
        for (info in jsonTitle) {
            if (!info.isMeasure) continue
            var value: Any? = null
            // Branches that only continue exempt their field: New_Development__c, Is_New_Launch__c
            // and Pet_Friendly__c never block saving, even when flagged.
            when (info.field) {
                "Name" -> value = savePhaseReq.name
                "New_Development__c" -> continue
                "Is_New_Launch__c" -> continue
                "Building_Date__c" -> value = savePhaseReq.buildingDateC
                "Developer__c" -> value = savePhaseReq.developerC
                "Number_of_Units__c" -> if (savePhaseReq.numberOfUnitsC == null) {
                    // Unit and block counts fail only when null.
                    value = null
                } else {
                    continue
                }
                "Number_of_Blocks__c" -> if (savePhaseReq.numberOfBlocksC == null) {
                    value = null
                } else {
                    continue
                }
                "Estate_Type__c" -> value = savePhaseReq.estateTypeC
                "Estate_Management_Company__c" -> value = savePhaseReq.estateManagementCompanyC
                "Electricity_Capacity__c" -> value = savePhaseReq.electricityCapacityC
                "Transportation__c" -> value = savePhaseReq.transportationC
                "Facilities__c" -> value = savePhaseReq.facilitiesC
                "Distance_To_Transportation__c" -> if (savePhaseReq.distanceToTransportationC == null) {
                    // Distances fail only when null, so a distance of 0 counts as given.
                    value = null
                } else {
                    continue
                }
                "Distance_To_Ocean__c" -> if (savePhaseReq.distanceToOceanC == null) {
                    value = null
                } else {
                    continue
                }
                "Distance_To_Airport__c" -> if (savePhaseReq.distanceToAirportC == null) {
                    value = null
                } else {
                    continue
                }
                "Distance_To_International_School__c" -> if (savePhaseReq.distanceTolernationalSchoolC == null) {
                    value = null
                } else {
                    continue
                }
                "Tags__c" -> value = savePhaseReq.tagsC
                "Title__c" -> value = savePhaseReq.titleC
                "Description__c" -> value = savePhaseReq.descriptionC
                "Location__c" -> value = savePhaseReq.locationC
                "Local_Name__c" -> value = savePhaseReq.localNameC
                "Street_Address__c" -> value = savePhaseReq.streetAddressC
                "Phase__c" -> value = savePhaseReq.phaseC
                "Phase_Local_Name__c" -> value = savePhaseReq.phaseLocalNameC
                "Building_Style__c" -> value = savePhaseReq.buildingStyleC
                "Pet_Friendly__c" -> continue
                "Swimming_Pool_Detail__c" -> if (savePhaseReq.numberOfSwimmingPoolC == null || savePhaseReq.numberOfSwimmingPoolC!!.compareTo(
                        BigDecimal(0)
                    ) <= 0
                ) {
                    // Swimming_Pool_Detail__c is decided by numberOfSwimmingPoolC: null, or a
                    // count of zero or less, fails. For example, 0 fails and 2 passes.
                    value = null
                } else {
                    continue
                }
                "Expiry_Date__c" -> value =
                    if (savePhaseReq.expiryDateC == null) "" else savePhaseReq.expiryDateC
                "Building_Permit__c" -> value = savePhaseReq.buildingPermitC
                "Commission_Payout__c" -> if (savePhaseReq.newDevelopmentC && savePhaseReq.commissionPayoutC == null) {
                    // Commission payout is required only when newDevelopmentC is true. For any
                    // other phase the entry is skipped, even when flagged and empty.
                    value = null
                } else {
                    continue
                }
                "Eamed_Commission__c" -> if (savePhaseReq.newDevelopmentC && savePhaseReq.eamedCommissionC == null) {
                    // Same condition for the earned commission value: required only for new
                    // developments.
                    value = null
                } else {
                    continue
                }
                "WaterSource__c" -> value = savePhaseReq.waterSourceC
            }
            // Text fields, including an expiry date mapped to "" when null, fail here when empty.
            if (StringUtil.isEmpty(value as String?)) {
                ToastUtil.showErrorUtil(context, buildEmptyContentMessage(context, info.label))
                return false
            }
        }
        return true
    }

    /**
     * Checks a tower request built on SaveTowerReq. Floor and unit counts are waived when the
     * tower type is exactly the text "House". IsLift__c is never checked, even when flagged.
     */
    fun validateTower(
        context: Context,
        jsonTitle: List<OppoFilterData>,
        saveTowerReq: SaveTowerReq,
    ): Boolean {
        for (info in jsonTitle) {
            if (!info.isMeasure) continue
            var value: Any? = null
            when (info.field) {
                "Name" -> value = saveTowerReq.name
                "IsLift__c" -> continue
                "Tower_Type__c" -> value = saveTowerReq.towerTypeC
                "Building_Date__c" -> value = saveTowerReq.buildingDateC
                "Estate_Management_Company__c" -> value = saveTowerReq.estateManagementCompanyC
                "Number_of_Floors__c" -> if (saveTowerReq.numberOfFloorsC == null && saveTowerReq.towerTypeC != "House") {
                    // With towerTypeC "House", a missing floor count passes. With any other type,
                    // including a null type, a missing count fails.
                    value = null
                } else {
                    continue
                }
                "Number_of_Units__c" -> if (saveTowerReq.numberOfUnitsC == null && saveTowerReq.towerTypeC != "House") {
                    // Same House waiver applies to the unit count.
                    value = null
                } else {
                    continue
                }
                "Facilities__c" -> value = saveTowerReq.facilitiesC
                "Street_Address__c" -> value = saveTowerReq.streetAddressC
                "Tags__c" -> value = saveTowerReq.tagsC
                "Description__c" -> value = saveTowerReq.descriptionC
                "Local_Name__c" -> if (saveTowerReq.localNameC == null) {
                    // Local name is judged only by null, so an empty string passes here, unlike
                    // the text fields that go through the empty check.
                    value = null
                } else {
                    continue
                }
            }
            // Remaining text fields fail when StringUtil.isEmpty reports them empty.
            if (StringUtil.isEmpty(value as String?)) {
                ToastUtil.showErrorUtil(context, buildEmptyContentMessage(context, info.label))
                return false
            }
        }
        return true
    }

    /**
     * Checks a unit request in two stages. First come the flagged field definitions, one by one.
     * Only if all of them pass does a second rule run that ties cooperation to landlord names.
     * isHouse affects only that second stage and defaults to false.
     */
    fun validateUnit(
        context: Context,
        jsonTitle: List<OppoFilterData>,
        saveUnitReq: SaveUnitReq,
        isHouse: Boolean = false,
    ): Boolean {
        for (info in jsonTitle) {
            if (!info.isMeasure) continue
            var value: Any? = null
            // Several flag fields are exempt through continue: Is_Cooperate__c, Is_New_Launch__c,
            // New_Development__c, Basement__c and Fireplace__c. Where a rule applies, their
            // related detail fields are checked instead.
            when (info.field) {
                "Unit_Number__c" -> value = saveUnitReq.unitNumberC
                "Title__c" -> value = saveUnitReq.titleC
                "Property_Type__c" -> value = saveUnitReq.propertyTypeC
                "MSL_Id__c" -> value = saveUnitReq.mslIdC
                "Landlord1__c" -> value = saveUnitReq.landlord1C
                "Landlord2__c" -> value = saveUnitReq.landlord2C
                "Landlord__c" -> value = saveUnitReq.landlordC
                "Is_Cooperate__c" -> continue
                "Commission_Payout__c" -> if (saveUnitReq.newDevelopmentC && saveUnitReq.commissionPayoutC == null) {
                    // Commission values are required only when newDevelopmentC is true.
                    value = null
                } else {
                    continue
                }
                "Eamed_Commission__c" -> if (saveUnitReq.newDevelopmentC && saveUnitReq.eamedCommissionC == null) {
                    value = null
                } else {
                    continue
                }
                "Is_New_Launch__c" -> continue
                "Livable_Size__c" -> if (saveUnitReq.livableSizeC == null) {
                    // Size, room and bathroom counts fail only when null, so 0 is accepted.
                    value = null
                } else {
                    continue
                }
                "New_Development__c" -> continue
                "Tags__c" -> value = saveUnitReq.tagsC
                "Floor_Unit__c" -> value = saveUnitReq.floorUnitC
                "Facing__c" -> value = saveUnitReq.facingC
                "Bedroom__c" -> if (saveUnitReq.bedroomC == null) {
                    value = null
                } else {
                    continue
                }
                "Helpers_Room__c" -> if (saveUnitReq.helpersRoomC == null) {
                    value = null
                } else {
                    continue
                }
                "Full_Bathroom__c" -> if (saveUnitReq.fullBathroomC == null) {
                    value = null
                } else {
                    continue
                }
                "Estate_Management_Company__c" -> value = saveUnitReq.estateManagementC
                "Common_Area__c" -> if (saveUnitReq.commonAreaC == null) {
                    value = null
                } else {
                    continue
                }
                "Common_Wall__c" -> value = saveUnitReq.commonWallC
                "Living_Room__c" -> if (saveUnitReq.livingRoomC == null) {
                    value = null
                } else {
                    continue
                }
                "Bathroom__c" -> if (saveUnitReq.bathroomC == null) {
                    value = null
                } else {
                    continue
                }
                "Car_Park_Info__c" -> if (saveUnitReq.carParkNumberC == null || saveUnitReq.carParkNumberC!!.compareTo(
                        BigDecimal(0)
                    ) <= 0
                ) {
                    // Car_Park_Info__c is decided by carParkNumberC: null, or a count of zero or
                    // less, fails. For example, 1 passes.
                    value = null
                } else {
                    continue
                }
                "Levels__c" -> if (saveUnitReq.levelsC == null) {
                    value = null
                } else {
                    continue
                }
                "Stories__c" -> if (saveUnitReq.storiesC == null) {
                    value = null
                } else {
                    continue
                }
                "Heating_Fuel__c" -> value = saveUnitReq.heatingFuelC
                "Occupation_Date__c" -> value = saveUnitReq.occupationDateC
                "Facilities__c" -> value = saveUnitReq.facilitiesC
                "Building_Permit__c" -> value = saveUnitReq.buildingPermitC
                "Lot__c" -> if (saveUnitReq.lotC == null) {
                    value = null
                } else {
                    continue
                }
                "Basement__c" -> continue
                "Basement_Detail__c" -> if (saveUnitReq.basementC && StringUtil.isEmpty(saveUnitReq.basementDetailC)) {
                    // The basement detail is required only when basementC is true and the detail
                    // text is empty; without a basement the entry is skipped.
                    value = null
                } else {
                    continue
                }
                "Bathrooms_1_2__c" -> if (saveUnitReq.bathrooms12C == null) {
                    value = null
                } else {
                    continue
                }
                "Bathrooms_3_4__c" -> if (saveUnitReq.bathrooms34C == null) {
                    value = null
                } else {
                    continue
                }
                "Bathrooms_1_4__c" -> if (saveUnitReq.bathrooms14C == null) {
                    value = null
                } else {
                    continue
                }
                "Electricity_Capacity__c" -> value = saveUnitReq.electricityCapacityC
                "WaterSource__c" -> value = saveUnitReq.waterSourceC
                "Flooring__c" -> value = saveUnitReq.flooringC
                "Balcony__c" -> if (saveUnitReq.balconyC == null) {
                    value = null
                } else {
                    continue
                }
                "Fireplace__c" -> continue
                "Fireplace_Description__c" -> if (saveUnitReq.fireplaceC && StringUtil.isEmpty(saveUnitReq.fireplaceDescriptionC)) {
                    // Same pattern for the fireplace description, which is required only when
                    // fireplaceC is true.
                    value = null
                } else {
                    continue
                }
                "Heating__c" -> value = saveUnitReq.heatingC
                "Cooling__c" -> value = saveUnitReq.coolingC
                "Description__c" -> value = saveUnitReq.descriptionC
                "View_Types__c" -> value = saveUnitReq.viewTypesC
                "Features__c" -> value = saveUnitReq.featuresC
                "Roof__c" -> value = saveUnitReq.roofC
                "Building_Date__c" -> value = saveUnitReq.buildingDateC
                "Siding__c" -> value = saveUnitReq.sidingC
                "Gross__c" -> if (saveUnitReq.grossC == null) {
                    // Gross and saleable area fail only when null. There is no area-type rule
                    // here, unlike the commercial checks.
                    value = null
                } else {
                    continue
                }
                "Saleable__c" -> if (saveUnitReq.saleableC == null) {
                    value = null
                } else {
                    continue
                }
                "Street_Address__c" -> value = saveUnitReq.streetAddressC
                "Distance_To_Transportation__c" -> if (saveUnitReq.distanceToTransportationC == null) {
                    value = null
                } else {
                    continue
                }
                "Distance_To_Airport__c" -> if (saveUnitReq.distanceToAirportC == null) {
                    value = null
                } else {
                    continue
                }
                "Distance_To_Ocean__c" -> if (saveUnitReq.distanceToOceanC == null) {
                    value = null
                } else {
                    continue
                }
                "Distance_To_International_School__c" -> if (saveUnitReq.distanceTolernationalSchoolC == null) {
                    value = null
                } else {
                    continue
                }
                "Estate_Type__c" -> value = saveUnitReq.estateTypeC
                "Location__c" -> value = saveUnitReq.locationC
                "Building_Style__c" -> value = saveUnitReq.buildingStyleC
                "Swimming_Pool_Detail__c" -> if (saveUnitReq.numberOfSwimmingPoolC == null || saveUnitReq.numberOfSwimmingPoolC!!.compareTo(
                        BigDecimal(0)
                    ) <= 0
                ) {
                    // Pool detail is decided by numberOfSwimmingPoolC: null, or a count of zero or
                    // less, fails.
                    value = null
                } else {
                    continue
                }
                "Expiry_Date__c" -> value =
                    if (saveUnitReq.expiryDateC == null) "" else saveUnitReq.expiryDateC
            }
            // Expiry_Date__c maps null to "", so both cases fail here, as do other empty text
            // fields.
            if (StringUtil.isEmpty(value as String?)) {
                ToastUtil.showErrorUtil(context, buildEmptyContentMessage(context, info.label))
                return false
            }
        }
        // The cooperation rule reads each definition's enable flag, not isMeasure, so it also
        // covers fields the loop skipped. When several definitions share a key, only the first is
        // used; a key that is absent counts as disabled.
        val isCooperateEnableList = jsonTitle.filter { it.field == "Is_Cooperate__c" }
        val landlordEnableList = jsonTitle.filter { it.field == "Landlord__c" }
        val landlord1EnableList = jsonTitle.filter { it.field == "Landlord1__c" }
        val landlord2EnableList = jsonTitle.filter { it.field == "Landlord2__c" }
        val isCooperateEnable = if (isCooperateEnableList.isNotEmpty()) isCooperateEnableList[0].enable else false
        val landlordEnable = if (landlordEnableList.isNotEmpty()) landlordEnableList[0].enable else false
        val landlord1Enable = if (landlord1EnableList.isNotEmpty()) landlord1EnableList[0].enable else false
        val landlord2Enable = if (landlord2EnableList.isNotEmpty()) landlord2EnableList[0].enable else false
        // The rule runs only when Is_Cooperate__c is enabled and at least one of the three
        // landlord fields is enabled.
        if (isCooperateEnable && (landlordEnable || landlord1Enable || landlord2Enable)) {
            // Houses, and units already marked as cooperating, are exempt. Otherwise at least one
            // of the three landlord names must be non-empty. For example, landlordCName empty with
            // landlord1CName set passes, while all three empty shows tip_coop_listing and fails.
            if (!isHouse && !saveUnitReq.isCooperateC) {
                if (StringUtil.isEmpty(saveUnitReq.landlordCName) && StringUtil.isEmpty(saveUnitReq.landlord1CName) && StringUtil.isEmpty(saveUnitReq.landlord2CName)) {
                    ToastUtil.showErrorUtil(context, context.getString(R.string.tip_coop_listing))
                    return false
                }
            }
        }
        // Reached when every flagged entry passed and the cooperation rule did not fail.
        return true
    }
}
