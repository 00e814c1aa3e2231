/*
 * Pairs a ContactBaseDetailData with an itemType, which a multi-item list adapter reads to choose
 * the row layout.
 */
package com.priratec.contact.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class ContactItemTypeBean(override val itemType: Int, var bean: ContactBaseDetailData) :
	MultiItemEntity {
	companion object {
		const val PROGRESS = 1
		const val CONTENT = 2
		const val TAGS = 3
		const val FILE = 4
		const val IMAGE = 5
		const val LINE = 6
	}
}
