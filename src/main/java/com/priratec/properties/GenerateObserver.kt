/*
 * Turns a generate request into a tower structure and sorts it for display. onChanged shows the
 * loading state, then builds the structure on a background thread from the bean's floor and unit
 * counts and type. It sorts the floors, then the units within each floor, and writes each sorted
 * list back into both the activity and the built structure. It finishes by posting an empty
 * message to refreshHandler, which reads the results from the activity fields.
 */
package com.priratec.properties

import android.os.Message
import androidx.lifecycle.Observer
import app.tower.structure.TowerStructureGenerateBean
import kotlin.concurrent.thread

class GenerateObserver(val activity: TowerStructureActivity) : Observer<Any> {
    override fun onChanged(result: Any) {
        // The cast throws ClassCastException if any other value is emitted.
        val towerBean = result as TowerStructureGenerateBean
        activity.showLoading()
        thread {
            // 数据处理
            val msg = Message()
            val towerInt = activity.createTowerStructure(
                    towerBean.Floors,
                    towerBean.LowGroundFloors,
                    towerBean.UnitPerFloors,
                    towerBean.type
            )

            activity.unitGroups = towerInt.unitGroups?.toMutableList()
            // Sorts descending by physicalFloorC, so floors 1, 3, 2 become 3, 2, 1, with the top
            // floor first.
            activity.floors =
                towerInt.floors?.sortedWith { obj1, obj2 -> compareValues(obj2.physicalFloorC, obj1.physicalFloorC) }?.toMutableList()
            towerInt.floors = activity.floors
            // activity.floorUnits is overwritten for every floor, so afterwards it holds only the
            // last floor's sorted units.
            activity.floors?.forEach { floorInt ->
                activity.floorUnits =
                    floorInt.floorUnitsR?.sortedWith { obj1, obj2 -> compareValues(obj1.noC, obj2.noC) }?.toMutableList()
                floorInt.floorUnitsR = activity.floorUnits
            }
            activity.refreshHandler.sendMessage(msg)
        }
    }
}
