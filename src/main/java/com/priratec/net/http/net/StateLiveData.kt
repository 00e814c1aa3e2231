/*
 * Three MutableLiveData types that add no members; each only fixes what it carries: BaseResp<T>,
 * BaseStringResp or ChatBaseResp<T>.
 */
package com.priratec.net.http.net

import androidx.lifecycle.MutableLiveData
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.BaseStringResp
import com.priratec.net.bean.base.ChatBaseResp

/**
 * LiveData of a response together with its DataState.
 */
class StateLiveData<T> : MutableLiveData<BaseResp<T>>()

class StateStringLiveData : MutableLiveData<BaseStringResp>()

class ChatStateLiveData<T> : MutableLiveData<ChatBaseResp<T>>()
