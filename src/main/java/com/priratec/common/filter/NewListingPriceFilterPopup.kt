/*
 * A price filter popup that offers preset price ranges in a three-column grid, with a final
 * "Custom" entry that reveals min and max inputs. The selection lives in the isCheck flags of
 * filterOptions. Item clicks set these flags, getFilterData reads them, and resetFilters clears
 * them. show and hide run a reveal animation on contactFilterDialog, report visibility to the
 * listener and restyle whatever decor views setDecorViews registered. Confirm checks a custom
 * range, then fires onConfirmListener and hides the popup.
 */
package com.priratec.common.filter

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.priratec.common.R
import com.priratec.common.bean.ListingPriceFilterResp
import com.priratec.common.databinding.ScreenListingPriceFilterBinding
import com.priratec.common.filter.adapter.PriceAdapter
import com.priratec.common.skin.CustomSkinCompatImageView
import com.priratec.common.skin.CustomSkinCompatTextView
import com.priratec.common.utils.anime.AnimationUtil
import app.listing.filter.FilterPopup
import skin.support.widget.SkinCompatLinearLayout

/**
 *价格 筛选器的popup
 */
class NewListingPriceFilterPopup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(
    context, attrs, defStyleAttr, R.style.Theme_PropertyRaptor), FilterPopup {
    private var roomLayout: SkinCompatLinearLayout? = null
    private var titleView: CustomSkinCompatTextView? = null
    private var iconView: AppCompatImageView? = null
    private var bottomIconView: CustomSkinCompatImageView? = null
    private var bottomTitleView: CustomSkinCompatTextView? = null

    override var onVisibilityChangedListener: ((Boolean) -> Unit)? = null

    override var onConfirmListener: () -> Unit = {}
    override var onDismissListener: () -> Unit = {}
    override var onResetListener: () -> Unit = {}
    lateinit var binding: ScreenListingPriceFilterBinding
    /**
     * A null bound marks an open end. For "Below 8M", minPrice resolves to "" and maxPrice to
     * "8000000". "Custom" has no preset value; getFilterData builds its value from the inputs
     * instead.
     */
    private var filterOptions = arrayOf(
        ListingPriceFilterResp("Below 8M", arrayOf<String?>( null, "8000000") as Array<String>),
        ListingPriceFilterResp("8M - 12M", arrayOf("8000000", "12000000")),
        ListingPriceFilterResp("12M - 16M", arrayOf("12000000", "16000000")),
        ListingPriceFilterResp("16M - 20M", arrayOf("16000000", "20000000")),
        ListingPriceFilterResp("20M+", arrayOf("20000000", null) as Array<String>),
        ListingPriceFilterResp("Custom")
    )


    init {

        setupViews(attrs)
    }

    private fun setupViews(attrs: AttributeSet?) {
        inflateBinding()
        binding.rvFilterListing.layoutManager = GridLayoutManager(context,3)
        binding.rvFilterListing.apply {
            val adapter = PriceAdapter( filterOptions.toList())
            // Single choice: the handler clears every flag in the adapter's data, then marks the
            // tapped option in filterOptions, which is the array getFilterData reads.
            adapter.setOnItemClickListener { _, view, position ->
                adapter.data.forEach {
                    it.isCheck=false
                }

                filterOptions[position].isCheck=true
                adapter.notifyDataSetChanged()
                // The last option is the custom range, which shows the min/max inputs
                if(position==adapter.data.size-1){
                    binding.tvCustomerTitle.visibility= VISIBLE
                    binding.llCustomer.visibility= VISIBLE
                }else{
                    binding.tvCustomerTitle.visibility= GONE
                    binding.llCustomer.visibility= GONE
                }
            }
            this.adapter=adapter
        }
        binding.apply {
            // Caps each price input at 12 characters.
            etCustomerMinPrice.filters= arrayOf(InputFilter.LengthFilter(12))
            etCustomerMaxPrice.filters= arrayOf(InputFilter.LengthFilter(12))
        }

    }

    private fun inflateBinding() {
        binding = ScreenListingPriceFilterBinding
            .inflate(LayoutInflater.from(context), this, true)
        binding.apply {
            // Tapping outside the dialog dismisses it without confirming.
            filterScrim.setOnClickListener {
                hide()
                onDismissListener()
            }

            resetButton.setOnClickListener {
                onResetListener()
            }

            confirmButton.setOnClickListener {
                // Only checks order when both bounds are filled in and no preset is picked; if
                // either is empty, confirm goes through without a toast.
                if(filterOptions.dropLast(1).none { it.isCheck } && etCustomerMinPrice.text.toString().isNotEmpty()){
                    if(etCustomerMaxPrice.text.toString().isNotEmpty()){
                     // For example, a min of 12000000 and a max of 8000000 shows the toast and
                     // leaves the popup open, with no confirm callback.
                     val min= etCustomerMinPrice.text.toString().toDouble()
                        val max= etCustomerMaxPrice.text.toString().toDouble()
                        if(min>max){
                            ToastUtils.make().show(R.string.warn_price)
                            return@setOnClickListener
                        }
                    }
                }
                onConfirmListener()

                hide()
            }
        }
    }


    /**
     * Shows a warning toast with the filter-unavailable text.
     */
    fun showUnableTip() = com.priratec.common.utils.ToastUtil.showWarningUtil(context, resources.getString(R.string.filter_un_enable_tips))

    /**
     * Both prices fall back to "" when nothing is selected, when the custom fields are incomplete,
     * or when the chosen bound is null.
     */
    val minPrice get() = getFilterData()?.value?.getOrNull(0) ?: ""
    val maxPrice get() = getFilterData()?.value?.getOrNull(1) ?: ""

    /**
     * Reports visibility from the dialog container, not from this layout.
     */
    override fun isShowing(): Boolean {
        return binding.contactFilterDialog.visibility == View.VISIBLE
    }

    /**
     * Returns the checked preset itself. For "Custom", it returns a new object only if both inputs
     * are filled. For example, min 5000000 and max 9000000 give the title "5000000-9000000" and
     * the value ["5000000", "9000000"]. With either input empty, or nothing checked, the result is
     * null.
     */
    fun getFilterData(): ListingPriceFilterResp? {
        var dataResp:ListingPriceFilterResp?=null
        filterOptions.forEach {
            if(it.isCheck){
                if(it.title=="Custom"){
                    if(!binding.etCustomerMinPrice.text.isNullOrEmpty()&&!binding.etCustomerMaxPrice.text.isNullOrEmpty()){
                        val data= ListingPriceFilterResp()
                        data.title="${binding.etCustomerMinPrice.text}-${binding.etCustomerMaxPrice.text}"
                        data.value= arrayOf(binding.etCustomerMinPrice.text.toString(),binding.etCustomerMaxPrice.text.toString())
                        dataResp=data
                    }
                }else{
                    dataResp=it
                }

            }
        }
        return dataResp

    }

    /**
     * 底部的标签装饰类, 有些需要组件动态的进行背景等样式的改变
     */
    fun setDecorViews(
        roomView: SkinCompatLinearLayout, tvView: CustomSkinCompatTextView,
        ivView: AppCompatImageView, tvBottomView: CustomSkinCompatTextView, ivBottomView: CustomSkinCompatImageView,
    ) {
        roomLayout = roomView
        titleView = tvView
        iconView = ivView
        bottomIconView = ivBottomView
        bottomTitleView = tvBottomView
    }
    override fun hide() {
        // Starts the collapse animation, then passes the current isShowing result to the
        // visibility listener.
        AnimationUtil.toggleRevealAnimation(binding.contactFilterDialog, false)
        onVisibilityChangedListener?.invoke(isShowing())

        // Puts the decor views back to the white card with black text and icons.
        roomLayout?.setBackgroundResource(R.drawable.card_white_r16)
        iconView?.setColorFilter(context.getColor(R.color.default_text_color_black))
        titleView?.setSkinTextColorColor(R.color.default_text_color_black)
        bottomTitleView?.setSkinTextColorColor(R.color.default_text_color_black)
        bottomIconView?.setSkinTintColor(R.color.default_text_color_black)
    }

    /**
     * Clears all selections, hides the custom section and empties both inputs without calling
     * onResetListener. The adapter is refreshed so the grid drops its checked state.
     */
    fun resetFilters() {
        filterOptions.forEach {
            it.isCheck=false

            binding.tvCustomerTitle.visibility= GONE
            binding.llCustomer.visibility= GONE
        }
       binding.etCustomerMinPrice.text=null
        binding.etCustomerMaxPrice.text=null
        binding.rvFilterListing.adapter?.notifyDataSetChanged()
    }

    /**
     * Routes to show or hide, so the decor styling and visibility callback run either way.
     */
    fun setShown(isShown: Boolean) {
        if (isShown) show() else hide()
    }

    override fun show() {
        AnimationUtil.toggleRevealAnimation(binding.contactFilterDialog, true)
        onVisibilityChangedListener?.invoke(isShowing())

        // Highlights the decor views with the main-colour card, a white icon and accent-coloured
        // text while the popup is open.
        roomLayout?.setBackgroundResource(R.drawable.card_main_color_r16)
        iconView?.setColorFilter(context.getColor(R.color.white))
        titleView?.setSkinTextColorColor(R.color.new_login_login_btn)
        bottomTitleView?.setSkinTextColorColor(R.color.new_login_login_btn)
        bottomIconView?.setSkinTintColor(R.color.new_login_login_btn)

    }
}
