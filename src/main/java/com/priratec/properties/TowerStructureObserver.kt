/*
 * Handles the tower structure response. On success it shows loading and, on a background thread,
 * drops unapproved unit records. It then sorts floors from highest physicalFloorC down and each
 * floor's units by noC. It flags the floor units that an approved unit points to, stores the
 * result on the activity and posts to emptyCheckHandler. Any state other than success or
 * not-connected shows the server message when there is one.
 */
package com.priratec.properties

import android.os.Message
import androidx.lifecycle.Observer
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.properties.bean.response.TowerStructureRsp
import kotlin.concurrent.thread

class TowerStructureObserver(val activity: TowerStructureActivity) : Observer<BaseResp<TowerStructureRsp>> {
    override fun onChanged(result: BaseResp<TowerStructureRsp>) {
        // The loading for the request is closed first, and success reopens it for the background
        // processing.
        activity.dismissLoading()
        when (result.dataState) {
            DataState.STATE_SUCCESS -> {
                activity.showLoading()
                thread {
                    // 数据处理
                    val msg = Message()
                    // When data or dataobj is null, no message is sent and the loading shown above
                    // is dismissed on the main thread.
                    result.data?.dataobj?.let { towerInt ->
                        // keep only approved units
                        towerInt.unitGroups?.forEach { group ->
                            group.unitR = group.unitR?.let { unitRs ->
                                unitRs.filter { it.approvalStatusC == "Approved" }
                            } ?: null
                        }
                        // toMutableList copies the list, but its groups are the same objects whose
                        // unitR was filtered just above.
                        activity.unitGroups = towerInt.unitGroups?.toMutableList()
                        // floors: remove nothing
                        activity.floors =
                            towerInt.floors?.sortedWith { obj1, obj2 -> compareValues(obj2.physicalFloorC, obj1.physicalFloorC) }?.toMutableList()
                        towerInt.floors = activity.floors
                        // floorUnitRs
                        activity.floors?.forEach { floorInt ->
                            activity.floorUnits =
                                floorInt.floorUnitsR?.sortedWith { obj1, obj2 -> compareValues(obj1.noC, obj2.noC) }?.toMutableList()
                            // The sorted list is assigned back to the floor, so
                            // activity.towerStructure carries the same ordering.
                            floorInt.floorUnitsR = activity.floorUnits
                            // mark floor units that already have an approved unit
                            activity.floorUnits?.forEach { floor1 ->
                                towerInt.units = towerInt.units?.let { units ->
                                    units.filter { it.approvalStatusC == "Approved" }
                                } ?: null
                                // A floor unit is matched when its id equals a unit's floorUnitC.
                                // Example: floor unit "A" and an approved unit with floorUnitC "A"
                                // set isCreateUnit to true.
                                towerInt.units?.forEach { unit ->
                                    if (floor1.id == unit.floorUnitC) floor1.isCreateUnit = true
                                }
                            }
                        }
                        // towerStructure is set before the message is sent, so the handler sees
                        // the processed structure.
                        activity.towerStructure = towerInt
                        activity.emptyCheckHandler.sendMessage(msg)
                    } ?: activity.runOnUiThread { activity.dismissLoading() }
                }
            }
            // Not-connected gets no toast, and the loading was already dismissed above.
            DataState.STATE_NOT_CONNECT -> {
            }
            else -> {
                // A null or blank message shows no toast at all.
                if (!result.msg.isNullOrBlank())
                    result.msg?.let { ToastUtil.showErrorUtil(activity, it) }
            }
        }
    }
}
