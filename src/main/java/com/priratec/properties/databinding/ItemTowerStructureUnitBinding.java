/*
 * Declares the typed view fields of the item_tower_structure_unit layout and the static factories
 * that inflate or bind that layout. Each overload without a component fills in DataBindingUtil's
 * default component and delegates to the overload that takes one. That overload passes the layout
 * resource to ViewDataBinding, which builds the concrete binding and returns it cast to this type.
 * The fields are final and are set once, by the constructor, from views the subclass has already
 * located.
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

public abstract class ItemTowerStructureUnitBinding extends ViewDataBinding {
    @NonNull
    public final skin.support.constraint.SkinCompatConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCreateSelect;
    @NonNull
    public final android.widget.LinearLayout line1;
    @NonNull
    public final android.widget.LinearLayout line2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUnit;
    /**
     * The subclass passes views in this parameter order. line1 and line2 share a type, so swapping
     * them would still compile but would attach each field to the other view.
     */
    public ItemTowerStructureUnitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , skin.support.constraint.SkinCompatConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView ivCreateSelect
        , android.widget.LinearLayout line1
        , android.widget.LinearLayout line2
        , androidx.appcompat.widget.AppCompatTextView tvUnit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivCreateSelect = ivCreateSelect;
        this.line1 = line1;
        this.line2 = line2;
        this.tvUnit = tvUnit;
    }

    @NonNull
    public static ItemTowerStructureUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTowerStructureUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal picks the binding class for item_tower_structure_unit, and the type
        // argument fixes the return type.
        return ViewDataBinding.<ItemTowerStructureUnitBinding>inflateInternal(inflater, R.layout.item_tower_structure_unit, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTowerStructureUnitBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, just as the three-argument overload does.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTowerStructureUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the layout is inflated without parent layout
        // parameters and is not attached anywhere.
        return ViewDataBinding.<ItemTowerStructureUnitBinding>inflateInternal(inflater, R.layout.item_tower_structure_unit, null, false, component);
    }

    public static ItemTowerStructureUnitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTowerStructureUnitBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already exists instead of inflating one. The cast holds only if the
        // view was inflated from item_tower_structure_unit.
        return (ItemTowerStructureUnitBinding)bind(component, view, R.layout.item_tower_structure_unit);
    }
}
