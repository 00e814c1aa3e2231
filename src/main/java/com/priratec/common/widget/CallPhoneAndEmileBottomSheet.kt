/*
 * Shows a bottom sheet that lists either phone numbers or email addresses, one row per value.
 * Every row shares one icon and action label, and each row has its own sub-label. initData builds
 * the shared Resource and the row pairs before onViewCreated creates the adapter for the chosen
 * type. Tapping a phone row stores the number, asks for CALL_PHONE where runtime permissions
 * apply, and onGranted then shows a confirm dialog that dismisses the sheet and dials. Tapping an
 * email row hands the address to FeaturesUtil.sendEmail.
 */
package com.priratec.common.widget

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.priratec.common.R
import com.priratec.common.base.ui.adapter.BaseAdapter
import com.priratec.common.utils.DialogUtils
import com.priratec.util.FeaturesUtil
import com.priratec.util.PermissionUtils
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

class CallPhoneAndEmileBottomSheet(
    val type: CBSAdapter.ContactType,
    val title: String,
    val values: Array<String>,
    val titles: Array<String>
) : BottomSheetDialogFragment(), PermissionUtils.OnRationaleListener {
    private lateinit var resource: Resource
    private lateinit var adapter: CBSAdapter
    /**
     * Carries the tapped number from the row click to onGranted, which runs only after the
     * permission request succeeds.
     */
    private var phoneNumber: String? = null
    private val permissions = arrayOf(Manifest.permission.CALL_PHONE)
    private var items = listOf<Pair<String, String>>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme applies before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.call_phone_maile_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because both adapters below read the lateinit resource and the items
        // list.
        initData()
        when (type) {
            CBSAdapter.ContactType.PHONE -> {
                adapter = CBSAdapter(resource) {
                    phoneNumber = it
                    // Runtime permission requests exist from API 23 on. This fragment is the
                    // rationale listener, so its onGranted continues the flow.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionUtils.permission(*permissions)
                            .rationale(this).request()
                    } else {
                        // 直接打电话，因为是 6.0 之前的版本，已经获取了权限
                        onGranted()
                    }
                }
            }
            CBSAdapter.ContactType.EMAIL -> {
                adapter = CBSAdapter(resource) {
                    FeaturesUtil.sendEmail(requireContext(),it)
                }
            }
        }
        // The adapter gets its own mutable copy of the filtered rows.
        adapter.setNewInstance(items.toMutableList())
        val recycler = view.findViewById<RecyclerView>(R.id.recyclerView)
        recycler.adapter = adapter
        adapter.notifyDataSetChanged()
        view.findViewById<AppCompatTextView>(R.id.title).text = title
        view?.findViewById<View?>(R.id.cancel)?.setOnClickListener {
            dismiss()
        }
    }

    override fun onGranted() {
        showCallConfirm(phoneNumber)
    }

    override fun deniedForever() {

    }

    private fun showCallConfirm(phone: String?) {
        context?.let {
            // Puts the number into the format placeholder of the string resource.
            val msg = String.format(getString(R.string.temp_call_phone_num), phone)
            DialogUtils.showTipsDialog(it, "", msg, null, null,
                OnConfirmListener {
                    // Both buttons close the sheet. Confirm then dials with the context captured
                    // before the sheet was dismissed.
                    dismiss()
                    dialNumber(it, phone)
                },
                OnCancelListener {
                    dismiss()
                }
            )
        }
    }

    /**
     * 拨打电话
     */
    private fun dialNumber(context: Context, phoneNum: String?) {
        // ACTION_CALL places the call straight away instead of opening the dialer, which is why
        // CALL_PHONE is requested first.
        val intent = Intent(Intent.ACTION_CALL)
        val data: Uri = Uri.parse("tel:$phoneNum")
        intent.data = data
        context.startActivity(intent)
    }

    private fun initData() {
        resource = when (type) {
            CBSAdapter.ContactType.PHONE -> {
                Resource(
                    R.mipmap.contact_detail_ic_phone,
                    requireContext().getString(R.string.lb_call),
                    titles
                )
            }
            CBSAdapter.ContactType.EMAIL -> {
                Resource(
                    R.mipmap.contact_detail_ic_email,
                    requireContext().getString(R.string.lb_email),
                    titles
                )
            }
        }
        // Pair each value with its label and drop entries marked "-"
        items = values.mapIndexed { index, s ->
            val subLabel = resource.subLb[index]
            // The label comes first and the value second. titles must hold at least as many
            // entries as values. For example, values ["123", "-", "456"] with titles ["Work",
            // "Home", "Mobile"] give (Work, 123) and (Mobile, 456).
            Pair(subLabel, s)
        }.filter {
            it.second!="-"
        }
    }
    /**
     * Binds every row with the same icon and label from resource. The pair's first element becomes
     * the sub-label and its second the value, and a click hands that value to onClickListener.
     */
    class CBSAdapter(
        val resource: Resource,
        private val onClickListener: (String) -> Unit
    ) :
        BaseAdapter<Pair<String,String>>(R.layout.cbs_vh) {
        override fun convert(
            holder: BaseViewHolder,
            item: Pair<String,String>
        ) {
            holder.getView<AppCompatImageView>(R.id.cbs_icon).setImageResource(resource.icon)
            holder.getView<AppCompatTextView>(R.id.cbs_lb).text = resource.lb
            holder.getView<AppCompatTextView>(R.id.cbs_val).text = item?.second
            holder.getView<AppCompatTextView>(R.id.cbs_sub_lb).text = item?.first
            holder.itemView.setOnClickListener {
                onClickListener(item.second)
            }
        }
        enum class ContactType{
            PHONE, EMAIL
        }
    }
    /**
     * icon and lb are shared by all rows. subLb is indexed by each value's position in values,
     * before any "-" entries are dropped.
     */
    data class Resource(val icon:Int, val lb:String, val subLb:Array<String>)
}
