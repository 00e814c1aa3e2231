package com.priratec.comm.login.bean

import com.google.gson.annotations.SerializedName

/**
 * <pre>
 * desc   : 重置密码
 * </pre>
 */
data class ResetPasswordReqData (
    @SerializedName("username")
    val name: String
)
