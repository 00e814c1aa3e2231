/*
 * A popup panel for filtering listings by room counts. It builds bedroom, helper room, living room
 * and bathroom option groups, drops any group whose search field is disabled in the session's
 * system info, and shows the rest in a RecyclerView through RoomListingFilterAdapter. Checked
 * state lives on the shared RoomFilterResp objects, so the adapter, getFilterData, uncheckItem and
 * reset all read or write the same items. show and hide run a reveal animation, report visibility
 * and restyle trigger views, which bindViews must supply first or those calls do nothing.
 */
package com.priratec.common.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.listing.filter.FilterPopup
import app.common.base.SessionState
import com.priratec.common.R
import com.priratec.common.bean.ListingRoomFilterResp
import com.priratec.common.bean.RoomFilterResp
import com.priratec.common.databinding.ScreenListingFilterBinding
import com.priratec.common.filter.adapter.RoomListingFilterAdapter
import com.priratec.common.skin.CustomSkinCompatImageView
import com.priratec.common.skin.CustomSkinCompatTextView
import com.priratec.common.utils.anime.AnimationUtil
import skin.support.widget.SkinCompatLinearLayout

class NewListingRoomFilterPopup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr, R.style.Theme_PropertyRaptor), FilterPopup {
    /**
     * Assigned in initViews during init, and every later method reads it.
     */
    lateinit var binding: ScreenListingFilterBinding
    override var onVisibilityChangedListener: ((isVisible: Boolean) -> Unit)? = null
    /**
     * Filled in initFilters in the order bedroom, helper room, living room, bathroom, minus any
     * disabled groups.
     */
    var listingFilter: MutableList<ListingRoomFilterResp> = mutableListOf()
    /**
     * Each option pairs a display label with a value string. For example, "Studio" carries "0" and
     * "5+" carries "5".
     */
    var bedRoom: ListingRoomFilterResp = ListingRoomFilterResp(
        "BEDROOM", arrayOf(
        RoomFilterResp("Studio","0"),
        RoomFilterResp("1","1"),
        RoomFilterResp("2","2"),
        RoomFilterResp("3","3"),
        RoomFilterResp("4","4"),RoomFilterResp("5+","5")))

    var helperRoom: ListingRoomFilterResp = ListingRoomFilterResp(
        "HELPER ROOM", arrayOf(
        RoomFilterResp("1","1"),
        RoomFilterResp("2","2"),
        RoomFilterResp("3","3"),
        RoomFilterResp("4","4"),
        RoomFilterResp("5+","5")))
    /**
     * Bathroom values hold two comma-separated numbers. For example, label "1.5-2" carries
     * "1.5,2", "0.5" carries "0.5,0.5" and "5+" carries "6,6".
     */
    var bathRoom: ListingRoomFilterResp = ListingRoomFilterResp(
        "BATHROOM", arrayOf(
        RoomFilterResp("0.5","0.5,0.5"),
        RoomFilterResp("1","1,1"),
        RoomFilterResp("1.5-2","1.5,2"),
        RoomFilterResp("2.5-3","2.5,3"),
        RoomFilterResp("3.5-4","3.5,4"),
        RoomFilterResp("4.5-5","4.5,5"),
        RoomFilterResp("5+","6,6")))
    var livingRoom: ListingRoomFilterResp = ListingRoomFilterResp(
        "LIVING ROOM", arrayOf(
        RoomFilterResp("1","1"),
        RoomFilterResp("2","2"),
        RoomFilterResp("3","3"),
        RoomFilterResp("4","4"),
        RoomFilterResp("5+","5")))
    /**
     * Runs after the four group properties above are initialised. The listener properties declared
     * below are not yet initialised here, but the click lambdas only read them when a click
     * happens.
     */
    init {
        initFilters(attrs)
    }

    fun showUnableTip() = com.priratec.common.utils.ToastUtil.showWarningUtil(context, resources.getString(R.string.filter_un_enable_tips))

    override fun isShowing(): Boolean {
        return binding.contactFilterDialog.visibility == View.VISIBLE
    }

    private fun initFilters(attrs: AttributeSet?) {
        // Must come first, because initFilters uses binding to set up the RecyclerView.
        initViews()
        listingFilter.add(bedRoom)
        listingFilter.add(helperRoom)
        listingFilter.add(livingRoom)
        listingFilter.add(bathRoom)
        // Drop the room groups whose search field is disabled in the system settings
        SessionState.systemInfo?.searchFieldsMappingC?.searchListing?.forEach {
            if (it.field  =="Select_Unit__rBedroom__c") {
                if (it.setting?.enabled == false) {
                    listingFilter.remove(bedRoom)
                }
            }
            if (it.field  =="Select_Unit__rHelpers_Room__c") {
                if (it.setting?.enabled == false) {
                    listingFilter.remove(helperRoom)
                }
            }
            if (it.field  =="Select_Unit__rLiving_Room__c") {
                if (it.setting?.enabled == false) {
                    listingFilter.remove(livingRoom)
                }
            }
            if (it.field  =="Select_Unit__rBathroom__c") {
                if (it.setting?.enabled == false) {
                    listingFilter.remove(bathRoom)
                }
            }
        }
        binding.rvFilterListing.layoutManager = LinearLayoutManager(context)
        // The adapter gets a copy of the list, but the option objects are shared, so checks made
        // in the adapter show up in getFilterData.
        binding.rvFilterListing.adapter = RoomListingFilterAdapter(listingFilter.toList())
    }

    override var onConfirmListener: () -> Unit = {}
    override var onResetListener: () -> Unit = {}
    override var onDismissListener: () -> Unit = {}






    /**
     * These trigger views stay null until bindViews is called, and show and hide skip them through
     * safe calls.
     */
    private var roomLayout: SkinCompatLinearLayout? = null
    private var tvRoomTitle: CustomSkinCompatTextView? = null
    private var ivRoomIcon: AppCompatImageView? = null
    private var ivBottomIcon: CustomSkinCompatImageView? = null
    private var tvBottomText: CustomSkinCompatTextView? = null
    private fun initViews() {
        binding = ScreenListingFilterBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // A tap on the scrim hides first and then reports dismissal, while confirm reports first
        // and then hides.
        binding.filterScrim.setOnClickListener {
            hide()
            onDismissListener()
        }
        // This button only invokes the listener and clears no checks itself, so the caller is
        // expected to call reset.
        binding.resetButton.setOnClickListener {
            onResetListener()
        }
        binding.confirmButton.setOnClickListener {
            onConfirmListener()
            hide()
        }
    }

    fun bindViews(roomView: SkinCompatLinearLayout, tvView: CustomSkinCompatTextView, ivView: AppCompatImageView, tvBottomView: CustomSkinCompatTextView, ivBottomView: CustomSkinCompatImageView) {
        this.roomLayout = roomView
        this.tvRoomTitle = tvView
        this.ivRoomIcon = ivView
        this.ivBottomIcon = ivBottomView
        this.tvBottomText = tvBottomView
    }
    /**
     * Flattens selections into one entry per checked option, keeping the group title. For example,
     * checked bedroom "1" and "2" yield two BEDROOM entries with one option each. The result is
     * empty when nothing is checked.
     */
    fun getFilterData(): List<ListingRoomFilterResp> {
        val filterData: MutableList<ListingRoomFilterResp> = mutableListOf()
       listingFilter.forEach { listingRoom ->
           listingRoom.listRoom.forEach { 
               if (it.isCheck) {
                   filterData.add(ListingRoomFilterResp(listingRoom.title, arrayOf(it)))
               }
           }
        }
        return filterData
    }

    override fun hide() {
        AnimationUtil.toggleRevealAnimation(binding.contactFilterDialog, false);
        // Passes whatever isShowing reports straight after the animation call starts.
        onVisibilityChangedListener?.invoke(isShowing())
        roomLayout?.setBackgroundResource(R.drawable.card_white_r16)
        ivRoomIcon?.setColorFilter(context.getColor(R.color.default_text_color_black))
        tvRoomTitle?.setSkinTextColorColor(R.color.default_text_color_black)
        tvBottomText?.setSkinTextColorColor(R.color.default_text_color_black)
        ivBottomIcon?.setSkinTintColor(R.color.default_text_color_black)

    }

    fun setShowing(toShow: Boolean) {
        if (toShow) show() else hide()
    }

    /**
     * Matches on the group title joined directly to the option title with no separator, as in
     * "BEDROOM" + "Studio" giving "BEDROOMStudio". Every match is unchecked.
     */
    fun uncheckItem(item: String) {
        listingFilter.forEach { listingRoom ->
            listingRoom.listRoom.forEach {
                if (listingRoom.title + it.title == item) {
                    it.isCheck = false
                }
            }
        }
        // The adapter holds the same option objects, so a full refresh redraws the changed checks.
        binding.rvFilterListing.adapter?.notifyDataSetChanged()
    }

    /**
     * Clears every option in the remaining groups without calling onResetListener.
     */
    fun reset() {
       listingFilter.forEach { listingRoom ->
           listingRoom.listRoom.forEach { value ->
               value.isCheck = false
           }
       }
        binding.rvFilterListing.adapter?.notifyDataSetChanged()
    }

    override fun show() {
        AnimationUtil.toggleRevealAnimation(binding.contactFilterDialog, true);
        onVisibilityChangedListener?.invoke(isShowing())
        // The trigger views get the main-colour card and white icon here, and hide restores the
        // white card and black text.
        roomLayout?.setBackgroundResource(R.drawable.card_main_color_r16)
        ivRoomIcon?.setColorFilter(context.getColor(R.color.white))
        tvRoomTitle?.setSkinTextColorColor(R.color.new_login_login_btn)
        tvBottomText?.setSkinTextColorColor(R.color.new_login_login_btn)
        ivBottomIcon?.setSkinTintColor(R.color.new_login_login_btn)
    }


}
