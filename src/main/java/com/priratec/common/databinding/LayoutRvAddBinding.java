/*
 * Gives typed access to the views of the list-with-add layout: a RecyclerView, an add row, its
 * image and its label. The inflate methods create bindings for R.layout.layout_rv_add via
 * ViewDataBinding.inflateInternal, and the bind methods wrap an existing root. Short overloads
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;

public abstract class LayoutRvAddBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView addContentLabel;

    @NonNull
    public final AppCompatImageView addImage;

    @NonNull
    public final LinearLayoutCompat addLayout;

    @NonNull
    public final RecyclerView addList;

    /**
     * Parameter order differs from the field order above: image, row, list, label. The subclass
     * passes its slots in this order, so both must change together.
     */
    public LayoutRvAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView addImage, LinearLayoutCompat addLayout, RecyclerView addList
        , AppCompatTextView addContentLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is stored under the field of the same name, whatever its position.
        this.addContentLabel = addContentLabel;
        this.addImage = addImage;
        this.addLayout = addLayout;
        this.addList = addList;
    }

    @NonNull
    public static LayoutRvAddBinding inflateRvAdd(@NonNull LayoutInflater inflater) {
        // Default component, no parent, not attached.
        return inflateRvAdd(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutRvAddBinding inflateRvAdd(@NonNull LayoutInflater inflater,
        @Nullable Object
            component) {
        // A null parent means the root's layout params from the layout file are not resolved
        // against any parent.
        return ((LayoutRvAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_rv_add, null, false, component));
    }
    @NonNull
    public static LayoutRvAddBinding inflateRvAddAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean
            attachToParent) {
        // Delegates with the default component, keeping parent and attach choice.
        return inflateRvAddAttached(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutRvAddBinding inflateRvAddAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // attachToParent true adds the root to parent; false only uses parent for layout params.
        return ((LayoutRvAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_rv_add, parent, attachToParent, component));
    }
    public static LayoutRvAddBinding bindRvAdd(@NonNull View view) {
        return bindRvAdd(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutRvAddBinding bindRvAdd(@NonNull View view, @Nullable Object component) {
        // view must be a layout_rv_add root, since the binding is looked up for that layout id
        // before the cast.
        return (LayoutRvAddBinding)bind(component, view, R.layout.layout_rv_add);
    }
}
