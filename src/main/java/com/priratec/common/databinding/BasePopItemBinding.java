/*
 * Gives typed access to a plain View named checkView, an image and a text label from
 * base_pop_item, plus static factories that bind an inflated view or inflate the layout. Factories
 * without a component use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads. Those overloads call ViewDataBinding.bind or inflateInternal with the layout id
 * fixed. A subclass looks the views up and hands them to the constructor.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public abstract class BasePopItemBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so callers get only View methods unless they cast.
     */
    @NonNull
    public final View checkView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;

    /**
     * The order is checkView, image, text; the subclass supplies them from slots 1, 2 and 3.
     */
    public BasePopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              View checkView, ImageView image, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkView = checkView;
        this.image = image;
        this.text = text;
    }

    //region auto create
    public static BasePopItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BasePopItemBinding bindView(@NonNull View view,
                                              @Nullable Object component) {
        // ViewDataBinding.bind returns the binding for this view under the base_pop_item layout
        // id.
        return bind(component, view, R.layout.base_pop_item);
    }

    @NonNull
    public static BasePopItemBinding inflateView(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument Object overload: no parent and no attaching.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BasePopItemBinding inflateView(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BasePopItemBinding inflateView(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent,
                                                 @Nullable Object component) {
        return inflateInternal(inflater, R.layout.base_pop_item, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static BasePopItemBinding inflateView(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // A null parent with attachToParent false leaves the inflated root detached, for the
        // caller to add.
        return inflateInternal(inflater, R.layout.base_pop_item, null, false, component);
    }
    //endregion
}
