/*
 * Holds string constants, most of them camelCase method names of the kind that MobileAppEndpoints
 * appends to a prefix ending in methodName=, while tokenSavePath and whatsappTemplatePath are
 * slash-led paths instead. Several constants under different names carry the very same string, so
 * they are interchangeable wherever the value is sent or compared. Because each is a const val,
 * Kotlin inlines the value into every call site at compile time, so a changed value reaches other
 * modules only after they are recompiled.
 */
package app.net.endpoints

/**
 * The object keeps no state and only groups the constants under one name, and since const vals are
 * inlined, reading one does not touch the object at runtime.
 */
object ApexMethodNames {
    const val queryContactRelatedUnits = "queryContactRelatedUnits"
    /**
     * Residential and commercial variants come in pairs like this one, each with its own value, so
     * picking the wrong constant still compiles and simply names a different method.
     */
    const val queryContactRelatedCommercialUnits = "queryContactRelatedCommercialUnits"
    const val retrieveAllLocations = "retrieveAllLocations"
    const val queryContactDetail = "queryContactDetail"
    const val queryLeadDetail = "queryLeadDetail"
    const val queryContact = "queryContact"
    const val userLogin = "userLogin"
    const val resetPassword = "resetPassword"
    const val lookupFieldSearch = "lookupFieldSearch"
    const val queryPicklistByParms = "queryPicklistByParms"
    const val queryMetaPicklistByParms = "queryMetaPicklistByParms"
    const val queryAllPicklistValueByParms = "queryAllPicklistValueByParms"
    const val queryContactRelatedListings = "queryContactRelatedListings"
    const val queryContactRelatedCommercialListings = "queryContactRelatedCommercialListings"
    const val queryContactRelationship = "queryContactRelationship"
    /**
     * Despite the suffix, the value is exactly getConvertedFieldHistory, identical to the constant
     * of that name further down, so both names produce the same string.
     */
    const val getConvertedFieldHistoryAlt = "getConvertedFieldHistory"
    const val leadContactMatchListings = "leadContactMatchListings"
    const val leadContactMatchCommercialListings = "leadContactMatchCommercialListings"
    /**
     * Differs from leadContactMatchListings only by the trailing AI in the value, so the two name
     * different methods even though they read alike.
     */
    const val leadContactMatchListingsAI = "leadContactMatchListingsAI"
    const val leadContactMatchCommercialListingsAI = "leadContactMatchCommercialListingsAI"
    const val queryNewDevOpps = "queryNewDevOpps"
    /**
     * Carries the same value as queryOpportunities below; editing either constant leaves the other
     * unchanged, so the two can drift apart silently.
     */
    const val queryOpportunitiesAlt = "queryOpportunities"
    const val saveContactRelationship = "saveContactRelationship"
    const val saveContact = "saveContact"
    /**
     * Same string as queryContactRelatedUnits above; either name yields an identical value, and
     * both must be edited together to keep them equal.
     */
    const val queryContactRelatedUnitsAlt = "queryContactRelatedUnits"
    /**
     * One of five constants here whose value is deleteObjRecords, along with Batch, Second, Third
     * and the plain name; all compare equal, so code that checks the string cannot tell which name
     * a caller used.
     */
    const val deleteObjRecordsFourth = "deleteObjRecords"
    const val queryRelatedTasks = "queryRelatedTasks"
    const val queryPicklistValues = "queryPicklistValues"
    /**
     * MobileAppEndpoints.appLatestVersionPath ends in getAppLatestVersion2, not this value, so the
     * two refer to different method strings.
     */
    const val getAppLatestVersion = "getAppLatestVersion"
    const val getSystemInfo = "getSystemInfo"
    const val saveTaskRecord = "saveTaskRecord"
    const val getMiddlewareToken = "getMiddlewareToken"
    const val searchLead = "searchLead"
    const val changeContactOrLeadOwner = "changeContactOrLeadOwner"
    const val queryListing = "queryListing"
    const val queryCommercialListing = "queryCommercialListing"
    const val queryListingsByUnitId = "queryListingsByUnitId"
    const val queryCommercialListingsByUnitId = "queryCommercialListingsByUnitId"
    const val queryListingDetail = "queryListingDetail"
    const val queryCommercialListingDetail = "queryCommercialListingDetail"
    const val chatterFeedMethods = "chatterFeedMethods"
    const val queryMemos = "queryMemos"
    /**
     * Equal to deleteObjRecords; the word Batch appears only in the constant name, not in the
     * value.
     */
    const val deleteObjRecordsBatch = "deleteObjRecords"
    const val saveMemo = "saveMemo"
    /**
     * Carries the same value as queryRelatedTasks above.
     */
    const val queryRelatedTasksAlt = "queryRelatedTasks"
    const val chatterUserMethods = "chatterUserMethods"
    const val getMergedFieldHistory = "getMergedFieldHistory"
    const val getConvertedFieldHistory = "getConvertedFieldHistory"
    const val queryListingRecommendedContacts = "queryListingRecommendedContacts"
    const val listingMatchContactsAI = "listingMatchContactsAI"
    const val queryListingDistributionInfo = "queryListingDistributionInfo"
    const val queryCommercialListingDistributionInfo = "queryCommercialListingDistributionInfo"
    const val fuzzyQuery = "fuzzyQuery"
    const val republishListing = "republishListing"
    const val queryListingOffer = "queryListingOffer"
    const val queryCommercialListingOffer = "queryCommercialListingOffer"
    const val queryProperty = "queryProperty"
    const val pullMainRecord = "pullMainRecord"
    const val queryCommercialProperty = "queryCommercialProperty"
    /**
     * Same value as queryListingOffer; the commercial counterpart two lines down repeats this
     * pattern for queryCommercialListingOffer.
     */
    const val queryListingOfferAlt = "queryListingOffer"
    const val queryPropertyDetail = "queryPropertyDetail"
    const val queryCommercialListingOfferAlt = "queryCommercialListingOffer"
    const val queryCommercialPropertyDetail = "queryCommercialPropertyDetail"
    const val queryListingByListingIds = "queryListingByListingIds"
    /**
     * The value is a single common word with no object-specific prefix, as are delete, resend and
     * read below, so a text search for it in call sites also matches unrelated code.
     */
    const val send = "send"
    const val queryTowerStructure = "queryTowerStructure"
    const val queryCommercialListingByListingIds = "queryCommercialListingByListingIds"
    const val delete = "delete"
    const val queryCommercialTowerStructure = "queryCommercialTowerStructure"
    const val deleteAllShortlist = "deleteAllShortlist"
    const val resend = "resend"
    const val savePropertyData = "savePropertyData"
    const val saveOppViewSheetHistory = "saveOppViewSheetHistory"
    const val read = "read"
    const val saveCommercialProperty = "saveCommercialProperty"
    /**
     * Same value as saveOpportunity further down.
     */
    const val saveOpportunityAlt = "saveOpportunity"
    /**
     * Unlike its neighbours this is a path with a leading slash rather than a method name, so
     * appending it to a methodName= prefix would put slashes into the query value; it matches the
     * slash-led style of ApiPaths.postOfferBlockChainPath instead.
     */
    const val tokenSavePath = "/hornet/app/token/save"
    const val saveCommercialTower = "saveCommercialTower"
    const val saveOppViewingActivity = "saveOppViewingActivity"
    const val getWhatsappNumberRelatedClient = "getWhatsappNumberRelatedClient"
    const val saveTowerData = "saveTowerData"
    const val updateListingOffer = "updateListingOffer"
    /**
     * Another slash-led path rather than a method name, meant to be joined to a base URL the same
     * way tokenSavePath is.
     */
    const val whatsappTemplatePath = "/hornet/whatsapp/template"
    const val saveUnitData = "saveUnitData"
    const val updateCommercialListingOffer = "updateCommercialListingOffer"
    const val saveCommercialUnit = "saveCommercialUnit"
    const val removeFromShortlist = "removeFromShortlist"
    const val queryTowerDetail = "queryTowerDetail"
    const val addToShortlist = "addToShortlist"
    const val queryCommercialTowerDetail = "queryCommercialTowerDetail"
    const val queryShortlist = "queryShortlist"
    const val initTowerStructure = "initTowerStructure"
    const val addListingOffer = "addListingOffer"
    const val initCommercialTowerStructure = "initCommercialTowerStructure"
    const val addCommercialListingOffer = "addCommercialListingOffer"
    const val queryUnitDetail = "queryUnitDetail"
    /**
     * Equal to deleteObjRecords; Third appears only in the constant name.
     */
    const val deleteObjRecordsThird = "deleteObjRecords"
    const val queryCommercialUnitDetail = "queryCommercialUnitDetail"
    const val queryApprovalHistories = "queryApprovalHistories"
    const val queryUnitLatestListing = "queryUnitLatestListing"
    const val queryUnitLeaseHistory = "queryUnitLeaseHistory"
    const val findExistingListing = "findExistingListing"
    const val queryUnitLeaseDetail = "queryUnitLeaseDetail"
    /**
     * Same value as savePropertyData above.
     */
    const val savePropertyDataAlt = "savePropertyData"
    const val findExistingCommercialListing = "findExistingCommercialListing"
    const val queryPropertyRelatedTower = "queryPropertyRelatedTower"
    const val updateFloor = "updateFloor"
    const val queryCommercialPropertyRelatedTower = "queryCommercialPropertyRelatedTower"
    const val updateCommercialFloor = "updateCommercialFloor"
    const val queryPropertyRelatedHouse = "queryPropertyRelatedHouse"
    const val updateFloorUnit = "updateFloorUnit"
    const val queryTowerRelatedUnit = "queryTowerRelatedUnit"
    const val deleteFloorUnit = "deleteFloorUnit"
    const val queryCommercialTowerRelatedUnit = "queryCommercialTowerRelatedUnit"
    const val deleteFloor = "deleteFloor"
    const val queryCommercialUnitGroupRelatedUnits = "queryCommercialUnitGroupRelatedUnits"
    const val deleteCommercialFloor = "deleteCommercialFloor"
    const val queryCommercialUnitRelatedSubUnit = "queryCommercialUnitRelatedSubUnit"
    const val addFloorUnit = "addFloorUnit"
    const val saveListingData = "saveListingData"
    const val addFloor = "addFloor"
    const val saveCommercialListing = "saveCommercialListing"
    const val addCommercialFloor = "addCommercialFloor"
    const val queryMyDraftRecord = "queryMyDraftRecord"
    const val addFloorUnitGroup = "addFloorUnitGroup"
    const val queryMyDraftCommercialProperty = "queryMyDraftCommercialProperty"
    const val updateFloorUnitGroup = "updateFloorUnitGroup"
    const val queryMyDraftCommercialTower = "queryMyDraftCommercialTower"
    const val deleteFloorUnitGroup = "deleteFloorUnitGroup"
    const val queryMyDraftCommercialUnit = "queryMyDraftCommercialUnit"
    const val saveLeaseData = "saveLeaseData"
    const val queryMyDraftCommercialListing = "queryMyDraftCommercialListing"
    const val queryMyToDo = "queryMyToDo"
    const val queryHasSubmittedRecord = "queryHasSubmittedRecord"
    const val queryCalendarViewRecords = "queryCalendarViewRecords"
    const val queryToDoAggregateData = "queryToDoAggregateData"
    /**
     * The plain name for the value also held by the Second, Third, Fourth and Batch constants.
     */
    const val deleteObjRecords = "deleteObjRecords"
    const val saveLead = "saveLead"
    const val queryMyToDoConfig = "queryMyToDoConfig"
    const val queryContactProfile = "queryContactProfile"
    const val saveToDoConfig = "saveToDoConfig"
    const val saveContactProfile = "saveContactProfile"
    const val queryToDoConfigDetail = "queryToDoConfigDetail"
    const val queryLeadTrackingAggregate = "queryLeadTrackingAggregate"
    const val saveToDoNormal = "saveToDoNormal"
    const val leadAIRecommendation = "leadAIRecommendation"
    const val saveViewing = "saveViewing"
    const val queryOpportunities = "queryOpportunities"
    const val queryToDoDetail = "queryToDoDetail"
    const val getBelowUsers = "getBelowUsers"
    const val deleteToDo = "deleteToDo"
    const val saveOpportunity = "saveOpportunity"
    /**
     * Equal to deleteObjRecords; Second appears only in the constant name.
     */
    const val deleteObjRecordsSecond = "deleteObjRecords"
    const val saveNewDevOpp = "saveNewDevOpp"
    const val initChatroom = "initChatroom"
    const val queryOppViewSheetHistory = "queryOppViewSheetHistory"
    const val getChatMessageHistory = "getChatMessageHistory"
    const val queryNewDevOppDetail = "queryNewDevOppDetail"
    const val startContactConversation = "startContactConversation"
    const val queryOpportunityDetail = "queryOpportunityDetail"
    const val getLatestUnreadChatMessage = "getLatestUnreadChatMessage"
    const val closeNewDevOpp = "closeNewDevOpp"
    const val changeChatroomContactNotify = "changeChatroomContactNotify"
    const val closeOpportunity = "closeOpportunity"
    const val terminateContactConversation = "terminateContactConversation"
    const val closeCommercialOpportunity = "closeCommercialOpportunity"
    const val getChatMessageHistoryByType = "getChatMessageHistoryByType"
    const val saveNewDevOppStageFieldValue = "saveNewDevOppStageFieldValue"
    const val getStarredMessage = "getStarredMessage"
    const val changeMessageStar = "changeMessageStar"
    const val getClientInqueryListing = "getClientInqueryListing"
}
