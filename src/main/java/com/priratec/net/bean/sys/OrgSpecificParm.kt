/*
 * Picks organization-specific text resources: when orgName matches ORG_INDIA_SAVILLS ignoring
 * case, the India variants of the tower label and the list filter array are returned, otherwise
 * the default ones.
 */
package com.priratec.net.bean.sys

import android.content.Context

import com.baibu.netlib.R

class OrgSpecificParm(val orgName: String?) {

    fun isIndia(): Boolean {
        return orgName.equals(ORG_INDIA_SAVILLS, ignoreCase = true)
    }

    fun towerName(context: Context): String {
        // A null orgName compares as false through Kotlin's nullable equals, so it gets the
        // default label.
        return if (orgName.equals(ORG_INDIA_SAVILLS, ignoreCase = true)) {
            context.getString(R.string.lb_towers_in)
        } else {
            context.getString(R.string.lb_towers)
        }
    }

    fun getListFilterArr(context: Context): Array<String> {
        return if (isIndia()) {
            context.resources.getStringArray(R.array.list_filter_categories_in)
        } else {
            context.resources.getStringArray(R.array.list_filter_categories)
        }
    }

    companion object OrgSpecificConst {
        const val ORG_INDIA_SAVILLS = "SAVILLS-IN"
    }
}
