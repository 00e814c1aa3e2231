/*
 * Bottom sheet offering actions on a lead or contact record. The constructor arguments decide
 * which action rows are visible. setupViews sets that visibility once the binding exists, and it
 * also wires each row to the matching listener callback. Each action calls its callback and then
 * dismisses the sheet.
 */
package com.priratec.contact.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priratec.common.filter.BaseBottomDialogFragment
import com.priratec.contact.databinding.ContactBottomDetailDialogBinding

/**
 * userAccessLevelC is compared with the exact strings "All" and "Edit". Any other value, including
 * the empty default, hides every row that depends on access level.
 */
class ContactBottomDetailDialog(
    val comeInType:String = "",
    val userAccessLevelC: String = "",
    val hasChangeOwnerPermission: Boolean?,
    val contactDetailBottomSheetListener: ActionListener
) : BaseBottomDialogFragment() {
    companion object {
        const val LEAD_TYPE = "Lead"
        const val CONTACT_TYPE = "Contact"
    }

    /**
     * There is one callback per action row. Each runs before the sheet dismisses itself, and
     * Cancel has no callback.
     */
    interface ActionListener {
        fun onEdit()
        fun onEditBuyProfile()
        fun onEditRentProfile()
        fun onConvert()
        fun onChangeOwner()
        fun onDelete()
    }

    private lateinit var binding: ContactBottomDetailDialogBinding

    /**
     * The sheet takes 0.4 of the display height, so a 2000 px display gives 800 px.
     */
    override fun getSeventyPercentHeight(): Int {
        return (getDisplayHeight(requireContext()) * 0.4).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContactBottomDetailDialogBinding.inflateLayoutWithParent(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run after onCreateView, because it reads the binding that is set there.
        setupViews()
    }

    private fun setupViews() {

        // converting is only offered for leads with full access
        when (comeInType) {
            // Worked cases: "Lead" with "All" shows Convert. "Lead" with "Edit", or "Contact" with
            // any level, hides it.
            LEAD_TYPE -> {
                if ("All" == userAccessLevelC) {
                    binding.popConvert.visibility = View.VISIBLE
                } else {
                    binding.popConvert.visibility = View.GONE
                }
            }

            else -> {
                binding.popConvert.visibility = View.GONE
            }
        }

        // Edit, Buy Profile and Rent Profile share one rule. They are visible for "All" or "Edit"
        // and gone for anything else.
        when (userAccessLevelC) {
            "All", "Edit" -> {
                binding.popEdEdit.visibility = View.VISIBLE
                binding.popEdBuyProfile.visibility = View.VISIBLE
                binding.popEditRentProfile.visibility = View.VISIBLE
            }

            else -> {
                binding.popEdEdit.visibility = View.GONE
                binding.popEdBuyProfile.visibility = View.GONE
                binding.popEditRentProfile.visibility = View.GONE
            }
        }

        // Delete needs "All", so the "Edit" level shows the editing rows but not Delete.
        when (userAccessLevelC) {
            "All" -> {
                binding.popDelete.visibility = View.VISIBLE
            }

            else -> {
                binding.popDelete.visibility = View.GONE
            }
        }

        // The flag is nullable, and only true shows Change Owner. Both false and null hide it.
        binding.popChangeOwner.visibility = when (hasChangeOwnerPermission) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        // The listener is called before dismiss, so it runs while the sheet is still attached.
        binding.popEdEdit.setOnClickListener {
            contactDetailBottomSheetListener.onEdit()
            dismiss()
        }
        binding.popEdBuyProfile.setOnClickListener {
            contactDetailBottomSheetListener.onEditBuyProfile()
            dismiss()
        }
        binding.popEditRentProfile.setOnClickListener {
            contactDetailBottomSheetListener.onEditRentProfile()
            dismiss()
        }
        binding.popConvert.setOnClickListener {
            contactDetailBottomSheetListener.onConvert()
            dismiss()
        }
        binding.popChangeOwner.setOnClickListener {
            contactDetailBottomSheetListener.onChangeOwner()
            dismiss()
        }
        binding.popDelete.setOnClickListener {
            contactDetailBottomSheetListener.onDelete()
            dismiss()
        }
        binding.popEdCancel.setOnClickListener {
            dismiss()
        }
    }
}
