/*
 * Declares the typed binding for activity_new_menu and exposes ten views as public final fields.
 * They are three ConstraintLayout containers, three SkinCompatImageView icons, three
 * AppCompatTextView views and one RecyclerView, each assigned once in the constructor. The static
 * factories wrap the base class: the fromView forms bind an existing tree tagged for this layout,
 * and the inflater forms inflate R.layout.activity_new_menu. The overloads without a component use
 * DataBindingUtil's default.
 */
package com.priratec.core.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.core.comm.R;

import skin.support.widget.SkinCompatImageView;

public abstract class ActivityNewMenuBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout listingLayout;

    @NonNull
    public final ConstraintLayout oppLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * Filled from the view with id iv_menu_close.
     */
    @NonNull
    public final SkinCompatImageView closeIcon;

    @NonNull
    public final SkinCompatImageView listingIcon;

    @NonNull
    public final AppCompatTextView listingLabel;

    @NonNull
    public final RecyclerView menuGrid;

    @NonNull
    public final SkinCompatImageView oppIcon;

    @NonNull
    public final AppCompatTextView oppLabel;

    /**
     * Although it is named for the status bar, it is a text view, filled from the view with id
     * viewStatusBar.
     */
    @NonNull
    public final AppCompatTextView statusBar;

    /**
     * This parameter order fixes the order in which ActivityNewMenuBindingImpl must pass its
     * slots. Swapping two parameters of the same type would still compile but would tie fields to
     * the wrong views.
     */
    public ActivityNewMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout listingLayout, ConstraintLayout oppLayout, ConstraintLayout topLayout,
            SkinCompatImageView closeIcon, SkinCompatImageView listingIcon,
            AppCompatTextView listingLabel, RecyclerView menuGrid, SkinCompatImageView oppIcon,
            AppCompatTextView oppLabel, AppCompatTextView statusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listingLayout = listingLayout;
        this.oppLayout = oppLayout;
        this.topLayout = topLayout;
        this.closeIcon = closeIcon;
        this.listingIcon = listingIcon;
        this.listingLabel = listingLabel;
        this.menuGrid = menuGrid;
        this.oppIcon = oppIcon;
        this.oppLabel = oppLabel;
        this.statusBar = statusBar;
    }

    public static ActivityNewMenuBinding fromView(@NonNull View rootView) {
        return fromViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewMenuBinding fromViewWithComponent(@NonNull View rootView,
            @Nullable Object component) {
        // bind looks up the binding for this layout id. The root must carry the layout tag
        // "layout/activity_new_menu_0", or the mapper throws.
        return (ActivityNewMenuBinding)bind(component, rootView, R.layout.activity_new_menu);
    }

    @NonNull
    public static ActivityNewMenuBinding fromInflater(@NonNull LayoutInflater inflater) {
        return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewMenuBinding fromInflaterWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Goes through DataBindingUtil's default component, so the result matches calling the
        // deprecated variant with that component.
        return fromInflaterWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewMenuBinding fromInflaterWithParentAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return (ActivityNewMenuBinding)inflateInternal(inflater, R.layout.activity_new_menu, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityNewMenuBinding fromInflaterWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attach leave the returned root detached.
        return (ActivityNewMenuBinding)inflateInternal(inflater, R.layout.activity_new_menu, null, false, component);
    }
}
