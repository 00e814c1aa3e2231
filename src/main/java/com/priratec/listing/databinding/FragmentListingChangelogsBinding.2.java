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

/**
 * Binding for fragment_listing_changelogs; the view fields are final and set once in the
 * constructor, so they stay valid for the life of this binding.
 */
public abstract class FragmentListingChangelogsBinding extends ViewDataBinding {

	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final SmartRefreshLayout swipeRefreshLayout;

	/**
	 * Argument order here is rootLayout, recyclerView, swipeRefreshLayout, which differs from
	 * field declaration order; subclasses must pass views in this order.
	 */
	protected FragmentListingChangelogsBinding(Object _bindingComponent, View _root,
			int _localFieldCount, ConstraintLayout rootLayout, RecyclerView recyclerView,
			SmartRefreshLayout swipeRefreshLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.recyclerView = recyclerView;
		this.swipeRefreshLayout = swipeRefreshLayout;
	}

	public static FragmentListingChangelogsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentListingChangelogsBinding bind(@NonNull View view,
			@Nullable Object bindingComponent) {
		// The cast assumes the layout resolves to this binding type; binding a view from another
		// layout fails here.
		return (FragmentListingChangelogsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_listing_changelogs);
	}

	@NonNull
	public static FragmentListingChangelogsBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentListingChangelogsBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
		// Defaults attachToRoot to false, so the inflated view is not added to root; the caller
		// adds it.
		return inflate(inflater, root, false);
	}

	@NonNull
	@Deprecated
	public static FragmentListingChangelogsBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// Passes the default component and ignores any caller-supplied component, unlike the
		// Object overload below.
		return (FragmentListingChangelogsBinding)inflateInternal(inflater, R.layout.fragment_listing_changelogs, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentListingChangelogsBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// Inflates with no parent, so layout params from a container are not applied to the root
		// view.
		return bind(inflater.inflate(R.layout.fragment_listing_changelogs, null, false), bindingComponent);
	}
}
