package com.priratec.net.http.net

import android.view.View
import androidx.lifecycle.Observer
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState

/**
 * Observer of a StateLiveData that hands on the data of a successful or empty response.
 */
abstract class IStateObserver<T>(val view: View?) : Observer<BaseResp<T>> {

    override fun onChanged(t: BaseResp<T>) {
        if (t.dataState == DataState.STATE_SUCCESS || t.dataState == DataState.STATE_EMPTY) {
            onDataChange(t.data?.dataobj)
        }
    }

    abstract fun onDataChange(data: T?)

    abstract fun onReload(v: View?)
}
