/*
 * Holds the fields sent to create a scheduled to-do task. Every field is nullable and null by
 * default.
 */
package com.priratec.todo.bean.request

data class CreateScheduleTaskRequest(
    val Id: String? = null,
    val ToDo_Assigned_Agents__c: String? = null,
    val ToDo_Catergory__c: String? = null,
    val ToDo_Config_Enddate__c: String? = null,
    val ToDo_Description__c: String? = null,
    val ToDo_Frequency__c: String? = null,
    val ToDo_Priority__c: String? = null,
    val ToDo_Target__c: Int? = null,
    val ToDo_Title__c: String? = null,

    )
