/*
 * Declares the binding for R.layout.item_create_commercial_listing: two LinearLayouts, three
 * AppCompatTextViews and seventeen ViewStubProxy fields. Each proxy wraps a ViewStub whose layout
 * is inflated only on demand. The constructor stores every reference once. Static factories either
 * bind an existing tree or inflate the layout, ending in ViewDataBinding.bind or inflateInternal
 * and a cast to this type. The overloads without a component substitute DataBindingUtil's default
 * component.
 */
package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.priratec.listing.R;

public abstract class ItemCreateCommercialListingBinding extends ViewDataBinding {

	/**
	 * A ViewStubProxy exists from construction, but its inflated view and any binding of that view
	 * stay null until the stub is inflated, so check isInflated or getBinding before use.
	 */
	@NonNull
	public final ViewStubProxy viewInput;
	@NonNull
	public final ViewStubProxy viewInputArea;
	@NonNull
	public final ViewStubProxy viewInputDealNum;
	@NonNull
	public final ViewStubProxy viewInputNumber;
	@NonNull
	public final ViewStubProxy viewInputSearch;
	@NonNull
	public final ViewStubProxy viewNoInput;
	@NonNull
	public final ViewStubProxy viewRVForAdd;
	@NonNull
	public final ViewStubProxy viewRecycle;
	@NonNull
	public final ViewStubProxy viewSelect;
	@NonNull
	public final ViewStubProxy viewSelectDate;
	@NonNull
	public final ViewStubProxy viewSelectDateRange;
	@NonNull
	public final ViewStubProxy viewSelectDateTime;
	@NonNull
	public final ViewStubProxy viewSelectFile;
	@NonNull
	public final ViewStubProxy viewSelectGroup;
	@NonNull
	public final ViewStubProxy viewSelectImage;
	@NonNull
	public final ViewStubProxy viewSelectInput;
	@NonNull
	public final ViewStubProxy viewSwitch;
	@NonNull
	public final LinearLayout llTitle;
	@NonNull
	public final LinearLayout rootLayout;
	@NonNull
	public final AppCompatTextView tvMustIcon;
	@NonNull
	public final AppCompatTextView tvTitle;
	@NonNull
	public final AppCompatTextView tvTooltips;

	/**
	 * Argument order is rootLayout, llTitle, the three text views, then the seventeen proxies in
	 * the order listed. All proxies share one type, so passing two of them swapped still compiles
	 * and silently assigns the wrong stubs.
	 */
	public ItemCreateCommercialListingBinding(Object _bindingComponent, View _root,
			int _localFieldCount, LinearLayout rootLayout, LinearLayout llTitle,
			AppCompatTextView tvMustIcon, AppCompatTextView tvTitle, AppCompatTextView tvTooltips,
			ViewStubProxy viewInput, ViewStubProxy viewInputArea, ViewStubProxy viewInputDealNum,
			ViewStubProxy viewInputNumber, ViewStubProxy viewInputSearch, ViewStubProxy viewNoInput,
			ViewStubProxy viewRVForAdd, ViewStubProxy viewRecycle, ViewStubProxy viewSelect,
			ViewStubProxy viewSelectDate, ViewStubProxy viewSelectDateRange,
			ViewStubProxy viewSelectDateTime, ViewStubProxy viewSelectFile,
			ViewStubProxy viewSelectGroup, ViewStubProxy viewSelectImage,
			ViewStubProxy viewSelectInput, ViewStubProxy viewSwitch) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.llTitle = llTitle;
		this.tvMustIcon = tvMustIcon;
		this.tvTitle = tvTitle;
		this.tvTooltips = tvTooltips;
		this.viewInput = viewInput;
		this.viewInputArea = viewInputArea;
		this.viewInputDealNum = viewInputDealNum;
		this.viewInputNumber = viewInputNumber;
		this.viewInputSearch = viewInputSearch;
		this.viewNoInput = viewNoInput;
		this.viewRVForAdd = viewRVForAdd;
		this.viewRecycle = viewRecycle;
		this.viewSelect = viewSelect;
		this.viewSelectDate = viewSelectDate;
		this.viewSelectDateRange = viewSelectDateRange;
		this.viewSelectDateTime = viewSelectDateTime;
		this.viewSelectFile = viewSelectFile;
		this.viewSelectGroup = viewSelectGroup;
		this.viewSelectImage = viewSelectImage;
		this.viewSelectInput = viewSelectInput;
		this.viewSwitch = viewSwitch;
	}

	/**
	 * Uses the default component; the view must be the root of an inflated item layout for the
	 * cast to hold.
	 */
	public static ItemCreateCommercialListingBinding bindView(@NonNull View view) {
		return bindView(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemCreateCommercialListingBinding bindView(@NonNull View view,
			@Nullable Object bindingComponent) {
		// ViewDataBinding.bind picks the binding class for the given layout id, so a view from a
		// different layout yields another binding type and the cast throws ClassCastException.
		return (ItemCreateCommercialListingBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_create_commercial_listing);
	}

	@NonNull
	public static ItemCreateCommercialListingBinding inflateView(
			@NonNull LayoutInflater inflater) {
		return inflateView(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemCreateCommercialListingBinding inflateView(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// A parent with attachToRoot false lets the row take layout params from that parent, while
		// the caller attaches it later.
		return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemCreateCommercialListingBinding inflateView(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object bindingComponent) {
		return (ItemCreateCommercialListingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_create_commercial_listing, root, attachToRoot, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static ItemCreateCommercialListingBinding inflateView(
			@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// No parent is given, so the inflated root carries no layout params derived from a parent
		// and stays detached.
		return (ItemCreateCommercialListingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_create_commercial_listing, null, false, bindingComponent);
	}
}
