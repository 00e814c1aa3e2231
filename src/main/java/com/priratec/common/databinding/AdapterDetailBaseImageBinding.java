/*
 * Gives typed access to the single ImageView of the adapter_detail_base_image layout, plus static
 * factories that either bind a view that is already inflated or inflate the layout. Each factory
 * ends in ViewDataBinding.bind or inflateInternal with this layout's id. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent() down the chain. A subclass builds the
 * real instance and hands this class the view it looked up.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public abstract class AdapterDetailBaseImageBinding extends ViewDataBinding {

    /**
     * Final and set only in the constructor, so it points at the same view for the life of the
     * binding.
     */
    @NonNull
    public final ImageView image;

    public AdapterDetailBaseImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    //region auto create
    public static AdapterDetailBaseImageBinding bindView(@NonNull View view) {
        // The default component is typed as Object here, which routes the call to the two-argument
        // bindView below.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterDetailBaseImageBinding bindView(@NonNull View view,
                                                         @Nullable Object component) {
        // ViewDataBinding.bind produces the binding for the given view, with the layout id fixed
        // to this layout.
        return bind(component, view, R.layout.adapter_detail_base_image);
    }

    @NonNull
    public static AdapterDetailBaseImageBinding inflateView(@NonNull LayoutInflater inflater) {
        // Overload resolution picks inflateView(LayoutInflater, Object), so this path inflates
        // with no parent and does not attach.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterDetailBaseImageBinding inflateView(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDetailBaseImageBinding inflateView(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent,
                                                            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.adapter_detail_base_image, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static AdapterDetailBaseImageBinding inflateView(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // A null parent with attachToParent false returns the inflated layout as a free-standing
        // root view.
        return inflateInternal(inflater, R.layout.adapter_detail_base_image, null, false, component);
    }
    //endregion
}
