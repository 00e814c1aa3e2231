package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.CommercialListingsResp

/**
 * 联系人详情 - 商业数据
 * @property matchData 匹配结果的数据
 * @property matchSeq 序号
 * @property matchDes 描述
 */
data class CDCommercialData(
    @SerializedName("Match_Data")
    val matchData: CommercialListingsResp? = null,
    @SerializedName("Match_Des")
    val matchDes: String? = null,
    @SerializedName("Match_Seq")
    val matchSeq: Double? = null
)
