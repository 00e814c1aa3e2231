package com.priratec.listing.eu19

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import shared.base.lib.bus.MessageBus
import app.listing.filter.FilterPopup
import com.blankj.utilcode.util.ToastUtils
import com.priratec.common.R
import com.priratec.common.business.listing.model.BaseListingViewModel
import com.priratec.common.filter.NewListingLocationFilterPopup
import com.priratec.common.filter.NewListingPriceFilterPopup
import com.priratec.common.filter.NewListingRoomFilterPopup
import com.priratec.common.filter.NewPRFilterPopup
import com.priratec.common.filter.RangeFilter2Page
import com.priratec.common.filter.RangeFilterPage
import com.priratec.common.utils.ToastUtil
import com.priratec.listing.databinding.NewResidentialListingFragmentBinding
import i.r.b.f.f_2
import m.s2.q_2

class EU19ResidentialListingFragment
{

	private class StoreOwnerProvider(
		private val fragment: Fragment
	) : Function0<s.g.b.e.b>
	{
		override fun invoke(): s.g.b.e.b
		{
			return s.g.b.e.b.c.b(fragment, fragment)
		}
	}


	private inner class PriceFilterApplyAction(
		private val popup: NewListingPriceFilterPopup,
	) : Function0<Unit>
	{
		override fun invoke()
		{
			// A cleared price popup yields an empty array rather than null, so listedPrices always
			// holds an array before the refresh.
			if (popup.getFilterData() == null)
			{
				listedPrices = arrayOf<String>()
			}
			else
			{
				listedPrices = popup.getFilterData()!!.value
			}
			this@EU19ResidentialListingFragment.onRefresh()
		}
	}


	private class BaseListingViewModelProvider(
		private val fragment: Fragment,
		private val qualifier: s.g.c.m.a,
		private val state: Function0<Any?>,
		private val owner: Function0<Any?>,
		private val parameters: Function0<Any?>
	) : Function0<ViewModel>
	{
		override fun invoke(): ViewModel
		{
			return s.g.b.e.h.a.b.b(
				fragment,
				qualifier,
				state,
				owner,
				BaseListingViewModel::class,
				parameters
			)
		}
	}


	private class PRFilterToggleClickListener(
		private val popup: NewPRFilterPopup
	) : View.OnClickListener
	{
		override fun onClick(v: View)
		{
			// Each tap flips visibility, so the same control both opens and closes the popup.
			popup.toggleVisibility(!popup.isShowing())
		}
	}

	private class PRFilterToggleClickListener2(
		private val popup: NewPRFilterPopup
	) : View.OnClickListener
	{
		override fun onClick(v: View)
		{
			popup.toggleVisibility(!popup.isShowing())
		}
	}

	// Once the popup at the given index is shown, the other popups are hidden.
	private class PopupExclusivityHandler(
		private val index: Int,
		private val iFilterPopup: FilterPopup,
		private val popups: Array<FilterPopup>,
	) : Function1<Boolean, Unit>
	{
		fun hideOtherPopups(isShown: Boolean)
		{
			// Hiding a popup never affects the others. Only a show event closes the rest.
			if (isShown)
			{
				for (i in 0 until popups.count())
				{
					// The popup at this handler's own index is skipped so it stays open.
					if (index != i && iFilterPopup.isShowing())
					{
						popups[i].hide()
					}
				}
			}
		}

		override fun invoke(p1: Boolean)
		{
			hideOtherPopups(p1)
		}
	}

	private class RoomFilterDisabledClickListener(
		private val popup: NewListingRoomFilterPopup
	) : View.OnClickListener
	{
		override fun onClick(v: View)
		{
			// This listener only warns that the room filter is unavailable and leaves its state
			// unchanged.
			ToastUtil.showWarningUtil(
				popup.getContext(),
				popup.getResources().getString(R.string.filter_un_enable_tips)
			)
		}
	}

	private class RoomFilterDisabledClickListener2(
		private val popup: NewListingRoomFilterPopup
	) : View.OnClickListener
	{
		override fun onClick(v: View)
		{
			ToastUtil.showWarningUtil(
				popup.getContext(),
				popup.getResources().getString(R.string.filter_un_enable_tips)
			)
		}
	}

	private class RoomFilterToggleClickListener(
		private val popup: NewListingRoomFilterPopup
	) : View.OnClickListener
	{
		override fun onClick(v: View)
		{
			popup.setShowing(!popup.isShowing())
		}
	}

	private class RoomFilterToggleClickListener2(
		private val popup: NewListingRoomFilterPopup
	) : View.OnClickListener
	{
		override fun onClick(v: View)
		{
			popup.setShowing(!popup.isShowing())
		}
	}

	private class RoomFilterResetAction(
		private val popup: NewListingRoomFilterPopup,
	) : Function0<Unit>
	{
		override fun invoke()
		{
			popup.reset()
		}
	}


	private class PriceFilterToggleClickListener(
		private val popup: NewListingPriceFilterPopup
	) : View.OnClickListener
	{
		override fun onClick(v: View?)
		{
			popup.setShown(!popup.isShowing())
		}
	}

	private class PriceFilterToggleClickListener2(
		private val popup: NewListingPriceFilterPopup
	) : View.OnClickListener
	{
		override fun onClick(v: View?)
		{
			popup.setShown(!popup.isShowing())
		}
	}

	private class LocationFilterDisabledClickListener(
		private val popup: NewListingLocationFilterPopup,
		private val fragment: EU19ResidentialListingFragment
	) : View.OnClickListener
	{
		override fun onClick(v: View)
		{
			ToastUtil.showWarningUtil(
				popup.getContext(),
				popup.getResources().getString(R.string.filter_un_enable_tips)
			)
			// After the first tap, the bottom location button is greyed to a quarter opacity and
			// made non-clickable.
			val bottomLocationBinding = (fragment.viewBinding as NewResidentialListingFragmentBinding).bottomLocation
			bottomLocationBinding.isClickable = false
			bottomLocationBinding.alpha = 0.25F
			// The new listener replaces the earlier one, so later taps only show the warning.
			bottomLocationBinding.setOnClickListener(object : View.OnClickListener
			{
				override fun onClick(v: View)
				{
					ToastUtil.showWarningUtil(
						popup.getContext(),
						popup.getResources().getString(R.string.filter_un_enable_tips)
					)
				}
			})
		}
	}


	private class PriceFilterClearAction(
		private val popup: NewListingPriceFilterPopup,
	) : Function0<Unit>
	{
		override fun invoke()
		{
			popup.resetFilters()
		}
	}


	private class PriceFilterDisabledClickListener(
		private val popup: NewListingPriceFilterPopup,
		private val fragment: EU19ResidentialListingFragment
	) : View.OnClickListener
	{
		override fun onClick(v: View?)
		{
			ToastUtil.showWarningUtil(
				popup.getContext(),
				popup.getResources().getString(R.string.filter_un_enable_tips)
			)
		}
	}



	private inner class LocationFilterApplyAction(
		private val popup: NewListingLocationFilterPopup,
	) : Function0<Unit>
	{
		override fun invoke()
		{
			// The popup's current selection replaces the stored locations before the list reloads.
			locations = popup.getFilterData()
			this@EU19ResidentialListingFragment.onRefresh()
		}
	}


	private inner class LocationFilterClearAction(
		private val popup: NewListingLocationFilterPopup,
	) : Function0<Unit>
	{
		override fun invoke()
		{
			// The shared locations collection is cleared in place before the popup selection is
			// reset.
			q_2.oy(locations).clear()
			popup.resetSelection()
		}
	}

	private class LocationFilterToggleClickListener(
		private val popup: NewListingLocationFilterPopup
	) : View.OnClickListener
	{
		override fun onClick(v: View?)
		{
			popup.setShown(!popup.isShowing())
		}
	}

	private class LocationFilterToggleClickListener2(
		private val popup: NewListingLocationFilterPopup
	) : View.OnClickListener
	{
		override fun onClick(v: View?)
		{
			popup.setShown(!popup.isShowing())
		}
	}


	private object NewListingChangeListener : f_2
	{
		override fun a(type: Int, id: String)
		{
			// Only change type 1 is broadcast, as the value 1 on the "newListingChange" channel.
			// Other types are ignored.
			if (type == 1)
			{
				MessageBus.getInstance().channel("newListingChange", Int::class.java).postValue(1)
			}
		}
	}


	// Warns about every range whose lower bound exceeds its upper bound; the filter is only applied when none does.
	private inner class PriceRangeValidator(
		private val popup: NewPRFilterPopup
	) : Function0<Unit>
	{
		override fun invoke()
		{
			// The counter starts at 1, so a value still at 1 after the loop means no inverted
			// range was found.
			var priceRangeCount = 1
			for ((key, value) in listFilterController.selectedFilters().entries)
			{
				// Only these range fields are checked. Selections under any other field pass
				// through unchecked.
				when (key!!.field)
				{
					"Unit_Price_Of_Gross__c", "Unit_Price_Of_Saleable__c", "Select_Unit__rSaleable__c", "Select_Unit__rGross__c", "CustomBuilding_Age__c" ->
					{
						for (items in value!!)
						{
							if (items!!.data is RangeFilterPage.RangeData)
							{
								// A range with either bound missing is treated as open-ended and
								// is never compared.
								if ((items.data as RangeFilterPage.RangeData).min2 != null && (items.data as RangeFilterPage.RangeData).max2 != null)
								{
									if ((items.data as RangeFilterPage.RangeData).min2!! > (items.data as RangeFilterPage.RangeData).max2!!)
									{
										// The label in brackets names the offending filter,
										// followed by the shared price warning.
										ToastUtils.p().O(String.format("[%s]-%s", key.label, getString(R.string.warn_price)))
										// Every inverted range raises the count and shows its own
										// toast, so two bad ranges give two warnings.
										priceRangeCount++
									}
								}
							}
							if (items.data is RangeFilter2Page.RangeData)
							{
								if ((items.data as RangeFilter2Page.RangeData).minIdValue != null && (items.data as RangeFilter2Page.RangeData).maxIdValue != null)
								{
									// Two-page ranges compare their id values rather than min2 and
									// max2.
									if ((items.data as RangeFilter2Page.RangeData).minIdValue!! > (items.data as RangeFilter2Page.RangeData).maxIdValue!!)
									{
										ToastUtils.p().O(String.format("[%s]-%s", key.label, getString(R.string.warn_price)))
										priceRangeCount++
									}
								}
							}
						}
					}
				}
			}
			// The popup closes and the list reloads only when every checked range is in order.
			// Otherwise the popup stays open so the user can correct it.
			if (priceRangeCount == 1)
			{
				popup.hide()
				this@EU19ResidentialListingFragment.onRefresh()
			}
		}
	}


	private inner class RoomFilterApplyAction(
		private val popup: NewListingRoomFilterPopup,
	) : Function0<Unit>
	{
		override fun invoke()
		{
			popup.getFilterData()
			// The list reloads after every apply, whatever the room selection is.
			this@EU19ResidentialListingFragment.onRefresh()
		}
	}

}
