/*
 * Shows a filter dialog over a scrim, with reset and confirm buttons and a content area that tab
 * views are swapped into. show and hide run a reveal animation on the dialog, report visibility to
 * onVisibilityChangedListener and recolour the bound filter icon, which toggles the popup on tap.
 * Tapping the scrim or confirm hides the popup before calling the dismiss or confirm listener,
 * while reset leaves it open.
 */
package com.priratec.common.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.priratec.common.databinding.SinglePageFilterBinding
import com.priratec.common.skin.CustomSkinCompatImageView
import com.priratec.common.utils.anime.AnimationUtil
import app.listing.filter.FilterPopup

class SinglePageFilterPopup : ConstraintLayout, FilterPopup {
    lateinit var binding: SinglePageFilterBinding
    private var tabPairs: Array<Pair<String, View>>? = null
    private var tabAdapter: SimpleTabAdapter? = null
    override var onConfirmListener: () -> Unit = {}
    override var onResetListener: () -> Unit = {}
    override var onDismissListener: () -> Unit = {}
    override var onVisibilityChangedListener: ((showing: Boolean) -> Unit)? = null
    private var filterIcon: CustomSkinCompatImageView? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(attributeSet)
    }

    private fun init(attributeSet: AttributeSet?) {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = SinglePageFilterBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
        binding.filterScrim.setOnClickListener {
            hide()
            onDismissListener()
        }
        binding.resetButton.setOnClickListener { onResetListener() }
        binding.confirmButton.setOnClickListener {
            hide()
            onConfirmListener()
        }
    }

    override fun isShowing(): Boolean {
        // The showing state is read from the dialog view's visibility, not from this whole layout.
        return binding.contactFilterDialog.visibility == View.VISIBLE
    }

    fun bindFilterIcon(leadsFilter: CustomSkinCompatImageView) {
        leadsFilter.setOnClickListener {
            toggle(!isShowing())
        }
        filterIcon = leadsFilter
    }

    fun setTabs(pairs: Array<Pair<String, View>>) {
        tabPairs = pairs.copyOf()
        tabAdapter = SimpleTabAdapter { view: View ->
            binding.filterContent.removeAllViews()
            // A View can have only one parent, and addView throws if the view already has one, so
            // the tab's view is first detached from wherever it sits.
            view.parent?.let { (it as ViewGroup).removeView(view) }
            binding.filterContent.addView(view)
        }
        tabAdapter?.setTabs(pairs)
    }

    override fun hide() {
        AnimationUtil.toggleRevealAnimation(binding.contactFilterDialog, false)
        onVisibilityChangedListener?.invoke(isShowing())
        // The icon tint tracks the popup: default_text_color_black when hidden and
        // new_login_login_btn when shown.
        filterIcon?.setSkinTintColor(com.priratec.common.R.color.default_text_color_black)
    }

    fun toggle(toShow: Boolean) {
        // There is no check against the current state, so asking for the state the popup is
        // already in still reruns the animation and the listener.
        if (toShow)
            show()
        else
            hide()
    }

    override fun show() {
        AnimationUtil.toggleRevealAnimation(binding.contactFilterDialog, true)
        onVisibilityChangedListener?.invoke(isShowing())
        filterIcon?.setSkinTintColor(com.priratec.common.R.color.new_login_login_btn)
    }
}
