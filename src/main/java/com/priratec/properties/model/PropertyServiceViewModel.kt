/*
 * Loads a property list from the repository into a StateLiveData and reads pick-list entries from
 * the local database into a plain MutableLiveData. Both jobs run in viewModelScope, so they are
 * cancelled when the view model is cleared.
 */
package com.priratec.properties.model

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.net.http.net.StateLiveData
import com.priratec.properties.bean.request.PropertyRequest
import com.priratec.properties.bean.response.PropertyBeanRsp

import app.property.repo.PropertyRepo

import kotlinx.coroutines.launch

class PropertyServiceViewModel(private val repo: PropertyRepo) : BaseViewModel() {
    val propertyListLiveData = StateLiveData<Array<PropertyBeanRsp>>()
    val pickList = MutableLiveData<Array<PickListData>>()

    fun getPropertyList(request: PropertyRequest) {
        viewModelScope.launch {
            repo.queryProperty(request, propertyListLiveData)
        }
    }

    fun queryDBConfigData(context: Context) {
        // queryDBConfigData asks for exactly these four field names and then hands off to
        // queryPickListFromDB.
        val fields = arrayOf(
            "ContactTags__c", "Property__cTitle__c",
            "Property__cFacilities__c", "Property__cDeveloper__c"
        )
        queryPickListFromDB(context, fields)
    }

    fun queryPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            val datas = DatabaseUtil.getPickListByFields(context, field)
            // Setting value directly works here because viewModelScope runs on the main
            // dispatcher. Each call replaces the previous array, so when calls overlap, the one
            // that finishes last wins.
            pickList.value = datas
        }
    }
}
