/*
 * Lists assigned agents as editable rows: each row's text field shows the agent's name, and its
 * bottom-right icon is the add icon on the first row and the close icon on every other row. Taps
 * on the icon container go through the base adapter's child-click handling. Pressing done, go or
 * next on the keyboard passes the typed text and the row position to listener.
 */
package com.priratec.todo.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.todo.R
import com.priratec.todo.bean.response.ToDoAssignedAgentsR

class AssignToAdapter : BaseAdapter<ToDoAssignedAgentsR>(R.layout.item_assign_to) {

    /**
     * When null, keyboard submissions are dropped without effect.
     */
    var listener: AssignEditListener? = null

    init {

        // Registers the icon container so taps on it reach the child-click listener set on this
        // adapter.
        addChildClickViewIds(R.id.ll_right_bottom)
    }

    // Replaces any watcher left on a recycled view so only one stays attached.
    private fun bindTextWatcher(editText: EditText) {
        if (editText.tag is TextWatcher) {
            editText.removeTextChangedListener(editText.tag as TextWatcher)
        }
        val watcher = EmptyTextWatcher()
        editText.addTextChangedListener(watcher)
        // The tag holds the watcher so the next bind of this recycled view can find it and remove
        // it; any other tag on the view is overwritten.
        editText.tag = watcher
    }

    override fun convert(holder: BaseViewHolder, item: ToDoAssignedAgentsR) {
        holder.getView<AppCompatEditText>(R.id.et_unit_alias).setText(item.Name)
        // Row 0 gets the add icon and every other row gets the close icon, so a three-row list
        // shows add, close, close.
        if (holder.adapterPosition != 0) {
            holder.getView<AppCompatImageView>(R.id.iv_right_bottom)
                .setImageDrawable(context.getDrawable(R.mipmap.ic_multi_close))
        } else {
            holder.getView<AppCompatImageView>(R.id.iv_right_bottom)
                .setImageDrawable(context.getDrawable(R.mipmap.ic_multi_add))
        }
        bindTextWatcher(holder.getView(R.id.et_unit_alias))

        holder.getView<AppCompatEditText>(R.id.et_unit_alias)
            .setOnEditorActionListener { view, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT) {
                    // The position is read when the key is pressed, not when the row is bound, so
                    // it follows the row if it has moved since binding.
                    listener?.onTextSubmitted(view.text.toString(), holder.adapterPosition)
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // of that key still runs.
                false
            }

    }

    class EmptyTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
        }

    }

    interface AssignEditListener {
        fun onTextSubmitted(text:String,pos:Int)
    }

}
