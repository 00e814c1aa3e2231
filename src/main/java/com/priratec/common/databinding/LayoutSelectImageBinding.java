/*
 * Gives typed access to the one id'd view of layout_select_image, an ImageSelectLayout, either by
 * inflating that layout or by wrapping a root that is already inflated. The short inflate and bind
 * overloads fill in DataBindingUtil's default component and pass to the longer ones. The longer
 * ones hand layout_select_image to the ViewDataBinding helpers, and the subclass chosen for that
 * layout supplies selectImage through the constructor.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;
import com.priratec.common.view.selectImage.ImageSelectLayout;

public abstract class LayoutSelectImageBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never null; it holds the view with id isUploadImage, which
     * the subclass finds at slot 1 of its mapped views.
     */
    @NonNull
    public final ImageSelectLayout selectImage;

    public LayoutSelectImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageSelectLayout selectImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectImage = selectImage;
    }

    @NonNull
    public static LayoutSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout_* attributes are not
        // resolved against a container, and the caller adds the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSelectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSelectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutSelectImageBinding>inflateInternal(inflater, R.layout.layout_select_image, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutSelectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutSelectImageBinding>inflateInternal(inflater, R.layout.layout_select_image, null, false, component);
    }

    /**
     * Wraps a root already inflated from layout_select_image without inflating again; the layout
     * id lets the library's mapper pick the matching binding class.
     */
    public static LayoutSelectImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSelectImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutSelectImageBinding)bind(component, view, R.layout.layout_select_image);
    }
}
