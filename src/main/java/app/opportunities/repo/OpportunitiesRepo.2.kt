package app.opportunities.repo

import app.base.repo.BaseRepository
import app.opportunities.service.OpportunitiesApi
import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.LookupFieldResp
import java.util.HashMap

/**
 * Thin repository over OpportunitiesApi; each method hands its service call to executeStringResp,
 * which delivers the outcome through the given StateLiveData instead of a return value.
 */
class OpportunitiesRepo(private val service: OpportunitiesApi) : BaseRepository() {

    suspend fun queryListsByIdAsync(
        body: HashMap<String, Array<String>>,
        stateLiveDate: StateLiveData<Array<ListingsResp>>,
    ) {
        // The call is passed as a lambda rather than its result, so executeStringResp decides when
        // it runs.
        executeStringResp({
            service.queryListingByListingIds(body)
        },
            stateLiveDate
        )
    }

    suspend fun queryLookupCompanyFieldsAsync(
        body: LookupFieldSearchReq,
        stateLiveDate: StateLiveData<Array<LookupFieldResp>>,
    ) {
        executeStringResp({
            service.lookupFieldSearchBasic(body)
        },
            stateLiveDate
        )
    }
}
