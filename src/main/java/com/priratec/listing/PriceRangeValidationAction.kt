/*
 * Reads every current selection from the fragment's listFilterController, keeps only the five
 * field names listed below, and checks each row's range data from either range page type. A
 * failure only produces a toast and leaves the popup open, and a counter guards the success path.
 */
package com.priratec.listing

import com.blankj.utilcode.util.ToastUtils
import com.priratec.common.bean.FilterData
import com.priratec.common.db.FilterRow
import com.priratec.common.filter.NewPRFilterPopup
import com.priratec.common.filter.RangeFilter2Page
import com.priratec.common.filter.RangeFilterPage

// 校验区间筛选的最小值不大于最大值，全部通过后收起弹窗并刷新
class PriceRangeValidationAction(
    private val popup: NewPRFilterPopup,
    private val fragment: NewResidentialListingFragment
) : () -> Unit {
    override fun invoke() {
        // count starts at 1 and grows by one for each failing range, so it equals 1 only when
        // nothing failed. For example, two bad ranges leave it at 3 and show two toasts.
        var count = 1
        val keys = fragment.listFilterController.collectSelections().iterator()
        while (keys.hasNext()) {
            val nextKey = keys.next()
            // The key is cast with as, so a key of any type other than FilterData throws
            // ClassCastException here.
            val key = nextKey.key as FilterData
            val rows = nextKey.value as Array<FilterRow>
            val fields = key.field

            // 1. 检查 field
            val isPriceField = fields == "Unit_Price_Of_Gross__c" ||
                    fields == "Unit_Price_Of_Saleable__c" ||
                    fields == "Select_Unit__rSaleable__c" ||
                    fields == "Select_Unit__rGross__c" ||
                    fields == "CustomBuilding_Age__c"

            // Selections on any other field are skipped without being checked.
            if (!isPriceField) continue

            for (row in rows) {
                val data = row.data

                if (data is RangeFilterPage.RangeData) {
                    // 2. 提取参数
                    val min = data.min2
                    // A range with either end null is not checked.
                    val max = data.max2

                    // 3. 执行校验
                    if (min != null && max != null) {
                        // Example: with min 500 and max 200, the toast reads "[label]-" followed
                        // by the warn_price text, and count moves from 1 to 2.
                        if (min > max) {
                            val msg = String.format(
                                "[%s]-%s",
                                key.label,
                                fragment.getString(com.priratec.common.R.string.warn_price)
                            )
                            ToastUtils.make().show(msg)
                            count++
                        }
                    }
                }

                // Rows from the second page type hold their bounds in minIdValue and maxIdValue
                // and are checked the same way.
                if (data is RangeFilter2Page.RangeData) {
                    // 2. 提取参数
                    val min = data.minIdValue
                    val max = data.maxIdValue

                    // 3. 执行校验
                    if (min != null && max != null) {
                        if (min > max) {
                            val msg = String.format(
                                "[%s]-%s",
                                key.label,
                                fragment.getString(com.priratec.common.R.string.warn_price)
                            )
                            ToastUtils.make().show(msg)
                            count++
                        }
                    }
                }
            }
        }

        // Any failure keeps the popup open and skips the refresh.
        if (count == 1) {
            // 校验通过后隐藏面板
            popup.hide()
            fragment.onRefresh()
        }
    }
}
