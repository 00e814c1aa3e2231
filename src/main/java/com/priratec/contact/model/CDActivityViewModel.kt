/*
 * Serves a contact's related activities: it fetches activity lists and deletes related objects
 * through the repository, each call in viewModelScope, and delivers results to the matching
 * StateLiveData the view observes.
 */
package com.priratec.contact.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.repo.ContactsRepo
import com.priratec.contact.bean.ContactActivitiesResp
import com.priratec.contact.bean.ContactDeleteResp
import com.priratec.contact.bean.ContactRelatedReqData
import com.priratec.contact.bean.DeleteContactRelatedReqData
import com.priratec.net.http.net.StateLiveData
import kotlinx.coroutines.launch

class CDActivityViewModel(private val repo:ContactsRepo): ViewModel() {

    val activitiesState = StateLiveData<ContactActivitiesResp>()
    val deleteState = StateLiveData<ContactDeleteResp>()

    fun delete(id: String) {
        viewModelScope.launch {
            // The second argument is always false here, so the id is the only caller-supplied part
            // of the request.
            val req = DeleteContactRelatedReqData(id, false)
            repo.deleteContactObjectAsync(req, deleteState)
        }
    }

    fun queryActivities(req: ContactRelatedReqData) {
        viewModelScope.launch {
            repo.fetchContactActivities(req, activitiesState)
        }
    }

}
