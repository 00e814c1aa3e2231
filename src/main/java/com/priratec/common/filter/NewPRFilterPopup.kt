/*
 * Hosts a filter panel with a category list, a content area that shows one filter view at a time,
 * and scrim, reset and confirm controls. Construction inflates the layout and wires those three
 * controls to the listener properties, so callers can assign listeners at any time afterwards.
 * setTabs hands label and view pairs to a SimpleTabAdapter, whose callback swaps the chosen view
 * into the content area. show and hide run the reveal animation on the dialog container, report
 * visibility, and switch the five views given to bindViews between a highlighted and a plain look.
 */
package com.priratec.common.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.listing.filter.FilterPopup
import com.priratec.common.R
import com.priratec.common.databinding.SliceContactContactFilterBinding
import com.priratec.common.skin.CustomSkinCompatImageView
import com.priratec.common.skin.CustomSkinCompatTextView
import com.priratec.common.utils.anime.AnimationUtil
import skin.support.widget.SkinCompatLinearLayout

class NewPRFilterPopup : ConstraintLayout, FilterPopup {
    override var onVisibilityChangedListener: ((Boolean) -> Unit)? = null

    /**
     * Both constructors assign this through initViews, so the other members can read it without a
     * check.
     */
    private lateinit var binding: SliceContactContactFilterBinding

    private var adapter: SimpleTabAdapter? = null
    private var tabPairs: Array<Pair<String, View>>? = null

    override var onConfirmListener: () -> Unit = {}
    override var onResetListener: () -> Unit = {}
    override var onDismissListener: () -> Unit = {}

    private var roomView: SkinCompatLinearLayout?=null
    private var tvView: CustomSkinCompatTextView?=null
    private var ivView: AppCompatImageView?=null
    private var ivBottomView: CustomSkinCompatImageView?=null
    private var tvBottomView: CustomSkinCompatTextView?=null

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
        // Tapping the scrim calls hide before the dismiss listener, so the panel has already
        // started closing when that listener runs.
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

    /**
     * The result depends on the inner dialog container, not on this layout's own visibility.
     */
    override fun isShowing(): Boolean = binding.contactFilterDialog.visibility == View.VISIBLE


    /**
     * All five views are optional. Until this is called, the restyling in show and hide is skipped
     * through the safe calls, and calling it again replaces the earlier views.
     */
    fun bindViews(
        roomView: SkinCompatLinearLayout, tvView: CustomSkinCompatTextView,
        ivView: AppCompatImageView,
        tvBottomView : CustomSkinCompatTextView,
        ivBottomView: CustomSkinCompatImageView
    ) {
        this.roomView = roomView
        this.tvView = tvView
        this.ivView = ivView
        this.ivBottomView = ivBottomView
        this.tvBottomView = tvBottomView

    }

    fun setTabs(pairs: Array<Pair<String, View>>) {
        tabPairs = pairs.clone()
        val recyclerView: RecyclerView = binding.filterCategory

        // The callback clears the content area before adding the selected view, so only one tab's
        // view is shown at a time.
        adapter = SimpleTabAdapter { view ->
            binding.filterContent.removeAllViews()
            // A view can have only one parent, and addView fails on a view that is still attached
            // elsewhere.
            view.parent?.let { (it as ViewGroup).removeView(view) }
            binding.filterContent.addView(view)
        }

        recyclerView.adapter = adapter
        adapter?.setTabs(pairs)
    }

    /**
     * Restores the plain look on the bound views: a white card background and black icon and text
     * colors.
     */
    override fun hide() {
        AnimationUtil.toggleRevealAnimation(binding.contactFilterDialog, false)
        // The listener reads isShowing() right after the animation call, so it reports whatever
        // visibility the container has at that moment, not necessarily the target state.
        onVisibilityChangedListener?.invoke(isShowing())
        roomView?.setBackgroundResource(R.drawable.card_white_r16)
        ivView?.setColorFilter(context.getColor(R.color.default_text_color_black))
        tvView?.setSkinTextColorColor(R.color.default_text_color_black)
        tvBottomView?.setSkinTextColorColor(R.color.default_text_color_black)
        ivBottomView?.setSkinTintColor(R.color.default_text_color_black)
    }

    /**
     * There is no check against the current state, so showing twice repeats the animation call and
     * the listener notification.
     */
    fun toggleVisibility(toShow: Boolean) {
        if (toShow) {
            show()
        } else {
            hide()
        }
    }

    /**
     * The room view gets the main-color card and a white icon, while the text and the bottom icon
     * take the login-button color.
     */
    override fun show() {
        AnimationUtil.toggleRevealAnimation(binding.contactFilterDialog, true)
        onVisibilityChangedListener?.invoke(isShowing())
        roomView?.setBackgroundResource(R.drawable.card_main_color_r16)
        ivView?.setColorFilter(context.getColor(R.color.white))
        tvView?.setSkinTextColorColor(R.color.new_login_login_btn)
        tvBottomView?.setSkinTextColorColor(R.color.new_login_login_btn)
        ivBottomView?.setSkinTintColor(R.color.new_login_login_btn)
    }
}
