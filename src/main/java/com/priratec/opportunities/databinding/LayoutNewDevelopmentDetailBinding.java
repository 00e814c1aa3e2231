/*
 * Declares the view handles of the new-development detail layout and the static factories that
 * produce a binding for it. Every factory ends in either ViewDataBinding.inflateInternal or bind
 * with R.layout.layout_new_development_detail, and the subclass constructor fills the final fields
 * once. Three fields are plain views, namely the title row, its mandatory-mark text and the title
 * text, and nine are ViewStubProxy wrappers for the input variants. Callers reach a stub's
 * inflated view or binding through its proxy.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.priratec.opportunities.R;

public abstract class LayoutNewDevelopmentDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final AppCompatTextView mustIcon;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * A ViewStubProxy offers its inflated view and binding only after the stub has been inflated;
     * before that, only the stub itself is available.
     */
    @NonNull
    public final ViewStubProxy selectInputView;

    @NonNull
    public final ViewStubProxy numberView;

    @NonNull
    public final ViewStubProxy selectDateView;

    @NonNull
    public final ViewStubProxy selectDateTimeView;

    @NonNull
    public final ViewStubProxy selectFileView;

    @NonNull
    public final ViewStubProxy selectImageView;

    @NonNull
    public final ViewStubProxy inputView;

    @NonNull
    public final ViewStubProxy switchView;

    @NonNull
    public final ViewStubProxy textAreaView;

    /**
     * Assigns arguments one to one in parameter order. The nine proxies share one type, so a
     * subclass that passes them in the wrong order still compiles but fills the wrong fields.
     */
    public LayoutNewDevelopmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout titleLayout, AppCompatTextView mustIcon, AppCompatTextView titleText,
        ViewStubProxy selectInputView, ViewStubProxy numberView, ViewStubProxy selectDateView,
        ViewStubProxy selectDateTimeView, ViewStubProxy selectFileView, ViewStubProxy selectImageView,
        ViewStubProxy inputView, ViewStubProxy switchView, ViewStubProxy textAreaView) {
        // The local field count goes to ViewDataBinding, which sizes its observed-field tracking
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.mustIcon = mustIcon;
        this.titleText = titleText;
        this.selectInputView = selectInputView;
        this.numberView = numberView;
        this.selectDateView = selectDateView;
        this.selectDateTimeView = selectDateTimeView;
        this.selectFileView = selectFileView;
        this.selectImageView = selectImageView;
        this.inputView = inputView;
        this.switchView = switchView;
        this.textAreaView = textAreaView;
    }

    /**
     * Uses the default binding component and inflates with no parent, so the returned root view is
     * not attached anywhere.
     */
    @NonNull
    public static LayoutNewDevelopmentDetailBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutNewDevelopmentDetailBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false means layout parameters from a parent are not
        // applied here.
        return (LayoutNewDevelopmentDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_new_development_detail, null, false, component);
    }

    /**
     * When root is non-null and attachToRoot is true, the inflated layout is added to root;
     * otherwise root only supplies layout parameters, or nothing when it is null.
     */
    @NonNull
    public static LayoutNewDevelopmentDetailBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutNewDevelopmentDetailBinding inflateLayoutAttachedWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutNewDevelopmentDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_new_development_detail, root, attachToRoot, component);
    }

    /**
     * For a view already inflated from layout_new_development_detail; bind uses the layout id to
     * decide which binding class to build.
     */
    public static LayoutNewDevelopmentDetailBinding bindLayout(@NonNull View view) {
        return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNewDevelopmentDetailBinding bindLayoutWithComponent(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the layout id always resolving to a binding of this type.
        return (LayoutNewDevelopmentDetailBinding)bind(component, view, R.layout.layout_new_development_detail);
    }
}
