/*
 * Exposes the views of fragment_oppo_detail_analysis as public final fields. These include a
 * header with a back image, a user image and name text, a NestedScrollView, a LinearLayoutCompat
 * container, a RecyclerView, and two SkinCompatTextView buttons. Static inflate and bind factories
 * either create the layout or attach to an existing root. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads, which pass
 * R.layout.fragment_oppo_detail_analysis to ViewDataBinding. A subclass constructor fills each
 * field once.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.opportunities.R;

import skin.support.widget.SkinCompatTextView;

/**
 * Callers hold this abstract type; the concrete instance is chosen by layout id when inflating or
 * binding.
 */
public abstract class FragmentOppoDetailAnalysisBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatImageView imgUser;

    /**
     * A LinearLayoutCompat, so children added at runtime are stacked by its orientation.
     */
    @NonNull
    public final LinearLayoutCompat containerLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The RecyclerView needs a layout manager and an adapter from the caller before it shows any
     * items.
     */
    @NonNull
    public final RecyclerView rvDetail;

    @NonNull
    public final SkinCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final SkinCompatTextView tvReset;

    @NonNull
    public final AppCompatTextView tvUserName;

    /**
     * Eleven views are stored in parameter order. Pairs of the same type (two ConstraintLayouts,
     * two image views, two SkinCompatTextViews, two AppCompatTextViews) mean that a swapped
     * argument compiles silently.
     */
    public FragmentOppoDetailAnalysisBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout headerLayout,
            AppCompatImageView backImage, AppCompatImageView imgUser,
            LinearLayoutCompat containerLayout, NestedScrollView scrollView,
            RecyclerView rvDetail, SkinCompatTextView tvConfirm, AppCompatTextView subtitleText,
            SkinCompatTextView tvReset, AppCompatTextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.backImage = backImage;
        this.imgUser = imgUser;
        this.containerLayout = containerLayout;
        this.scrollView = scrollView;
        this.rvDetail = rvDetail;
        this.tvConfirm = tvConfirm;
        this.subtitleText = subtitleText;
        this.tvReset = tvReset;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static FragmentOppoDetailAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOppoDetailAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated with no parent, so the caller is responsible for attaching getRoot().
        return ViewDataBinding.<FragmentOppoDetailAnalysisBinding>inflateInternal(inflater, R.layout.fragment_oppo_detail_analysis, null, false, component);
    }

    @NonNull
    public static FragmentOppoDetailAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOppoDetailAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A fragment would normally pass its container with attachToRoot false and return
        // getRoot().
        return ViewDataBinding.<FragmentOppoDetailAnalysisBinding>inflateInternal(inflater, R.layout.fragment_oppo_detail_analysis, root, attachToRoot, component);
    }

    /**
     * The view must be the root inflated from fragment_oppo_detail_analysis.
     */
    public static FragmentOppoDetailAnalysisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOppoDetailAnalysisBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up the binding by this layout id; the cast holds only for that layout.
        return (FragmentOppoDetailAnalysisBinding)bind(component, view, R.layout.fragment_oppo_detail_analysis);
    }
}
