/*
 * Backs a lead detail screen with three independent loads. Details and deletion go through the
 * repository, which writes results into leadDetails and deleteResult. Picklist values are read
 * from the local database and set on pickListData. Each method launches its own coroutine in
 * viewModelScope, so calls may overlap and finish in any order.
 */
package com.priratec.lead.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lead.repo.LeadRepository
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.contact.bean.ContactDeleteResp
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.DeleteContactRelatedReqData
import com.priratec.lead.bean.LeadDetailsResp
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

class LeadDetailViewModel(private val repo: LeadRepository) : ViewModel() {

    /**
     * DM详情
     * */
    val leadDetails: StateLiveData<LeadDetailsResp> = StateLiveData()

    /**
     * deleteLead
     * */
    val deleteResult: StateLiveData<ContactDeleteResp> = StateLiveData()
    /**
     * pickListLiveData 下拉列表值
     **/
    private val pickListData: MutableLiveData<Array<PickListData>> = MutableLiveData()
    /**
     * Returns the same private MutableLiveData instance, so callers holding it can also write to
     * it.
     */
    val pickListLiveData: MutableLiveData<Array<PickListData>> get() = pickListData
    /**
     * 删除DM
     * */
    fun delete(id: String ) {
        viewModelScope.launch {
            repo.deleteContactObjectAsync(DeleteContactRelatedReqData(
                id,
                false
            ), deleteResult)
        }
    }

    /**
     * 获取DM详情
     * */
    fun queryLeadDetails(id: String) {
        viewModelScope.launch {
            repo.queryLeadDetailsAsync(ContactDetailReqData(id), leadDetails)
        }
    }

    //查询本地数据库 数据字典
    fun queryPickList(context: Context) {
        viewModelScope.launch {
            // Only these field names are queried, so a field left out of this array gets no values
            // in pickListData.
            var pl = arrayOf("ContactType__c",
                "ContactLanguage__c",
                "ContactNationality__c",
                "ContactPreference_Way__c",
                "LeadDead_Lead_Detail__c",
                "ContactTags__c",
                "ContactIndustry__c")
            var data: Array<PickListData> = DatabaseUtil.queryDBPickListByFieldsAsync(context,pl)
            // Setting value directly works here because viewModelScope runs on the main thread by
            // default.
            pickListData.value = data
        }

    }
}
