/*
 * Opens a single-select pick list of viewing types with the currently shown value preselected. On
 * selection it writes the chosen label to the screen and its id into the viewing item's type__c.
 */
package com.priratec.todo

import android.view.View
import com.priratec.common.widget.PickListSingleSelectDialog

class ViewingTypeClickListener(private val activity: AddViewingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        PickListSingleSelectDialog(
            activity.viewingTypes.toTypedArray(),
            activity.viewDataBinding.tvWhatViewingValue.text.toString(),
            {
                // A null selection sets both the label and type__c to null.
                activity.viewDataBinding.tvWhatViewingValue.text = it?.valueC
                activity.viewingItem.type__c = it?.id
            }).show(activity.supportFragmentManager, "showPickListDialog")
    }
}
