package app.opportunities.repo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.opportunities.bean.UpdateListingOfferReq
import com.priratec.opportunities.bean.UpdateListingOfferResp
import com.priratec.util.NetworkUtils
import retrofit2.HttpException
import app.base.repo.BaseRepository

class OpportunitiesRepo:BaseRepository() {


    //更新商业Offer列表条目
    suspend fun updateCommercialListingOfferAsync(
        updateListingOfferReq: UpdateListingOfferReq,
        stateLiveDate: StateLiveData<UpdateListingOfferResp>,
    ) {
        var result = BaseResp<UpdateListingOfferResp>()
        try {
            result.dataState = DataState.STATE_LOADING
            // An early return still runs the finally block, so observers receive STATE_NOT_CONNECT
            // and no request is made.
            if (!NetworkUtils.isConnected()) {
                result.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val dataResp = getService(this).updateCommercialListingOffer(updateListingOfferReq)
            // A raw substring check on the body, before parsing; parsing still runs afterwards, so
            // the result is also posted.
            if (dataResp.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }

            val type = TypeToken.getParameterized(
                BaseResp::class.java, UpdateListingOfferResp::class.java
            ).type


            // Replaces the loading placeholder, so dataState comes only from the branches below;
            // the error field stays as Gson left it.
            result = Gson().fromJson(dataResp, type)
            if (result.code == 200) {

                result.data?.let {
                    // A non-null list payload counts as empty when it has no items; any other
                    // non-null payload is success.
                    result.dataState = when (it) {
                        is List<*> -> if (it.size == 0) DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                        else -> DataState.STATE_SUCCESS
                    }

                } ?: kotlin.run {
                    result.dataState = DataState.STATE_EMPTY
                }
            } else {
                // A parsed response whose code is not 200 is FAILED, distinct from ERROR, which
                // means an exception was thrown.
                result.dataState = DataState.STATE_FAILED
            }


        } catch (e: Exception) {
            if (e is HttpException) {
                // A 401 sends the user to login, and the state is still set to ERROR with the
                // exception attached.
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            result.dataState = DataState.STATE_ERROR
            result.error = e
        } finally {
            // Runs on every path, including the offline return, so exactly one value is posted per
            // call.
            stateLiveDate.postValue(result)
            handleError(result.error)
        }

    }


    //更新Offer列表条目
    suspend fun updateListingOfferAsync(
        updateListingOfferReq: UpdateListingOfferReq,
        stateLiveDate: StateLiveData<UpdateListingOfferResp>,
    ) {
        var result = BaseResp<UpdateListingOfferResp>()
        try {
            result.dataState = DataState.STATE_LOADING
            if (!NetworkUtils.isConnected()) {
                result.dataState = DataState.STATE_NOT_CONNECT
                return
            }
            val dataResp = getService(this).updateListingOffer(updateListingOfferReq)



            if (dataResp.contains("INVALID_SESSION_ID")) {
                postTurnToLogin()
            }


            val type = TypeToken.getParameterized(
                BaseResp::class.java, UpdateListingOfferResp::class.java
            ).type


            result = Gson().fromJson(dataResp, type)
            if (result.code == 200) {

                // Same state mapping as the commercial variant: a null payload or an empty list
                // gives STATE_EMPTY.
                result.data?.let {
                    result.dataState = when (it) {
                        is List<*> -> if (it.size == 0) DataState.STATE_EMPTY else DataState.STATE_SUCCESS
                        else -> DataState.STATE_SUCCESS
                    }

                } ?: kotlin.run {
                    result.dataState = DataState.STATE_EMPTY
                }
            } else {
                result.dataState = DataState.STATE_FAILED
            }


        } catch (e: Exception) {
            if (e is HttpException) {
                if (e.code() == 401) {
                    postTurnToLogin()
                }
            }
            result.dataState = DataState.STATE_ERROR
            result.error = e
        } finally {
            stateLiveDate.postValue(result)
            handleError(result.error)
        }
    }

}
