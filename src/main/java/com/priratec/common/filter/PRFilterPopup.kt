/*
 * Shows the same filter panel as the five-view variant but highlights a single icon.
 * bindLeadsFilter makes that icon open and close the panel and keeps it so its tint can be
 * changed. Construction inflates the layout and forwards scrim, reset and confirm taps to the
 * listener properties. setTabs swaps the chosen tab's view into the content area, while show and
 * hide run the reveal animation, report visibility and recolor the icon.
 */
package com.priratec.common.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.listing.filter.FilterPopup
import com.priratec.common.R
import com.priratec.common.databinding.SliceContactContactFilterBinding
import com.priratec.common.skin.CustomSkinCompatImageView
import com.priratec.common.utils.anime.AnimationUtil

class PRFilterPopup : ConstraintLayout, FilterPopup {
    override var onVisibilityChangedListener: ((Boolean) -> Unit)? = null

    /**
     * Unlike the other variant, this is public, so callers can reach the inflated views directly.
     * It is assigned during construction.
     */
    lateinit var binding: SliceContactContactFilterBinding

    private var adapter: SimpleTabAdapter? = null
    private var tabPairs: Array<Pair<String, View>>? = null
    override var onConfirmListener: () -> Unit = {}
    override var onResetListener: () -> Unit = {}
    override var onDismissListener: () -> Unit = {}

    private var leadsFilterView: CustomSkinCompatImageView? = null

    constructor(context: Context) : super(context) {
        initFromAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initFromAttributes(attrs)
    }

    private fun initFromAttributes(attrs: AttributeSet?) {
        initViews()
    }

    private fun initViews() {
        binding = SliceContactContactFilterBinding.inflate(LayoutInflater.from(context), this, true)
        binding.filterScrim.setOnClickListener {
            hide()
            onDismissListener()
        }

        binding.resetButton.setOnClickListener {
            onResetListener()
        }

        binding.confirmButton.setOnClickListener {
            onConfirmListener()
        }
    }

    override fun isShowing(): Boolean = binding.contactFilterDialog.visibility == View.VISIBLE

    fun bindLeadsFilter(leadsFilter: CustomSkinCompatImageView) {
        // Each tap reads the current state from isShowing and does the opposite, so a tap while
        // shown calls hide and any other tap calls show.
        leadsFilter.setOnClickListener { toggleVisibility(!isShowing()) }

        leadsFilterView = leadsFilter // Save the reference to change color later
    }

    fun setTabs(pairs: Array<Pair<String, View>>) {
        tabPairs = pairs.clone()
        val recyclerView: RecyclerView = binding.filterCategory

        // The selected tab's view replaces whatever the content area held before, so only one view
        // is shown at a time.
        adapter = SimpleTabAdapter { view ->
            binding.filterContent.removeAllViews()
            // The view is removed from any previous parent first, because addView fails on a view
            // that already has one.
            view.parent?.let { (it as ViewGroup).removeView(view) }
            binding.filterContent.addView(view)
        }

        recyclerView.adapter = adapter
        adapter?.setTabs(pairs)
    }

    override fun hide() {
        AnimationUtil.toggleRevealAnimation(binding.contactFilterDialog, false)
        onVisibilityChangedListener?.invoke(isShowing())
        // A black tint marks the closed state, and show replaces it with the highlight color.
        leadsFilterView?.setSkinTintColor(R.color.default_text_color_black)
    }

    fun toggleVisibility(toShow: Boolean) {
        if (toShow) {
            show()
        } else {
            hide()
        }
    }

    override fun show() {
        AnimationUtil.toggleRevealAnimation(binding.contactFilterDialog, true)
        onVisibilityChangedListener?.invoke(isShowing())
        leadsFilterView?.setSkinTintColor(R.color.new_login_login_btn)
    }
}
