package com.priratec.net.bean.base

/**
 * The payload of the e-mail save/send replies: the services answer BaseResp<String>, and the
 * repository posts BaseResp<DataBean> to a StateLiveData<String>.
 */
typealias DataBean = String
