package com.priratec.opportunities.bean

/**
 * Body of the close-opportunity calls: which opportunity, the closing stage and an optional remark.
 */
data class CloseNewDevOppReq(
    val opportunityId: String? = null,
    val dealStage: String? = null,
    val closeRemark: String? = null
)
