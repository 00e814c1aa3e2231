package app.opportunities.repo

import app.base.repo.BaseRepository
import com.priratec.common.bean.SendEmailReqData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataBean
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils

class OpportunitiesRepo : BaseRepository() {

    /**
     * Only "Lead", "Agent" and "Client" map to a request.
     */
    suspend fun saveEmailAsync(body: SendEmailReqData, stateLiveDate: StateLiveData<String>,
                               type:String) {

        // An unknown type posts nothing at all
        val request: suspend () -> BaseResp<DataBean> = when(type){
            "Lead"->{
                suspend { saveEmailAsync2(body) }
            }
            "Agent"->{
                suspend { saveEmailAsync3(body) }
            }
            "Client"->{
                suspend { saveEmailAsync4(body) }
            }
            else->{
                return
            }
        }

        lateinit var list: BaseResp<DataBean>
        try {
            // Assigned first so the finally block always has a response to post, even when the
            // connection check returns early or the request throws.
            list = BaseResp<DataBean>().also { it.dataState = DataState.STATE_LOADING }
            if (!NetworkUtils.isConnected()) {
                list.dataState = DataState.STATE_NOT_CONNECT
                // The finally block still posts this NOT_CONNECT state.
                return
            }
            list = request()

            list.let {
                it.dataState = when (it.code) {
                    // A 200 with null data or an empty list counts as empty rather than success;
                    // any other code counts as failed.
                    200 -> {
                        when {
                            it.data == null -> DataState.STATE_EMPTY
                            it.data is List<*> -> {
                                if ((it.data as List<*>).isEmpty()) DataState.STATE_EMPTY
                                else DataState.STATE_SUCCESS
                            }
                            else -> DataState.STATE_SUCCESS
                        }
                    }
                    else -> DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            // If request() threw, list is still the loading placeholder, so that placeholder
            // carries the error.
            list.error = e
            list.dataState = DataState.STATE_ERROR
        } finally {
            stateLiveDate.postValue(list)
            handleError(list.error)
        }
    }
}
