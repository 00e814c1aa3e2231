/*
 * Declares the binding for R.layout.fragment_listing_prospect_match: six public views of four
 * widget types, set once by the constructor. Static factories either bind an existing view tree or
 * inflate the layout. Each ends in ViewDataBinding.bind or inflateInternal and casts the result to
 * this type. Overloads without a component substitute DataBindingUtil's default component.
 */
package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.listing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentListingProspectMatchBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatImageView filterIv;
	@NonNull
	public final AppCompatTextView filterText;
	@NonNull
	public final ConstraintLayout llSearch;
	@NonNull
	public final RecyclerView recyclerViewMain;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final SmartRefreshLayout swipeRefreshLayoutMain;

	/**
	 * The parameter order differs from the order in which the fields are declared. A caller must
	 * follow this signature: rootLayout, filterIv, filterText, llSearch, recyclerViewMain,
	 * swipeRefreshLayoutMain.
	 */
	public FragmentListingProspectMatchBinding(Object _bindingComponent, View _root,
			int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView filterIv,
			AppCompatTextView filterText, ConstraintLayout llSearch,
			RecyclerView recyclerViewMain, SmartRefreshLayout swipeRefreshLayoutMain) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.filterIv = filterIv;
		this.filterText = filterText;
		this.llSearch = llSearch;
		this.recyclerViewMain = recyclerViewMain;
		this.swipeRefreshLayoutMain = swipeRefreshLayoutMain;
	}

	/**
	 * Binds a tree that is already inflated, using the default component; the tree must come from
	 * this layout for the cast in the overload below to succeed.
	 */
	public static FragmentListingProspectMatchBinding bindView(@NonNull View view) {
		return bindView(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentListingProspectMatchBinding bindView(@NonNull View view,
			@Nullable Object bindingComponent) {
		return (FragmentListingProspectMatchBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_listing_prospect_match);
	}

	@NonNull
	public static FragmentListingProspectMatchBinding inflateView(
			@NonNull LayoutInflater inflater) {
		// Delegates to the two-argument overload, which inflates with no parent and does not
		// attach the result.
		return inflateView(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentListingProspectMatchBinding inflateView(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// Passing a parent with attachToRoot false lets the inflater take that parent's layout
		// params while leaving attachment to the caller.
		return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentListingProspectMatchBinding inflateView(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object bindingComponent) {
		return (FragmentListingProspectMatchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_listing_prospect_match, root, attachToRoot, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static FragmentListingProspectMatchBinding inflateView(
			@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		return (FragmentListingProspectMatchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_listing_prospect_match, null, false, bindingComponent);
	}
}
