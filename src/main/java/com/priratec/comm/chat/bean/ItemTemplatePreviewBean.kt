/*
 * Mutable holder that pairs an optional filter key with nullable text, image and file values, all
 * null by default.
 */
package com.priratec.comm.chat.bean

import com.priratec.common.bean.OppoFilterData

class ItemTemplatePreviewBean(
        val key: OppoFilterData? = null,
        var textValue: String? = null,
        var imageUrl: String? = null,
        var imageName: String? = null,
        var fileUrl: String? = null,
        var fileName: String? = null)
