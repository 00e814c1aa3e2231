/*
 * Shows listing details in a dialog pinned to the bottom of the screen at full width. The builder
 * stores five strings. Its build method creates a dialog with the distribution_dialog style, fills
 * the text views and makes the cancel row dismiss the dialog. Each build call returns a new
 * dialog, so one builder can produce several.
 */
package app.listing.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.priratec.listing.R

class DistributionDialog : Dialog {

    // the dialog's own (themed) context
    var hostContext: Context = context
    var titleView: AppCompatTextView? = null
    var nameView: AppCompatTextView? = null
    var displayPriceView: AppCompatTextView? = null
    var floorView: AppCompatTextView? = null
    var unitView: AppCompatTextView? = null
    var streetAddressView: AppCompatTextView? = null
    var cancelLayout: LinearLayout? = null

    /**
     * Property initializers run after super and before this body, so initViews fills the view
     * fields after they have been set to null.
     */
    constructor(context: Context): super(context) {
        initViews()
    }
    constructor(context: Context, themeStyle: Int): super(context, themeStyle) {
        initViews()
    }

    private fun initViews() {
        val layout = R.layout.distribution_dialog
        setContentView(layout)
        // Changes to the copied attributes take effect only once they are assigned back to the
        // window below.
        val attr = window!!.attributes
        attr.gravity = Gravity.BOTTOM
        attr.width = LinearLayout.LayoutParams.MATCH_PARENT
        attr.height = LinearLayout.LayoutParams.WRAP_CONTENT
        window!!.attributes = attr

        // findViewById returns null when an id is missing from the layout, which is why every use
        // of these fields goes through a safe call.
        titleView = findViewById(R.id.title_tv)
        nameView = findViewById(R.id.name)
        displayPriceView = findViewById(R.id.display_price)
        floorView = findViewById(R.id.floor)
        unitView = findViewById(R.id.unit)
        streetAddressView = findViewById(R.id.street_address)

        cancelLayout = findViewById(R.id.ll_cancel)
    }

    class DistributionDialogBuilder(val context: Context) {
        private var unitNumber: String? = null
        private var price: String? = null
        private var floor: String? = null
        private var listingName: String? = null
        private var streetAddress: String? = null

        /**
         * If setListingDetails was never called, every field is null and its text view shows no
         * text; the title comes from the builder context's resources.
         */
        fun build(): DistributionDialog {
            val dialog = DistributionDialog(context, R.style.distribution_dialog)
            //设置标题
            dialog.titleView?.text = context.resources.getString(R.string.listing_tab_override_info)
            dialog.nameView?.text = listingName
            dialog.displayPriceView?.text = price
            dialog.floorView?.text = floor
            dialog.unitView?.text = unitNumber
            dialog.streetAddressView?.text = streetAddress

            //底部取消按钮的点击监听事件
            dialog.cancelLayout?.setOnClickListener {
                dialog.dismiss()
            }
            return dialog
        }

        fun setListingDetails(
                dovUnitNumberC: String, dovPriceC: String,
                dovFloorC: String, dovListingNameC: String,
                dovStreetAddressC: String):DistributionDialogBuilder{
            unitNumber = dovUnitNumberC
            price = dovPriceC
            floor = dovFloorC
            listingName = dovListingNameC
            streetAddress = dovStreetAddressC
            return this
        }
    }

}
