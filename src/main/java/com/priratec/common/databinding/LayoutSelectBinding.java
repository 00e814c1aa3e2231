/*
 * Gives typed access to the label and arrow image of the select layout and creates bindings for
 * R.layout.layout_select. Inflation goes through ViewDataBinding.inflateInternal, detached or into
 * a parent. Binding wraps an existing root via bind. Overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent().
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public abstract class LayoutSelectBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView nextImage;

    @NonNull
    public final AppCompatTextView selectLabel;

    /**
     * The image comes before the label; the subclass passes slot 2 then slot 1 to match.
     */
    public LayoutSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView nextImage, AppCompatTextView selectLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextImage = nextImage;
        this.selectLabel = selectLabel;
    }

    @NonNull
    public static LayoutSelectBinding inflateSelect(@NonNull LayoutInflater inflater) {
        // Default component, detached, no parent.
        return inflateSelect(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutSelectBinding inflateSelect(@NonNull LayoutInflater inflater,
        @Nullable Object
            component) {
        // With a null parent and no attach, the caller must add the returned root to a view group.
        return ((LayoutSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_select, null, false, component));
    }
    @NonNull
    public static LayoutSelectBinding inflateSelectAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean
            attachToParent) {
        // Delegates with the default component.
        return inflateSelectAttached(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutSelectBinding inflateSelectAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // attachToParent true adds the root to parent; either way a non-null parent supplies
        // layout params.
        return ((LayoutSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_select, parent, attachToParent, component));
    }
    public static LayoutSelectBinding bindSelect(@NonNull View view) {
        return bindSelect(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutSelectBinding bindSelect(@NonNull View view, @Nullable Object component) {
        // view must be a layout_select root, since the binding is resolved for that layout id and
        // then cast.
        return (LayoutSelectBinding)bind(component, view, R.layout.layout_select);
    }
}
