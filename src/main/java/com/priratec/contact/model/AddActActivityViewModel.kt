/*
 * Backs a screen that saves an activity: it loads picklist options from the local database, sends
 * save requests and company lookup searches to the repository, and exposes each result through
 * LiveData the view observes. Every call runs in viewModelScope, so its work is cancelled when the
 * ViewModel is cleared.
 */
package com.priratec.contact.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.repo.ContactsRepo
import com.priratec.common.db.entities.PickListData
import com.priratec.common.utils.DatabaseUtil
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.contact.bean.SaveContactActReqData
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddActActivityViewModel(private val repo:ContactsRepo): ViewModel() {

    val saveState = StateLiveData<String>()

    val pickList = MutableLiveData<Array<PickListData>>()

    fun queryType(context: Context, pickListResultValue: String) {
        viewModelScope.launch {
            // Setting value directly works because viewModelScope runs on the main dispatcher; the
            // single field name is wrapped in an array.
            pickList.value = DatabaseUtil.getPickListByFields(context, arrayOf(pickListResultValue))
        }
    }

    val relatedComps = StateLiveData<Array<RelatedCompResp>>()
    fun saveActivity(req: SaveContactActReqData) {
        viewModelScope.launch {
            repo.saveActivityAsync(req, saveState)
        }
    }

    /**
     * Returns the Job so a caller can cancel a running search before starting another.
     */
    fun search(lookupFieldSearchReqData: LookupFieldSearchReqData): Job {
        return viewModelScope.launch {
            repo.queryLookupCompanyFieldsAsync(lookupFieldSearchReqData,relatedComps)
        }
    }

}
