/*
 * Collects the app's shared strings and numbers in one interface. A companion object holds general
 * values reached as Constant.NAME, and nested objects group the rest: validation regex patterns, a
 * download folder path, to-do and listing status words, LiveDataBus keys, preference keys and
 * pick-list request strings. Nothing here calls other code except PathConstant, which reads the
 * public Downloads directory when it is first accessed. Many strings appear in more than one
 * object with the same value, so a comparison against either constant gives the same result, and
 * every comparison is exact and case-sensitive.
 */
package com.priratec.util

import android.os.Environment

interface Constant {


    /**
     * Three states with ordinals 0, 1 and 2. INTERNEDIATE keeps that spelling, so any lookup by
     * name, such as valueOf, must use it exactly.
     */
    enum class CollapsingToolbarLayoutState{
        EXPANDED, COLLAPSED, INTERNEDIATE
    }

    /**
     * Members of an interface's companion object are reached through the interface name without an
     * instance. The const members are compile-time constants, while the set and the two arrays are
     * built once, when the companion is first initialized.
     */
    companion object{

        /**
         * Evaluates to 31,457,280 (30 × 1024 × 1024), which fits easily in an Int.
         */
        const val CACHE_MAXSIZE = 30 * 1024 * 1024

        /**
         * Written as object name, comma, field name. This exact text is one of the
         * semicolon-separated entries in PickListFields.META_PICK_LIST_REQUEST_VALUE, and so is
         * each of the seven pairs that follow.
         */
        const val CONTACT_RECORD_TYPE_ID = "Contact,RecordTypeId"

        const val FURNISH_TYPE = "Listing__c,Furnishing_Type__c"
        const val CONTACT_ROLES = "Contact,Contact_Roles__c"
        const val TOWER_TYPE = "Tower__c,Tower_Type__c"
        const val UNIT_MEASURE = "Unit__c,Unit_Of_Measurement__c"
        const val LISTING_STATUS = "Listing__c,Listing_Status__c"
        const val LIST_SEGMENT = "Listing__c,Segment__c"
        const val CURRENCY = "Listing__c,CurrencyIsoCode"

        /**
         * A plain unit label; nothing here converts distances.
         */
        const val LENGTH_UNIT = "km"

        const val LIMIT_1 = 1
        const val LIMIT_3 = 3
        const val LIMIT_10 = 10
        /**
         * Paging starts at 1, not 0. The page-size constants give three lengths: 10, 50 and 999.
         */
        const val PAGE = 1
        const val PAGE_SIZE = 10
        const val PAGE_SIZE_999 = 999
        const val PAGE_SIZE_50 = 50
        const val TIME_CACHE = 3600

        /**
         * Ends with a slash, so a segment appended directly forms a path without an extra
         * separator.
         */
        const val DDPROPERTY_DOMAIN = "https://www.ddproperty.com/listing/"

        /**
         * Same text as Listing.LISTING_STATUS_ACTIVE_NOT_PUBLISHED and OppoAndNewDev.notPublished.
         * The hyphen and spaces must match exactly for an equality check to succeed.
         */
        const val notPublished = "Active - Not Published"
        /**
         * setOf drops repeats, so the three extra "Competitor Sold" entries collapse and the set
         * holds eight statuses. Membership is an exact, case-sensitive string check. Unlike
         * OppoAndNewDev.closedStatusSet, this set includes "System Closed".
         */
        val closedStatusSet = setOf("Competitor Sold","Competitor Leased",
            "Sold","Leased",
            "Closed - Import","Competitor Sold","Competitor Sold","Competitor Sold",
            "Off Market",
            "Landlord Request",
            "System Closed")

        /**
         * Two statuses. LISTING_STATUS_EU19_LIST below starts with the same two, in the same
         * order, and adds three more, for five in all.
         */
        val LISTING_STATUS_LIST = arrayOf("Active", notPublished)

        val LISTING_STATUS_EU19_LIST = arrayOf("Active", notPublished, "Pocket Listing",
            "Pending",
            "Coming Soon")

        const val SKIN_LOADER_STRATEGY_SDCARD = 2147483647
    }

    /**
     * Pattern strings only; each becomes a check when it is passed to Regex or Pattern. Patterns
     * with ^ and $ are anchored. The unanchored ones must match the whole input under matches()
     * but can match any substring under find() or containsMatchIn().
     */
    object Validator{
        /**
         * Anchored: one to nine characters, each in U+4E00 to U+9FA5. An empty string, ten such
         * characters, or any space or Latin letter fails.
         */
        const val REGEX_CHINESE = "^[\u4e00-\u9fa5]{1,9}$"
        /**
         * Anchored. The part before @ is made of letter-or-digit runs, each optionally followed by
         * one character from the class [-|.], and it must end on a letter or digit. After @ come
         * one or more labels, each ending in a dot and allowing one inner hyphen-joined part, and
         * then a final label of at least two Latin letters. A domain with no dot therefore fails.
         */
        const val REGEX_EMAIL = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$"
        /**
         * Unanchored, and matches a single character or pair. The options are: a character in one
         * of three supplementary ranges written as surrogate pairs; a character in U+2100 to
         * U+32FF; a character from '0' through U+007F followed by a combining mark in U+20D0 to
         * U+20FF; or any character in U+0080 to U+00FF. Used with find(), it flags a string that
         * contains any of these.
         */
        const val REGEX_EMOJI = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2100-\u32ff]|[0-\u007f][\u20d0-\u20ff]|[\u0080-\u00ff]"
        /**
         * Unanchored: either 14 digits plus one letter or digit (15 characters), or 17 digits plus
         * one letter or digit (18 characters). Under matches(), a 16-character input fails both
         * branches, while find() can locate either form inside longer text.
         */
        const val REGEX_ID_CARD = "(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])"
        /**
         * Each of the four dot-separated groups accepts 0 to 255. Values 250 to 255 match 25[0-5]
         * (written 2[5][0-5] in the first group), 200 to 249 match 2[0-4]\d, 100 to 199 match
         * 1\d{2}, and 0 to 99 match \d{1,2}. A group of 256 fits no branch and fails under
         * matches(), while two-digit forms such as 01 are accepted.
         */
        const val REGEX_IP_ADDR = "(2[5][0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\.(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\.(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\.(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})"
        /**
         * Anchored: exactly 11 digits, with 1 first and a second digit from 3 to 9. A second digit
         * of 0, 1 or 2 fails.
         */
        const val REGEX_MOBILE = "^1[3456789]\\d{9}$"
        /**
         * An unanchored character class repeated 6 to 16 times, covering letters, digits and the
         * listed punctuation; \$ keeps the dollar sign from starting a Kotlin string template.
         * Under matches(), an input of 5 or 17 characters fails, and so does any input containing
         * a space.
         */
        const val REGEX_PASSWORD = "[0-9a-zA-Z~!@#\$%^&*()_\\-+=\\[{\\]};:'\\\"\\\\\\\\,<.>/?]{6,16}"
        /**
         * Anchored. After a leading 0 comes either 10, or 2 followed by one of 0–5, 7, 8 or 9 and
         * a required hyphen, or any three digits. Then come an optional hyphen and 7 or 8 digits.
         * Trace: 0 + 10 + hyphen + eight digits matches the first branch, and 0 + 21 + hyphen +
         * seven digits matches the second.
         */
        const val REGEX_PHONE = "^0(10|2[0-5789]-|\\d{3})-?\\d{7,8}$"
        /**
         * Unanchored: http or https, then one or more word-or-hyphen labels each followed by a
         * dot, and a last label. An optional path may follow, starting with / and made of word
         * characters, hyphens, spaces, dots, slashes, ?, %, & and =. A host with no dot fails
         * because ([\w-]+\.)+ needs at least one dot.
         */
        const val REGEX_URL = "http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?"
        /**
         * Anchored: a Latin letter followed by 5 to 17 word characters, so 6 to 18 characters in
         * total. \w also admits digits and the underscore.
         */
        const val REGEX_USERNAME = "^[a-zA-Z]\\w{5,17}$"
    }

    object PathConstant{
        /**
         * Set when PathConstant is first accessed: the public Downloads directory plus a fixed
         * subfolder ending in a slash. Because it is a var, any assignment changes the path that
         * every later reader sees.
         */
        var APK_STORE_FOLDER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/bbzhixiao/"
    }

    object TodoConstant{
        const val TODO_TASK = "Task"
        const val TODO_EVENT = "Event"
        const val TODO_DAILY = "Daily"
        const val TODO_WEEKLY = "Weekly"
        const val TODO_MONTHLY = "Monthly"
        const val TODO_VIEWING = "Viewing"
        const val OVERDUE = "Overdue"

        const val TODO_TYPE = "todo_type"
        const val TODO_ESTATE_TYPE = "todo_estate_type"

        /**
         * These status words are exact, case-sensitive strings. CANCEL is spelled "Canceled",
         * while Listing's cancel statuses use "Cancelled", so the two never compare equal.
         */
        const val OPEN = "Open"
        const val COMPLETED = "Completed"
        const val CANCEL = "Canceled"
        const val ALL = "All"

        const val HIGH = "High"
        const val NORMAL = "Normal"
        const val LOW = "Low"

        /**
         * Same "id" value as PropertyConstant.ID and ContactConstant.ID, so the three are
         * interchangeable wherever only the string matters.
         */
        const val ID = "id"
    }

    /**
     * Every value in this object is distinct, so no two constants share a key. NEW_OPP_CHANGE
     * holds "newOChange" and FOR_GET_PASSWORD holds "forgetPassword"; a match needs these exact
     * strings, not the constant names.
     */
    object LiveDataBusConstant{
        const val ADD_ACTIVITY = "AddActivity"
        const val ADD_RELATION = "AddRelation"

        const val NEW_LISTING_CHANGE = "newListingChange"
        const val NEW_CONTACT_CHANGE = "newContactChange"
        const val NEW_PROPERTY = "newPropertyChange"
        const val NEW_OPP_CHANGE = "newOChange"
        const val CLOSE_OPPO = "closeOpp"
        const val DOWNLOAD_SKIN = "downloadSkin"
        const val UPDATE_SKIN = "updateSkin"

        const val LEAD_SEARCH = "LeadSearch"
        const val LISTING_SEARCH = "ListingSearch"
        const val CONTACT_SEARCH = "ContactSearch"
        const val PROPERTY_SEARCH = "PropertySearch"
        const val PROPERTY_COMMERCIAL_SEARCH = "PropertyCommercialSearch"

        const val SAVE_PROPERTY = "saveProperty"
        const val CREATE_PROPERTY = "createProperty"

        const val FOR_GET_PASSWORD = "forgetPassword"

        const val COMMERCIAL_FILE = "CommercialFile"
        const val COMMERCIAL_LISTING_SEARCH = "CommercialListingSearch"
        const val COMMERCIAL_BUILD_MAP = "CommercialBuildMap"
        const val COMMERCIAL_PLAN_FILE = "CommercialPlanFile"
        const val COMMERCIAL_PLAN_IMAGE = "CommercialPlanImage"

        const val DISTRIBUTION_CHANNELS = "DistributionChannels"
        const val LISTING_FOLLOW = "ListingFollow"

        const val MESSAGE_MUTE =  "messageMute"
        const val MESSAGE_LANGUAGE_CHANGE =  "messageLanguageChange"
        const val MESSAGE_UPDATE =  "messageUpdate"
        const val MESSAGE_TEMPLATE_SEARCH =  "messageTemplateSearch"
        const val MESSAGE_TEMPLATE_DATA =  "messageTemplateData"
    }

    object PropertyConstant{
        const val PROPERTY_TAB_POSITION = "property_tab_position"

        /**
         * OBJECT_PROPERTY and OBJECT_TOWER equal FuzzyQueryConstants.OBJECT_PROPERTY and
         * OBJECT_TOWER, and OBJECT_UNIT equals PickListModules.UNIT.
         */
        const val OBJECT_PROPERTY = "Property__c"
        const val OBJECT_TOWER = "Tower__c"
        const val OBJECT_UNIT = "Unit__c"

        const val OBJECT_COMMERCIAL_PROPERTY = "Commercial_Property__c"
        const val OBJECT_COMMERCIAL_TOWER = "Commercial_Tower__c"
        const val OBJECT_COMMERCIAL_UNIT = "Commercial_Unit__c"

        /**
         * The values of property_type and LISTING_TYPE are both lowercase snake_case strings.
         */
        const val property_type = "property_type"
        const val LISTING_TYPE = "listing_type"

        const val TYPE_OFFICE_SPACE = "Office Space"
        const val TYPE_RETAIL_BUILDING = "Retail Building"
        const val TYPE_LOGISTICS_BUILDING = "Logistics Building"

        const val TYPE_COMMUNITY = "Community"
        const val TYPE_MULTI_UNIT = "Multi-Unit"
        const val TYPE_SINGLE_DWELLING = "Single Dwelling"

        const val TYPE_HOUSE = "House"
        const val TYPE_TOWER = "Tower"
        const val TYPE_UNIT = "Unit"
        const val TYPE_SHOPPING_MALL = "Shopping Mall"

        const val UNIT_ACRE = "Acre"
        const val UNIT_HECTARE = "Hectare"
        const  val UNIT_PING = "Ping"

        const val PROPERTY_COMMERCIAL = "commercial"

        /**
         * TYPE_DRAFT and TYPE_SUBMIT hold the state words "Draft" and "Submitted", placed next to
         * the commercial category strings that follow.
         */
        const val TYPE_DRAFT = "Draft"
        const val TYPE_SUBMIT = "Submitted"
        const val TYPE_OFFICE = "Office"
        const val TYPE_RETAIL = "Retail"
        const val TYPE_STREET_SHOP = "Street Shop"
        const val TYPE_WAREHOUSE = "Warehouse"
        const val TYPE_SIMPLE_SHED = "Simple Shed"
        const val TYPE_INDUSTRIAL_USE = "Industrial"

        const val ID = "id"
    }

    object ContactConstant{
        const val ID = "id"
    }

    /**
     * Values take three forms. Some join an object name to a field name with no separator
     * ("Contact" + "Related_Company__c" gives RELATED_COMPANY), some are a bare object name such
     * as LEAD, and some are a bare field name such as Listing_Agent__c.
     * CONTACT_ROLE_ESTATE_MANAGEMENT holds a role value.
     */
    object LookUpSearchFields{
        const val RELATED_COMPANY = "ContactRelated_Company__c"

        const val Listing_Agent__c = "Listing_Agent__c"
        const val LISTING = "Listing__c"
        const val PROPERTY_AGENT__C = "Property_Agent__c"
        const val OPPORTUNITY_EXTERNAL_AGENT = "OpportunityExternal_Agent__c"
        /**
         * Equals LISTING + Listing_Agent__c joined with no separator.
         */
        const val LISTING_CLINSTING_AGENT = "Listing__cListing_Agent__c"
        const val OPPORTUNITY = "Opportunity"
        const val OPPORTUNITY_CLIENT = "OpportunityClient__c"
        const val LEAD = "Lead"
        const val CONTACT = "Contact"
        const val CAMPAIGN = "Campaign"
        const val COMMERCIAL_LISTING = "Commercial_Listing__c"
        const val USER = "User"
        const val PROPERTY = "Property__c"

        const val CONTACT_ROLE_ESTATE_MANAGEMENT = "Estate Management"
        const val PROPERTY_ESTATE_MANAGEMENT = "Property__cEstate_Management_Company__c"
        const val TOWER_ESTATE_MANAGEMENT = "Tower__cEstate_Management_Company__c"
        /**
         * The prefix is Unit__c even though the constant name starts with PROPERTY; matching uses
         * the value.
         */
        const val PROPERTY_LANDLORD = "Unit__cLandlord__c"

        const val TODO_ASSIGNED_AGENTS__C = "ToDo_Assigned_Agents__c"
    }

    /**
     * Contact and LEAD equal LookUpSearchFields.CONTACT and LEAD, and UNIT equals
     * PropertyConstant.OBJECT_UNIT.
     */
    object PickListModules{
        const val Contact = "Contact"
        const val LEAD = "Lead"
        const val UNIT = "Unit__c"
    }

    object OppoAndNewDev{
        /**
         * Exact profile labels: the rent label has a space before "(Rent)" and the buy label has
         * none before "(Buy)", so an equality check must keep that difference.
         */
        const val RENT_PROFILE = "Residential Profile (Rent)"
        const val BUY_PROFILE = "Residential Profile(Buy)"

        /**
         * Repeats collapse, leaving seven statuses. This set equals the companion's
         * closedStatusSet without "System Closed", so that status counts as a member there but not
         * here.
         */
        val closedStatusSet = setOf("Competitor Sold",
            "Competitor Leased",
            "Sold",
            "Leased",
            "Closed - Import",
            "Competitor Sold",
            "Competitor Sold",
            "Competitor Sold",
            "Off Market",
            "Landlord Request")

        /**
         * Same text as the companion's notPublished.
         */
        const val notPublished = "Active - Not Published"

        const val RENT = "Rent"
        const val BUY = "Buy"

        const val RESIDENTIAL = "Residential"
        const val COMMERCIAL = "Commercial"

        /**
         * Lowercase search-type tokens. The VIEW_SHEET_TYPE values below are capitalized, so
         * "lead" and "Lead" are different strings.
         */
        const val SEARCH_TYPE_LEAD = "lead"
        const val SEARCH_TYPE_CLIENT= "client"
        const val SEARCH_TYPE_COOP = "coop"

        const val PROSPECTING_TYPE_SHORT_LIST = "SHORT_LIST"
        const val PROSPECTING_TYPE_LISTING_RESULT = "LISTING_RESULT"
        const val PROSPECTING_TYPE_ADVANCED_MATCH = "ADVANCED_MATCH"

        const val VIEW_SHEET_TYPE_LEAD = "Lead"
        const val VIEW_SHEET_TYPE_AGENT = "Agent"
        const val VIEW_SHEET_TYPE_CLIENT = "Client"

        /**
         * Both limits are 5, but they are separate constants, so one can change without the other.
         */
        const val MAX_IMAGE_LIMIT = 5
        const val MAX_FILE_LIMIT = 5

        const val STAGE_NAME_PROSPECTING  = "Prospecting"
        /**
         * STAGE_NAME_CLOSE_LOST has the same text as Listing.STAGE_CLOSED_LOST.
         */
        const val STAGE_NAME_CLOSE_WON = "Closed Won"
        const val STAGE_NAME_CLOSE_LOST = "Closed Lost"

        const val STAGE_NAME_OFFER = "Offer"
    }

    object Listing{

        const val LISTING_STATUS_OPEN = "open"

        const val LISTING_STATUS_ACCEPTED = "Accepted"
        const val LISTING_STATUS_ACTIVE = "Active"
        const val LISTING_STATUS_ACTIVE_NOT_PUBLISHED = "Active - Not Published"

        const val LISTING_STATUS_REJECTED = "Rejected"
        /**
         * The three cancel statuses share the "Cancelled By " prefix and differ only in the last
         * word.
         */
        const val LISTING_STATUS_CANCELLED_BY_CLIENT = "Cancelled By Client"
        const val LISTING_STATUS_CANCELLED_BY_LANDLORD = "Cancelled By Landlord"
        const val LISTING_STATUS_CANCELLED_BY_SYSTEM = "Cancelled By System"

        const val STAGE_CLOSED_LOST = "Closed Lost"

        /**
         * Field names are used exactly as written. Composite ones such as
         * FIELD_Select_Property__rLocation__c join "Select_Property__r" and "Location__c" with no
         * dot. Lot__c lacks the FIELD_ prefix of its neighbours.
         */
        const val FIELD_SSD__c = "SSD__c"
        const val FIELD_Tags__c = "Tags__c"
        const val FIELD_With_SPV__c = "With_SPV__c"
        const val FIELD_Pet_Friendly__c = "Pet_Friendly__c"
        const val Lot__c = "Lot__c"
        const val FIELD_Select_Property__rLocation__c = "Select_Property__rLocation__c"
        const val FIELD_Big_Landlord__c = "Big_Landlord__c"
        const val FIELD_Select_Property__rName = "Select_Property__rName"
        const val FIELD_Furnishing_Type__c = "Furnishing_Type__c"
        const val FIELD_Segment__c = "Segment__c"
        const val FIELD_New_Development__c = "New_Development__c"
        const val FIELD_Is_New_Launch__c = "Is_New_Launch__c"
        const val FIELD_Is_Cooperate__c = "Is_Cooperate__c"
        const val FIELD_Unit_Price_Of_Gross__c = "Unit_Price_Of_Gross__c"
        const val FIELD_Unit_Price_Of_Saleable__c = "Unit_Price_Of_Saleable__c"
        const val FIELD_Listing_SA_Type__c = "Listing_SA_Type__c"
        const val FIELD_Listing_Type__c = "Listing_Type__c"
        const val FIELD_Property_Facilities__c = "Property_Facilities__c"
        const val FIELD_Property_Type__c = "Property_Type__c"
        /**
         * These three values are camel-case tokens without the __c suffix of the surrounding field
         * names.
         */
        const val BTN_SHOW_NEW_DEV = "showNewDevelopment"
        const val BTN_SHOW_NEW_DEV_DETAIL = "showNewDevelopmentDetail"
        const val HIDE_BTN_NEW_DEV = "hideBtn"
        const val FIELD_Have_Keys__c = "Have_Keys__c"
        const val FIELD_CurrencyIsoCode = "CurrencyIsoCode"
        const val FIELD_Bedroom__c = "Bedroom__c"
        const val FIELD_Bathroom__c = "Bathroom__c"
        const val FIELD_Balcony__c = "Balcony__c"
        const val FIELD_Living_Room__c = "Living_Room__c"
        const val FIELD_Helpers_Room__c = "Helpers_Room__c"
        const val FIELD_Floor_Alias__c = "Floor_Alias__c"
        const val FIELD_Car_Park_Number__c = "Car_Park_Number__c"
        const val FIELD_CustomBuilding_Age__c = "CustomBuilding_Age__c"
        const val FIELD_Select_Unit__rSaleable__c = "Select_Unit__rSaleable__c"
        const val FIELD_Select_Unit__rGross__c = "Select_Unit__rGross__c"
        const val FIELD_Listed_Price__c = "Listed_Price__c"
        const val FIELD_HK_UniqueID_Formule__c = "HK_UniqueID_Formule__c"
        const val FIELD_Select_Tower__rName = "Select_Tower__rName"
        /**
         * FIELD_LandlordInfo, FIELD_AgentId and FIELD_PrimaryAgentOnly lack the __c suffix that
         * most neighbouring values carry.
         */
        const val FIELD_LandlordInfo = "LandlordInfo"
        const val FIELD_AgentId = "AgentId"
        const val FIELD_PrimaryAgentOnly = "PrimaryAgentOnly"
        const val FIELD_Facilities__c = "Facilities__c"
        const val FIELD_Tower_Facilities__c = "Tower_Facilities__c"
        const val FIELD_Facing__c = "Facing__c"
        const val FIELD_Features__c = "Features__c"
        const val FIELD_Tower_Type__c = "Tower_Type__c"
        const val FIELD_Transportation__c = "Transportation__c"
        const val FIELD_Unit_Number__c = "Unit_Number__c"
        const val FIELD_View_Types__c = "View_Types__c"
        const val FIELD_Street_Address__c = "Street_Address__c"

    }

    object Common{

        /**
         * Mostly lowercase, hyphenated type tokens. PHONE, MAP and PROGRESS are capitalized, so a
         * lowercase comparison misses them.
         */
        const val FACILITIES_MULTIPLE = "facilities-multiple"
        const val LIST_ADD = "list-add"
        const val LOOK_UP = "lookup"
        const val KEY_WORD = "keyword"
        const val SWITCH = "switch"
        const val TAG = "tag"
        const val PHONE = "Phone"
        const val MAP = "Map"
        const val SELECT = "select"
        const val SELECT_GROUP = "select-group"
        const val RADIO ="radio"
        const val INTER_PRICE ="inter-price"
        const val DATE_TIME ="datetime"
        const val DATE ="date"
        const val DATE_NO_DAY ="date-no-day"
        const val DATE_RANGE ="date-range"


        const val ONLY_NUMBER ="only-number"
        const val NUMBER ="number"
        const val NUMBER_RANGE ="number-range"
        /**
         * The constant name says CHECKBOOK, but the value is "checkbox-list"; matching goes by the
         * value.
         */
        const val CHECKBOOK_LIST ="checkbox-list"
        const val TEXT ="text"
        const val TEXT_AREA ="textarea"
        const val LINE ="line"
        //文件
        const val FILE ="file"
        /**
         * IMAGE equals STYLE_IMAGE and FILE equals STYLE_FILE, so either constant matches the same
         * input.
         */
        const val IMAGE ="image"

        const val STYLE_IMAGE = "image"
        const val STYLE_PDF = "pdf"

        /**
         * STYLE_FILES and STYLE_FILE differ by one letter and are different strings.
         */
        const val STYLE_FILES = "files"
        const val STYLE_FILE = "file"

        const val STYLE_VIEW = "view"
        const val IS_HIDDEN = "hidden"
        const val NO_INPUT = "no-input"

        const val LOCATION_MULTIPLE = "location-multiple"
        const val PROGRESS = "Progress"

        const val NULL_TEXT = "-"
    }

    /**
     * Display-style type labels, some in two spellings (TEXT_AREA and TEXT_AREA_2, DATE_TIME and
     * DATE_TIME_2), so a check that must accept both forms needs both constants. DATE_NO_DAY is
     * the only value identical to its counterpart in Common.
     */
    object Custom{
        const val TEXT_AREA = "Text Area"
        const val TEXT_AREA_2 = "TextArea"
        const val TEXT = "Text"
        const val DATE_NO_DAY = "date-no-day"
        const val DATE_TIME_2 = "DateTime"
        const val DATE_TIME = "Date / Time"
        const val SWITCH = "Switch"
        const val DATE = "Date"
        const val FILE = "File"
        const val IMAGE = "Image"
        const val MULTI_SELECT = "Pick-List (Multi-Select)"
        const val NUMBER = "Number"
        const val SELECT = "Pick-List (Select)"
        const val RADIO = "Pick-List (Radio)"
        /**
         * Shares its name with Common.INTER_PRICE, but "Currency" and "inter-price" are different
         * strings.
         */
        const val INTER_PRICE = "Currency"
    }

    object FuzzyQueryConstants{
        const val COLUMN_NAME_NAME = "Name"
        /**
         * Equals Listing.FIELD_Street_Address__c, and the OBJECT_ values below equal
         * PropertyConstant's.
         */
        const val COLUMN_NAME_STREET = "Street_Address__c"

        const val OBJECT_PROPERTY = "Property__c"
        const val OBJECT_TOWER =  "Tower__c"
    }

    object SPConstant{

        const val KEY_PR_COMMON_PREF = "PR-PREF"

        /**
         * Most keys here use hyphens, but KEY_OPPORTUNITIES_SEARCH, KEY_FIREBASE_TOKEN, KEY_QR and
         * IS_SHOW_SETTING_AGAIN use underscores. The value, not the constant name, is the stored
         * key, so changing a value loses access to entries saved under the old text.
         */
        const val KEY_LISTINGS_SEARCH = "KEY-LISTINGS-SEARCH"
        const val KEY_LEAD_SEARCH = "KEY-LEAD-SEARCH"
        const val KEY_CONTACT_SEARCH = "KEY-CON-SEARCH"
        const val KEY_PROPERTY_SEARCH = "KEY-PROPERTY-SEARCH"
        const val KEY_COMMERCIAL_LISTINGS_SEARCH = "KEY-COMMERCIAL-LISTINGS-SEARCH"
        /**
         * This has its own string, separate from KEY_PROPERTY_SEARCH, so each constant reads and
         * writes its own preference entry.
         */
        const val KEY_COMMERCIAL_PROPERTY_SEARCH = "KEY-COMMERCIAL-PROPERTY-SEARCH"
        const val KEY_LISTINGS_FILTER = "KEY-LISTINGS-FILTER"
        const val KEY_OPPORTUNITIES_SEARCH = "KEY_OPPORTUNITIES_SEARCH"
        /**
         * The value is "KEY-LOGININNAME" and must stay that way to reach the same entry.
         */
        const val KEY_LOGIN_NAME = "KEY-LOGININNAME"
        const val KEY_PASSWORD = "KEY-PASSWORD"
        const val KEY_PRIVACY_POLICY = "KEY-PP"
        const val KEY_TEMPLATE_SEARCH = "KEY-TEMPLATE-SEARCH"

        const val KEY_SET_TOUCHID = "KEY-TOUCH"
        const val KEY_SET_FACEID = "KEY-FACE"
        const val KEY_SET_NETWORK = "KEY-NETWORK"

        const val IS_SHOW_SETTING_AGAIN = "IS_SHOW_SETTING_AGAIN"


        const val KEY_THEME_VERSION = "KEY-THEME-VERSION"


        const val KEY_PRIVACY_POLICY_URL = "KEY-PRIVACY-POLICYURL"

        const val KEY_FIREBASE_TOKEN = "KEY_FIREBASE_TOKEN"

        const val PRIVACY = "PRIVACY"
        const val KEY_QR = "KEY_QR"



        /**
         * Both separators are ";", the same character that joins the entries of the request
         * strings in PickListFields.
         */
        const val SEPERATOR_CONTACT = ";"
        const val SEPERATOR_OPPORTUNITIES = ";"
    }

    object PickListFields{
        /**
         * Each value joins an object name to a field name with no separator, for example "Contact"
         * + "Language__c". Many appear as entries in PICK_LIST_REQUEST_VALUE, but
         * RELATIONSHIP_TYPE, SHOP_TYPE, TAG, the Commercial_ values and the Task values do not.
         */
        const val LANGUAGE = "ContactLanguage__c"
        const val INDUSTRY = "ContactIndustry__c"
        const val CONTACTSOURCE =  "ContactContact_Source__c"
        const val RELATIONSHIP_TYPE = "ContactRelationship_Type__c"
        const val NATIONALITY = "ContactNationality__c"
        const val CONTACTPREFERENCE_WAY = "ContactPreference_Way__c"
        const val TYPE = "ContactType__c"

        const val CONTACT_TAG = "ContactTags__c"

        const val DEAD_LEAD_DETAIL = "LeadDead_Lead_Detail__c"


        /**
         * INVENTORY_FACILITY and LISTING_FACILITY hold the identical string.
         */
        const val INVENTORY_FACILITY = "Listing__cFacilities__c"
        const val LISTING_FACILITY = "Listing__cFacilities__c"
        const val CONDITION = "Listing__cCondition__c"

        const val PROPERTY_TITLE ="Property__cTitle__c"

        const val SHOP_TYPE = "Unit__cShopType__c"
        const val FEATURE  = "Unit__cFeatures__c"
        const val PROPERTY_HEATING = "Unit__cHeating__c"
        const val PROPERTY_HEATING_FUEL = "Unit__cHeating_Fuel__c"
        const val PROPERTY_FLOORING = "Unit__cFlooring__c"
        const val PROPERTY_SIDING = "Unit__cSiding__c"
        const val PROPERTY_COMMON_WALL = "Unit__cCommon_Wall__c"
        const val TAG = "Tags__c"

        const val PROPERTY_BUILDING_PERMIT = "Property__cBuilding_Permit__c"
        const val PROPERTY_BUILDING_STYLE = "Property__cBuilding_Style__c"
        const val PROPERTY_TYPE = "Unit__cProperty_Type__c"
        const val PROPER_DEVELOP = "Property__cDeveloper__c"
        const val PROPERTY_FACILITY = "Property__cFacilities__c"
        const val TOWER_FACILITY = "Tower__cFacilities__c"
        const val PROPERTY_WATER_SOURCE = "Property__cWaterSource__c"
        const val PROPERTY_COOLING = "Unit__cCooling__c"
        const val PROPERTY_CAPACITY = "Property__cElectricity_Capacity__c"
        const val UNIT_FACING = "Unit__cFacing__c"
        const val UNIT_ROOF = "Unit__cRoof__c"
        const val TRANSPORTATION = "Property__cTransportation__c"
        const val UNIT_BASEMENT_DETAIL = "Unit__cBasement_Detail__c"
        const val VIEW_TYPE = "Unit__cView_Types__c"

        const val COMMERCIAL_LISTING_CONDITION = "Commercial_Listing__cCondition__c"
        const val COMMERCIAL_LISTING_FACILITIES ="Commercial_Listing__cFacilities__c"
        const val COMMERCIAL_LISTING_EXISTING_USAGE ="Commercial_Listing__cExistingUsage__c"

        const val COMMERCIAL_LISTING_SELL_STATUS ="Commercial_Listing__cSellStatus__c"
        const val COMMERCIAL_LISTING_LEVYBASE ="Commercial_Listing__cLevyBase__c"
        const val COMMERCIAL_LISTING_LICENCE_PERIOD_BY ="Commercial_Listing__cLicence_Period_By__c"
        const val COMMERCIAL_LISTING_INCOMPLETE_LEVEL ="Commercial_Listing__cIncomplete_Level__c"
        const val COMMERCIAL_LISTING_DECORATION ="Commercial_Listing__cDecoration__c"
        const val COMMERCIAL_LISTING_CAREOF ="Commercial_Listing__cCareOf__c"
        const val COMMERCIAL_LISTING_INSPECTION = "Commercial_Listing__cInspection__c"


        const val COMMERCIAL_PROPERTY_FACILITY = "Commercial_Property__cFacilities__c"
        const val COMMERCIAL_PROPERTY_TRANSPORTATION ="Commercial_Property__cTransportation__c"
        const val COMMERCIAL_PROPERTY_INDUSTRY_TYPE ="Commercial_Property__cIndustry_Type__c"
        const val COMMERCIAL_PROPERTY_ACCESSIBILITY ="Commercial_Property__cAccessibility__c"
        const val COMMERCIAL_PROPERTY_DEVELOPER ="Commercial_Property__cDeveloper__c"
        const val COMMERCIAL_PROPERTY_RENT_FREE_PERIOD_UOM ="Commercial_Property__cRent_Free_Period_UOM__c"
        const val COMMERCIAL_PROPERTY_STANDARD_LEASE_TERM_UOM="Commercial_Property__cStandard_Lease_Term_UOM__c"

        const val COMMERCIAL_UNIT_FACING ="Commercial_Unit__cFacing__c"
        const val COMMERCIAL_UNIT_FEATURES="Commercial_Unit__cFeatures__c"
        const val COMMERCIAL_UNIT_VIEW_TYPE="Commercial_Unit__cView_Types__c"

        const val COMMERCIAL_TOWER_FACILITY ="Commercial_Tower__cFacilities__c"
        const val COMMERCIAL_TOWER_BUILDING_GRADE ="Commercial_Tower__cBuilding_Grade__c"

        /**
         * TASK_TYPE_LISTING and TASK_TYPE_CONTACT share the "TaskType__c" prefix and differ only
         * in their endings.
         */
        const val TASK_TYPE_LISTING = "TaskType__cListing__c"
        const val TASK_TYPE_CONTACT = "TaskType__cContact"

        const val TARGET_CATEGORY__C = "TaskTarget_Category__c"

        /**
         * A semicolon-separated list of "Object,Field" pairs in the comma form used by the
         * companion's pick-list constants. Splitting on ';' and then on ',' yields object and
         * field; the first entry, for example, gives Listing__c and Furnishing_Type__c.
         */
        const val META_PICK_LIST_REQUEST_VALUE = "Listing__c,Furnishing_Type__c;Contact,Agreement__c;Contact,Buyer_Type__c;Contact,Category__c;Contact,Contact_Roles__c;Contact,Gender__c;Contact,Inspection__c;Contact,LeadSource;Contact,Lead_Status__c;Contact,Phone;Contact,RecordTypeId;Contact,Salutation;Contact,Viewed_Properties__c;Lead,Rating;Lead,Record_Type__c;Lead,Status;Listing__c,Ad_Level__c;Listing__c,CurrencyIsoCode;Listing__c,Display_Price__c;Listing__c,Distribution_Channels__c;Listing__c,Fees__c;Listing__c,Floor_Zone__c;Listing__c,Listing_Status__c;Listing__c,Ownership__c;Listing__c,Payment_Method__c;Listing__c,Segment__c;Property__c,Estate_Type__c;Tower__c,Segmentation__c;Tower__c,Tower_Type__c;Unit__c,Unit_Of_Measurement__c"

        /**
         * A semicolon-separated list in the no-separator object-plus-field form, grouped by
         * object. Splitting on ';' yields one key per entry, such as ContactLanguage__c, which
         * equals LANGUAGE.
         */
        const val PICK_LIST_REQUEST_VALUE = "ContactContact_Source__c;ContactIndustry__c;ContactLanguage__c;ContactNationality__c;ContactPreference_Way__c;ContactTags__c;ContactType__c;Contactcontact_1617702942246;Contactcontact_1617702950034;Contactcontact_1617702957522;LeadDead_Lead_Detail__c;Leadlead_1617696661944;Leadlead_1617702973139;Leadlead_1617702978265;Leadlead_1617702987587;Listing__cCondition__c;Listing__cFacilities__c;Listing__cKey_Type__c;Listing__cProperty_Checklist__c;Listing__cProperty_Tenure__c;Listing__cValuation_Bank__c;Listing__clisting_1617702851210;Listing__clisting_1617702865393;Listing__clisting_1617702873401;Property__cBuilding_Permit__c;Property__cBuilding_Style__c;Property__cDeveloper__c;Property__cElectricity_Capacity__c;Property__cFacilities__c;Property__cTitle__c;Property__cTransportation__c;Property__cWaterSource__c;Property__ccommunity_1617702609921;Property__ccommunity_1617702615865;Property__ccommunity_1617702625435;Property__cmulti_unit_1617702214066;Property__cmulti_unit_1617702227290;Property__cmulti_unit_1617702239546;Property__csingle_dwelling_1617702655274;Property__csingle_dwelling_1617702662162;Property__csingle_dwelling_1617702671203;Tower__cBuilding_Status__c;Tower__cBuilding_Type__c;Tower__cFacilities__c;Tower__cLand_Tenure__c;Tower__ctower_1617702684522;Tower__ctower_1617702689834;Tower__ctower_1617702696820;Unit__cBasement_Detail__c;Unit__cCommon_Wall__c;Unit__cCooling__c;Unit__cFacing__c;Unit__cFeatures__c;Unit__cFlooring__c;Unit__cHeating_Fuel__c;Unit__cHeating__c;Unit__cProperty_Type__c;Unit__cRoof__c;Unit__cSiding__c;Unit__cView_Types__c;Unit__chouse_1617702719268;Unit__chouse_1617702733400;Unit__chouse_1617702808019;Unit__cunit_1617702822338;Unit__cunit_1617702828067;Unit__cunit_1617702837546"
    }

}
