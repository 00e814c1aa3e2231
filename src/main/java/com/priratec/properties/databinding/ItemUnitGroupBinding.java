/*
 * Declares the views of the item_unit_group layout: a skinnable root, a RecyclerView, a
 * LinearLayout, an image view and two text views. It also provides the static inflate and bind
 * entry points for that layout. Overloads without a component use DataBindingUtil's default
 * component and forward to the component-taking overload, which hands R.layout.item_unit_group to
 * ViewDataBinding. ViewDataBinding returns the concrete subclass instance. The constructor only
 * stores the views it is given, and every field stays fixed for the life of the binding.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public abstract class ItemUnitGroupBinding extends ViewDataBinding {
    @NonNull
    public final skin.support.constraint.SkinCompatConstraintLayout rootLayout;
    /**
     * This RecyclerView is stored as a plain view reference. Its adapter and layout manager must
     * be set by the code that uses this binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView subUnitList;
    @NonNull
    public final android.widget.LinearLayout lien1Layout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView groupSpinner;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView floorAlias;
    @NonNull
    public final skin.support.widget.SkinCompatTextView unitAlias;
    /**
     * The order of the arguments must match the casts in the subclass, which passes bindings[5] as
     * subUnitList and bindings[1] as unitAlias.
     */
    public ItemUnitGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , skin.support.constraint.SkinCompatConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView subUnitList
        , android.widget.LinearLayout lien1Layout
        , androidx.appcompat.widget.AppCompatImageView groupSpinner
        , androidx.appcompat.widget.AppCompatTextView floorAlias
        , skin.support.widget.SkinCompatTextView unitAlias
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.subUnitList = subUnitList;
        this.lien1Layout = lien1Layout;
        this.groupSpinner = groupSpinner;
        this.floorAlias = floorAlias;
        this.unitAlias = unitAlias;
    }

    @NonNull
    public static ItemUnitGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUnitGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_unit_group with root and attachToRoot passed through unchanged, just as
        // LayoutInflater would receive them.
        return ViewDataBinding.<ItemUnitGroupBinding>inflateInternal(inflater, R.layout.item_unit_group, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUnitGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is not attached to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUnitGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the root view gets no layout parameters from a container.
        return ViewDataBinding.<ItemUnitGroupBinding>inflateInternal(inflater, R.layout.item_unit_group, null, false, component);
    }

    public static ItemUnitGroupBinding bind(@NonNull View view) {
        // Binds an inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUnitGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from item_unit_group, since the layout id tells
        // ViewDataBinding which binding class to build.
        return (ItemUnitGroupBinding)bind(component, view, R.layout.item_unit_group);
    }
}
