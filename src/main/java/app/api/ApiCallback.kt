package app.api

import android.content.Context
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

/**
 * Observer of an RxJava call: a value goes to onSuccess, an HTTP error to onError with its status
 * and message, any other failure (no connection, timeout, parse error) to onFail.
 */
abstract class ApiCallback<T : Any>(protected val context: Context) : Observer<T> {

    abstract fun onSuccess(data: T)

    abstract fun onFail(fail: String)

    abstract fun onError(e: Int, apiErrorModel: ApiErrorModel)

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        if (e is HttpException) {
            onError(e.code(), ApiErrorModel(e.code(), e.response()?.errorBody()?.string() ?: e.message()))
        } else {
            onFail(e.message ?: e.toString())
        }
    }

    override fun onComplete() {
    }
}
