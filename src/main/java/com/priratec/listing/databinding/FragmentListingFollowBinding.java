/*
 * Declares the binding for R.layout.fragment_listing_follow: three public views set once by the
 * constructor, plus static factories that either bind an existing view tree or inflate the layout.
 * Every factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal and casts the
 * result to this type. The overloads without a component first fetch DataBindingUtil's default one
 * and pass it on.
 */
package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.listing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentListingFollowBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout clRoot;
	@NonNull
	public final RecyclerView recyclerViewMain;
	@NonNull
	public final SmartRefreshLayout swipeRefreshLayoutMain;

	/**
	 * The views arrive already located and cast, and FragmentListingFollowBindingImpl passes them
	 * in this parameter order. _localFieldCount is the number of observed fields handed to
	 * ViewDataBinding.
	 */
	public FragmentListingFollowBinding(Object _bindingComponent, View _root,
			int _localFieldCount, ConstraintLayout clRoot, RecyclerView recyclerViewMain,
			SmartRefreshLayout swipeRefreshLayoutMain) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clRoot = clRoot;
		this.recyclerViewMain = recyclerViewMain;
		this.swipeRefreshLayoutMain = swipeRefreshLayoutMain;
	}

	public static FragmentListingFollowBinding bindView(@NonNull View view) {
		return bindView(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentListingFollowBinding bindView(@NonNull View view,
			@Nullable Object bindingComponent) {
		// The cast throws ClassCastException if the binding made for the view is of another type.
		return (FragmentListingFollowBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_listing_follow);
	}

	@NonNull
	public static FragmentListingFollowBinding inflateView(
			@NonNull LayoutInflater inflater) {
		return inflateView(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentListingFollowBinding inflateView(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentListingFollowBinding inflateView(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object bindingComponent) {
		return (FragmentListingFollowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_listing_follow, root, attachToRoot, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static FragmentListingFollowBinding inflateView(
			@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// This inflates with no parent and attachToRoot false, so the returned root is detached
		// and gets no layout params from a parent.
		return (FragmentListingFollowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_listing_follow, null, false, bindingComponent);
	}
}
