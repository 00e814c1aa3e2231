/*
 * Holds typed references to the eight views of the unit-creation success layout and offers the
 * static entry points that produce them. The inflate overloads resolve a component
 * (DataBindingUtil's default unless one is given) and hand R.layout.activity_create_unit_success
 * to inflateInternal. The bind overloads wrap an existing view of that layout. The subclass then
 * fills these fields once through the constructor.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public abstract class ActivityCreateUnitSuccessBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;
    /**
     * clRoot is the layout's root view, listed among the fields so callers can reach it directly.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.ImageButton imgBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final skin.support.widget.SkinCompatTextView tvClose;
    @NonNull
    public final skin.support.widget.SkinCompatTextView tvCreateListing;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSuccess;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTips;

    /**
     * Views arrive in the field order below. A swap of two same-typed arguments, such as tvClose
     * and tvCreateListing, would compile and silently bind the wrong view.
     */
    public ActivityCreateUnitSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clTitle
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , android.widget.ImageButton imgBack
        , androidx.appcompat.widget.AppCompatTextView title
        , skin.support.widget.SkinCompatTextView tvClose
        , skin.support.widget.SkinCompatTextView tvCreateListing
        , androidx.appcompat.widget.AppCompatTextView tvSuccess
        , androidx.appcompat.widget.AppCompatTextView tvTips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.clRoot = clRoot;
        this.imgBack = imgBack;
        this.title = title;
        this.tvClose = tvClose;
        this.tvCreateListing = tvCreateListing;
        this.tvSuccess = tvSuccess;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ActivityCreateUnitSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The overloads without a component reach this one with DataBindingUtil's default component.
     */
    @NonNull
    @Deprecated
    public static ActivityCreateUnitSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateUnitSuccessBinding>inflateInternal(inflater, R.layout.activity_create_unit_success, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCreateUnitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateUnitSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the view gets no layout parameters from
        // a parent until it is added somewhere.
        return ViewDataBinding.<ActivityCreateUnitSuccessBinding>inflateInternal(inflater, R.layout.activity_create_unit_success, null, false, component);
    }
    public static ActivityCreateUnitSuccessBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCreateUnitSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the protected ViewDataBinding.bind with this layout id; the cast depends on that
        // id matching this class.
        return (ActivityCreateUnitSuccessBinding)bind(component, view, R.layout.activity_create_unit_success);
    }

}
