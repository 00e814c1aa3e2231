/*
 * Builds a centered dialog that lists property and tower details in two RecyclerViews, each row a
 * title/content DetailItem. Callers chain the methods: build() inflates the layout, stores its
 * views and creates the Dialog. fillPropertyDetail and fillTowerDetail then turn responses into
 * row lists and reveal their sections, refresh() binds those lists to adapters, and show()
 * displays the dialog. Methods that touch views or the dialog act only after build(), because
 * before it those fields are null and the safe calls skip. The two row lists belong to this object
 * and are rewritten on each fill.
 */
package property.tower.dialog

import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.PropertyDetailRsp
import com.priratec.properties.R
import com.priratec.properties.adapter.PropertyTowerDialogAdapter
import com.priratec.properties.bean.response.TowerDetailRsp
import com.priratec.util.DateUtil
import com.priratec.util.StringUtil

class PropertyTowerDialog(context: Context) {
    private val context: Context
    private val display: Display
    private var dialog: Dialog? = null
    private var titleView: TextView? = null
    private var propertyLayout: LinearLayoutCompat? = null
    private var towerLayout: LinearLayoutCompat? = null
    private var propertyRecycler: RecyclerView? = null
    private var towerRecycler: RecyclerView? = null
    /**
     * Rows for the property section, replaced in full by fillPropertyDetail and read by
     * setupRecyclers.
     */
    private val propertyItems: MutableList<DetailItem> = arrayListOf()
    private val towerItems: MutableList<DetailItem> = arrayListOf()

    fun fillPropertyDetail(rsp: PropertyDetailRsp?): PropertyTowerDialog {
        propertyLayout?.visibility = View.VISIBLE
        // The display name comes from the en-US entry of Multilingual_Name__c, parsed as JSON into
        // MultilingualName. If that entry is empty, the plain Name is used instead. For example, a
        // value with only th-TH set yields Name.
        val pName =
            StringUtil.isEmptyValue(rsp?.Multilingual_Name__c).let { originName ->
                val multiName = Gson().fromJson<MultilingualName>(
                    originName,
                    MultilingualName::class.java
                )
                StringUtil.isEmptyValue(multiName?.enUS).let { item ->
                    if (StringUtil.isEmpty(item))
                        StringUtil.isEmptyValue(rsp?.Name)
                    else item
                }
            }
        // Same en-US-then-fallback rule, reading Multilingual_Street__c and falling back to
        // Street_Address__c.
        val address =
            StringUtil.isEmptyValue(rsp?.Multilingual_Street__c).let { originAddress ->
                val multiAddress = Gson().fromJson(
                    originAddress,
                    MultilingualName::class.java
                )
                StringUtil.isEmptyValue(multiAddress?.enUS).let { item ->
                    if (StringUtil.isEmpty(item))
                        StringUtil.isEmptyValue(rsp?.Street_Address__c)
                    else item
                }
            }
        // Clearing first makes a repeated call replace the four rows instead of appending a second
        // set.
        propertyItems.clear()
        propertyItems.add(DetailItem("Property Name", pName))
        propertyItems.add(
            DetailItem(
                "Phase Name",
                StringUtil.isEmptyValue(rsp?.Phase__c)
            )
        )
        propertyItems.add(
            DetailItem(
                "Location",
                StringUtil.isEmptyValue(rsp?.Show_Location__c)
            )
        )
        propertyItems.add(DetailItem("Street Address", address))
        return this
    }

    fun fillTowerDetail(rsp: TowerDetailRsp?): PropertyTowerDialog {
        towerLayout?.visibility = View.VISIBLE
        // Building_Date__c is formatted with the year-month pattern before it goes into the Year
        // Built row.
        val year =
            DateUtil.stampToDate(rsp?.Building_Date__c, DateUtil.dateFormatYM).toString()
        // As with the property rows, clearing keeps repeated fills at four rows.
        towerItems.clear()
        towerItems.add(
            DetailItem(
                "Tower Name",
                StringUtil.isEmptyValue(rsp?.Name)
            )
        )
        towerItems.add(DetailItem("Year Built", StringUtil.isEmptyValue(year)))
        towerItems.add(
            DetailItem(
                "Street Address",
                StringUtil.isEmptyValue(rsp?.Street_Address__c)
            )
        )
        towerItems.add(
            DetailItem(
                "Floors",
                StringUtil.isEmptyValue(rsp?.Number_of_Floors__c)
            )
        )
        return this
    }

    /**
     * 构造
     */
    init {
        this.context = context
        display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    }

    /**
     * 创建Dialog
     */
    fun build(): PropertyTowerDialog {
        // Inflated without a parent, and minimumWidth then makes the content at least as wide as
        // the display.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_property_tower_detail, null)

        view.minimumWidth = display.width

        titleView = view.findViewById(R.id.tvTitle)
        propertyLayout = view.findViewById(R.id.llProperty)
        towerLayout = view.findViewById(R.id.llTower)
        propertyRecycler = view.findViewById(R.id.rvProperty)
        towerRecycler = view.findViewById(R.id.rvTower)

        // The listener reads dialog only when clicked, and by then it has been assigned below.
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dialog!!.dismiss() }

        dialog = Dialog(context, R.style.ActionSheetDialogStyle)
        dialog?.setContentView(view)
        // Centred with zero x/y offsets, so the dialog sits in the middle of the window.
        val dialogWindow = dialog?.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp

        return this
    }

    /**
     * 设置Dialog是否可以取消
     */
    fun setCancelable(cancel: Boolean): PropertyTowerDialog {
        dialog?.setCancelable(cancel)
        return this
    }

    /**
     * 设置Dialog是否可以点击外部区域取消
     */
    fun setCanceledOnTouchOutside(cancel: Boolean): PropertyTowerDialog {
        dialog?.setCanceledOnTouchOutside(cancel)
        return this
    }

    /**
     * Must follow build() and the fill calls, because the recyclers exist only after build() and
     * the adapters take the item lists as they stand at that moment.
     */
    fun refresh(){
        setupRecyclers()
    }

    private fun setupRecyclers() {
        // Each call makes new adapters and layout managers, so the rows are shown from scratch.
        val propertyAdapter = PropertyTowerDialogAdapter()
        propertyAdapter.setNewInstance(propertyItems)
        propertyRecycler?.layoutManager = LinearLayoutManager(context)
        propertyRecycler?.adapter = propertyAdapter

        val towerAdapter = PropertyTowerDialogAdapter()
        towerAdapter.setNewInstance(towerItems)
        towerRecycler?.layoutManager = LinearLayoutManager(context)
        towerRecycler?.adapter = towerAdapter
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String?): PropertyTowerDialog {
        // Before build(), titleView is null and the title is dropped.
        titleView?.let {
            it.visibility = View.VISIBLE
            it.text = title
        }
        return this
    }

    /**
     * 设置Dialog显示
     */
    fun show() {
        dialog?.show()
    }

    /**
     * One row: a label and its value text.
     */
    data class DetailItem(var title: String? = null, var content: String? = null) {
        override fun toString(): String {
            return "DetailBean(title=$title, content=$content)"
        }
    }

    /**
     * Maps the locale-tagged keys of a multilingual JSON value to fields; only enUS is read in
     * this class.
     */
    data class MultilingualName(
        @SerializedName("en-US")
        val enUS: String? = null,
        @SerializedName("th-TH")
        val thTH: String? = null,
        @SerializedName("vi-VN")
        val viVN: String? = null,
        @SerializedName("zh-Hans")
        val zhHans: String? = null,
        @SerializedName("zh-Hant")
        val zhHant: String? = null
    ) {
        override fun toString(): String {
            return "MultilNameC(en_US=$enUS, th_TH=$thTH, vi_VN=$viVN, zh_Hans=$zhHans, zh_Hant=$zhHant)"
        }
    }

}
