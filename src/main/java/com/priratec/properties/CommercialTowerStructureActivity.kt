package com.priratec.properties

import android.os.Bundle
import android.os.Message
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.properties.bean.response.CommercialFloor
import com.priratec.properties.bean.response.CommercialFloorUnitsR
import com.priratec.properties.bean.response.CommercialTowerStructureRsp
import com.priratec.properties.model.CommercialTowerStructureModel
import i.f.a.c.g1
import i.r.b.f.a
import java.util.Comparator
import kotlin.concurrent.thread
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CommercialTowerStructureActivity {
    inner class GenerateObserver : Observer<Any> {
        override fun onChanged(generateBean: Any) {
            // The cast throws ClassCastException if anything other than a
            // CommercialTowerStructureGenerateBean is posted to this observer.
            generateBean as CommercialTowerStructureGenerateBean
            showLoading()
            thread(block = GenerateResultAction(generateBean))
        }

        /**
         * Builds the structure from the generate bean off the main thread, then notifies the handler.
         */
        inner class GenerateResultAction(private val generateBean: Any) : () -> Unit {
            override fun invoke() {
                val message = Message()
                // Runs on a worker thread, so the fields assigned below are written off the main
                // thread and read only after the handler message arrives.
                val rsp = buildStructureRsp(generateBean as CommercialTowerStructureGenerateBean)
                unitGroups = rsp.unitGroups
                sortedFloors = rsp.floors?.sortedWith(PhysicalFloorDescComparator())
                rsp.floors = sortedFloors
                sortedFloors?.forEach { floor ->
                    sortedFloorUnits = floor.floorUnitsR?.sortedWith(FloorUnitNoComparator())
                    floor.floorUnitsR = sortedFloorUnits
                    sortedFloorUnits?.forEach { floorUnit ->
                        rsp.units = rsp.units?.filter { unit -> unit.approvalStatusC == "Approved" }
                        rsp.units?.forEach { unit ->
                            if (floorUnit.id == unit.floorUnitC) {
                                floorUnit.isCreateUnit = true
                            }
                        }
                    }
                }
                towerStructure = rsp
                // Sent even when rsp has no floors, so the handler always runs and can dismiss the
                // loading indicator.
                generateHandler.sendMessage(message)
            }
        }
    }

    inner class ResponseObserver :
        Observer<BaseResp<CommercialTowerStructureRsp>> {
        override fun onChanged(value: BaseResp<CommercialTowerStructureRsp>) {
            // Dismissed before branching; success shows it again while sorting runs, and loading
            // returns without a toast.
            dismissLoading()
            when (value.dataState) {
                DataState.STATE_SUCCESS -> {
                    showLoading()
                    thread(block = ResponseAction(value))
                    return
                }
                DataState.STATE_LOADING -> return
                else -> {}
            }
            // Reached only for states other than success and loading; a blank or null message
            // shows nothing.
            if (!value.msg.isNullOrBlank()) {
                ToastUtil.showErrorUtil(this@CommercialTowerStructureActivity, value.msg!!)
            }
        }

        /**
         * Sorts floors and their units off the main thread, marks units that already exist,
         * then notifies the handler.
         */
        inner class ResponseAction(private val it: BaseResp<CommercialTowerStructureRsp>) : () -> Unit {
            override fun invoke() {
                val message = Message()
                val dataobj = it.data?.dataobj
                // With no dataobj the previous towerStructure and isGenerated stay as they were,
                // yet the handler is still notified.
                if (dataobj != null) {
                    isGenerated = false
                    unitGroups = dataobj.unitGroups
                    sortedFloors = dataobj.floors?.sortedWith(FloorPhysicalDescComparator())
                    dataobj.floors = sortedFloors
                    sortedFloors?.forEach { floor ->
                        sortedFloorUnits = floor.floorUnitsR?.sortedWith(UnitNoComparator())
                        floor.floorUnitsR = sortedFloorUnits
                        sortedFloorUnits?.forEach { floorUnit ->
                            dataobj.units = dataobj.units?.filter { unit -> unit.approvalStatusC == "Approved" }
                            dataobj.units?.forEach { unit ->
                                if (floorUnit.id == unit.floorUnitC) {
                                    floorUnit.isCreateUnit = true
                                }
                            }
                        }
                    }
                    towerStructure = dataobj
                }
                responseHandler.sendMessage(message)
            }
        }
    }


    class LeftRightScrollListener1(private val target: RecyclerView) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only user-driven or fling scrolls are mirrored; scrollBy on the target while idle
            // does not feed back, which keeps two listeners attached in both directions from
            // looping.
            if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                target.scrollBy(dx, dy)
            }
        }
    }

    class LeftRightScrollListener2(private val target: RecyclerView) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                target.scrollBy(dx, dy)
            }
        }
    }

    class ModelLazy(
        private val activity: ComponentActivity,
        private val qualifier: Qualifier?,
        private val state: (() -> Bundle)?,
        private val owner: () -> ViewModelOwner,
        private val parameters: ParametersDefinition?
    ) : () -> CommercialTowerStructureModel {
        override fun invoke(): CommercialTowerStructureModel =
            activity.getViewModel(
                qualifier,
                state,
                owner,
                CommercialTowerStructureModel::class,
                parameters
            )
    }

    class ActivityStoreLazy(private val activity: ComponentActivity) : () -> ViewModelOwner {
        /**
         * The activity serves as both the ViewModelStore owner and the saved-state registry owner.
         */
        override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
    }

    /**
     * Arguments are swapped, so floors sort by physicalFloorC descending, e.g. 3, 2, 1; nulls sort
     * after non-null values.
     */
    class FloorPhysicalDescComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int =
            compareValues((o2 as CommercialFloor).physicalFloorC, (o1 as CommercialFloor).physicalFloorC)
    }

    class GrossAreaComparator<T> : Comparator<T> {
        /**
         * Throws if grossC is null or not a number string; values compare as floats, so "10" sorts
         * after "9".
         */
        override fun compare(o1: T, o2: T): Int =
            compareValues((o1 as CommercialFloor).grossC!!.toFloat(), (o2 as CommercialFloor).grossC!!.toFloat())
    }

    class AreaComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int =
            compareValues((o1 as CommercialFloor).grossC!!.toFloat(), (o2 as CommercialFloor).grossC!!.toFloat())
    }

    class PhysicalFloorDescComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int =
            compareValues((o2 as CommercialFloor).physicalFloorC, (o1 as CommercialFloor).physicalFloorC)
    }

    class UnitNoComparator<T> : Comparator<T> {
        /**
         * Ascending by noC with nulls first; string values compare lexically, e.g. "10" before
         * "9".
         */
        override fun compare(o1: T, o2: T): Int =
            compareValues((o1 as CommercialFloorUnitsR).noC, (o2 as CommercialFloorUnitsR).noC)
    }

    class FloorUnitNoComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int =
            compareValues((o1 as CommercialFloorUnitsR).noC, (o2 as CommercialFloorUnitsR).noC)
    }

    class CancelListener : a {
        override fun onCancel() {
            g1.c()
        }

        companion object {
            val instance = CancelListener()
        }
    }

    class IntValueComparator<T> : Comparator<T> {
        /**
         * Values are truncated to Int before comparing, so 1.2 and 1.9 compare as equal.
         */
        override fun compare(o1: T, o2: T): Int =
            compareValues((o1 as Number).toInt(), (o2 as Number).toInt())
    }
}
