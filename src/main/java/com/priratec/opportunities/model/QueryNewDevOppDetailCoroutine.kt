/*
 * Fetches a new-development opportunity's detail through the repository into the view model, then
 * reads picklist metadata from the local database and publishes it to the view model.
 */
package com.priratec.opportunities.model

import android.content.Context
import com.priratec.common.utils.DatabaseUtil
import com.priratec.opportunities.bean.NewDevOppDetailReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QueryNewDevOppDetailCoroutine(
    private val viewModel: OpportunitiesViewModel,
    private val oppoId: NewDevOppDetailReq,
    private val context: Context
) {
    suspend operator fun invoke() {
        viewModel.repository.queryNewDevOppDetail(oppoId, viewModel.newDevOppDetail)
        withContext(Dispatchers.IO) {
            val metaPickListData = DatabaseUtil.getMetaPickListByFields(
                context, arrayOf("Listing__c,CurrencyIsoCode")
            )
            // This uses postValue rather than setValue because the block runs on an IO thread, not
            // the main thread.
            viewModel.metaPickListData.postValue(metaPickListData)
        }
    }

}
