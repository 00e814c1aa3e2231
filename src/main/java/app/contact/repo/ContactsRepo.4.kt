package app.contact.repo

import app.base.repo.BaseRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.contact.bean.ContactRelatedListReqData
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.listing.bean.request.LookupFieldSearchReqData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.http.net.StateLiveData
import com.priratec.util.NetworkUtils
import retrofit2.HttpException
import java.lang.reflect.Type

class ContactsRepo: BaseRepository() {


    suspend fun queryListingsAsync(body: ContactRelatedListReqData, stateLiveDate: StateLiveData<Array<ListingsResp>>) {
        // This is a var because the parsed response replaces it. The finally block posts whichever
        // object is current, so the UI always receives exactly one value per call.
        var resp = BaseResp<Array<ListingsResp>>()
        try {
            //设置开始加载网络数据
            resp.dataState = DataState.STATE_LOADING
            //判断有无网络
            if (!NetworkUtils.isConnected()) {
                // When there is no network, no request is made, and the finally block posts
                // NOT_CONNECT.
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val response = service.queryContactRelatedListings(body)
                // A raw text match on the body sends the user to login but does not stop the
                // method. The body is still parsed and posted below.
                if(response.contains("INVALID_SESSION_ID")){
                    postTurnToLogin()
                }
                // The generic type is built at runtime because of erasure. Without it, Gson could
                // not bind data to an array of the element class.
                val type: Type =
                    TypeToken.getParameterized(BaseResp::class.java, Array<ListingsResp>::class.java).type
                // This replaces the whole response object, so the loading state set earlier is
                // dropped. If parsing throws, the catch block works on the earlier object instead,
                // and that object is what gets posted.
                resp = Gson().fromJson(response, type)
                if (resp.code == 200) {
                    val dataValue = resp.data
                    when (dataValue) {
                        null -> {
                            // RespData为空
                            resp.dataState = DataState.STATE_EMPTY
                        }
                        is List<*> -> {
                            dataValue.run {
                                if (isEmpty()) {
                                    // list为空
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    // list不为空
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                        }
                        else -> {
                            // RespData不为空
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    }
                }else{
                    // A parsed body with a non-200 code is reported as FAILED. This keeps it apart
                    // from ERROR, which means an exception such as a network or parse failure.
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            //判断是否token过期
            if(e is HttpException && e.code() == 401){
                // Only an HTTP 401 triggers the login redirect. Every other exception just ends in
                // ERROR.
                postTurnToLogin()
            }
            // 设置加载网络数据失败
            resp.dataState = DataState.STATE_ERROR
            // The exception is stored so that the finally block can pass it to handleError. On the
            // normal paths, error holds whatever the parsed body carried.
            resp.error = e
        } finally {
            //分发数据到ui层
            stateLiveDate.postValue(resp)
            //处理错误信息
            handleError(resp.error)
        }
    }


    suspend fun queryLookupCompanyFieldsAsync(body: LookupFieldSearchReqData, stateLiveDate: StateLiveData<Array<RelatedCompResp>>) {
        var resp = BaseResp<Array<RelatedCompResp>>()
        try {
            //设置开始加载网络数据
            resp.dataState = DataState.STATE_LOADING
            //判断有无网络
            if (!NetworkUtils.isConnected()) {
                resp.dataState = DataState.STATE_NOT_CONNECT
            } else {
                val response = service.lookupFieldSearchAlt2(body)
                // This works the same as the listings query: a text match redirects to login, but
                // parsing and posting still happen.
                if(response.contains("INVALID_SESSION_ID")){
                    postTurnToLogin()
                }
                val type: Type =
                    TypeToken.getParameterized(BaseResp::class.java, Array<RelatedCompResp>::class.java).type
                // Here too, a parse failure leaves the earlier object to be marked ERROR and
                // posted.
                resp = Gson().fromJson(response, type)
                if (resp.code == 200) {
                    val dataValue = resp.data
                    when (dataValue) {
                        null -> {
                            // RespData为空
                            resp.dataState = DataState.STATE_EMPTY
                        }
                        is List<*> -> {
                            dataValue.run {
                                if (isEmpty()) {
                                    // list为空
                                    resp.dataState = DataState.STATE_EMPTY
                                } else {
                                    // list不为空
                                    resp.dataState = DataState.STATE_SUCCESS
                                }
                            }
                        }
                        else -> {
                            // RespData不为空
                            resp.dataState = DataState.STATE_SUCCESS
                        }
                    }
                }else{
                    resp.dataState = DataState.STATE_FAILED
                }
            }
        } catch (e: Exception) {
            //判断是否token过期
            if(e is HttpException && e.code() == 401){
                postTurnToLogin()
            }
            // 设置加载网络数据失败
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
        } finally {
            //分发数据到ui层
            stateLiveDate.postValue(resp)
            //处理错误信息
            handleError(resp.error)
        }
    }

}
