/*
 * Reads pick-list entries for the given fields from the database on an IO thread and publishes
 * them through metaPickListLiveData.
 */
package com.priratec.common.business.listing.model

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.priratec.common.utils.DatabaseUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun BaseListingViewModel.queryMetaPickListFromDB(context: Context, field: Array<String>) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            val datas = DatabaseUtil.getMetaPickListByFields(context, field)
            // postValue is needed here because this runs off the main thread; setValue would
            // throw, while postValue delivers the value to observers on the main thread.
            metaPickListLiveData.postValue(datas)
        }
    }
}
