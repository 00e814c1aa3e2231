/*
 * Pairs one form-field config with a view type, so a multi-type adapter from the
 * BaseRecyclerViewAdapterHelper library can choose a layout through MultiItemEntity's itemType.
 */
package com.priratec.contact.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType is fixed at creation while bean stays replaceable, so changing a row's kind means
 * building a new item.
 */
class AddContactItemTypeBean(override val itemType: Int, var bean: AddContactConfigBean) : MultiItemEntity {
    companion object {
        /**
         * The base types use each value from 1 to 21 exactly once, so no two collide.
         */
        const val LINE = 1
        const val SWITCH = 4
        const val RADIO = 6
        const val TEXT = 7
        const val DATE = 8
        const val DATE_TIME = 15
        const val PHONE_NUMBER = 9
        const val UPLOAD_IMAGE = 2
        const val SELECT = 5
        const val SELECT_MULTIPLE = 3
        const val INTER_PRICE = 17
        const val SELECT_GROUP = 11
        const val COUSTOM_TAG = 12
        const val LOOk_UP = 13
        const val TEXT_AREA = 14
        const val LOCATIONS = 10
        const val EMAIL = 21
        const val FILE = 16
        const val MOBILE = 20
        const val NUMBER = 19
        const val NUMBER_MONEY = 18
        //实物简档
        const val PROFILE_RADIO = 101
        /**
         * Profile types take each value from 101 to 113, clear of the base range.
         */
        const val PROFILE_SELECT = 102
        const val PROFILE_NUMBER_RANGE = 103
        const val PROFILE_DATE = 104
        const val PROFILE_SELECT_MULTIPLE = 105
        const val PROFILE_FACILITIES = 106
        const val PROFILE_LOCATION_LEVEL_MULTIPLE = 107
        const val PROFILE_LINE = 108
        const val PROFILE_SLIDER = 109
        const val PROFILE_SELECT_GROUP = 110
        const val PROFILE_TEXT = 111
        const val PROFILE_SLIDER2 = 112
        const val PROFILE_SLIDER3 = 113


    }
}
