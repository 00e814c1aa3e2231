package com.priratec.todo.bean.response

data class ScheduleTaskRsp(
    var CreatedDate: String?=null,
    var CurrencyIsoCode: String?=null,
    var Id: String?=null,
    var ToDo_Assigned_Agents__c: String?=null,
    var ToDo_Assigned_Agents__r: List<ToDoAssignedAgentsR>?=null,
    var ToDo_Catergory__c: String?=null,
    var ToDo_Catergory__r: ToDoCatergoryR?=null,
    var ToDo_Config_Enddate__c: String?=null,
    var ToDo_Description__c: String?=null,
    var ToDo_Frequency__c: String?=null,
    var ToDo_Priority__c: String?=null,
    var ToDo_Target__c: String?=null,
    var ToDo_Title__c: String?=null
)
