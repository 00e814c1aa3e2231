/*
 * Request body wrapping a single optional id, null unless set.
 */
package com.priratec.common.bean

data class CommonRequest(
    var id: String? = null
)
