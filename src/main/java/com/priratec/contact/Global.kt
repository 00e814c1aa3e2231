package com.priratec.contact

import app.common.base.SessionState
import com.blankj.utilcode.util.Utils
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * The signed-in user and the pick lists of a buy or rent profile (Contact_Profile__c) that the
 * cover-lead screen starts its values from, read from the pick lists kept on the device.
 */
object Global {

    class HabContact(val name: String?)

    val habContact: HabContact?
        get() = SessionState.loginResp?.userInfo?.let { HabContact(listOfNotNull(it.firstName, it.lastName).joinToString(" ")) }

    val userId: String? get() = SessionState.loginResp?.userInfo?.id

    val salesTypePickList get() = pickList("Sale_Type__c")
    val rentalPickList get() = pickList("Rental__c")
    val floorLevelPickList get() = pickList("Floor_Level__c")
    val frontagePickList get() = pickList("Frontage__c")
    val categoryPickList get() = pickList("Category__c")
    val idealPickList get() = pickList("Ideal__c")
    val recurrentRatePickList get() = pickList("Recurrent_Rate__c")

    private fun pickList(field: String): List<PickListData> = runBlocking(Dispatchers.IO) {
        DatabaseUtil.getPickListByFields(Utils.getApp(), arrayOf("Contact_Profile__c$field")).toList()
    }
}
