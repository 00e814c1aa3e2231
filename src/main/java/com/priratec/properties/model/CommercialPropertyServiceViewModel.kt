/*
 * Loads commercial property lists from the repository and pick-list configuration from the local
 * database into live data fields that screens observe. queryDBConfigData starts both database
 * reads in separate coroutines, so their results may arrive in either order.
 */
package com.priratec.properties.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.property.repo.PropertyRepo
import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.net.http.net.StateLiveData
import com.priratec.properties.bean.request.PropertyRequest
import com.priratec.properties.bean.response.PropertyCommercialBeanRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommercialPropertyServiceViewModel(private val repo: PropertyRepo) : BaseViewModel() {
    val propertyLiveData = StateLiveData<Array<PropertyCommercialBeanRsp>>()
    val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()
    val pickListLiveData = MutableLiveData<Array<PickListData>>()

    fun getCommercialPropertyList(request: PropertyRequest) {
        viewModelScope.launch {
            repo.queryCommercialPropertyList(request, propertyLiveData)
        }
    }

    private fun queryMetaPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The lookup runs on the IO dispatcher, so postValue is needed to hand the result
                // to the main thread.
                val datas = DatabaseUtil.getMetaPickListByFields(context, field)
                metaPickListLiveData.postValue(datas)
            }
        }
    }

    public fun queryPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            // This read has no dispatcher switch, so it runs on viewModelScope's main dispatcher.
            val datas = DatabaseUtil.getPickListByFields(context, field)
            pickListLiveData.postValue(datas)
        }
    }

    fun queryDBConfigData(context: Context) {
        // The array holds one comma-joined string, not two separate field names.
        queryMetaPickListFromDB(context, arrayOf("Commercial_Property__c,Estate_Type__c"))
        queryPickListFromDB(context, arrayOf("Commercial_Property__cDeveloper__c"))
    }
}
