/*
 * Exposes the delete icon, file icon and file name text of the item_select_file layout as public
 * final fields, and offers static factories that produce them. The inflate overloads create the
 * view tree from the layout and the bind overloads wrap a tree that already exists. Each path ends
 * in the data binding library, which finds the views and hands them to the constructor.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

public abstract class ItemSelectFileBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView deleteIcon;

    @NonNull
    public final AppCompatImageView fileIcon;

    @NonNull
    public final AppCompatTextView fileText;

    /**
     * Stores the three views as given. _localFieldCount goes to ViewDataBinding unchanged and sets
     * how many observable fields the binding can track.
     */
    public ItemSelectFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView deleteIcon, AppCompatImageView fileIcon,
            AppCompatTextView fileText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteIcon = deleteIcon;
        this.fileIcon = fileIcon;
        this.fileText = fileText;
    }

    @NonNull
    public static ItemSelectFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root at once; with false, root only
        // supplies layout parameters, as in LayoutInflater.inflate.
        return ViewDataBinding.<ItemSelectFileBinding>inflateInternal(inflater,
                R.layout.item_select_file, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemSelectFileBinding>inflateInternal(inflater, R.layout.item_select_file, null, false, component);
    }

    public static ItemSelectFileBinding bind(@NonNull View view) {
        // Looks up the binding for an existing view using the default component; the view must
        // come from item_select_file for the cast in the two-argument form to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSelectFileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSelectFileBinding)bind(component, view, R.layout.item_select_file);
    }
}
