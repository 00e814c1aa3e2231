package app.contact.repo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.base.repo.BaseRepository
import com.priratec.contact.bean.ContactDetailReqData
import com.priratec.contact.bean.LeadDetailsResp
import com.priratec.contact.bean.LeadTrackingAggregateReq
import com.priratec.lead.bean.TrackingAggregateResp
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.http.net.StateLiveData
import com.priratec.net.bean.base.DataState
import com.priratec.util.NetworkUtils
import retrofit2.HttpException

/**
 *
 * 联系人列表仓库类
 *
 **/
class ContactsRepo : BaseRepository() {


    /**
     * 查询 联系人数据详情
     *
     * @param body 请求body体
     * @param stateLiveDate 数据详情数据
     */
    suspend fun queryLeadDetailsAsync(
        body: ContactDetailReqData,
        stateLiveDate: StateLiveData<LeadDetailsResp>
    ) {
        var baseResp = BaseResp<LeadDetailsResp>()
        try {
            baseResp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                baseResp.dataState = DataState.STATE_NOT_CONNECT
                // This return still runs the finally block, so observers receive STATE_NOT_CONNECT
                // rather than nothing.
                return
            }
            val s = getService(this).queryLeadDetail(body)
            // Session expiry is detected by a substring anywhere in the raw body; the body is
            // still parsed afterwards, and the resulting state is posted as usual.
            if (s.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            // The parsed object replaces the LOADING placeholder. If parsing throws, the
            // placeholder is kept and the catch marks it as an error.
            baseResp = Gson().fromJson<BaseResp<LeadDetailsResp>>(
                s, TypeToken.getParameterized(BaseResp::class.java, LeadDetailsResp::class.java).type
            )

            // Any code other than 200 becomes STATE_FAILED, which is kept apart from STATE_ERROR
            // for exceptions.
            if (baseResp.code == 200) {
                baseResp.data?.run {
                    when (baseResp.data) {
                        is List<*> -> {
                            if ((baseResp.data as List<*>).size == 0) {
                                baseResp.dataState = DataState.STATE_EMPTY
                            } else {
                                baseResp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                        else -> {
                            baseResp.dataState = DataState.STATE_SUCCESS
                        }
                    }
                } ?: run {
                    baseResp.dataState = DataState.STATE_EMPTY
                }
            } else {
                baseResp.dataState = DataState.STATE_FAILED
            }
        } catch (e: Exception) {
            // Only an HTTP 401 sends the user to login; other exceptions are just marked as
            // errors.
            if (e is HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            baseResp.dataState = DataState.STATE_ERROR
            baseResp.error = e
        } finally {
            // Exactly one value is posted for every call, whether it succeeds, fails, returns
            // early or throws.
            stateLiveDate.postValue(baseResp)
            // The error is null unless an exception was caught.
            handleError(baseResp.error)
        }
    }

    /**
     *
     * 查询 线索跟踪信息
     */
    suspend fun queryLeadTrackingAggregate(
        body: LeadTrackingAggregateReq,
        stateLiveDate: StateLiveData<Array<TrackingAggregateResp>>
    ) {
        var baseResp = BaseResp<Array<TrackingAggregateResp>>()
        try {
            baseResp.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                baseResp.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val s = getService(this).queryLeadTrackingAggregate(body)
            // As in queryLeadDetailsAsync, this check does not stop parsing.
            if (s.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }
            // The array class is passed as the type argument so that Gson builds
            // Array<TrackingAggregateResp> for data.
            baseResp = Gson().fromJson<BaseResp<Array<TrackingAggregateResp>>>(
                s,
                TypeToken.getParameterized(BaseResp::class.java, Array<TrackingAggregateResp>::class.java).type
            )

            if (baseResp.code == 200) {
                baseResp.data?.run {
                    when (baseResp.data) {
                        is List<*> -> {
                            if ((baseResp.data as List<*>).isEmpty()) {
                                baseResp.dataState = DataState.STATE_EMPTY
                            } else {
                                baseResp.dataState = DataState.STATE_SUCCESS
                            }
                        }
                        else -> {
                            baseResp.dataState = DataState.STATE_SUCCESS
                        }
                    }
                } ?: run {
                    baseResp.dataState = DataState.STATE_EMPTY
                }
            } else {
                baseResp.dataState = DataState.STATE_FAILED
            }

        } catch (e: Exception) {
            if (e is HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            baseResp.dataState = DataState.STATE_ERROR
            baseResp.error = e
        } finally {
            // A value is always posted here, including after the early return on no connection.
            stateLiveDate.postValue(baseResp)
            handleError(baseResp.error)
        }
    }

}
