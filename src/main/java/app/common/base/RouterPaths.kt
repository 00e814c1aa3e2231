/*
 * Collects the route strings used to open screens and the string keys for values passed with them,
 * all as compile-time constants in a companion object. Each path has the shape "/group/Name",
 * where the first segment names a feature area, and many screens have a variant under an extra
 * "eu19" segment. Key constants are plain names with no slash. Because they are const val, their
 * values are copied into every call site at compile time, so changing one means recompiling every
 * module that reads it.
 */
package app.common.base

/**
 * 路由路径统一管理
 */
class RouterPaths {

    /**
     * Members are reached as RouterPaths.name from Kotlin and, being const, as static fields of
     * RouterPaths from Java, so no instance of the class is needed.
     */
    companion object {
        //app Activity路由路径
        const val splashPath = "/raptor/SplashActivity"
        /**
         * Only the string matters at runtime: it must stay equal to the route the target screen
         * declares, so renaming the Kotlin constant changes nothing, while editing the string
         * breaks navigation.
         */
        const val loginActivityPath = "/login/LoginActivityNew"
        const val forgetPasswordPath = "/login/ForgetPasswordActivity"
        const val privacyPath = "/login/PrivacyActivity"
        const val newMainPath = "/raptor/NewMainActivity"
        const val eu19MainPath = "/raptor/eu19/EU19MainActivity"
        const val newMenuPath = "/raptor/NewMenuActivity"
        const val eu19MenuPath = "/raptor/eu19/EU19MenuActivity"
        /**
         * This route is listed with the app screens but its first segment is "/login"; the group
         * comes from the string, not from where the constant is declared.
         */
        const val skinDownloadPath = "/login/SkinDownloadActivity"

        //contact Activity路由路径
        const val contactsHistoryPath = "/contact/ContactsHistoryActivity"
        const val newContactDetailsPath = "/contact/NewContactDetailsActivity"
        const val addRelationsPath = "/contact/AddRelationsActivity"
        const val addActivityPath = "/contact/AddActivityActivity"
        const val newCoverLeadPath = "/contact/NewCoverLeadActivity"
        const val newContactAddInfoPath = "/contact/NewContactAddInfoActivity"
        const val contactEditBuyAndRentProfilePath = "/contact/ContactEditBuyAndRentProfileActivity"
        /**
         * The value is wrapped onto the next line only for length; it is still one compile-time
         * string constant.
         */
        const val contactEditCommercialBuyAndRentProfilePath =
            "/contact/ContactEditCommercialBuyAndRentProfileActivity"
        const val contactAddSuccessfulPath = "/contact/ContactAddSuccessfulActivity"
        const val contactChangeOwnerPath = "/contact/ContactChangeOwnerActivity"
        const val eu9CoverLeadPath = "/contact/eu9/EU19CoverLeadActivity"
        const val eu19ContactDetailsPath = "/contact/eu19/EU19ContactDetailsActivity"
        const val eu19ContactAddInfoPath = "/contact/eu19/EU19ContactAddInfoActivity"
        const val eu19ContactEditBuyAndRentProfilePath = "/contact/eu19/EU19ContactEditBuyAndRentProfileActivity"
        const val eu19ContactEditCommercialBuyAndRentProfilePath =
            "/contact/eu19/EU19ContactEditCommercialBuyAndRentProfileActivity"
        /**
         * The three duplicate-handling routes here each have an eu19 twin declared right after
         * them, so adding a screen to one set usually means checking the other.
         */
        const val contactDuplicatePath = "/contact/ContactDuplicateActivity"
        const val contactDuplicateSelectPath = "/contact/ContactDuplicateSelectActivity"
        const val convertDuplicateSelectPath = "/contact/ConvertDuplicateSelectActivity"
        const val eu19ContactDuplicatePath = "/contact/eu19/EU19ContactDuplicateActivity"
        const val eu19ContactDuplicateSelectPath = "/contact/eu19/EU19ContactDuplicateSelectActivity"
        const val eu19ConvertDuplicateSelectPath = "/contact/eu19/EU19ConvertDuplicateSelectActivity"

        //todo Activity路由路径
        const val todoViewingDetailPath = "/todo/TodoViewingDetailActivity"
        const val newTodoDetailPath = "/todo/NewTodoDetailActivity"
        const val addTaskPath = "/todo/AddTaskActivity"
        const val addViewingPath = "/todo/AddViewingActivity"
        const val eu19TodoViewingDetailPath = "/todo/eu19/EU19TodoViewingDetailActivity"
        const val eu19TodoDetailPath = "/todo/eu19/EU19TodoDetailActivity"
        const val eu19AddTaskPath = "/todo/eu19/EU19AddTaskActivity"
        const val eu19AddViewingPath = "/todo/eu19/EU19AddViewingActivity"
        const val createScheduleTaskPath = "/todo/CreateScheduleTaskActivity"


        //opportunity Activity路由路径
        const val opportunityHistoryPath = "/opportunities/HistoryActivity"
        const val newDevelopmentDetailPath = "/opportunities/NewDevelopmentDetailActivity"
        const val clientViewingPath = "/opportunities/ClientViewingActivity"
        const val closeNewDevelopmentPath = "/opportunities/CloseNewDevelopmentActivity"
        const val addOpportunityPath = "/opportunities/AddOpportunityActivity"
        const val editOpportunityPath = "/opportunities/EditOpportunityActivity"
        const val createCommercialOpportunityDetailPath = "/opportunities/CreateCommercialOpportunityDetailActivity"
        const val addNewDevelopmentPath = "/opportunities/AddNewDevelopmentActivity"
        const val addAndEditOpportunityDetailPath = "/opportunities/AddAndEditOpportunityDetailActivity"
        const val closeOpportunityPath = "/opportunities/CloseOpportunityActivity"
        const val oppoViewSheetPath = "/opportunities/OppoViewSheetActivity"
        const val oppOfferingDetailPath = "/opportunities/OppOfferingDetailActivity"
        const val addOfferPath = "/opportunities/AddOfferActivity"
        const val updateAcceptReferencePath = "/opportunities/UpdateAcceptReferenceActivity"
        const val oppoViewSheetHistoryPath = "/opportunities/OppoViewSheetHistoryActivity"

        //lead Activity路由路径
        const val leadHistoryPath = "/lead/LeadHistoryActivity"
        const val newLeadDetailPath = "/lead/NewLeadDetailActivity"
        const val newLeadAddInfoPath = "/lead/NewLeadAddInfoActivity"
        const val leadEditBuyAndRentProfilePath = "/lead/LeadEditBuyAndRentProfileActivity"
        const val leadChangeOwnerPath = "/lead/LeadChangeOwnerActivity"
        const val leadDuplicatePath = "/lead/LeadDuplicateActivity"
        const val eu19LeadDetailPath = "/lead/eu19/EU19LeadDetailActivity"
        const val eu19LeadAddInfoPath = "/lead/eu19/EU19LeadAddInfoActivity"
        const val eu19LeadDuplicatePath = "/lead/EU19LeadDuplicateActivity"

        //chat Activity路由路径
        const val chatMainPath = "/chat/ChatMainActivity"
        /**
         * The chat group has no eu19 variants, so chat screens have a single route each.
         */
        const val templateMessageSelectPath = "/chat/TemplateMessageSelectActivity"
        const val templateMessagePreViewPath = "/chat/TemplateMessagePreViewActivity"
        const val templateMessageSearchPath = "/chat/TemplateMessageSearchActivity"
        const val chatPreviewVideoPath = "/chat/ChatPreviewVideoActivity"
        const val chatRoomDetailPath = "/chat/ChatRoomDetailActivity"
        const val chatProfileDetailPath = "/chat/ChatProfileDetailActivity"
        const val chatProfileListPath = "/chat/ChatProfileListActivity"
        const val chatProfileStarredListPath = "/chat/ChatProfileStarredListActivity"

        //listing Activity路由路径
        const val createListingSuccessPath = "/listing/CreateListingSuccessActivity"
        const val listingDetailPath = "/listing/ListingDetailActivity"
        const val listingMoreDetailPath = "/listing/ListingMoreDetailActivity"
        const val createListingPath = "/listing/CreateListingActivity"
        const val listingsSearchPath = "/listing/ListingsSearchActivity"
        const val previewVideoPath = "/listing/PreviewVideoActivity"
        const val listingActPath = "/listing/ListingActActivity"
        const val listingMemosListPath = "/listing/ListingMemosListActivity"
        const val listingsChangeLogsPath = "/listing/ListingsChangeLogsActivity"
        const val eu19ListingDetailPath = "/listing/eu19/ EU19ListingDetailActivity"
        const val eu19ListingMoreDetailPath = "/listing/eu19/EU19ListingMoreDetailActivity"
        const val eu19CreateListingPath = "/listing/eu19/EU19CreateListingActivity"
        const val addMemosPath = "/listing/AddMemosActivity"
        const val commercialListingMoreDetail2Path = "/listing/CommercialListingMoreDetail2Activity"
        const val eu19CommercialListingMoreDetailPath = "/listing/eu19/EU19CommercialListingMoreDetailActivity"
        const val commercialListingDetailPath = "/listing/CommercialListingDetailActivity"
        const val commercialListingsSearchPath = "/listing/CommercialListingsSearchActivity"
        const val createCommercialListingPath = "/listing/CreateCommercialListingActivity"
        const val eu19CreateCommercialListingPath = "/listing/eu19/EU19CreateCommercialListingActivity"
        /**
         * Unlike the paths above, these four values are short names with no slash, "Lead",
         * "Contact", "Listing" and "Oppo". As plain strings they compare character for character,
         * so "Lead" and "lead" would not match. leadKey has an inferred type while the next three
         * declare String; both forms give the same String constant.
         */
        const val leadKey = "Lead"
        const val contactKey: String = "Contact"
        const val listingKey: String = "Listing"
        const val oppoKey: String = "Oppo"

        //properties Activity路由路径
        const val propertyUnitDetailPath = "/properties/PropertyUnitDetailActivity"
        const val unitLeaseDetailPath = "/properties/UnitLeaseDetailActivity"
        const val createUnitSuccessfulPath = "/properties/CreateUnitSuccessfulActivity"
        const val addPropertyForSinglePath = "/properties/AddPropertyForSingleActivity"
        const val addPropertyForComMulPath = "/properties/AddPropertyForComMulActivity"
        /**
         * From here keys are interleaved with paths; a key has no leading slash, which is how the
         * two kinds can be told apart in this block.
         */
        const val comeInTypeKey = "comeInType"
        const val priceValueKey = "priceValue"
        const val priceUnitKey = "priceUnit"
        const val momeIdKey = "momeId"
        const val keyUnitIdKey = "keyUnitId"
        const val keyTowerIdKey = "keyTowerId"
        const val keyHouseIdKey = "keyHouseId"
        const val keyPropertyIdKey = "keyPropertyId"
        const val keyPropertyPhaseKey = "keyPropertyPhase"
        const val keyPropertyTypeKey = "keyPropertyType"
        const val duplicateTypeKey = "duplicateType"
        /**
         * The create-screen routes for units, towers, phases and houses sit after the keys above,
         * still under the "/properties" segment.
         */
        const val createUnitPath = "/properties/CreateUnitActivity"
        const val createUnitLeasePath = "/properties/CreateUnitLeaseActivity"
        const val createTowerPath = "/properties/CreateTowerActivity"
        const val createCommercialTowerPath = "/properties/CreateCommercialTowerActivity"
        const val createCommercialUnitPath = "/properties/CreateCommercialUnitActivity"
        const val createPhasePath = "/properties/CreatePhaseActivity"
        const val createHousePath = "/properties/CreateHouseActivity"
        const val propertyCommercialTowerDetailPath = "/properties/PropertyCommercialTowerDetailActivity"
        const val propertyTowerDetailPath = "/properties/PropertyTowerDetailActivity"
        const val propertyCommercialUnitDetailPath = "/properties/PropertyCommercialUnitDetailActivity"
        const val propertyTypePath = "/properties/PropertyTypeActivity"
        const val keyFloorUnitKey: String = "keyFloorUnit"
        /**
         * Some property constants declare the String type and some infer it; the resulting
         * constants are identical either way.
         */
        const val towerStructurePath: String = "/properties/TowerStructureActivity"
        const val locationMapPath: String = "/properties/LocationMapActivity"
        const val googleLocationMapPath = "/properties/GoogleLocationMapActivity"
        const val unitMergePath: String = "/properties/UnitMergeActivity"
        const val commercialMergeUnitPath: String = "/properties/CommercialMergeUnitActivity"
        const val propertyCommercialDetailPath: String = "/properties/PropertyCommercialDetailActivity"
        const val eu19PropertyCommercialDetailPath = "/properties/eu19/EU19PropertyCommercialDetailActivity"
        const val propertyCommercialMoreDetailPath: String = "/properties/PropertyCommercialMoreDetailActivity"
        const val eu19PropertyCommercialMoreDetailPath = "/properties/eu19/EU19PropertyCommercialMoreDetailActivity"
        const val propertyMoreDetailPath: String = "/properties/PropertyMoreDetailActivity"
        const val propertyHistoryPath: String = "/properties/PropertyHistoryActivity"
        const val floorDetailPath: String = "/properties/FloorDetailActivity"
        const val propertyDetailPath: String = "/properties/PropertyDetailActivity"
        const val addFloorUnitPath: String = "/properties/AddFloorUnitActivity"
        const val addFloorPath: String = "/properties/AddFloorActivity"
        const val addCommercialFloorPath: String = "/properties/AddCommercialFloorActivity"
        const val addPropertyForCommercialOfficePath: String = "/properties/AddPropertyForCommercialOfficeActivity"
        /**
         * Wrapped only for line length, like the other two-line declarations in this object.
         */
        const val addPropertyForCommercialIndustrialUsePath: String =
            "/properties/AddPropertyForCommercialIndustrialUseActivity"
        const val editCommercialFloorAreaPath: String = "/properties/EditCommercialFloorAreaActivity"
        const val towerStructureGeneratePath: String = "/properties/TowerStructureGenerateActivity"
        const val commercialTowerStructurePath: String = "/properties/CommercialTowerStructureActivity"
        const val commercialTowerStructureGeneratePath: String = "/properties/CommercialTowerStructureGenerateActivity"
        /**
         * From here to the end every constant is a key, and their names cover opportunities,
         * offers, contacts, leads, listings and property creation rather than property screens
         * alone.
         */
        const val oppoNameKey = "oppoName"
        const val oppoCloseStatusKey = "oppoCloseStatus"
        const val offerCKey = "offerC"
        /**
         * "offer_status" is the only value in this object written with an underscore, so code that
         * types the camelCase form by hand would not match it; reading through the constant avoids
         * that.
         */
        const val offerStatusKey = "offer_status"
        const val clientCKey: String = "clientC"
        const val offerDataKey = "offerData"
        const val stageNameKey = "stageName"
        const val oppoDetailKey = "oppoDetail"
        const val oppoDetailIdKey = "oppoDetailId"
        /**
         * The value starts with a capital L, unlike contactIdKey and listingIdKey, so any code
         * reading this entry by a literal string has to use the same case.
         */
        const val leadIdKey = "LeadId"
        const val contactIdKey = "contactId"
        const val activityIdKey = "activityId"
        const val contactCovertKey = "contactCovert"
        const val contactEditKey = "contactEdit"
        const val contactAddKey = "contactAdd"
        const val registerKey = "register"
        /**
         * Like leadIdKey, this value starts with a capital letter, "NewDev".
         */
        const val newDevKey = "NewDev"
        const val prospectingTypeKey = "prospectingType"
        const val isCommercialKey = "isCommercial"
        const val listingIdKey = "listingId"
        const val recordIdKey = "recordId"
        const val registerStatusKey = "registerStatus"
        const val listingMemoKey = "listingMemo"
        /**
         * The five keyIsCreate keys differ only in the part they name; each value is its constant
         * name without the trailing Key.
         */
        const val keyIsCreateHouseKey = "keyIsCreateHouse"
        const val keyIsCreatePropertyKey = "keyIsCreateProperty"
        const val keyIsCreateTowerKey = "keyIsCreateTower"
        const val keyIsCreatePhaseKey = "keyIsCreatePhase"
        const val keyIsCreateUnitKey = "keyIsCreateUnit"
        const val keyEstateTypeKey = "keyEstateType"

    }
}
