package com.priratec.common.db.entities

import com.google.gson.annotations.SerializedName

/**
 * tree 数据
 */
data class TreeData<T>(
    @SerializedName("selectType") var selectType:Int=STATE.NONE.code,
    @SerializedName("Value") var value:String?=null,
    @SerializedName("child") var child:MutableList<TreeData<T>> = ArrayList(),
    @SerializedName("item") var t:T?=null,
    @SerializedName("show") var isShow:Boolean=false,
    @SerializedName("tag") var tag:String?=null,
)
