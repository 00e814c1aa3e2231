package com.priratec.common.utils

import app.common.base.SessionState
import com.priratec.common.db.entities.LocationData
import com.priratec.common.db.entities.TreeData
import com.priratec.util.StringUtil

/**
 * 用于处理地址信息数据
 */
object LocationUnit {

    /*
    * 通过地址id列表，获得下级所有地址id
    */
    fun getLocationAll(locationIdList: ArrayList<String>): ArrayList<String> {
        // Returns the leaf ids under each given id, each at most once.
        if (locationIdList.isEmpty()) return ArrayList()
        val tree = arrayListOf<TreeData<LocationData>>()
        SessionState.locationTree.forEach {
            // Walks copies of the session tree so that traversal leaves SessionState untouched.
            tree.add(it.copy())
        }
        locationIdList.forEach {
            getLocation(tree, it)
        }
        // This returns the shared idList, which is never cleared, so ids from earlier calls remain
        // and the caller gets a live reference.
        return idList
    }

    private fun getLocation(list: MutableList<TreeData<LocationData>>, locationId: String) {
        for (item in list) {
            // The first match in a sibling list ends the search at that level.
            if (item.t?.id == locationId) {
                getIdByList(item)
                return
            }
            if (item.child.size > 0)
                getLocation(item.child, locationId)
        }
    }

    val idList = ArrayList<String>()

    private fun getIdByList(data: TreeData<LocationData>) {
        if (data.child.size > 0) {
            for (item in data.child)
                getIdByList(item)
        } else {
            // Only leaves are collected; blank and duplicate ids are skipped.
            if (!idList.contains(data.t?.id) && !StringUtil.isEmpty(data.t?.id))
                idList.add(data.t?.id!!)
        }
    }
}
