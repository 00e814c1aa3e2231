/*
 * Base binding type for layout_location_map_common that exposes one AppCompatTextView, etSearch,
 * set once through the protected constructor. Both inflate forms and bind always use
 * DataBindingUtil's default component; no overload accepts another.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

/**
 * Binding for R.layout.layout_location_map_common: the search field over the location map.
 */
public abstract class LayoutLocationMapCommonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView etSearch;

    protected LayoutLocationMapCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView etSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
    }

    @NonNull
    public static LayoutLocationMapCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes straight to inflateInternal with the layout id; attachToRoot true adds the root to
        // the parent at once.
        return ViewDataBinding.<LayoutLocationMapCommonBinding>inflateInternal(inflater, R.layout.layout_location_map_common, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLocationMapCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the caller must attach the returned root view.
        return inflate(inflater, null, false);
    }

    public static LayoutLocationMapCommonBinding bind(@NonNull View view) {
        // The cast relies on view being the root of layout_location_map_common.
        return (LayoutLocationMapCommonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_location_map_common);
    }
}
