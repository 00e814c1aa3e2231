/*
 * Holds a TextView and two ImageViews from the adapter_detail_base_file_new layout, with static
 * factories to inflate that layout or bind a view already inflated from it. The attach-capable
 * inflate fits use inside a list, where the parent supplies layout parameters. Short factories
 * fetch DataBindingUtil's default component and delegate to their With forms, which call
 * ViewDataBinding and cast the result. The constructor stores the views a subclass passes in final
 * fields.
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

public abstract class AdapterDetailBaseFileNewBinding extends ViewDataBinding {
    @NonNull
    public final TextView fileNameView;
    @NonNull
    public final ImageView ivIconDownload;
    @NonNull
    public final ImageView ivIconFile;

    /**
     * The two ImageView parameters share a type, so their order must match the subclass call.
     * Swapping them compiles but exchanges ivIconDownload and ivIconFile.
     */
    public AdapterDetailBaseFileNewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView fileNameView, ImageView ivIconDownload,
            ImageView ivIconFile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileNameView = fileNameView;
        this.ivIconDownload = ivIconDownload;
        this.ivIconFile = ivIconFile;
    }

    @NonNull
    public static AdapterDetailBaseFileNewBinding inflateLayoutAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttachWith(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDetailBaseFileNewBinding inflateLayoutAttachWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only for R.layout.adapter_detail_base_file_new.
        return (AdapterDetailBaseFileNewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_detail_base_file_new, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterDetailBaseFileNewBinding inflateLayout(@NonNull LayoutInflater layoutInflater) {
        return inflateLayoutWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterDetailBaseFileNewBinding inflateLayoutWith(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Without a parent, the root gets no parent-derived layout parameters.
        return (AdapterDetailBaseFileNewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_detail_base_file_new, null, false, component);
    }

    /**
     * The view must come from adapter_detail_base_file_new; nothing is inflated here.
     */
    public static AdapterDetailBaseFileNewBinding bindLayout(@NonNull View view) {
        return bindLayoutWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterDetailBaseFileNewBinding bindLayoutWith(@NonNull View view, @Nullable Object component) {
        return (AdapterDetailBaseFileNewBinding) ViewDataBinding.bind(component, view, R.layout.adapter_detail_base_file_new);
    }
}
