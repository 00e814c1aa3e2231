/*
 * Each change overwrites the content of the MoreDetailData passed in with the observed entry's
 * valueC.
 */
package com.priratec.properties.eu19

import androidx.lifecycle.Observer
import com.priratec.common.bean.MoreDetailData
import com.priratec.common.db.entities.PickListData

class MetaDetailContentObserver<T>(private val detail: MoreDetailData) :
    Observer<PickListData> {
    override fun onChanged(data: PickListData) {
        detail.content = data.valueC
    }
}
