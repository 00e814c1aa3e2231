/*
 * Gives typed access to the RecyclerView of base_pop_view, and static factories that bind an
 * existing view or inflate the layout. The factories without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * call ViewDataBinding.bind or inflateInternal with the layout id fixed. A subclass performs the
 * lookup and passes the list view in.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;

public abstract class BasePopViewBinding extends ViewDataBinding {

    /**
     * Final and assigned once in the constructor from the view the subclass looked up.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public BasePopViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    //region auto create
    public static BasePopViewBinding bindView(@NonNull View view) {
        // The default component is typed as Object, which selects the two-argument bindView.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BasePopViewBinding bindView(@NonNull View view,
                                              @Nullable Object component) {
        return bind(component, view, R.layout.base_pop_view);
    }

    @NonNull
    public static BasePopViewBinding inflateView(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument Object overload, so the layout is inflated with no parent
        // and is not attached.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BasePopViewBinding inflateView(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The four-argument overload inflates under parent and attaches only when attachToParent
        // is true.
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BasePopViewBinding inflateView(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent,
                                                 @Nullable Object component) {
        return inflateInternal(inflater, R.layout.base_pop_view, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static BasePopViewBinding inflateView(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        return inflateInternal(inflater, R.layout.base_pop_view, null, false, component);
    }
    //endregion
}
