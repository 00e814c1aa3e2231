/*
 * Backs the add-relationship screen. Saving a contact relationship and searching related companies
 * go through ContactsRepo, with the StateLiveData meant for each result. Pick-list values come
 * from the local database through DatabaseUtil. Each call starts a coroutine in viewModelScope, so
 * pending work ends when the ViewModel is cleared.
 */
package com.priratec.contact.model

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.contact.repo.ContactsRepo

import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.contact.bean.ContactRelInsertReqData
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.http.net.StateLiveData

import kotlinx.coroutines.launch

class ContactsAddRelationsViewModel(private val repo: ContactsRepo) : ViewModel(){

    val relatedCompsLiveData = StateLiveData<Array<RelatedCompResp>>()
    /**
     * Only queryPickListFromDB sets this value here, and callers read it through getPickList.
     */
    private val pickListLiveData = MutableLiveData<Array<PickListData>>()
    val relationshipResultLiveData = StateLiveData<String>()

    fun getPickList(): MutableLiveData<Array<PickListData>> = pickListLiveData

    fun saveRelationship(reqData: ContactRelInsertReqData){
        viewModelScope.launch { repo.insertContactRelationshipAsync(reqData,relationshipResultLiveData) }
    }

    fun searchRelated(lookupFieldSearchReqData: LookupFieldSearchReqData) =
        viewModelScope.launch { repo.queryLookupCompanyFieldsAsync(lookupFieldSearchReqData,relatedCompsLiveData) }

    /**
     * 从数据库查询字段值
     */
    fun queryPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            val datas = DatabaseUtil.getPickListByFields(context, field)
            // setValue needs the main thread, which viewModelScope's default dispatcher provides.
            pickListLiveData.setValue(datas)
        }
    }
}
