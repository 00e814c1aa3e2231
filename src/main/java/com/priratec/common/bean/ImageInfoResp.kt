package com.priratec.common.bean

import java.io.Serializable

/**
 * One picture or file of a record's image/file field: its address, file name, the file style it
 * was uploaded as, and the id the middleware serves it under.
 */
data class ImageInfoResp(
    var url: String? = null,
    var name: String? = null,
    var type: String? = null,
    var id: String? = null,
    var caption: String? = null
) : Serializable
