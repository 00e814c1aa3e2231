package com.priratec.opportunities.bean

/**
 * Body of getBelowUsers: a page of the users below the signed-in one, matching searchWord.
 */
class GetBelowUsersReqData {
    var pageNum: Int? = null
    var pageSize: Int? = null
    var searchWord: String? = null
}
