package com.priratec.opportunities.bean

/**
 * Body of the opportunity list queries. The residential/commercial list pages with pageNum,
 * recordType, sortInfo, userId and stages; the new-development list with page, sorts,
 * userIdNewDev and stagesNewDev.
 */
data class OpportunitiesReqData(
    val pageNum: Int? = null,
    val page: Int? = null,
    val pageSize: Int? = null,
    val recordType: String? = null,
    val sortInfo: List<Sorting>? = null,
    val sorts: List<Sorting>? = null,
    var userId: String? = null,
    var stages: List<String?>? = null,
    var userIdNewDev: String? = null,
    var stagesNewDev: List<String?>? = null
)
