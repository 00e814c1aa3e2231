/*
 * Each method feeds one of the three LiveData fields and returns at once. The two loads run in
 * viewModelScope, so they are cancelled when the ViewModel is cleared. The methods need no call
 * order.
 */
package com.priratec.listing.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.listing.repo.ListingRepo
import com.priratec.common.utils.DatabaseUtil
import com.priratec.listing.bean.request.ListingProspectMatchReqData
import com.priratec.listing.bean.response.ProspectMatchRespData
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

/**
 * The contacts recommended for a listing (its prospect-match tab), the contact-role picklist the
 * rows show, and the owner/all switch.
 */
class ListingProspectMatchViewModel(private val repo: ListingRepo) : ViewModel() {
    /**
     * Filled by the repository, not by this class.
     */
    val prospectMatchLiveData = StateLiveData<Array<ProspectMatchRespData>>()
    val metaPickListLiveData = MutableLiveData<Array<MetaPickListData>>()
    val typeSearch = MutableLiveData<Boolean>()

    fun loadProspectMatch(req: ListingProspectMatchReqData) {
        // The LiveData itself goes to the repository, which is left to post the response into it.
        viewModelScope.launch { repo.queryListingRecommendedContacts(req, prospectMatchLiveData) }
    }

    fun requestMetaPickList(context: Context, fields: Array<String>) {
        // postValue hands the result to the main thread; if two posts arrive before delivery, only
        // the later value reaches observers.
        viewModelScope.launch { metaPickListLiveData.postValue(DatabaseUtil.getMetaPickListByFields(context, fields)) }
    }

    fun changeTypeSearch(ownedOnly: Boolean) {
        // postValue rather than setValue, so any thread may call this.
        typeSearch.postValue(ownedOnly)
    }
}
