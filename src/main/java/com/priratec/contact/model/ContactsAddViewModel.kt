package com.priratec.contact.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.priratec.common.utils.DatabaseUtil
import com.priratec.contact.bean.ContactDetailReqData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactsAddViewModel : ViewModel() {

    /**
     * Runs the query on the IO dispatcher, with contactDetails passed along for the repo to
     * deliver results into.
     */
    fun queryContactDetailsAsync(id: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.queryContactDetailsAsync(
                    ContactDetailReqData(id),
                    contactDetails
                )
            }
        }
    }

    /**
     * Runs the lookup on the IO dispatcher and hands the result back with postValue, which may be
     * called off the main thread. The launch is tied to viewModelScope, so the work is cancelled
     * when this ViewModel is cleared.
     */
    fun queryMetaPickListFromDB(context: Context, field: Array<String>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val data = DatabaseUtil.getMetaPickListByFields(context, field)
                metaPickListLiveData.postValue(data)
            }
        }
    }

    /**
     * Does the same lookup as queryMetaPickListFromDB, but posts the result to the LiveData
     * returned by getMetaPickListDb().
     */
    fun queryMetaPickListFromDB2(context: Context, field: Array<String>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val data = DatabaseUtil.getMetaPickListByFields(context, field)
                getMetaPickListDb().postValue(data)
            }
        }
    }
}
