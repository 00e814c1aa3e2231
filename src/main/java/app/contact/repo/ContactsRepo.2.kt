package app.contact.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.LeadAIRecommendationReqData
import com.priratec.contact.bean.eu19.EU19LeadDetailsResp
import com.priratec.lead.bean.LeadAIRecommendation
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState.STATE_EMPTY
import com.priratec.net.bean.base.DataState.STATE_ERROR
import com.priratec.net.bean.base.DataState.STATE_FAILED
import com.priratec.net.bean.base.DataState.STATE_LOADING
import com.priratec.net.bean.base.DataState.STATE_NOT_CONNECT
import com.priratec.net.bean.base.DataState.STATE_SUCCESS
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

/**
 * Each query posts a single final BaseResp into the given StateLiveData. The loading state is set
 * but never posted.
 */
class ContactsRepo : BaseRepository() {

    suspend fun queryEU19LeadDetailsAsync(
        body: ContactDetailReqData,
        stateLiveDate: StateLiveData<EU19LeadDetailsResp>,
    ) {
        var resp = BaseResp<EU19LeadDetailsResp>()
        try {
            resp.setDataState(STATE_LOADING)
            if (!NetworkUtils.isConnected()) {
                resp.setDataState(STATE_NOT_CONNECT)
                return
            }
            val result = service.queryLeadDetail(body)
            // An expired session sends the user back to login
            if (result.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            // The generic type has to be built at runtime because erasure would otherwise leave
            // the data field as a plain map. If parsing throws, resp is still the earlier LOADING
            // object, and the catch marks that one as the error.
            resp = Gson().fromJson<BaseResp<EU19LeadDetailsResp>>(
                result,   // 待转化字符串
                TypeToken.getParameterized(
                    BaseResp::class.java,
                    EU19LeadDetailsResp::class.java
                ).type
            )
            // Only a body code of 200 counts; any other code from a successful HTTP call becomes
            // STATE_FAILED, not STATE_ERROR.
            if (resp.getCode() == 200) {
                val data = resp.getData()
                when (data) {
                    null -> {
                        resp.setDataState(STATE_EMPTY)
                    }

                    is List<*> -> {
                        resp.setDataState(if (data.size == 0) STATE_EMPTY else STATE_SUCCESS)
                    }

                    else -> {
                        resp.setDataState(STATE_SUCCESS)
                    }
                }
            } else {
                resp.setDataState(STATE_FAILED)
            }
        } catch (e: Exception) {
            // A 401 triggers the same redirect as an expired session in the body, and is still
            // reported as an error.
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.setDataState(STATE_ERROR)
            resp.setError(e)
        } finally {
            // The return in the offline branch still passes through here, so observers always get
            // exactly one post, including STATE_NOT_CONNECT and STATE_ERROR.
            stateLiveDate.postValue(resp)
            handleError(resp.getError())
        }
    }

    suspend fun queryLeadAIRecommendation(
        body: LeadAIRecommendationReqData,
        stateLiveDate: StateLiveData<Array<LeadAIRecommendation>>,
    ) {
        var resp = BaseResp<Array<LeadAIRecommendation>>()
        try {
            resp.setDataState(STATE_LOADING)
            if (!NetworkUtils.isConnected()) {
                resp.setDataState(STATE_NOT_CONNECT)
                return
            }
            val result = service.leadAIRecommendation(body)
            // An expired session sends the user back to login
            if (result.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            // An Array type token is used because the payload is a JSON array of recommendations.
            resp = Gson().fromJson<BaseResp<Array<LeadAIRecommendation>>>(
                result,   // 待转化字符串
                TypeToken.getParameterized(
                    BaseResp::class.java,
                    Array<LeadAIRecommendation>::class.java
                ).type
            )
            if (resp.getCode() == 200) {
                val data = resp.getData()
                when (data) {
                    null -> {
                        resp.setDataState(STATE_EMPTY)
                    }

                    is List<*> -> {
                        resp.setDataState(if (data.size == 0) STATE_EMPTY else STATE_SUCCESS)
                    }

                    else -> {
                        resp.setDataState(STATE_SUCCESS)
                    }
                }
            } else {
                resp.setDataState(STATE_FAILED)
            }
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 401) {
                postTurnToLogin()
            }
            resp.setDataState(STATE_ERROR)
            resp.setError(e)
        } finally {
            // Same single-post rule as the lead details query, covering offline, failed and thrown
            // cases.
            stateLiveDate.postValue(resp)
            handleError(resp.getError())
        }
    }

}
