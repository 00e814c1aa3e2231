/*
 * Collects compile-time String constants used as event codes. Only the values matter at runtime,
 * and since const val values are inlined into calling code, a changed value takes effect only
 * where callers are recompiled.
 */
package com.priratec.util

/**
 *     desc  : EventCode常量类
 */
object EventCodeConstant {
    const val PROPERTY_BAIDU_LOCATION_PATH = "propertyBaiduLocationPath" //百度地图选点
    const val PROPERTY_LOCATION_PATH = "propertyLocationPath"
    /**
     * Values follow two styles, snake_case here and camelCase in most others; any new value must
     * differ from every existing one as a string, whatever the constant is called.
     */
    const val IMAGE_EDIT_CAPTION_PUSH = "edit_caption_push"
    const val IMAGE_EDIT_CAPTION_PULL = "edit_caption_pull"
    const val GENERATE_TOWER_STRUCTURE = "towerStructureGenerate"
    const val GENERATE_COMMERCIAL_TOWER_STRUCTURE = "commercialTowerStructureGenerate"
    const val TOWER_STRUCTURE_IS_EDIT_ALIAS = "towerStructureIsEditAlias"
    const val TOWER_STRUCTURE_IS_EDIT_AREA = "towerStructureIsEditArea"
    const val IS_SAVE_PHASE = "isSavePhase" //保存期数或期数类型数值
    /**
     * IS_SAVE_TOWER and IS_SAVE_COMMERCIAL_TOWER, IS_SAVE_UNIT and IS_SAVE_COMMERCIAL_UNIT,
     * IS_DELETE_PROPERTY and IS_DELETE_COMMERCIAL_PROPERTY share inline comments but hold distinct
     * values, so each pair stays two separate codes.
     */
    const val IS_SAVE_TOWER = "isSaveTower" //保存栋座
    const val IS_DELETE_TOWER = "isDeleteTower"
    const val IS_SAVE_COMMERCIAL_TOWER = "isSaveCommercialTower" //保存栋座
    const val IS_SAVE_UNIT = "isSaveUnit" //保存房号异动
    const val IS_SAVE_HOUSE = "isSaveHouse"
    const val IS_SAVE_NEW_DEVELOPMENT = "isSaveNewDevelopment"
    const val IS_ADD_OFFER = "isAddOffer" //添加offer
    const val IS_SAVE_COMMERCIAL_UNIT = "isSaveCommercialUnit" //保存房号异动
    const val IS_ADD_PROPERTY = "isAddProperty" //添加物件
    const val IS_DELETE_PROPERTY = "isDeleteProperty" //删除物件
    const val IS_ADD_COMMERCIAL_PROPERTY = "isAddCommercialProperty" //添加商业物件
    const val IS_DELETE_UNIT = "isDeleteUnit"
    const val IS_DELETE_COMMERCIAL_TOWER = "isDeleteCommercialTower"
    const val IS_DELETE_COMMERCIAL_UNIT = "isDeleteCommercialUnit"
    const val IS_DELETE_COMMERCIAL_PROPERTY = "isDeleteCommercialProperty" //删除物件
    const val ADD_FLOOR_UNIT = "add_floor_unit"
    const val ADD_COMMERCIAL_FLOOR_UNIT = "add_commercial_floor_unit"
    const val UPDATE_SETTING = "updateSetting" //刷新配置
    const val CREATE_LISTING = "createListing" //创建挂牌业务
    const val CREATE_COMMERCIAL_LISTING = "createCommercialListing" //创建商业挂牌业务
    const val CREATE_LEASE = "createLease" //创建租赁业务
    const val MERGE_UNIT = "mergeUnit" //并盘
    const val ROLL_TO_LISTING_RESULT = "rollToListingResult"
    const val REFRESH_BY_VIEW_SHEET = "refreshByViewSheet" //refresh viewSheet fragment
    const val REFRESH_BY_VIEWING = "refreshByViewing" //refresh viewing detail
    const val REFRESH_LISTING_FRAGMENT = "refreshListingFragment" //refresh listing detail
    const val UNIT_DETAIL = "unitDetail"
    const val CONTACT_PROFILE_SAVE = "contactProfileSave"
    const val CONTACT_SAVE = "contactSave"
    const val CONTACT_DELETE = "contactDelete"
    const val CONTACT_CHANGE_OWNER = "contactChangeOwner"
    const val LEAD_SAVE = "leadSave"
    const val LEAD_DELETE = "leadDelete"
    const val LEAD_CHANGE_OWNER = "leadChangeOwner"
    const val ROLL_TO_VIEW_SHEET_HISTORY = "rollToViewSheetHistory"
    const val SELECT_LOCATION = "selectLocation"

    //    添加商机 event code
    const val ADD_MEMOS = "addMemos"
    const val CLEAR_SHORT_LIST = "clearShortList"
    const val ADD_OPPORTUNITIES = "addOpportunities"
    const val OPPORTUNITIES_SEARCH_USER = "opportunitiesSearchUser"
    const val OPPORTUNITIES_UPDATE_OFFER = "opportunitiesUpdateOffer"

    /**
     * These three keys end in ID or PATH, but each value is only its own name; no identifier or
     * file path is stored here.
     */
    const val PROPERTY_TASK_ID = "propertyTaskId"
    const val PROPERTY_FILES_PATH = "propertyFilesPath"
    const val PROPERTY_PLANS_PATH = "propertyPlansPath"

    //    刷新 code
    const val REFRESH_BY_NEW_PROPERTY_ID = "refreshByNewPropertyId"
    /**
     * REFRESH holds the shortest, most generic value in the object; the other refresh codes use
     * longer distinct strings, so REFRESH does not equal any of them.
     */
    const val REFRESH = "refresh"

    const val TODO_REFRESH = "todoRefresh" //schedule刷新viewSheet
    const val SCHEDULE_REFRESH = "scheduleRefresh" //viewSheet刷新schedule

    const val TURN_TO_PROSPECTING = "turnToProspecting"
}
