/*
 * Backs a contact view that shows either regular units or commercial units, each loaded through
 * ContactsRepo into its own StateLiveData. typeSearch is a plain flag the UI sets and observes to
 * tell which commercial mode is selected; nothing here reads it when querying.
 */
package com.priratec.contact.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.repo.ContactsRepo
import com.priratec.common.bean.CommercialPropertyUnitRsp
import com.priratec.common.bean.PropertyUnitRsp
import com.priratec.contact.bean.ContactRelatedReqData
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

class CDUnitViewModel(private val repo: ContactsRepo) : ViewModel() {
    //订阅联系人 单位数据
    val propertyUnitLiveData = StateLiveData<Array<PropertyUnitRsp>>()

    //订阅联系人 商铺单位列表
    val commercialUnitLiveData = StateLiveData<Array<CommercialPropertyUnitRsp>>()

    //商铺租赁or出售
    val typeSearch = MutableLiveData<Boolean>()

    //订阅联系人 查看订阅联系获取单位
    fun queryUnitData(req:ContactRelatedReqData) {
        // Bound to viewModelScope, so the query stops if the ViewModel is cleared first.
        viewModelScope.launch {
            repo.queryContactUnitAsync(req,propertyUnitLiveData)
        }
    }

    //订阅联系人 查看订阅联系获取商铺单位数据
    fun queryCommercialUnitData(req:ContactRelatedReqData) {
        viewModelScope.launch {
            repo.queryContactCommercialUnitAsync(req,commercialUnitLiveData)
        }
    }

    fun updateTypeSearch(it: Boolean) {
        // postValue is safe off the main thread; if called twice before delivery, observers see
        // only the last value.
        typeSearch.postValue(it)
    }

}
