/*
 * Shows a contact's details and its pick-list options to observers. The repository runs the detail
 * request on the IO dispatcher and fills detailLiveData. Only after that call returns is the pick
 * list read from the local database and posted to pickListLiveData.
 */
package com.priratec.contact.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.repo.ContactsRepo
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.ContactDetailResp
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactsBaseInfoViewModel(private val repository: ContactsRepo) : ViewModel() {

    private val pickListLiveData = MutableLiveData<Array<MetaPickListData>>()

    private val detailLiveData = StateLiveData<Array<ContactDetailResp>>()

    fun getDetailLiveData(): StateLiveData<Array<ContactDetailResp>> = detailLiveData

    fun getPickListLiveData(): LiveData<Array<MetaPickListData>> = pickListLiveData

    /**
     * 查询联系人详情，完成后再加载联系人选项列表
     */
    fun queryContactDetailsAsync(context: Context, id: String) {
        viewModelScope.launch {
            // withContext suspends this coroutine until the repository call returns, so the
            // pick-list query below starts only after the detail request.
            withContext(Dispatchers.IO) {
                val reqData = ContactDetailReqData(id)
                repository.queryContactDetailsAsync(reqData, detailLiveData)
            }
            // This starts a separate coroutine and does not wait for it. The array holds a single
            // string.
            queryMetaPickListFromDB(
                context, arrayOf("Contact,Contact_Roles__c")
            )
        }
    }

    fun queryMetaPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val datas: Array<MetaPickListData> = DatabaseUtil.getMetaPickListByFields(context, field)
                // postValue is used rather than setValue because this runs on an IO thread, and
                // LiveData allows setValue only on the main thread.
                pickListLiveData.postValue(datas)
            }
        }
    }
}
