/*
 * Keeps two StateLiveData holders for observers to read through the getters. Each query starts a
 * coroutine with launchOnMain and passes the repository a request map along with the holder to
 * update.
 */
package com.priratec.opportunities.model

import app.opportunities.repo.OpportunitiesRepo
import com.priratec.common.base.viewmodel.BaseViewModel
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.common.business.listing.bean.response.OfferListingRsp
import com.priratec.net.http.net.StateLiveData

class CommercialOfferingViewModel constructor(
    private val repo: OpportunitiesRepo
) : BaseViewModel() {

    /**
     * The getters return these same instances, so observers keep their subscription across
     * repeated queries.
     */
    private val offerListings = StateLiveData<Array<OfferListingRsp>>()
    private val commercialListings = StateLiveData<Array<CommercialListingsResp>>()

    fun getCommercialListings(): StateLiveData<Array<CommercialListingsResp>> {
        return commercialListings
    }

    fun getOfferListings(): StateLiveData<Array<OfferListingRsp>> {
        return offerListings
    }

    /**
     * query commercial listing by ids
     */
    fun queryCommercialListingByListingIds(ids: Array<String>) {
        launchOnMain {
            // All ids go into a single array under the "recordIds" key instead of one request per
            // id.
            repo.queryCommercialListsByIdAsync(
                hashMapOf("recordIds" to ids),
                commercialListings
            )
        }
    }

    /**
     * query commercial offer by opportunityId
     */
    fun queryCommercialListingOffer(oppId: String?) {
        launchOnMain {
            // The cast changes only the static type. A null oppId still ends up as a null map
            // value.
            repo.queryCommercialListingOfferAsync(hashMapOf("oppId" to oppId) as HashMap<String, String>, offerListings)
        }
    }

}
