/*
 * Checks that SystemInfo sorts Object_Field_Setting__c rows into its lists by an exact,
 * case-sensitive match on Object__c and keeps their order. The lower-case row and the row without
 * Object__c join none of the three lists checked, and absent picklist settings give an empty list.
 */
package com.priratec.net.bean.sys

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class SystemInfoTest {

    @Test
    fun fieldSettingsAreSplitByTheirExactObjectName() {
        val json = """{"Object_Field_Setting__c":[
            {"Id":"1","Object__c":"Lead"},{"Id":"2","Object__c":"Contact"},
            {"Id":"3","Object__c":"CommercialSingleProperty"},{"Id":"4","Object__c":"lead"},
            {"Id":"5","Object__c":"Lead"},{"Id":"6"}]}"""
        val info = SystemInfo(Gson().fromJson(json, SystemInfoResp::class.java))

        assertEquals(listOf("1", "5"), info.leadObjectField.map { it.id })
        assertEquals(listOf("2"), info.contactObjectField.map { it.id })
        assertEquals(listOf("3"), info.commercialPropertySingleDwellingField.map { it.id })
        assertEquals(0, info.systemMatePickListSetting.size)
    }
}
