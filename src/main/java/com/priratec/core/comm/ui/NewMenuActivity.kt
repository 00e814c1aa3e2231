/*
 * Shows a full-screen menu whose every choice opens the main screen at mainPath with an int
 * "position" extra and then closes the menu. Two fixed rows send positions 0 and 1; the grid's
 * entries come from menuItems, so a subclass changes both the entries and, through mainPath, the
 * screen they reach. The inner adapter binds each MenuItem and sends its click through the same
 * open function.
 */
package com.priratec.core.comm.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.core.comm.R
import com.priratec.core.comm.databinding.ActivityNewMenuBinding
import com.priratec.core.comm.databinding.RvItemMenuBinding
import com.priratec.util.ARouterUtils

/**
 * The menu opened from the main screen's bottom bar: listings and opportunities on top, the other
 * areas in a grid. A choice goes back to the main screen with the tab position it shows.
 */
@Route(path = "/raptor/NewMenuActivity")
open class NewMenuActivity : BaseActivity<ActivityNewMenuBinding>() {

    /**
     * Icon and label are resource ids; position is the value handed to the main screen.
     */
    class MenuItem(val icon: Int, val label: Int, val position: Int)

    /** The main screen that the positions belong to. */
    protected open val mainPath = "/raptor/NewMainActivity"

    /** Positions as the main screen's onNewIntent reads them. */
    protected open fun menuItems() = listOf(
        MenuItem(R.mipmap.tb_contacts_default, R.string.menu_clients, 3),
        MenuItem(R.mipmap.ic_menu_property, R.string.menu_properties, 5),
        MenuItem(R.mipmap.ic_menu_todo, R.string.menu_todo, 6),
        MenuItem(R.mipmap.ic_menu_chat, R.string.menu_chat, 7)
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_new_menu
    }

    override fun isFullScreenLayout(): Boolean {
        return true
    }

    override fun initBeforeViews() {
    }

    override fun initViews() {
        viewDataBinding.listingLabel.setText(R.string.lb_listing)
        viewDataBinding.oppLabel.setText(R.string.menu_opportunities)
        viewDataBinding.menuGrid.layoutManager = GridLayoutManager(this, 3)
        // A three-column grid, filled from menuItems, so a subclass's list sets the grid's cells.
        viewDataBinding.menuGrid.adapter = MenuAdapter(menuItems())
    }

    override fun initData() {
    }

    override fun initListeners() {
        // The fixed rows send 0 and 1; the close icon leaves without opening anything.
        viewDataBinding.listingLayout.setOnClickListener { open(0) }
        viewDataBinding.oppLayout.setOnClickListener { open(1) }
        viewDataBinding.closeIcon.setOnClickListener { finish() }
    }

    private fun open(position: Int) {
        val bundle = Bundle()
        bundle.putInt("position", position)
        ARouterUtils.navigation(mainPath, bundle)
        // Closing after navigating keeps the menu from staying below the main screen.
        finish()
    }

    /**
     * Inner, so each cell's click can reach the activity's open.
     */
    private inner class MenuAdapter(private val items: List<MenuItem>) :
        RecyclerView.Adapter<MenuAdapter.Holder>() {

        inner class Holder(val binding: RvItemMenuBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(RvItemMenuBinding.inflateView(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.icon.setImageResource(item.icon)
            holder.binding.label.setText(item.label)
            // The unread badge is hidden for every cell.
            holder.binding.ivUnread.visibility = View.GONE
            holder.binding.root.setOnClickListener { open(item.position) }
        }

        override fun getItemCount() = items.size
    }
}
