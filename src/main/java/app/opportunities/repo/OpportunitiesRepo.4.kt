package app.opportunities.repo

import app.base.repo.BaseRepository
import app.opportunities.service.OpportunitiesApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.OpportunitiesReqData
import com.priratec.opportunities.bean.OpportunitiesResp
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

/**
 * Repository for opportunity lists; each query posts its outcome to the StateLiveData it is given.
 */
class OpportunitiesRepo : BaseRepository() {
    private val service: OpportunitiesApi = OpportunitiesRetrofit.getInstance().service

    /**
     * 新机会列表
     */
    suspend fun queryNewDevOppo(body: OpportunitiesReqData, stateLiveDate: StateLiveData<Array<OpportunitiesResp>>) {
        // This placeholder is what gets posted if the device is offline or an exception is thrown
        // before the parsed result replaces it.
        var responseData = BaseResp<Array<OpportunitiesResp>>()
        try {
            responseData.dataState = DataState.STATE_LOADING
            if (NetworkUtils.isConnected()) {
                val response = service.queryNewDevOpps(body)
                // The session check runs on the raw body before parsing and does not return, so
                // the body is still parsed and a state is still posted afterwards.
                if (response.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val gson = Gson()
                // A parameterized TypeToken is needed because generic type arguments are erased at
                // runtime, so BaseResp::class alone would not tell Gson the element type of data.
                val type = TypeToken.getParameterized(BaseResp::class.java, Array<OpportunitiesResp>::class.java).type
                val result = gson.fromJson<BaseResp<Array<OpportunitiesResp>>>(response, type)
                // the parsed response replaces the placeholder and is what gets posted
                responseData = result


                // This is the code field inside the response body, not the HTTP status; any other
                // value is reported as STATE_FAILED with the parsed body kept.
                if (result.code == 200) {
                    if (result.data != null) {
                        when (result.data) {
                            is List<*> -> if ((result.data as List<*>).size == 0) {
                                responseData.dataState = DataState.STATE_EMPTY
                            } else {
                                responseData.dataState = DataState.STATE_SUCCESS
                            }
                            else -> responseData.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        responseData.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    responseData.dataState = DataState.STATE_FAILED
                }
            } else {
                responseData.dataState = DataState.STATE_NOT_CONNECT
            }
        } catch (e: Exception) {
            // A 401 from Retrofit also sends the user to login, but the call still ends in
            // STATE_ERROR so observers leave the loading state.
            if (e is HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            responseData.dataState = DataState.STATE_ERROR
            responseData.error = e
        } finally {
            // The finally block posts exactly one value per call, whatever the outcome. The error
            // field is set only in the catch block above.
            stateLiveDate.postValue(responseData)
            handleError(responseData.error)
        }
    }


    /**
     * 全部机会列表异步方式
     */
    suspend fun queryOpportunitiesAsync(body: OpportunitiesReqData, stateLiveDate: StateLiveData<Array<OpportunitiesResp>>) {
        var responseData = BaseResp<Array<OpportunitiesResp>>()
        try {
            responseData.dataState = DataState.STATE_LOADING
            if (NetworkUtils.isConnected()) {
                // Same flow as queryNewDevOppo, against the full opportunity list endpoint.
                val response = service.queryOpportunities(body)
                if (response.contains("INVALID_SESSION_ID")) {
                    postTurnToLogin()
                }
                val gson = Gson()
                val type = TypeToken.getParameterized(BaseResp::class.java, Array<OpportunitiesResp>::class.java).type
                val result = gson.fromJson<BaseResp<Array<OpportunitiesResp>>>(response, type)
                // the parsed response replaces the placeholder and is what gets posted
                responseData = result


                if (result.code == 200) {
                    if (result.data != null) {
                        when (result.data) {
                            is List<*> -> if ((result.data as List<*>).size == 0) {
                                responseData.dataState = DataState.STATE_EMPTY
                            } else {
                                responseData.dataState = DataState.STATE_SUCCESS
                            }
                            else -> responseData.dataState = DataState.STATE_SUCCESS
                        }
                    } else {
                        responseData.dataState = DataState.STATE_EMPTY
                    }
                } else {
                    responseData.dataState = DataState.STATE_FAILED
                }
            } else {
                responseData.dataState = DataState.STATE_NOT_CONNECT
            }
        } catch (e: Exception) {
            if (e is HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            responseData.dataState = DataState.STATE_ERROR
            responseData.error = e
        } finally {
            stateLiveDate.postValue(responseData)
            handleError(responseData.error)
        }
    }
}
