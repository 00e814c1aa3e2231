/*
 * Copies each observed pick list's valueC into moreDetail.content; a null emission throws through
 * the !! operator.
 */
package com.priratec.properties

import androidx.lifecycle.Observer
import com.priratec.common.bean.MoreDetailData
import com.priratec.common.db.entities.PickListData

internal class MoreDetailContentObserver<T>(private val moreDetail: MoreDetailData) :
    Observer<PickListData> {
    override fun onChanged(it: PickListData?) {
        moreDetail.content = it!!.valueC
    }
}
