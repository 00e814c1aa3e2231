/*
 * Holds fixed names: the database name and lists of object and field names. The same object/field
 * pairs are written three ways. In PICK_LIST_REQUEST_VALUE and the *_FACILITY keys, object and
 * field are joined with no separator and entries are split by semicolons. In
 * META_PICK_LIST_REQUEST_VALUE and MetaPickListFields, each pair is written as object,field and
 * entries are split by semicolons. In ALL_CONFIG_REQ and ALL_SYSTEM_REQ, object and field are
 * separate constructor arguments. Nothing changes at runtime: every value is a compile-time
 * constant or a read-only list built when the companion object is initialized.
 */
package com.priratec.common.db

import com.priratec.common.db.entities.ConfigReq
import com.priratec.common.db.entities.SystemReq

/**
 * Has no instance members. Every value sits in the companion object or in the nested
 * MetaPickListFields object, so callers never create an instance.
 */
class DatabaseConstant {
    /**
     * Members here are read as DatabaseConstant.NAME without an instance. The two lists are built
     * once, when the companion is first initialized.
     */
    companion object {
        /**
         * A compile-time constant, so its text is inlined into each caller when that caller is
         * compiled.
         */
        const val PR_DBNAME = "PR_DB"

        /**
         * One string of tokens separated by semicolons, with no semicolon after the last token, so
         * splitting on semicolons yields no empty trailing token. Each token is an object name
         * followed directly by a field name with no separator, so "ContactTags__c" is Contact plus
         * Tags__c. The first two Task-related tokens also append a third name. For example,
         * "TaskType__cContact" matches ConfigReq("0", "Task", "Type__c", "Contact") with its three
         * name arguments joined in order. Because const strings must be compile-time constants,
         * the pieces are joined with + at compile time.
         */
        const val PICK_LIST_REQUEST_VALUE = "TaskTarget_Category__c;" +
                "TaskType__cContact;" +
                "TaskType__cListing__c;" +
                "ContactRelationship_Type__c;" +
                "ContactContact_Source__c;" +
                "ContactIndustry__c;" +
                "ContactLanguage__c;" +
                "ContactNationality__c;" +
                "ContactPreference_Way__c;" +
                "ContactTags__c;" +
                "ContactType__c;" +
                "Contactcontact_1617702942246;" +
                "Contactcontact_1617702950034;" +
                "Contactcontact_1617702957522;" +
                "LeadDead_Lead_Detail__c;" +
                "Leadlead_1617696661944;" +
                "Leadlead_1617702973139;" +
                "Leadlead_1617702978265;" +
                "Leadlead_1617702987587;" +
                "Listing__cCondition__c;" +
                "Listing__cFacilities__c;" +
                "Listing__cKey_Type__c;" +
                "Listing__cProperty_Checklist__c;" +
                "Listing__cProperty_Tenure__c;" +
                "Listing__cValuation_Bank__c;" +
                "Listing__clisting_1617702851210;" +
                "Listing__clisting_1617702865393;" +
                "Listing__clisting_1617702873401;" +
                "Property__cBuilding_Permit__c;" +
                "Property__cBuilding_Style__c;" +
                "Property__cDeveloper__c;" +
                "Property__cElectricity_Capacity__c;" +
                "Property__cFacilities__c;" +
                "Property__cTitle__c;" +
                "Property__cTransportation__c;" +
                "Property__cWaterSource__c;" +
                "Property__ccommunity_1617702609921;" +
                "Property__ccommunity_1617702615865;" +
                "Property__ccommunity_1617702625435;" +
                "Property__cmulti_unit_1617702214066;" +
                "Property__cmulti_unit_1617702227290;" +
                "Property__cmulti_unit_1617702239546;" +
                "Property__csingle_dwelling_1617702655274;" +
                "Property__csingle_dwelling_1617702662162;" +
                "Property__csingle_dwelling_1617702671203;" +
                "Tower__cBuilding_Status__c;" +
                "Tower__cBuilding_Type__c;" +
                "Tower__cFacilities__c;" +
                "Tower__cLand_Tenure__c;" +
                "Tower__ctower_1617702684522;" +
                "Tower__ctower_1617702689834;" +
                "Tower__ctower_1617702696820;" +
                "Unit__cBasement_Detail__c;" +
                "Unit__cCommon_Wall__c;" +
                "Unit__cCooling__c;" +
                "Unit__cFacing__c;" +
                "Unit__cFeatures__c;" +
                "Unit__cFlooring__c;" +
                "Unit__cHeating_Fuel__c;" +
                "Unit__cHeating__c;" +
                "Unit__cProperty_Type__c;" +
                "Unit__cRoof__c;" +
                "Unit__cSiding__c;" +
                "Unit__cView_Types__c;" +
                "Unit__chouse_1617702719268;" +
                "Unit__chouse_1617702733400;" +
                "Unit__chouse_1617702808019;" +
                "Unit__cunit_1617702822338;" +
                "Unit__cunit_1617702828067;" +
                "Unit__cunit_1617702837546"

        /**
         * Each entry passes "0" as its first argument and an object name and field name after it.
         * Only the two Task Type__c entries pass a fourth argument, Listing__c or Contact. listOf
         * gives a read-only List, so callers cannot add entries through this reference. A new
         * object/field pair must be added here as its own entry, since nothing derives this list
         * from PICK_LIST_REQUEST_VALUE. The trailing comma after the last entry is allowed by
         * Kotlin and adds no element.
         */
        val ALL_CONFIG_REQ: List<ConfigReq> = listOf(
            ConfigReq("0", "Task", "Type__c", "Listing__c"),
            ConfigReq("0", "Task", "Type__c", "Contact"),
            ConfigReq("0", "Contact", "Relationship_Type__c"),
            ConfigReq("0", "Contact", "Tags__c"),
            ConfigReq("0", "Contact", "Type__c"),
            ConfigReq("0", "Contact", "Contact_Source__c"),
            ConfigReq("0", "Contact", "Language__c"),
            ConfigReq("0", "Contact", "Nationality__c"),
            ConfigReq("0", "Contact", "Industry__c"),
            ConfigReq("0", "Contact", "Preference_Way__c"),
            ConfigReq("0", "Contact_Profile__c", "Sale_Type__c"),
            ConfigReq("0", "Contact_Profile__c", "Rental__c"),
            ConfigReq("0", "Contact_Profile__c", "Floor_Level__c"),
            ConfigReq("0", "Contact_Profile__c", "Frontage__c"),
            ConfigReq("0", "Contact_Profile__c", "Category__c"),
            ConfigReq("0", "Contact_Profile__c", "Ideal__c"),
            ConfigReq("0", "Contact_Profile__c", "Recurrent_Rate__c"),
            ConfigReq("0", "Lead", "Dead_Lead_Detail__c"),
            ConfigReq("0", "Listing__c", "Key_Type__c"),
            ConfigReq("0", "Listing__c", "Property_Checklist__c"),
            ConfigReq("0", "Listing__c", "Property_Tenure__c"),
            ConfigReq("0", "Listing__c", "Valuation_Bank__c"),
            ConfigReq("0", "Listing__c", "Facilities__c"),
            ConfigReq("0", "Listing__c", "Condition__c"),
            ConfigReq("0", "Property__c", "Transportation__c"),
            ConfigReq("0", "Property__c", "Building_Permit__c"),
            ConfigReq("0", "Property__c", "Facilities__c"),
            ConfigReq("0", "Property__c", "Developer__c"),
            ConfigReq("0", "Property__c", "Title__c"),
            ConfigReq("0", "Property__c", "Electricity_Capacity__c"),
            ConfigReq("0", "Property__c", "WaterSource__c"),
            ConfigReq("0", "Property__c", "Building_Style__c"),
            ConfigReq("0", "Tower__c", "Facilities__c"),
            ConfigReq("0", "Tower__c", "Building_Status__c"),
            ConfigReq("0", "Tower__c", "Building_Type__c"),
            ConfigReq("0", "Tower__c", "Land_Tenure__c"),
            ConfigReq("0", "Unit__c", "Basement_Detail__c"),
            ConfigReq("0", "Unit__c", "Roof__c"),
            ConfigReq("0", "Unit__c", "Flooring__c"),
            ConfigReq("0", "Unit__c", "Heating__c"),
            ConfigReq("0", "Unit__c", "Heating_Fuel__c"),
            ConfigReq("0", "Unit__c", "Cooling__c"),
            ConfigReq("0", "Unit__c", "Common_Wall__c"),
            ConfigReq("0", "Unit__c", "Siding__c"),
            ConfigReq("0", "Unit__c", "Property_Type__c"),
            ConfigReq("0", "Unit__c", "Facing__c"),
            ConfigReq("0", "Unit__c", "View_Types__c"),
            ConfigReq("0", "Unit__c", "Features__c"),
            ConfigReq("0", "Unit__c", "Car_Park_Info__c"),
            ConfigReq("0", "Unit__c", "Facilities__c"),
            ConfigReq("0", "Task", "Target_Category__c"),
            ConfigReq("0", "Commercial_Listing__c", "Condition__c"),
            ConfigReq("0", "Commercial_Listing__c", "CareOf__c"),
            ConfigReq("0", "Commercial_Listing__c", "Licence_Period_By__c"),
            ConfigReq("0", "Commercial_Listing__c", "Incomplete_Level__c"),
            ConfigReq("0", "Commercial_Listing__c", "LevyBase__c"),
            ConfigReq("0", "Commercial_Listing__c", "ExistingUsage__c"),
            ConfigReq("0", "Commercial_Property__c", "Developer__c"),
            ConfigReq("0", "Commercial_Property__c", "Transportation__c"),
            ConfigReq("0", "Commercial_Listing__c", "Inspection__c"),
            ConfigReq("0", "Commercial_Listing__c", "Decoration__c"),
            ConfigReq("0", "Commercial_Listing__c", "SellStatus__c"),
            ConfigReq("0", "Commercial_Listing__c", "Facilities__c"),
            ConfigReq("0", "Commercial_Tower__c", "Building_Grade__c"),
            ConfigReq("0", "Commercial_Tower__c", "Facilities__c"),
            ConfigReq("0", "Commercial_Property__c", "Facilities__c"),
            ConfigReq("0", "Commercial_Property__c", "Industry_Type__c"),
            ConfigReq("0", "Commercial_Property__c", "Standard_Lease_Term_UOM__c"),
            ConfigReq("0", "Commercial_Property__c", "Rent_Free_Period_UOM__c"),
            ConfigReq("0", "Commercial_Property__c", "Accessibility__c"),
            ConfigReq("0", "Commercial_Unit__c", "Features__c"),
            ConfigReq("0", "Commercial_Unit__c", "View_Types__c"),
        )

        /**
         * Built the same way as ALL_CONFIG_REQ: "0", then object name, then field name, with no
         * fourth argument. Every pair in META_PICK_LIST_REQUEST_VALUE also appears here, for
         * example Contact,Gender__c as SystemReq("0", "Contact", "Gender__c"). This list adds more
         * pairs, such as Contact,Rating__c and the Commercial_* pairs. The two are kept by hand,
         * so adding a pair to one does not add it to the other.
         */
        val ALL_SYSTEM_REQ: List<SystemReq> = listOf(
            SystemReq("0", "Contact", "Contact_Roles__c"),
            SystemReq("0", "Contact", "RecordTypeId"),
            SystemReq("0", "Contact", "Salutation"),
            SystemReq("0", "Contact", "Gender__c"),
            SystemReq("0", "Contact", "Phone"),
            SystemReq("0", "Contact", "Category__c"),
            SystemReq("0", "Contact", "Buyer_Type__c"),
            SystemReq("0", "Contact", "Inspection__c"),
            SystemReq("0", "Contact", "Viewed_Properties__c"),
            SystemReq("0", "Contact", "Agreement__c"),
            SystemReq("0", "Contact", "Lead_Status__c"),
            SystemReq("0", "Contact", "LeadSource"),
            SystemReq("0", "Contact", "Rating__c"),
            SystemReq("0", "Lead", "Rating"),
            SystemReq("0", "Lead", "Status"),
            SystemReq("0", "Lead", "Record_Type__c"),
            SystemReq("0", "Listing__c", "Fees__c"),
            SystemReq("0", "Listing__c", "CurrencyIsoCode"),
            SystemReq("0", "Listing__c", "Display_Price__c"),
            SystemReq("0", "Listing__c", "Listing_Status__c"),
            SystemReq("0", "Listing__c", "Segment__c"),
            SystemReq("0", "Listing__c", "Payment_Method__c"),
            SystemReq("0", "Listing__c", "Floor_Zone__c"),
            SystemReq("0", "Listing__c", "Ownership__c"),
            SystemReq("0", "Listing__c", "Ad_Level__c"),
            SystemReq("0", "Listing__c", "Furnishing_Type__c"),
            SystemReq("0", "Listing__c", "Distribution_Channels__c"),
            SystemReq("0", "Property__c", "Estate_Type__c"),
            SystemReq("0", "Tower__c", "Tower_Type__c"),
            SystemReq("0", "Tower__c", "Segmentation__c"),
            SystemReq("0", "Unit__c", "Lot_Measure__c"),
            SystemReq("0", "Unit__c", "Saleable_Measure__c"),
            SystemReq("0", "Unit__c", "Common_Area_Measure__c"),
            SystemReq("0", "Unit__c", "Gross_Measure__c"),
            SystemReq("0", "Unit__c", "Land_Size_Measure__c"),
            SystemReq("0", "Unit__c", "Completion_Status_PF__c"),
            SystemReq("0", "Unit__c", "Unit_Of_Measurement__c"),
            SystemReq("0", "Commercial_Unit__c", "Lettable_Measure__c"),
            SystemReq("0", "Commercial_Listing__c", "CurrencyIsoCode"),
            SystemReq("0", "Commercial_Listing__c", "Listing_Status__c"),
            SystemReq("0", "Commercial_Property__c", "Estate_Type__c"),
            SystemReq("0", "Commercial_Property__c", "Tenure__c"),
            SystemReq("0", "Commercial_Unit__c", "UnitType__c"),
            SystemReq("0", "Commercial_Tower__c", "Unit_Of_Measurement__c"),
            SystemReq("0", "Commercial_Tower__c", "Building_Deco__c"),
            SystemReq("0", "Commercial_Tower__c", "ManagementType__c"),
            SystemReq("0", "Commercial_Property__c", "Sale_Or_Lease__c"),
            SystemReq("0", "Commercial_Tower__c", "Floor_System__c"),
            SystemReq("0", "Commercial_Listing__c", "Payment_Method__c"),
            SystemReq("0", "Commercial_Listing__c", "Availability__c"),
            SystemReq("0", "Commercial_Listing__c", "Management_Type__c"),
            SystemReq("0", "Commercial_Listing__c", "Management_Area_Type__c"),
            SystemReq("0", "Commercial_Listing__c", "Ownership__c"),
            SystemReq("0", "Commercial_Listing__c", "KeenLevel__c"),
            )

        /**
         * Semicolon-separated items, each written as object,field, with no semicolon after the
         * last item. Splitting first on semicolons and then on the single comma gives the object
         * and field. For example, "Lead,Status" gives Lead and Status. The first piece ends in
         * "Contact," and the next begins with "Contact_Roles__c", so one pair spans the + join.
         * Breaking the pieces differently must keep that pair's text intact.
         */
        const val META_PICK_LIST_REQUEST_VALUE = "Listing__c,Furnishing_Type__c;Contact,Agreement__c;Contact,Buyer_Type__c;Contact,Category__c;Contact," +
                "Contact_Roles__c;Contact,Gender__c;Contact,Inspection__c;Contact,LeadSource;Contact,Lead_Status__c;Contact,Phone;Contact,RecordTypeId;" +
                "Contact,Salutation;Contact,Viewed_Properties__c;Lead,Rating;Lead,Record_Type__c;Lead,Status;Listing__c,Ad_Level__c;Listing__c,CurrencyIsoCode;" +
                "Listing__c,Display_Price__c;Listing__c,Distribution_Channels__c;Listing__c,Fees__c;Listing__c,Floor_Zone__c;Listing__c,Listing_Status__c;" +
                "Listing__c,Ownership__c;Listing__c,Payment_Method__c;Listing__c,Segment__c;Property__c,Estate_Type__c;" +
                "Tower__c,Segmentation__c;Tower__c,Tower_Type__c;Unit__c,Unit_Of_Measurement__c;Unit__c,Lot_Measure__c;" +
                "Unit__c,Saleable_Measure__c;Unit__c,Common_Area_Measure__c;" +
                "Unit__c,Gross_Measure__c"

        /**
         * Uses the joined form of PICK_LIST_REQUEST_VALUE: object name directly followed by field
         * name. The first three keys appear verbatim as tokens in that string.
         */
        const val TOWER_FACILITY = "Tower__cFacilities__c"
        const val PROPERTY_FACILITY = "Property__cFacilities__c"
        const val LISTING_FACILITY = "Listing__cFacilities__c"
        /**
         * Built from the object and field names of ConfigReq entries such as ConfigReq("0",
         * "Commercial_Tower__c", "Facilities__c"), joined with no separator. These four keys do
         * not appear in PICK_LIST_REQUEST_VALUE.
         */
        const val COMMERCIAL_TOWER_FACILITY = "Commercial_Tower__cFacilities__c"
        const val COMMERCIAL_PROPERTY_FACILITY = "Commercial_Property__cFacilities__c"
        const val COMMERCIAL_LISTING_FACILITY = "Commercial_Listing__cFacilities__c"
        const val COMMERCIAL_UNIT_FACILITY = "Commercial_Unit__cFacilities__c"
    }

    /**
     * A nested object rather than part of the companion, so its values are read as
     * DatabaseConstant.MetaPickListFields.NAME. Each value joins object and field with one comma
     * and no spaces, the same form as the items in META_PICK_LIST_REQUEST_VALUE. Any edit must
     * keep that exact spelling for the strings to stay equal.
     */
    object MetaPickListFields {

        const val CONTACT_ROLES = "Contact,Contact_Roles__c"
        const val CONTACT_RECORD_TYPE_ID = "Contact,RecordTypeId"
        const val SALUTATION = "Contact,Salutation"
        const val GENDER = "Contact,Gender__c"
        const val PHONE = "Contact,Phone"
        const val CATEGORY = "Contact,Category__c"
        const val BUYER_TYPE = "Contact,Buyer_Type__c"
        const val CONTACT_INSPECTIONO = "Contact,Inspection__c"
        const val CONTACT_VIEWED_PROPERTIES = "Contact,Viewed_Properties__c"
        const val AGREEMENT = "Contact,Agreement__c"
        /**
         * Despite its name, this pair is on Contact. The Lead object's status pair is LEAD_STATUS2
         * below.
         */
        const val LEAD_STATUS = "Contact,Lead_Status__c"
        const val LEAD_SOURCE = "Contact,LeadSource"
        const val CONTACT_RATING = "Contact,Rating__c"
        const val RATING = "Lead,Rating"
        const val LEAD_STATUS2 = "Lead,Status"
        const val CURRENCY = "Listing__c,CurrencyIsoCode"
        const val LISTING_FLOOR_ZONE = "Listing__c,Floor_Zone__c"
        const val LISTING_STATUS =  "Listing__c,Listing_Status__c"
        const val LIST_SEGMENT = "Listing__c,Segment__c"
        const val PAYMENT_METHOD = "Listing__c,Payment_Method__c"
        const val LISTING_FEESC =  "Listing__c,Fees__c"
        const val PROPERTY_ESTATE_TYPE =  "Property__c,Estate_Type__c"
        const val TOWER_TYPE = "Tower__c,Tower_Type__c"
        /**
         * These two Primary_Usage__c pairs do not appear in META_PICK_LIST_REQUEST_VALUE or
         * ALL_SYSTEM_REQ. The same is true of UNIT_TYPE further down.
         */
        const val PROPERTY_PRIMARY_USAGE = "Property__c,Primary_Usage__c"
        const val TOWER_PRIMARY_USAGE = "Tower__c,Primary_Usage__c"

        const val UNIT_LOT = "Unit__c,Lot_Measure__c"
        const val UNIT_SALEABLE = "Unit__c,Saleable_Measure__c"
        const val UNIT_COMMON_AREA = "Unit__c,Common_Area_Measure__c"
        const val UNIT_GROSS = "Unit__c,Gross_Measure__c"
        const val UNIT_MEASURE = "Unit__c,Unit_Of_Measurement__c"
        const val UNIT_LAND_SIZE = "Unit__c,Land_Size_Measure__c"

        /**
         * From here on the pairs use the Commercial_* object names and match entries in
         * ALL_SYSTEM_REQ, for example SystemReq("0", "Commercial_Listing__c", "CurrencyIsoCode").
         */
        const val COMMERCIAL_CURRENCY = "Commercial_Listing__c,CurrencyIsoCode"
        const val COMMERCIAL_LISTING_STATUS = "Commercial_Listing__c,Listing_Status__c"

        const val COMMERCIAL_PROPERTY_ESTATE_TYPE = "Commercial_Property__c,Estate_Type__c"
        const val COMMERCIAL_PROPERTY_TENURE = "Commercial_Property__c,Tenure__c"

        const val COMMERCIAL_TOWER_UNIT_MEASURE = "Commercial_Tower__c,Unit_Of_Measurement__c"
        const val COMMERCIAL_TOWER_MANAGEMENT_TYPE = "Commercial_Tower__c,ManagementType__c"

        const val COMMERCIAL_PROPERTY_SALEORLEASE = "Commercial_Property__c,Sale_Or_Lease__c"

        const val UNIT_TYPE = "Unit__c,UnitType__c"
        /**
         * This constant's text matches SystemReq("0", "Unit__c", "Completion_Status_PF__c") once
         * object and field are joined by a comma.
         */
        const val UNIT_COMPLETION_STATUS__C = "Unit__c,Completion_Status_PF__c"

        const val COMMERCIAL_TOWER_BUILDING_DECO = "Commercial_Tower__c,Building_Deco__c"
        const val COMMERCIAL_TOWER_FLOOR_SYSTEM = "Commercial_Tower__c,Floor_System__c"

        const val FURNISH_TYPE = "Listing__c,Furnishing_Type__c"

        /**
         * The object is Commercial_Unit__c and the field is Lettable_Measure__c, matching the
         * ALL_SYSTEM_REQ entry with the same two names.
         */
        const val COMMERCIAL_UNIT_MEASURE = "Commercial_Unit__c,Lettable_Measure__c"

        const val COMMERCIAL_LISTING_MANAGEMENT_TYPE = "Commercial_Listing__c,Management_Type__c"
        const val COMMERCIAL_LISTING_MANAGEMENT_AREA_TYPE = "Commercial_Listing__c,Management_Area_Type__c"
        /**
         * The pair is Commercial_Listing__c,Ownership__c. Its text matches that object/field pair
         * in ALL_SYSTEM_REQ.
         */
        const val COMMERCIAL_LISTING_MANAGEMENT_OWNERSHIP = "Commercial_Listing__c,Ownership__c"
        const val COMMERCIAL_LISTING_AVAILABILITY = "Commercial_Listing__c,Availability__c"
        const val COMMERCIAL_LISTING_KEENLEVEL = "Commercial_Listing__c,KeenLevel__c"
        const val COMMERCIAL_LISTING_PAYMENT = "Commercial_Listing__c,Payment_Method__c"
    }

}
