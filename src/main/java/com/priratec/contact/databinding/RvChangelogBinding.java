/*
 * Gives direct access to the content, date and name text views of the rv_changelog layout, along
 * with static ways to create the binding. Inflate builds the tree from the layout and bind wraps
 * an existing one. Both go through the data binding library, which locates the three views and
 * passes them to the constructor.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

public abstract class RvChangelogBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatTextView date;

    @NonNull
    public final AppCompatTextView name;

    /**
     * All three parameters share one type, so argument order alone decides which view becomes
     * content, date or name.
     */
    public RvChangelogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView content, AppCompatTextView date, AppCompatTextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.date = date;
        this.name = name;
    }

    @NonNull
    public static RvChangelogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvChangelogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root at once; false uses root only for layout
        // parameters.
        return ViewDataBinding.<RvChangelogBinding>inflateInternal(inflater,
                R.layout.rv_changelog, root, attachToRoot, component);
    }

    @NonNull
    public static RvChangelogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvChangelogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RvChangelogBinding>inflateInternal(inflater, R.layout.rv_changelog, null, false, component);
    }

    public static RvChangelogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvChangelogBinding bind(@NonNull View view, @Nullable Object component) {
        // The library selects the binding class by the layout id passed here, and the cast assumes
        // the view was inflated from rv_changelog.
        return (RvChangelogBinding)bind(component, view, R.layout.rv_changelog);
    }
}
