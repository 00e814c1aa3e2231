/*
 * Keeps shared request lists in a companion object: two ConfigReq entries and an empty SystemReq
 * list.
 */
package com.priratec.common.db

import com.priratec.common.db.entities.ConfigReq
import com.priratec.common.db.entities.SystemReq

class EU20DataBaseConstant {
    companion object {
        val ALL_CONFIG_REQ = listOf(
            ConfigReq("0", "Task", "Type__c"),
            ConfigReq("0", "Event", "Type__c")
        )

        /**
         * Starts empty, and its List type gives callers no add methods through this reference.
         */
        val ALL_SYSTEM_REQ: List<SystemReq> = ArrayList()
    }
}
