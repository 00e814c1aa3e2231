/*
 * Holds typed references to the views of the activity_property_history layout and offers static
 * factories that inflate it or bind an existing view tree. Every factory resolves through
 * ViewDataBinding with R.layout.activity_property_history and casts the result to this type. The
 * forms without a component use DataBindingUtil.getDefaultComponent(). The constructor only stores
 * the views it receives.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public abstract class ActivityPropertyHistoryBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHeader;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEmpty;
    /**
     * No adapter or layout manager is set on rvHistory here, so the caller attaches them.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHistory;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSearch;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etSearch;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSearch;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvSearchTag;
    /**
     * Several parameters share a type, such as the three plain TextViews, so argument order alone
     * decides which field gets which view. _localFieldCount tells the superclass how many observed
     * fields to track.
     */
    @SuppressWarnings("unchecked")
    public ActivityPropertyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , androidx.constraintlayout.widget.ConstraintLayout clHeader
        , androidx.appcompat.widget.AppCompatTextView tvEmpty
        , androidx.recyclerview.widget.RecyclerView rvHistory
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , androidx.constraintlayout.widget.ConstraintLayout clSearch
        , androidx.appcompat.widget.AppCompatEditText etSearch
        , androidx.appcompat.widget.AppCompatImageView ivSearch
        , android.widget.TextView tvCount
        , android.widget.TextView tvDate
        , android.widget.TextView tvSearchTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.clHeader = clHeader;
        this.tvEmpty = tvEmpty;
        this.rvHistory = rvHistory;
        this.ivBack = ivBack;
        this.clSearch = clSearch;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.tvCount = tvCount;
        this.tvDate = tvDate;
        this.tvSearchTag = tvSearchTag;
    }

    @NonNull
    public static ActivityPropertyHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without parent or attach, so LayoutInflater drops the root's XML layout params.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPropertyHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root, while false only takes root's layout params.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPropertyHistoryBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The cast holds only because activity_property_history maps to this binding type.
        return (ActivityPropertyHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_property_history, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPropertyHistoryBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean b,
            @Nullable Object o) {
        // viewGroup and b serve as parent and attach flag.
        return (ActivityPropertyHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_property_history,
                viewGroup, b, o);
    }

    public static ActivityPropertyHistoryBinding bind(@NonNull View root) {
        // Wraps an already inflated view tree from this layout using the default component.
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPropertyHistoryBinding bind(@NonNull View root, @Nullable Object component) {
        // root must come from activity_property_history, or the cast to this type can fail.
        return (ActivityPropertyHistoryBinding)bind(component, root, R.layout.activity_property_history);
    }


}
