/*
 * Exposes the views of the bottom_oppo_sort layout as public final fields: a RadioCheckFilterPage,
 * two SkinCompatTextView buttons, several ConstraintLayouts and a plain View. It also provides
 * inflate and bind factories keyed to R.layout.bottom_oppo_sort. The overloads without a component
 * argument add DataBindingUtil.getDefaultComponent() and call the deprecated overloads, which
 * delegate to ViewDataBinding. A subclass constructor fills the fields once, after locating the
 * views in the inflated tree.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.filter.RadioCheckFilterPage;
import com.priratec.opportunities.R;

import skin.support.widget.SkinCompatTextView;

/**
 * The abstract type is what callers hold. The instance comes from a subclass that the library
 * picks by layout id.
 */
public abstract class BottomOppoSortBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView sortTitle;

    @NonNull
    public final SkinCompatTextView confirmButton;

    @NonNull
    public final ConstraintLayout dialogHeader;

    @NonNull
    public final ConstraintLayout contactFilterDialog;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View filterScrim;

    @NonNull
    public final ConstraintLayout sortLayout;

    /**
     * Declared with its own class, so RadioCheckFilterPage methods can be called directly.
     */
    @NonNull
    public final RadioCheckFilterPage oppoSortContainer;

    @NonNull
    public final SkinCompatTextView resetButton;

    /**
     * Fields are assigned in parameter order. Four ConstraintLayout parameters and two
     * SkinCompatTextView parameters sit side by side, so a caller that swaps them still compiles
     * but wires the wrong views.
     */
    public BottomOppoSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView sortTitle, SkinCompatTextView confirmButton,
            ConstraintLayout dialogHeader, ConstraintLayout contactFilterDialog,
            ConstraintLayout rootLayout, View filterScrim, ConstraintLayout sortLayout,
            RadioCheckFilterPage oppoSortContainer, SkinCompatTextView resetButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sortTitle = sortTitle;
        this.confirmButton = confirmButton;
        this.dialogHeader = dialogHeader;
        this.contactFilterDialog = contactFilterDialog;
        this.rootLayout = rootLayout;
        this.filterScrim = filterScrim;
        this.sortLayout = sortLayout;
        this.oppoSortContainer = oppoSortContainer;
        this.resetButton = resetButton;
    }

    @NonNull
    public static BottomOppoSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomOppoSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent and no attach. The caller must place getRoot() into a
        // window or container before it shows.
        return ViewDataBinding.<BottomOppoSortBinding>inflateInternal(inflater, R.layout.bottom_oppo_sort, null, false, component);
    }

    @NonNull
    public static BottomOppoSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomOppoSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is non-null and attachToRoot is true, the new hierarchy is added to root during
        // inflation.
        return ViewDataBinding.<BottomOppoSortBinding>inflateInternal(inflater, R.layout.bottom_oppo_sort, root, attachToRoot, component);
    }

    /**
     * The view passed in must be the root inflated from bottom_oppo_sort.
     */
    public static BottomOppoSortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomOppoSortBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding by layout id. The cast is correct only for this layout.
        return (BottomOppoSortBinding)bind(component, view, R.layout.bottom_oppo_sort);
    }
}
