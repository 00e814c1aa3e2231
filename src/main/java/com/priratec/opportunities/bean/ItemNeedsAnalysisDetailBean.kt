package com.priratec.opportunities.bean

import com.priratec.common.bean.OppoFilterData

/**
 * One row of the needs-analysis form: the field's configuration and the requirement the row edits
 * (the same requirement object is shared by every row once it has loaded).
 */
class ItemNeedsAnalysisDetailBean(
    val key: OppoFilterData,
    var value: RequirementC?
)
