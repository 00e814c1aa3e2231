/*
 * Binds one editable alias row per string item and registers ll_right_bottom for child clicks. The
 * first row's corner icon is an add image and every other row's is a close image. Each bind swaps
 * the EditText's TextWatcher, which is stored in the view's tag, so edits report the new text and
 * the current adapter position through UnitAliasListener. The adapter does not write edits back
 * into its own string list.
 */
package com.priratec.properties.adapter

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.properties.R

class AddFloorUnitAdapter : BaseAdapter<String>(R.layout.item_add_floor) {

    init {
        // Clicks on ll_right_bottom go to the adapter's child click listener, which the owner
        // sets.
        addChildClickViewIds(R.id.ll_right_bottom)
    }
    /**
     * Set by the owner; while it is null, edits are not reported.
     */
    var listener : UnitAliasListener? = null
    override fun convert(holder: BaseViewHolder, item: String) {
        // 更新输入内容
        val etAlias = holder.getView<AppCompatEditText>(R.id.et_unit_alias)
        (etAlias.getTag(R.id.et_unit_alias) as? TextWatcher)?.let { etAlias.removeTextChangedListener(it) }
        etAlias.setText(item)

        // Only position 0 gets the add icon. The icon is set on every bind because holders are
        // recycled between positions.
        if(holder.adapterPosition == 0){
            holder.getView<AppCompatImageView>(R.id.iv_right_bottom).setImageDrawable(context.getDrawable(R.mipmap.ic_multi_add))
        }else{
            holder.getView<AppCompatImageView>(R.id.iv_right_bottom).setImageDrawable(context.getDrawable(R.mipmap.ic_multi_close))
        }
        // The previous bind's watcher is removed before setText and a fresh one is added here, so a
        // recycled view holds only one watcher and setText above does not fire it.
        val aliasWatcher = object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // adapterPosition is read when the edit happens, not at bind time, so the index
                // reflects rows added or removed since the bind.
                listener?.onAliasChanged(s.toString(), holder.adapterPosition)
            }

        }
        etAlias.addTextChangedListener(aliasWatcher)
        // The tag key is the EditText's own id, which the next bind reads to find and remove this
        // watcher.
        etAlias.setTag(R.id.et_unit_alias, aliasWatcher)
    }
    interface UnitAliasListener{
        fun onAliasChanged(alias : String, pos: Int)
    }


}
