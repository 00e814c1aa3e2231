/*
 * Groups a titled list of detail info items with a visibility flag that starts false.
 */
package com.priratec.contact.bean

data class ContactDetailAdapterBean(
    var title: String,
    val detailInfo: List<NewContactBaseInfoBean>,
    var viewIsVisible: Boolean = false
)
