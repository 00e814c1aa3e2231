package com.priratec.opportunities.bean

import com.priratec.net.bean.sys.OppStageFieldsDetail

/**
 * One row of a new-development stage: the stage field's configuration and the value being edited.
 */
class ItemNewDevDetailBean(
    val key: OppStageFieldsDetail,
    var value: StageFieldsRLong
)
